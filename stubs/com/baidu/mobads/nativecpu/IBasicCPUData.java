/*
 * Stand-in for IBasicCPUData of the content feed SDK (com.baidu.mobads.nativecpu), which no
 * registry serves: one item of a channel page, with what HomeConsultingFragment and NativeCPUView
 * read.
 */
package com.baidu.mobads.nativecpu;

import android.view.View;

public interface IBasicCPUData {

    String getTitle();

    /** 内容来源（出处）。 */
    String getSource();

    /** 配图地址：本替身给出的是它在缓存目录里画好的本地图片路径。 */
    String getThumbUrl();

    boolean isDownloadApp();

    String getAppPackageName();

    /** 条目展示时调用，用于曝光统计。 */
    void onImpression(View view);

    /** 条目被点击时调用，点击经 CPUAdListener.onAdClick 回报。 */
    void handleClick(View view);
}

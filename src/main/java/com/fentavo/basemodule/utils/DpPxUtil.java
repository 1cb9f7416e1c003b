package com.fentavo.basemodule.utils;

import android.content.Context;

/**
 * dp 与 px 的换算
 */
public class DpPxUtil {

    /**
     * 根据手机的分辨率从 dp 转成 px，四舍五入
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds. For example, 3dp at density 1.5 gives 5.
        return (int) (dpValue * scale + 0.5f);
    }
}

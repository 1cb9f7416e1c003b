/*
 * Stand-in for NativeResponse of the content feed SDK (com.baidu.mobad.feeds), which no registry
 * serves: the download state of an app ad, as the fragment reads it. The content stand-in serves
 * no app ads, so nothing implements it here.
 */
package com.baidu.mobad.feeds;

public interface NativeResponse {

    boolean isDownloadApp();

    /** 0-100 下载进度，101 待安装，102 已暂停，103 已安装，104 下载失败。 */
    int getDownloadStatus();
}

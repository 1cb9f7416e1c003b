/*
 * Stand-in for NativeCPUManager of the content feed SDK (com.baidu.mobads.nativecpu), which no
 * registry serves. There is no content service here, so it makes the pages itself: page 1 to
 * PAGE_COUNT of any channel hold PAGE_SIZE items whose title, source and picture come from the
 * channel, the page and the item's place; a page past the last one is answered with onNoAd. Each
 * answer arrives later on the main thread, through the listener, as the SDK's would.
 */
package com.baidu.mobads.nativecpu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NativeCPUManager {

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> ads);

        void onAdError(String message, int code);

        void onNoAd(String reason, int code);

        void onAdClick();

        void onAdStatusChanged(String appPackageName);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }

    private static final String TAG = "NativeCPUManager";
    static final int PAGE_COUNT = 3;
    static final int PAGE_SIZE = 10;
    static final int NO_AD_CODE = 201;

    private final Context context;
    private final String appId;
    private final CPUAdListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CPUAdRequest request;
    private int timeoutMillis;

    public NativeCPUManager(Context context, String appId, CPUAdListener listener) {
        this.context = context.getApplicationContext();
        this.appId = appId;
        this.listener = listener;
    }

    public void setRequestParameter(CPUAdRequest request) {
        this.request = request;
    }

    /** 本地生成的页面不会超时，这里只记下。 */
    public void setRequestTimeoutMillis(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    /** showAd：本替身不在内容里插入广告。 */
    public void loadAd(final int page, final int channelId, boolean showAd) {
        Log.i(TAG, "loadAd appId=" + appId + " channel=" + channelId + " page=" + page + " timeout=" + timeoutMillis);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The SDK fetches pages from its content service. This stub makes pages 1 to 3
                // itself and answers any other page with onNoAd, code 201.
                if (page < 1 || page > PAGE_COUNT) {
                    listener.onNoAd("no content for channel " + channelId + " page " + page, NO_AD_CODE);
                    return;
                }
                List<IBasicCPUData> items = new ArrayList<>();
                for (int i = 1; i <= PAGE_SIZE; i++) {
                    items.add(new ContentItem(channelId, page, i, thumbFor(channelId, page, i)));
                }
                listener.onAdLoaded(items);
            }
        });
    }

    /** 每条内容的配图：按频道、页码和序号着色的一块纯色图，画进缓存目录。 */
    private String thumbFor(int channelId, int page, int index) {
        File file = new File(new File(context.getCacheDir(), "nativecpu"),
                "thumb_" + channelId + "_" + page + "_" + index + ".png");
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            Bitmap bitmap = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            float hue = (channelId * 37 + page * 97 + index * 29) % 360;
            canvas.drawColor(Color.HSVToColor(new float[]{hue, 0.55f, 0.8f}));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                Log.w(TAG, "thumb not written: " + file, e);
            }
        }
        return file.getAbsolutePath();
    }

    /** 一条内容。 */
    private class ContentItem implements IBasicCPUData {
        private final int channelId;
        private final int page;
        private final int index;
        private final String thumb;
        private boolean impressed;

        ContentItem(int channelId, int page, int index, String thumb) {
            this.channelId = channelId;
            this.page = page;
            this.index = index;
            this.thumb = thumb;
        }

        @Override
        public String getTitle() {
            return "频道" + channelId + " 第" + page + "页 第" + index + "条";
        }

        @Override
        public String getSource() {
            return "频道" + channelId;
        }

        @Override
        public String getThumbUrl() {
            return thumb;
        }

        @Override
        public boolean isDownloadApp() {
            return false;
        }

        @Override
        public String getAppPackageName() {
            return null;
        }

        @Override
        public void onImpression(View view) {
            if (!impressed) {
                impressed = true;
                Log.i(TAG, "impression " + getTitle());
            }
        }

        @Override
        public void handleClick(View view) {
            Log.i(TAG, "click " + getTitle());
            listener.onAdClick();
        }
    }
}

/*
 * Stand-in for ClassicsHeader of SmartRefreshLayout 1.x, which no registry serves: a line of text
 * above the content that tells the state of a pull down.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Text only, unlike the library's header, which adds an arrow, a spinner and an update time.
 */
public class ClassicsHeader extends TextView {

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.parseColor("#666666"));
        setTextSize(14);
        setMinHeight((int) (60 * context.getResources().getDisplayMetrics().density));
        onStateChanged(RefreshState.None);
    }

    public void onStateChanged(RefreshState state) {
        switch (state) {
            case ReleaseToRefresh:
                setText("释放立即刷新");
                break;
            case Refreshing:
                setText("正在刷新...");
                break;
            default:
                setText("下拉可以刷新");
                break;
        }
    }
}

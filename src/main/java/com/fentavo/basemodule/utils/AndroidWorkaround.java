/*
 * Keeps an activity's content above a navigation bar or keyboard. A layout listener resizes the
 * content's first child to the bottom edge of the window's visible frame each time that edge
 * moves. A separate check reads the platform's own setting for whether a navigation bar is shown.
 */
package com.fentavo.basemodule.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * 虚拟导航栏适配：内容区域的高度跟随可见区域，不被导航栏遮挡
 */
public class AndroidWorkaround {

    public static boolean checkDeviceHasNavigationBar(Context context) {
        Resources rs = context.getResources();
        // getIdentifier returns 0 when the framework has no such resource, so those devices report
        // no bar.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && rs.getBoolean(id);
    }

    public static void assistActivity(final View content) {
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int usableHeightPrevious;

            @Override
            public void onGlobalLayout() {
                View child = ((ViewGroup) content).getChildAt(0);
                if (child == null) {
                    return;
                }
                Rect r = new Rect();
                child.getWindowVisibleDisplayFrame(r);
                // r.bottom is the visible frame's bottom edge in window coordinates, not its
                // height.
                int usableHeightNow = r.bottom;
                // The stored value starts at 0, so the first layout always sets the height. After
                // that, resizing only on a change keeps the requestLayout below from re-triggering
                // this listener forever.
                if (usableHeightNow != usableHeightPrevious) {
                    child.getLayoutParams().height = usableHeightNow;
                    child.requestLayout();
                    usableHeightPrevious = usableHeightNow;
                }
            }
        });
    }
}

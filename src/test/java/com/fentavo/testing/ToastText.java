package com.fentavo.testing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowToast;

/**
 * Test helper: the text that the latest toast shows. ToastUtils draws its own toast views, so the
 * text is read from the toast's view.
 */
public final class ToastText {

    private ToastText() {
    }

    public static String latest() {
        // Gives null when no toast has been shown.
        return ShadowToast.getLatestToast() == null ? null : text(ShadowToast.getLatestToast().getView());
    }

    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder sb = new StringBuilder();
        // Joins the text of every TextView in child order, with no separator. Any other kind of
        // leaf adds nothing.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            sb.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }
}

/*
 * Builds and shows custom-styled Android toasts. Each public show method first checks the shared
 * isShow flag, then creates a new Toast and builds its content view. That view is usually a
 * rounded GradientDrawable background around a TextView, sometimes with an icon, or else a layout
 * inflated from resources. The method then sets gravity and duration and shows the toast at once.
 * The methods differ only in colors, padding, corner radius, position and duration. Built views
 * and the toast go into static fields, so those fields refer to whatever the most recent call
 * created, and no call order is required.
 */
package com.fentavo.basemodule.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentavo.basemodule.R;

/**
 * Toast工具类
 */
public class ToastUtils {
    private static ToastUtils instance;

    private static CharSequence oldText;
    private static CharSequence currentText;
    private static View oldView;

    private static TextView textView;
    private static TextView mTxtMsg;
    private static Toast toast;
    /**
     * These have the same values as Toast.LENGTH_SHORT (0) and Toast.LENGTH_LONG (1).
     */
    public static final int LENGTH_SHORT = 0;
    public static final int LENGTH_LONG = 1;
    private static int mDuration;
    private static View toastView;
    /**
     * Every show method checks this flag first; while it is false, each returns without building
     * or showing anything.
     */
    private static boolean isShow = true;

    private static ImageView mImgIcon;

    private static LinearLayout mLytShow;
    private final int WHAT = 100;
    private WindowManager mWindowManager;

    // 默认显示
    public static void showToastDefault(Context mContext, String text) {
        // Shows a long-duration toast with white text on the color_333333 background, centered and
        // moved down 1 dp.
        if (isShow) {
            // A new Toast is made per call, and the static field is overwritten, so it holds only
            // the latest one.
            toast = new Toast(mContext);
            mTxtMsg = new TextView(mContext);
            LinearLayout.LayoutParams lpMsg = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            mTxtMsg.setTextColor(mContext.getResources().getColor(R.color.color_white));
            // Texts of 20 or more characters get 12 sp and shorter ones get 14 sp, so a
            // 19-character text stays at 14 and a 20-character one drops to 12. A null text fails
            // the check and gets 14.
            if (text != null && text.length() >= 20) {
                mTxtMsg.setTextSize(12);
            } else {
                mTxtMsg.setTextSize(14);
            }
            // The padding is 12 dp left and right and 5 dp top and bottom, converted by
            // AppUtils.dip2px because setPadding takes pixels.
            mTxtMsg.setPadding(AppUtils.dip2px(mContext, 12), AppUtils.dip2px(mContext, 5), AppUtils.dip2px(mContext, 12), AppUtils.dip2px(mContext, 5));
            mTxtMsg.setLayoutParams(lpMsg);
            mLytShow = new LinearLayout(mContext);
            // The horizontal row fills the toast width, while the text keeps its wrapped size
            // inside it.
            LinearLayout.LayoutParams lpLytShow = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            mLytShow.setOrientation(LinearLayout.HORIZONTAL);
            mLytShow.setLayoutParams(lpLytShow);
            int colorBg = mContext.getResources().getColor(R.color.color_333333);
            // The radius is in pixels and not scaled by density, so 100 rounds the ends of a short
            // single-line row strongly.
            float radius = 100;
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(radius);
            drawable.setColor(colorBg);

            mLytShow.setBackgroundDrawable(drawable);
            mLytShow.addView(mTxtMsg);
            // A null text skips setText and leaves the TextView empty.
            if (text != null) {
                mTxtMsg.setText(text);
            }
            // The built row becomes the toast's whole content, in place of the system's default
            // toast view.
            toast.setView(mLytShow);
            toast.setGravity(Gravity.CENTER, 0, AppUtils.dip2px(mContext, 1));
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();
        }
    }

    /**
     * This works like showToastDefault except for the background. back must be a color resource id
     * resolved through getColor, not a raw ARGB value, which getColor would reject with
     * Resources.NotFoundException.
     */
    public static void showToast(Context mContext, String text, int back) {
        if (isShow) {
            toast = new Toast(mContext);
            mTxtMsg = new TextView(mContext);
            LinearLayout.LayoutParams lpMsg = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            mTxtMsg.setTextColor(mContext.getResources().getColor(R.color.color_white));
            if (text != null && text.length() >= 20) {
                mTxtMsg.setTextSize(12);
            } else {
                mTxtMsg.setTextSize(14);
            }
            mTxtMsg.setPadding(AppUtils.dip2px(mContext, 12), AppUtils.dip2px(mContext, 5), AppUtils.dip2px(mContext, 12), AppUtils.dip2px(mContext, 5));
            mTxtMsg.setLayoutParams(lpMsg);
            mLytShow = new LinearLayout(mContext);
            LinearLayout.LayoutParams lpLytShow = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            mLytShow.setOrientation(LinearLayout.HORIZONTAL);
            mLytShow.setLayoutParams(lpLytShow);
            int colorBg = mContext.getResources().getColor(back);
            float radius = 100;
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(radius);
            drawable.setColor(colorBg);

            mLytShow.setBackgroundDrawable(drawable);
            mLytShow.addView(mTxtMsg);
            if (text != null) {
                mTxtMsg.setText(text);
            }
            toast.setView(mLytShow);
            toast.setGravity(Gravity.CENTER, 0, AppUtils.dip2px(mContext, 1));
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();
        }
    }

    /**
     * The layout matches the resource-background showToast, but the toast is shown for
     * Toast.LENGTH_SHORT.
     */
    public static void showShortToast(Context mContext, String text, int bg_color) {
        if (isShow) {
            toast = new Toast(mContext);
            mTxtMsg = new TextView(mContext);
            LinearLayout.LayoutParams lpMsg = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            mTxtMsg.setTextColor(mContext.getResources().getColor(R.color.color_white));
            if (text != null && text.length() >= 20) {
                mTxtMsg.setTextSize(12);
            } else {
                mTxtMsg.setTextSize(14);
            }
            mTxtMsg.setPadding(AppUtils.dip2px(mContext, 12), AppUtils.dip2px(mContext, 5), AppUtils.dip2px(mContext, 12), AppUtils.dip2px(mContext, 5));
            mTxtMsg.setLayoutParams(lpMsg);
            mLytShow = new LinearLayout(mContext);
            LinearLayout.LayoutParams lpLytShow = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            mLytShow.setOrientation(LinearLayout.HORIZONTAL);
            mLytShow.setLayoutParams(lpLytShow);
            int colorBg = mContext.getResources().getColor(bg_color);
            float radius = 100;
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(radius);
            drawable.setColor(colorBg);

            mLytShow.setBackgroundDrawable(drawable);
            mLytShow.addView(mTxtMsg);
            if (text != null) {
                mTxtMsg.setText(text);
            }
            toast.setView(mLytShow);
            toast.setGravity(Gravity.CENTER, 0, AppUtils.dip2px(mContext, 1));
            // The short duration is the only difference from the long version above.
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        }
    }


    /**
     * Both colors are strings parsed by Color.parseColor in #RRGGBB or #AARRGGBB form. A malformed
     * string makes parseColor throw IllegalArgumentException before anything is shown.
     */
    public static void showToast(Context mContext, String msg, String txtColor, String bgColor) {
        if (isShow) {
            toast = new Toast(mContext);
            mTxtMsg = new TextView(mContext);
            LinearLayout.LayoutParams lpMsg = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            mTxtMsg.setTextColor(Color.parseColor(txtColor));
            // setTextSize takes sp, so 12 is passed as is, like the other text toasts.
            mTxtMsg.setTextSize(12);
            // Unlike the other text toasts, this padding is in raw pixels (10 and 5) and is not
            // converted from dp.
            mTxtMsg.setPadding(10, 5, 10, 5);
            mTxtMsg.setLayoutParams(lpMsg);
            mLytShow = new LinearLayout(mContext);
            LinearLayout.LayoutParams lpLytShow = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            mLytShow.setOrientation(LinearLayout.HORIZONTAL);

            mLytShow.setLayoutParams(lpLytShow);
            int colorBg = Color.parseColor(bgColor);
            float radius = 100;
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(radius);
            drawable.setColor(colorBg);
            mLytShow.setBackgroundDrawable(drawable);
            mLytShow.addView(mTxtMsg);

            if (msg != null) {
                mTxtMsg.setText(msg);
            }
            toast.setView(mLytShow);

            // The toast is anchored to the bottom and lifted 100 dp above it.
            toast.setGravity(Gravity.BOTTOM, 0, AppUtils.dip2px(mContext, 100));
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * Inflates R.layout.view_toast_layout instead of building views in code, then fills toast_tv
     * with msg and img_toast with the drawable resource id. No gravity is set, so the toast's
     * default position applies.
     */
    public static void showIconToast(Context mContext, String msg, int drawable) {
        if (isShow) {
            toast = new Toast(mContext);
            // With a null root, the layout parameters of the layout's root element are not
            // applied.
            View v = LayoutInflater.from(mContext).inflate(R.layout.view_toast_layout, null);
            TextView tv = v.findViewById(R.id.toast_tv);
            ImageView img_toast = v.findViewById(R.id.img_toast);

            if (msg != null)
                tv.setText(msg);
            // The icon is set even when msg is null, so an icon can show beside empty text.
            img_toast.setImageResource(drawable);

            toast.setView(v);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    //有图片的
    public static void showIconToastMessage(Context mContext, String message, int resid, String txtcolor, float toast_txt_size, String bgcolor) {
        // Shows an icon-plus-text toast: a 48 dp square icon followed by the text in one
        // horizontal row, on a background color parsed from a string, shown short and exactly
        // centered.
        if (isShow) {
            toast = new Toast(mContext);
            mImgIcon = new ImageView(mContext);
            LinearLayout.LayoutParams lpImg = new LinearLayout.LayoutParams(AppUtils.dip2px(mContext, 48), AppUtils.dip2px(mContext, 48));
            mImgIcon.setImageResource(resid);
            lpImg.gravity = Gravity.CENTER;
            // These margins are raw pixels, while the icon size above is converted from dp.
            lpImg.setMargins(5, 5, 5, 5);
            mImgIcon.setLayoutParams(lpImg);

            mTxtMsg = new TextView(mContext);
            LinearLayout.LayoutParams lpMsg = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // txtcolor and bgcolor follow the same Color.parseColor rules as the string-color
            // showToast, so a bad string throws before the toast appears.
            mTxtMsg.setTextColor(Color.parseColor(txtcolor));
            // toast_txt_size is read as sp.
            mTxtMsg.setTextSize(toast_txt_size);
            mTxtMsg.setLayoutParams(lpMsg);
            mLytShow = new LinearLayout(mContext);
            LinearLayout.LayoutParams lpLytShow = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mLytShow.setOrientation(LinearLayout.HORIZONTAL);
            mLytShow.setLayoutParams(lpLytShow);
            int colorbg = Color.parseColor(bgcolor);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(colorbg);
            drawable.setCornerRadius(100);
            mLytShow.setBackgroundDrawable(drawable);
            // The icon is added first so it sits to the left of the text.
            mLytShow.addView(mImgIcon);
            mLytShow.addView(mTxtMsg);
            if (message != null) {
                mTxtMsg.setText(message);
            }
            toast.setView(mLytShow);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    //中间的提示
    public static void showHintToast(Context mContext, String text) {
        // Shows a long toast with larger padding (23 dp by 15 dp) and a 10 dp corner radius
        // instead of the 100 px pill.
        if (isShow) {
            toast = new Toast(mContext);
            mTxtMsg = new TextView(mContext);
            LinearLayout.LayoutParams lpMsg = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            // Dark text, readable on the light color_ededed background.
            mTxtMsg.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            if (text != null && text.length() >= 20) {
                mTxtMsg.setTextSize(12);
            } else {
                mTxtMsg.setTextSize(14);
            }
            mTxtMsg.setPadding(AppUtils.dip2px(mContext, 23), AppUtils.dip2px(mContext, 15), AppUtils.dip2px(mContext, 23), AppUtils.dip2px(mContext, 15));
            mTxtMsg.setLayoutParams(lpMsg);
            mLytShow = new LinearLayout(mContext);
            LinearLayout.LayoutParams lpLytShow = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            mLytShow.setOrientation(LinearLayout.HORIZONTAL);
            mLytShow.setLayoutParams(lpLytShow);
            // The radius is density-scaled here, unlike the fixed 100 px used by the other toasts.
            int radius = AppUtils.dip2px(mContext, 10);
            int colorBg = mContext.getResources().getColor(R.color.color_ededed);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(radius);
            drawable.setColor(colorBg);

            mLytShow.setBackgroundDrawable(drawable);
            mLytShow.addView(mTxtMsg);
            if (text != null) {
                mTxtMsg.setText(text);
            }
            toast.setView(mLytShow);
            toast.setGravity(Gravity.CENTER, 0, AppUtils.dip2px(mContext, 1));
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();
        }
    }

}

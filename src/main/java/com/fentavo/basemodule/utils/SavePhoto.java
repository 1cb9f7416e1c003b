/*
 * Draws a view into a new ARGB bitmap the same size as the view.
 */
package com.fentavo.basemodule.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * 把控件画成图片
 */
public class SavePhoto {

    /**
     * 按控件当前的大小把它画进一张位图
     */
    public static Bitmap getBitmapByView(View view) {
        // Needs a laid-out view; a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
}

/*
 * Runs a solid red 40x30 bitmap through RoundedCornersTransform with radius 10, with only the
 * top-left and bottom-right corners chosen. It then samples the four corners and the centre to see
 * which corners became transparent.
 */
package com.fentavo.basemodule.utils;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE graphics mode makes bitmaps hold real pixels, which the alpha and colour checks need.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoundedCornersTransformTest {

    @Test
    public void onlyTheChosenCornersAreRounded() {
        Bitmap source = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        RoundedCornersTransform transform = new RoundedCornersTransform(RuntimeEnvironment.getApplication(), 10);
        // The pixel checks show the flag order: top-left, top-right, bottom-left, bottom-right.
        transform.setNeedCorner(true, false, false, true);

        // BitmapPoolAdapter keeps no bitmaps for reuse, so the transform draws into a new bitmap
        // of the requested 40x30 size.
        Bitmap out = transform.transform(new BitmapPoolAdapter(), source, 40, 30);

        assertEquals(0, Color.alpha(out.getPixel(0, 0)));      // 左上：圆角
        assertEquals(Color.RED, out.getPixel(39, 0));          // 右上：直角
        assertEquals(Color.RED, out.getPixel(0, 29));          // 左下：直角
        assertEquals(0, Color.alpha(out.getPixel(39, 29)));    // 右下：圆角
        assertEquals(Color.RED, out.getPixel(20, 15));
    }
}

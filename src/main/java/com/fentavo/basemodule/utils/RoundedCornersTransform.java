/*
 * A Glide bitmap transformation that rounds chosen corners. It draws the whole source with a
 * rounded rectangle, then paints square patches back over each corner that should stay sharp.
 * equals, hashCode and the disk cache key all come from the radius and a 4-bit corner mask, so
 * Glide treats transforms with the same settings as the same.
 */
package com.fentavo.basemodule.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide 圆角变换：按给定半径（px）只圆 setNeedCorner 选中的角，其余角保持直角。
 */
public class RoundedCornersTransform extends BitmapTransformation {

    /**
     * Fed into both the disk cache key and hashCode, so it must stay unique to this class.
     */
    private static final String ID = "com.fentavo.basemodule.utils.RoundedCornersTransform";

    private final float radius;
    /**
     * All four default to false, so until setNeedCorner is called every corner is squared back and
     * the image is not rounded. Set them before handing the transform to Glide, because the cache
     * key and equality read the current values.
     */
    private boolean isLeftTop, isRightTop, isLeftBottom, isRightBottom;

    public RoundedCornersTransform(Context context, float radius) {
        this.radius = radius;
    }

    /**
     * 需要圆角的角：左上、右上、左下、右下
     */
    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        isLeftTop = leftTop;
        isRightTop = rightTop;
        isLeftBottom = leftBottom;
        isRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output keeps the source's own size.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP shaders let the later corner squares reuse this same paint, so they fill with the
        // source's own pixels.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);

        // 不需要圆角的角用直角补回去
        if (!isLeftTop) {
            // Each patch is a radius-by-radius square covering one rounded corner. With width 100
            // and radius 10, the top-right patch spans x 90 to 100 and y 0 to 10.
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (!isRightTop) {
            canvas.drawRect(width - radius, 0, width, radius, paint);
        }
        if (!isLeftBottom) {
            canvas.drawRect(0, height - radius, radius, height, paint);
        }
        if (!isRightBottom) {
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // Eight bytes hold the 4-byte float radius followed by the 4-byte corner mask.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(radius).putInt(cornerBits()).array());
    }

    private int cornerBits() {
        // Packs the corners into bits. Left-top plus right-bottom gives 1 | 8 = 9.
        return (isLeftTop ? 1 : 0) | (isRightTop ? 2 : 0) | (isLeftBottom ? 4 : 0) | (isRightBottom ? 8 : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornersTransform)) {
            return false;
        }
        RoundedCornersTransform other = (RoundedCornersTransform) o;
        // Must agree with updateDiskCacheKey and hashCode, so that transforms Glide treats as
        // equal also share cached results.
        return other.radius == radius && other.cornerBits() == cornerBits();
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + Float.floatToIntBits(radius) * 17 + cornerBits();
    }
}

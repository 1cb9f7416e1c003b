/*
 * Loads images with Glide, both for the banner library's ImageLoader callback and through shared
 * options for round images.
 */
package com.fentavo.basemodule.tools;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.fentavo.basemodule.R;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader{
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }

    /**
     * 设置加载圆形图片的属性
     */
    public static RequestOptions circularOptions() {
        // Each call builds a new options object that crops to a circle and shows the launcher icon
        // while loading and on error.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .transform(new CircleCrop());
        return options;
    }
}

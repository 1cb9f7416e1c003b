/*
 * Wraps Glide image loading behind one lazily created shared instance, so callers pass a Context,
 * an image source and where the result goes. Every load method first asks canGlideLoad about the
 * Context and returns without starting a request when that Context is a destroyed Activity. The
 * methods differ only in what they chain onto the request: a crop mode, a placeholder, a fixed
 * size, caller-supplied RequestOptions, or delivery of a Bitmap to a Target. Several wrap the
 * request in a try that discards any exception, so such a failure returns normally with no error
 * reported.
 */
package com.fentavo.basemodule.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

/**
 *description： 图片加载统一管理类
 */

public class ImageUtil {
    public static ImageUtil instance = null;

    /**
     * The outer null test skips the lock once the instance exists, and the second test under the
     * class lock makes threads racing on the first call create just one instance.
     */
    public static ImageUtil getInstance() {
        if (instance == null) {
            synchronized (ImageUtil.class) {
                if (instance == null) {
                    instance = new ImageUtil();
                }
            }
        }
        return instance;
    }

    private ImageUtil() {

    }

    public Context context;


    public void loadNormalImage(Context context, String pictureUrl, ImageView imageView, RequestOptions mOptions) {
        if(canGlideLoad(context)){
            // The caller's RequestOptions shape only this request, and with no try here any
            // exception reaches the caller.
            Glide.with(context).load(pictureUrl).apply(mOptions).into(imageView);
        }
    }


    /**
     * 是否可以加载图片
     *
     * @param context 上下文
     * @return true:可以加载图片
     */
    public static boolean canGlideLoad(Context context) {
        // Only an Activity can be refused. An Application or any other Context always passes, so
        // the check blocks just requests bound to an Activity that has already been destroyed.
        if(context instanceof Activity && ((Activity)context).isDestroyed()){
            return false;
        } else {
            return true;
        }
    }


    public static int Blur_Radius = 60;

    public void loadTargetImage(Context context, String pictureUrl, Target<Bitmap> target) {
        if(canGlideLoad(context)){
            // asBitmap makes Glide decode to a Bitmap to match the Target type, and the Target
            // receives the result instead of a view.
            Glide.with(context).asBitmap().load(pictureUrl).into(target);
        }
    }

    /**
     * description：加载图片
     *
     * @param context     上下文
     * @param pictureUrl  图片地址
     * @param placeHolder 显示图片的控件
     */
    public void loadImage(Context context, String pictureUrl, ImageView placeHolder) {
        if(canGlideLoad(context)){
            try{
                // centerCrop scales the image to fill the view and cuts off whatever overflows.
                Glide.with(context)
                        .load(pictureUrl)
                        .centerCrop()
                        .into(placeHolder);
            } catch (Exception e){

            }
        }
    }

    public void loadImageCenterInside(Context context, String pictureUrl, ImageView placeHolder) {
        if(canGlideLoad(context)){
            try{
                // centerInside shrinks the image until all of it fits inside the view, leaving
                // margins rather than cropping.
                Glide.with(context)
                        .load(pictureUrl)
                        .centerInside()
                        .into(placeHolder);
            } catch (Exception e){

            }
        }
    }

    /**
     * description：加载图片
     *
     * @param context     上下文
     * @param pictureUrl  图片地址
     * @param placeHolder 显示图片的控件
     * @param imageResId  默认图资源 ID
     */
    public void loadImage(Context context, String pictureUrl, ImageView placeHolder, int imageResId) {
        if(canGlideLoad(context)){
            try{
                // The resource passed as imageResId shows in the view while the URL is still
                // loading.
                Glide.with(context)
                        .load(pictureUrl)
                        .placeholder(imageResId)
                        .centerCrop()
                        .into(placeHolder);
            } catch (Exception e){

            }
        }
    }

    /**
     * description：加载资源图片
     *
     */
    public void loadImageBlur(Context context, ImageView imageView, int Res) {
        if(canGlideLoad(context)){
            try{
                // Res is passed to load as a resource id, so Glide reads a local drawable. Only a
                // plain load is chained here, with no transformation.
                Glide.with(context)
                        .load(Res)
                        .into(imageView);
            } catch (Exception e){

            }
        }
    }

    /**
     * description：按指定尺寸加载图片
     *
     */
    public void loadImageMask(Context context, final ImageView imageView, String url, int imgMask, int width, int Height) {
        if(canGlideLoad(context)){
            try{
                // override makes Glide decode at width by Height pixels instead of the size of the
                // view.
                Glide.with(context)
                        .load(url)
                        .override(width, Height)
                        .into(imageView);
            } catch (Exception e){

            }
        }
    }


    /**
     * Like the other loaders this skips a destroyed Activity through canGlideLoad; resultIconSize
     * is not used.
     */
    public void loadAsBitmap(Context context, String url, final ImageView imageView, int resultIconSize) {
        if (!canGlideLoad(context)) {
            return;
        }
        // The Bitmap goes to an anonymous target rather than straight into the view, and its
        // callback logs the URL and then sets the image.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        LogUtils.d("URL = " + url);
                        imageView.setImageBitmap(resource);
                    }
                });
    }
}

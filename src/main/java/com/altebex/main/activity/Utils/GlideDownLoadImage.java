package com.altebex.main.activity.Utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide loads of the app's pictures: circular heads and logos, course covers, rounded covers.
 */
public class GlideDownLoadImage {

    private static GlideDownLoadImage instance;

    private GlideDownLoadImage() {
    }

    public static synchronized GlideDownLoadImage getInstance() {
        if (instance == null) {
            instance = new GlideDownLoadImage();
        }
        return instance;
    }

    /**
     * A user's head picture, cut to a circle.
     */
    public void myloadCircleImage(String url, ImageView imageView) {
        Glide.with(imageView).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * A company logo, cut to a circle.
     */
    public void myloadCircleImagcomp(String url, ImageView imageView) {
        Glide.with(imageView).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * A live / video logo, cut to a circle.
     */
    public void myloadCircleImagevedio(String url, ImageView imageView) {
        Glide.with(imageView).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * Any picture (a URL or a resource id) cut to a circle.
     */
    public void loadCircleImage(Object model, ImageView imageView) {
        Glide.with(imageView).load(model).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * A course cover, centre-cropped.
     */
    public void loadImageCourse(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.centerCropTransform()).into(imageView);
    }

    /**
     * A head picture into a view that draws itself round.
     */
    public void loadImageHeader(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.centerCropTransform()).into(imageView);
    }

    /**
     * A cover, centre-cropped with corners rounded by 4dp.
     */
    public void loadRoundImageUrl(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(context, 4))).into(imageView);
    }
}

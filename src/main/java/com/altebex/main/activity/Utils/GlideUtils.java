package com.altebex.main.activity.Utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Banner pictures: a URL or a resource id, with a placeholder shown until it has loaded.
 */
public class GlideUtils {

    public static void setGlide(Object model, int placeholder, ImageView imageView) {
        Glide.with(imageView).load(model).placeholder(placeholder).into(imageView);
    }
}

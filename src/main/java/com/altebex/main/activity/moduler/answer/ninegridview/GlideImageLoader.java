/*
 * Gives the nine-grid image view a loader built on Glide, which loads each url into its ImageView.
 * It shows ic_default_color while loading and when loading fails. Glide's disk cache keeps both
 * the downloaded original and the resized result, and getCacheImage never hands back a cached
 * bitmap.
 */
package com.altebex.main.activity.moduler.answer.ninegridview;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.answer.ninegridview.preview.NineGridViewGroup;

public class GlideImageLoader implements NineGridViewGroup.ImageLoader {
    @Override
    public void onDisplayImage(Context context, ImageView imageView, String url) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_default_color)
                .error(R.drawable.ic_default_color)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    @Override
    public Bitmap getCacheImage(String url) {
        return null;
    }
}

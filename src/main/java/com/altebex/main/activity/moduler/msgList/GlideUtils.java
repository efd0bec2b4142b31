package com.altebex.main.activity.moduler.msgList;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.altebex.main.activity.R;

public class GlideUtils {

    public static void loadChatImage(final Context mContext, String imgurl, final ImageView imageView) {
        // The second diskCacheStrategy call replaces the first, so ALL is what applies. The memory
        // cache is skipped, so every call reads from disk or network.
        final RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.imgfasongshibai)
                .error( R.drawable.imgfasongshibai)
                .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Loads into a SimpleTarget first, then hands the ready drawable to imageView with the
        // same options. The same drawable shows while loading and on error.
        Glide.with(mContext)
                .load(imgurl)
                .apply(requestOptions)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        Glide.with(mContext)
                                .load(resource)
                                .apply(requestOptions)
                                .into(imageView);

                    }
                });
    }

}

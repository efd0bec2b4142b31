package com.altebex.main.activity.moduler.msgList;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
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
        // Loads straight into imageView, so a new load cancels the view's earlier one. The same
        // drawable shows while loading and on error.
        Glide.with(mContext)
                .load(imgurl)
                .apply(requestOptions)
                .into(imageView);
    }

}

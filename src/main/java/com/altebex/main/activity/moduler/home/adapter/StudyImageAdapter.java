/*
 * Feeds a banner with image URLs. onCreateHolder builds a bare ImageView that fills each page, and
 * onBindView loads that page's URL into it with Glide using the stored context. The URL list goes
 * to BannerAdapter, which supplies each url and position to onBindView.
 */
package com.altebex.main.activity.moduler.home.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class StudyImageAdapter extends BannerAdapter<String, StudyImageAdapter.BannerViewHolder> {
    Context mContext;
    public StudyImageAdapter(Context mContext,List<String> mDatas) {
        super(mDatas);
        this.mContext=mContext;
    }
    @Override
    public void onBindView(BannerViewHolder holder, String url, int position, int size) {
        // Glide.with(mContext) ties the image request to that context.
        Glide.with(mContext).load(url).into(holder.imageView);
    }
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //为了拉伸图片用，无太深意思
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP fills the whole page while keeping the aspect ratio, cropping whatever
        // overflows.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the page's ImageView so onBindView can load into it without a view lookup.
         */
        ImageView imageView;
        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}

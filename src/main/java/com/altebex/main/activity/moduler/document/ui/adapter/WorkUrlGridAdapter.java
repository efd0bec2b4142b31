/*
 * Shows a fixed list of image paths or URLs in the adapter_work grid layout with no deletion,
 * loading each cell through Glide with GlideRoundTransform.
 */
package com.altebex.main.activity.moduler.document.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.GlideRoundTransform;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.List;

public class WorkUrlGridAdapter extends HelperRecyclerViewAdapter<String> {

    public WorkUrlGridAdapter(Context mContext, List<String> list) {
        super(list, mContext, R.layout.adapter_work);
        this.mContext = mContext;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, String item) {
        ImageView ivPicture = (ImageView) viewHolder.getView(R.id.ivPicture);
        LinearLayout llDelete = (LinearLayout) viewHolder.getView(R.id.llDelete);
        // The shared cell layout has a delete control, and hiding it on each bind keeps this grid
        // read-only.
        llDelete.setVisibility(View.GONE);
        // Guards the get below against a null or empty list; in that case the image view is left
        // untouched.
        if (mList != null && mList.size() > 0){
            com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().dontTransform().transform(new GlideRoundTransform(mContext, 4))
                    .placeholder(R.color.color_f2)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(viewHolder.itemView.getContext()).load(mList.get(position)).apply(options).into(ivPicture);
        }

    }

}

/*
 * Shows a grid of picked image paths with a delete button on every cell. Deleting removes the path
 * from the base-class list, refreshes the grid, and reports indexPosition to the registered
 * listener. setData replaces the list contents in place.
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

public class WorkGridAdapter extends HelperRecyclerViewAdapter<String> {

    /**
     * Passed unchanged to onItemClick after each delete, so the listener receives the value given
     * at construction.
     */
    int indexPosition;

    public WorkGridAdapter(List<String> mList, Context mContext,int indexPosition) {
        super(mList, mContext, R.layout.adapter_work);
        this.mContext = mContext;
        this.indexPosition = indexPosition;
    }

    public void setData(List<String> selectMedia) {
        mList.clear();
        mList.addAll(selectMedia);
        notifyDataSetChanged();
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, String item) {
        ImageView ivPicture = (ImageView) viewHolder.getView(R.id.ivPicture);
        LinearLayout llDelete = (LinearLayout) viewHolder.getView(R.id.llDelete);
        llDelete.setVisibility(View.VISIBLE);
        llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // the list has a header row, so the adapter position is one ahead
                int pos = viewHolder.getAdapterPosition() - 1;
                // Example: tapping the cell at adapter position 3 removes list index 2.
                mList.remove(pos);
                notifyItemRemoved(pos);
                // The full refresh after notifyItemRemoved rebinds the remaining cells so their
                // positions match the shortened list.
                notifyDataSetChanged();
                // The listener is called without a null check, so it must be set before any delete
                // is tapped.
                mItemClickListener.onItemClick(indexPosition,view);
            }
        });

        String path = mList.get(position);
        // The later transform call replaces the defaults cleared by dontTransform, so every image
        // is drawn through GlideRoundTransform.
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().dontTransform().transform(new GlideRoundTransform(mContext, 4))
                .placeholder(R.color.color_f2)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(viewHolder.itemView.getContext()).load(path).apply(options).into(ivPicture);
    }

    protected OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickLitener) {
        this.mItemClickListener = itemClickLitener;
    }

    public interface OnItemClickListener {

        void onItemClick(int pos, View view);
    }
}

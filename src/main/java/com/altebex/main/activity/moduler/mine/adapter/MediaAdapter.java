/*
 * Shows the picked media in a RecyclerView with an add tile at the end: the item count is the list
 * size plus one, and the last position is always the add tile. Binding wires the add tile to the
 * OnAddMediaListener and each picture's delete area to removing it from the list. If an
 * OnItemClickListener is set, binding also wires the picture row to that listener. The list is
 * held by reference and changed in place by deletes.
 */
package com.altebex.main.activity.moduler.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.altebex.main.activity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the picked pictures followed by one "add" tile. A tap on the add tile asks the listener
 * given to the constructor for more pictures; a picture's delete button removes it.
 */
public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.ViewHolder> {
    private static final int TYPE_ADD = 1;
    private static final int TYPE_MEDIA = 2;
    /**
     * Starts empty so that getItemCount works before setData; an empty list shows only the add
     * tile.
     */
    private List<MediaEntity> mMediaList = new ArrayList<>();
    private OnAddMediaListener mOnAddMediaListener;
    private OnItemClickListener mItemClickListener;

    public MediaAdapter(OnAddMediaListener onAddMediaListener) {
        this.mOnAddMediaListener = onAddMediaListener;
    }

    public List<MediaEntity> getData() {
        return mMediaList;
    }

    /**
     * Keeps the caller's list object itself, not a copy, so a delete here also shrinks the
     * caller's list.
     */
    public void setData(List<MediaEntity> data) {
        mMediaList = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mMediaList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 pictures, positions 0 to 2 are pictures and position 3 is the add tile.
        return position == mMediaList.size() ? TYPE_ADD : TYPE_MEDIA;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types share one layout; only the binding sets them apart.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media, parent, false);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            viewHolder.ivPicture.setImageResource(R.mipmap.shangchuan);
            viewHolder.ivPicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddMediaListener.onaddMedia();
                }
            });
            // INVISIBLE rather than GONE keeps the delete area's space in the layout.
            viewHolder.llDelete.setVisibility(View.INVISIBLE);
            // Holders are recycled between the two types, so listeners left over from a picture
            // binding are cleared here.
            viewHolder.itemView.setOnClickListener(null);
        } else {
            viewHolder.llDelete.setVisibility(View.VISIBLE);
            viewHolder.llDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, because earlier deletes shift rows after
                    // this holder was bound.
                    int adapterPosition = viewHolder.getAdapterPosition();
                    // -1: the holder is no longer bound to an adapter position
                    if (adapterPosition != -1 && adapterPosition < mMediaList.size()) {
                        mMediaList.remove(adapterPosition);
                        notifyItemRemoved(adapterPosition);
                        // Rebinds from the removed position on: deleting position 1 of 3 pictures
                        // leaves 2 and refreshes positions 1 and 2, which are the moved picture
                        // and the add tile.
                        notifyItemRangeChanged(adapterPosition, mMediaList.size());
                    }
                }
            });
            // Loads the local file with 10 px rounded corners and full disk caching.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10)).diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(viewHolder.itemView.getContext())
                    .load(mMediaList.get(position).getLocalPath())
                    .apply(options)
                    .into(viewHolder.ivPicture);
            // Clears any add-tile click left on a recycled holder.
            viewHolder.ivPicture.setOnClickListener(null);
            if (mItemClickListener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the position as read at tap time.
                        mItemClickListener.onItemClick(viewHolder.getAdapterPosition(), v);
                    }
                });
            }
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPicture;
        LinearLayout llDelete;

        ViewHolder(View itemView) {
            super(itemView);
            ivPicture = (ImageView) itemView.findViewById(R.id.ivPicture);
            llDelete = (LinearLayout) itemView.findViewById(R.id.llDelete);
        }
    }

    public interface OnAddMediaListener {
        void onaddMedia();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}

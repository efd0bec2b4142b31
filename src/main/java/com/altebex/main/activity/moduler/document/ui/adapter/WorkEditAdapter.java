/*
 * Shows a list of media paths as a read-only picture list. setData copies the paths into the
 * adapter's own list and refreshes, getItemCount sizes the list from it, and onBindViewHolder
 * loads each path into the row image with Glide while hiding the row's delete control.
 */
package com.altebex.main.activity.moduler.document.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.altebex.main.activity.R;

import java.util.ArrayList;
import java.util.List;

public class WorkEditAdapter extends RecyclerView.Adapter<WorkEditAdapter.ViewHolder> {

    /**
     * The adapter owns this list, and setData only replaces its contents, so getData hands out
     * this same live list.
     */
    private List<String> mMediaList = new ArrayList<String>();
    Context mContext;

    public WorkEditAdapter(Context mContext){
        this.mContext = mContext;
    }

    /**
     * 获取图片数据
     */
    public List<String> getData() {
        return mMediaList;
    }
    @Override
    public int getItemCount() {
        return mMediaList == null ? 0 : mMediaList.size();
    }

    /**
     * 设置图片数据
     */
    public void setData(List<String> selectMedia) {
        // Clearing happens before copying, so passing the list returned by getData leaves the
        // adapter empty; a null argument fails in addAll.
        mMediaList.clear();
        mMediaList.addAll(selectMedia);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The adapter_media layout has a delete control, so it is hidden on every bind and
        // recycled rows never show it.
        holder.llDelete.setVisibility(View.GONE);

        String path = mMediaList.get(position);
        // dontTransform drops Glide's default scaling, the colour placeholder shows until the load
        // finishes, and ALL caches both the source and the result on disk.
        RequestOptions options = new RequestOptions().dontTransform()
                .placeholder(R.color.color_f6)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(holder.itemView.getContext()).load(path).apply(options).into(holder.ivPicture);
    }

    @Override
    public WorkEditAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_media, parent, false);
        return new WorkEditAdapter.ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPicture;
        LinearLayout llDelete;
        TextView tvDuration;

        ViewHolder(View view) {
            super(view);
            ivPicture = (ImageView) view.findViewById(R.id.ivPicture);
            llDelete = (LinearLayout) view.findViewById(R.id.llDelete);
            tvDuration = (TextView) view.findViewById(R.id.tvDuration);
        }
    }
}

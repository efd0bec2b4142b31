/*
 * Shows each live-list entry as a single cover image in a RecyclerView, loaded by Glide from the
 * entry's logo address. The list is held by reference and replaced as a whole through setData,
 * which redraws every row.
 */
package com.altebex.main.activity.moduler.live.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.live.modle.AllLiveBean;

import java.util.List;

public class ConsultItemAdapter extends RecyclerView.Adapter<ConsultItemAdapter.VH> {
    private List<AllLiveBean.BodyBean.ResultBean> mDatas;
    Context mContext;

    public static class VH extends RecyclerView.ViewHolder {
        public final ImageView title;

        public VH(View v) {
            super(v);
            title = (ImageView) v.findViewById(R.id.img_cover);
        }
    }
    /**
     * data must not be null, because getItemCount reads its size directly.
     */
    public ConsultItemAdapter(Context mContext,List<AllLiveBean.BodyBean.ResultBean> data) {
        this.mContext = mContext;
        this.mDatas = data;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_livelist_type1, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {

        // The same drawable shows while loading and on failure; RESOURCE keeps the decoded image
        // in the disk cache rather than the raw download.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.kechengjiazai);
        requestOptions.error(R.mipmap.kechengjiazai);
        requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(mContext)
                .load(mDatas.get(position).getLiLogo())
                .apply(requestOptions)
                .into(holder.title);

        // Each row gets a click listener with an empty body, so a tap on the row triggers no
        // action.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
    public void setData(List<AllLiveBean.BodyBean.ResultBean> consultlist) {
        mDatas=consultlist;
        notifyDataSetChanged();
    }
}

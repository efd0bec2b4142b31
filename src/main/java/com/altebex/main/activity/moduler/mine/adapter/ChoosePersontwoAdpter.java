/*
 * Shows only the avatars of a list of people, one Fresco image per row inflated from
 * persontwo_item, with no click handling.
 */
package com.altebex.main.activity.moduler.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.mine.modle.PerBean;

import java.util.List;

public class ChoosePersontwoAdpter extends RecyclerView.Adapter {
    private List<PerBean.BodyBean.ResultBean> deptList;
    private Context mContext;
    private int pos;

    public ChoosePersontwoAdpter(List<PerBean.BodyBean.ResultBean> deptList, Context context) {
        this.deptList = deptList;
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        // The row count follows the list passed to the constructor, which is read live, so changes
        // to it appear after a notify call.
        return deptList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder MyViewHolder = (MyViewHolder) viewHolder;
        // Each bind passes the bean's head picture string to setImageURI, replacing whatever image
        // the recycled view last showed.
        MyViewHolder.imag_pic.setImageURI(deptList.get(position).getUserHeadPic());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mview = LayoutInflater.from(mContext).inflate(R.layout.persontwo_item,parent,false);
        return new MyViewHolder(mview);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView imag_pic;
        public MyViewHolder(View itemView) {
            super(itemView);
            imag_pic = (SimpleDraweeView) itemView.findViewById(R.id.imag_pic);
        }
    }
}

/*
 * Shows people as rows of avatar and name, and forwards taps on either part to one external
 * listener. onBindViewHolder stores the row index as the tag of both clickable views, and the
 * adapter itself is their click listener. onClick reads the tag back and reports the index with a
 * ViewName that tells which part was tapped. The listener must be set before the first tap.
 */
package com.altebex.main.activity.moduler.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.moduler.mine.modle.PerBean;

import java.util.List;

public class PersonAdpter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context mContext;
    private List<PerBean.BodyBean.ResultBean> deptList;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Index of the last tapped row. It is kept between clicks, so if reading a tag fails, the
     * previous value is reported.
     */
    private int pos;

    @Override
    public int getItemCount() {
        return deptList.size();
    }

    public PersonAdpter(List<PerBean.BodyBean.ResultBean> mDatas, Context mContext) {
        this.deptList = mDatas;
        this.mContext = mContext;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        MyViewHolder holders = (MyViewHolder) holder;
        holders.tv_name.setText(deptList.get(i).getME_Name());

        holders.imag_pic.setImageURI(deptList.get(i).getUserHeadPic());
        // Tags are rewritten on every bind, so a recycled row reports its current index rather
        // than the one it was created for.
        holders.relat_bj.setTag(i);
        holders.imag_pic.setTag(i);
    }

    @Override
    public void onClick(View v) {
        // A tag that is missing or not an Integer throws here. The exception is logged, and
        // dispatch continues with the old pos.
        try {
            pos = (int) v.getTag();
        } catch (Exception e) {
            LogUtils.e("NullPointerException", "" + e.getMessage());
            LogUtils.e("NullPointerException", pos + "--");

        }
        // The avatar maps to PIC and the row background to BJ. Taps on any other view id are
        // ignored.
        switch (v.getId()) {
            case R.id.imag_pic:
                mOnItemClickListener.onItemClick(v, ViewName.PIC, pos);
                break;
            case R.id.relat_bj:
                mOnItemClickListener.onItemClick(v, ViewName.BJ, pos);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.person_item, parent,
                false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView imag_pic;
        TextView tv_name;
        RelativeLayout relat_bj;

        public MyViewHolder(View view) {
            super(view);
            imag_pic = (SimpleDraweeView) view.findViewById(R.id.imag_pic);
            // Click listeners are attached once per holder, when it is created, rather than on
            // each bind.
            imag_pic.setOnClickListener(PersonAdpter.this);
            relat_bj = view.findViewById(R.id.relat_bj);
            relat_bj.setOnClickListener(PersonAdpter.this);
            tv_name = (TextView) view.findViewById(R.id.tv_name);

        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ViewName name, int pos);

    }

    public enum ViewName {BJ,PIC}
}

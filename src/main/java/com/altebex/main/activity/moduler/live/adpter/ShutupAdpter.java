/*
 * Shows a list of people, each row with a name and a head image from the ShutUpBean result list,
 * and forwards taps on a row's tv_huifu view to an outside OnItemClickListener. The adapter itself
 * is the click listener for every row. onBindViewHolder stores the row position in the view's tag,
 * and onClick reads it back and passes it on together with ViewName.BJ.
 */
package com.altebex.main.activity.moduler.live.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.GlideDownLoadImage;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.moduler.live.modle.ShutUpBean;

import java.util.List;

public class ShutupAdpter extends RecyclerView.Adapter implements View.OnClickListener {
    private List<ShutUpBean.BodyBean.ResultBean> list;
    private Context mContext;

    public ShutupAdpter(List<ShutUpBean.BodyBean.ResultBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.tv_name.setText(list.get(position).getMename());
        GlideDownLoadImage.getInstance().myloadCircleImage(list.get(position).getHeadPic(), myViewHolder.imag_head);

        // The position is stored again on each bind, so a recycled row reports the row it
        // currently shows, not the one it was created for.
        myViewHolder.tv_huifu.setTag(position);

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(mContext).inflate(R.layout.item_shutup, parent, false);
        return new MyViewHolder(viewItem);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imag_head;
        TextView tv_name;


        TextView tv_huifu;

        public MyViewHolder(View viewItem) {

            super(viewItem);
            imag_head = viewItem.findViewById(R.id.imag_head);
            tv_huifu = viewItem.findViewById(R.id.tv_huifu);
            // One listener, the adapter itself, is attached when the row is created rather than on
            // every bind.
            tv_huifu.setOnClickListener(ShutupAdpter.this);
            tv_name = viewItem.findViewById(R.id.tv_name);
        }
    }

    public static enum ViewName {
        BJ
    }

    private OnItemClickListener mOnItemClickListener;
    /**
     * Holds the last position read from a tag; if a later read fails, this previous value is
     * passed on.
     */
    private int pos;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * setOnItemClickListener must be called before any tv_huifu tap, since the listener is invoked
     * without a null check.
     */
    @Override
    public void onClick(View v) {
        try {
            pos = (int) v.getTag();
        } catch (Exception e) {
            LogUtils.e("NullPointerException", e.getMessage() + "");
            LogUtils.e("NullPointerException", pos + "--");
        }
        switch (v.getId()) {
            case R.id.tv_huifu:
                mOnItemClickListener.onItemClick(v, ViewName.BJ, pos);
                break;

        }


    }

    public interface OnItemClickListener {
        void onItemClick(View v, ShutupAdpter.ViewName viewName, int pos);
    }
}

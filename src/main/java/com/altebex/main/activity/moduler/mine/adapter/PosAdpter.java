/*
 * Lists roles by name in role_item rows and reports row taps, with their position, through an
 * optional listener. A click handler is attached during binding only when a listener is already
 * set. For taps to be reported, setOnItemClickListener must therefore be called before rows are
 * bound.
 */
package com.altebex.main.activity.moduler.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.mine.modle.ZYbean;

import java.util.List;

public class PosAdpter  extends RecyclerView.Adapter{

    private Context mContext;
    private List<ZYbean.BodyBean.ResultBean> list;
    private OnItemClickListener mOnItemClickListener;

    @Override
    public int getItemCount() {
        return list.size();
    }

    public PosAdpter(List<ZYbean.BodyBean.ResultBean> mDatas, Context mContext) {
        this.list = mDatas;
        this.mContext = mContext;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int i) {
        MyViewHolder holders = (MyViewHolder) holder;
        holders.tv_role.setText(list.get(i).getPO_Name());

        // Without a listener, no handler is set at all. A listener set later reaches only rows
        // bound after that point.
        if (mOnItemClickListener != null) {
            //为ItemView设置监听器
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's layout position at tap time instead of capturing i. The
                    // reported index then matches where the row sits now, even if items moved
                    // after binding.
                    int position = holder.getLayoutPosition();

                    mOnItemClickListener.onItemClick(holder.itemView,position);
                }
            });

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.role_item, parent,
                false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_role;
        LinearLayout linear_all;

        public MyViewHolder(View view) {
            super(view);
            tv_role = (TextView) view.findViewById(R.id.tv_role);
            linear_all = (LinearLayout) view.findViewById(R.id.linear_all);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view,int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}

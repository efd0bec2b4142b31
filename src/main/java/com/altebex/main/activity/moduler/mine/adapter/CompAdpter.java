/*
 * Shows department entries, each row giving a name and a count, in a RecyclerView.
 * onCreateViewHolder inflates comp_item, and MyViewHolder looks up the row's views once.
 * onBindViewHolder fills them from deptList and, if a listener was set, sends row taps to
 * OnItemClickListener. The list is held by reference, so the caller changes it and notifies the
 * adapter itself.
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
import com.altebex.main.activity.moduler.mine.modle.CompBean;

import java.util.List;

public class CompAdpter extends RecyclerView.Adapter {
    private OnItemClickListener mOnItemClickListener;
    /**
     * Backing list read by getItemCount and onBindViewHolder; it has to be non-null once the
     * adapter is attached.
     */
    private List<CompBean.BodyBean.ResultBean.DeptListBean> deptList;
    private Context mContext;
    public CompAdpter(List<CompBean.BodyBean.ResultBean.DeptListBean> deptList, Context mContext) {
        this.deptList = deptList;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.comp_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        myHolder.tv_bm_name.setText(deptList.get(position).getName());
        // Appending "" turns the count into text, so setText shows the number instead of treating
        // it as a string resource id.
        myHolder.tv_bm_size.setText(deptList.get(position).getNumber()+"");

        // The tap handler is attached only while binding, so a listener set after rows are bound
        // reaches those rows only when they are bound again.
        if (mOnItemClickListener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The holder's current layout position is read at tap time instead of the
                    // position captured when the row was bound.
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView,layoutPosition);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return deptList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linear_bm;
        TextView tv_bm_name;
        TextView tv_bm_size;

        public MyViewHolder(View itemView) {
            super(itemView);
            linear_bm = (LinearLayout) itemView.findViewById(R.id.linear_bm);
            tv_bm_name = (TextView) itemView.findViewById(R.id.tv_bm_name);
            tv_bm_size = (TextView) itemView.findViewById(R.id.tv_bm_size);
        }
    }
    /**
     * item点击回调监听
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
         void onItemClick(View view, int position);
    }
}

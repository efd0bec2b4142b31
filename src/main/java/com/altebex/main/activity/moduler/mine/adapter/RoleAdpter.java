/*
 * Binds each role entry in a list to a role_item row that shows its role name, and passes row taps
 * to one optional listener along with the tapped view and its position.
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
import com.altebex.main.activity.moduler.mine.modle.JSBean;

import java.util.List;

public class RoleAdpter extends RecyclerView.Adapter {
    private List<JSBean.BodyBean.ResultBean> result;
    private Context mContext;


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener;


    /**
     * Keeps the caller's list reference, not a copy, so the caller's later edits show after a
     * notify call; a null list makes getItemCount throw.
     */
    public RoleAdpter( List<JSBean.BodyBean.ResultBean> result, Context mContext) {
        this.result = result;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return result.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyViewHolder) holder).tv_role.setText(result.get(position).getRO_Name());
        //点击事件
        if (mOnItemClickListener != null) {
            // The click handler is attached only if a listener was already set when the row was
            // bound, so a listener set later reaches only rows bound after that.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at tap time rather than using the bind-time position,
                    // which can be stale once items have moved.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, pos);
                }
            });

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder myViewHolder;
        View view = LayoutInflater.from(mContext).inflate(R.layout.role_item, parent, false);
        myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    public void setOnItemClickListener(RoleAdpter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


    /**
     * Looks up the row's views once per inflated row, so rebinding a recycled row skips
     * findViewById.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_role;
        LinearLayout linear_all;

        public MyViewHolder(View view) {
            super(view);
            tv_role = view.findViewById(R.id.tv_role);
            linear_all = view.findViewById(R.id.linear_all);
        }

    }
}

/*
 * Renders a path of CompPathBean names in a RecyclerView, one comp_path_item row per entry, each
 * with a name and a following icon. The last entry is styled apart: its icon is hidden and its
 * text uses the all_3 colour. Earlier entries use qianlan and show the icon. Taps are forwarded
 * with the row's layout position to OnItemClickListener when one was set before binding.
 */
package com.altebex.main.activity.moduler.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.mine.modle.CompPathBean;

import java.util.List;

public class CompPathAdpter extends RecyclerView.Adapter {
    private OnItemClickListener mOnItemClickListener;
    List<CompPathBean> deptList;
    Context mContext;
    public CompPathAdpter(List<CompPathBean> deptList, Context mContext) {
        this.deptList = deptList;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.comp_path_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        myHolder.crumb_name.setText(deptList.get(position).getName());
        // The last row is the one where position + 1 equals the list size; with three entries,
        // only position 2 takes this branch.
        if (deptList.size() == position + 1) {
            myHolder.crumb_icon.setVisibility(View.GONE);
            myHolder.crumb_name.setTextColor(mContext.getResources().getColor(R.color.all_3));
        } else {
            myHolder.crumb_name.setTextColor(mContext.getResources().getColor(R.color.qianlan));
            myHolder.crumb_icon.setVisibility(View.VISIBLE);
        }

        // The listener is attached during binding, so it has to be set before the rows are bound
        // to reach them.
        if (mOnItemClickListener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reading the layout position at tap time reports where the row is now, not
                    // where it was when bound.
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
        TextView crumb_name;
        TextView crumb_icon;

        public MyViewHolder(View itemView) {
            super(itemView);
            crumb_name = (TextView) itemView.findViewById(R.id.crumb_name);
            crumb_icon = (TextView) itemView.findViewById(R.id.crumb_icon);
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

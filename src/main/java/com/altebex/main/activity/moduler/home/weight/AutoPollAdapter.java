/*
 * Feeds a list of notices into a RecyclerView as an endless, repeating strip of single text rows.
 * The adapter reports Integer.MAX_VALUE items and maps each position back into the notice list
 * with a modulo, so scrolling never reaches an end and the notices repeat in order.
 */
package com.altebex.main.activity.moduler.home.weight;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.m.GroupBean;

import java.util.List;

public class AutoPollAdapter extends RecyclerView.Adapter<AutoPollAdapter.BaseViewHolder>{
    /**
     * Kept by reference, so later edits to the caller's list show up on the next bind.
     */
    private final List<GroupBean.ResultBean.NewNoticeBean> mData;

    public AutoPollAdapter(List<GroupBean.ResultBean.NewNoticeBean> mData) {
        this.mData = mData;
    }

    class BaseViewHolder extends RecyclerView.ViewHolder{
        TextView tv;

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_auto_poll,parent,false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (mData.size()>0) {
            // Example: with 3 notices, position 7 shows 7 % 3 = 1, the second notice; the size
            // check above prevents a modulo by zero on an empty list and leaves the row's text
            // unchanged.
            String noTitle = mData.get(position % mData.size()).getNoTitle();
            holder.tv.setText(noTitle);
        }
    }

    @Override
    public int getItemCount() {
        // The largest int makes the list look endless; the real list size only matters in
        // onBindViewHolder.
        return Integer.MAX_VALUE;
    }
}

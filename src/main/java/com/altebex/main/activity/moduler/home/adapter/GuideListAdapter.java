/*
 * Binds each guide string into an item_guide row and colours the row's background by its position
 * in a repeating cycle of three.
 */
package com.altebex.main.activity.moduler.home.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.altebex.main.activity.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.List;

public class GuideListAdapter extends HelperRecyclerViewAdapter<String> {

    public GuideListAdapter(List<String> mDatas, Context context){
        super(mDatas, context, R.layout.item_guide);
        mContext=context;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, String item) {
        ConstraintLayout constraintLayout = (ConstraintLayout) viewHolder.getView(R.id.constraint_guide);
        TextView textView = (TextView) viewHolder.getView(R.id.tv_guide);
        textView.setText(item);
        // Remainders 0 and 1 get the blue background and remainder 2 gets yellow, so position 5 (5
        // % 3 = 2) is yellow and position 6 is blue again.
        if (position%3 == 0) {
            constraintLayout.setBackgroundResource(R.mipmap.zhinanblue);
        } else if (position%3 == 1) {
            constraintLayout.setBackgroundResource(R.mipmap.zhinanblue);
        } else if (position%3 == 2) {
            constraintLayout.setBackgroundResource(R.mipmap.zhinanyellow);
        }
    }
}

/*
 * Lists popup choices in popfeed_item rows and colors each entry's text by whether it is marked
 * true.
 */
package com.altebex.main.activity.moduler.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.mine.modle.PopBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.List;

public class PopAdapter extends HelperRecyclerViewAdapter<PopBean> {
    private Context context;

    public PopAdapter(List<PopBean> mDatas, Context mContext) {
        super(mDatas, mContext, R.layout.popfeed_item);
        context = mContext;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolders, final int position, final PopBean o) {
        TextView textView = viewHolders.getView(R.id.tv_pop);
        // Appending an empty string turns the item value into text, whatever its type.
        textView.setText(o.getItme() + "");
        // Marked entries use the qianlan color and the rest use all_3. Both branches set a color,
        // so a recycled row never keeps a stale one.
        if (o.isIstrue()) {
            textView.setTextColor(context.getResources().getColor(R.color.qianlan));
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.all_3));
        }
    }
}

package com.altebex.main.activity.moduler.document.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.home.model.PopHomeBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.List;

public class PopstudytaskAdapter extends HelperRecyclerViewAdapter<PopHomeBean> {


    Context mContext;

    public PopstudytaskAdapter(List<PopHomeBean> list, Context mContext) {
        super(list, mContext, R.layout.item_pop_studytasklist);
        this.mContext = mContext;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, PopHomeBean item) {
        TextView title = (TextView) helper.getView(R.id.tv_sort_pop_item_title);
        title.setText(mList.get(position).getTitle());
        if (mList.get(position).isCheck()) {
            title.setTextColor(mContext.getResources().getColor(R.color.primss));
        } else {
            title.setTextColor(mContext.getResources().getColor(R.color.txt_3));
        }

    }

}

/*
 * Shows a list of PopHomeBean titles, each with a check mark. The checked state is read from each
 * bean, so callers change isCheck on the list entries and refresh the adapter to move the mark.
 */
package com.altebex.main.activity.moduler.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.home.model.PopHomeBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.List;

public class PopDocumentAdapter extends HelperRecyclerViewAdapter<PopHomeBean> {

    Context mContext;

    public PopDocumentAdapter(List<PopHomeBean> list, Context mContext) {
        super(list, mContext, R.layout.item_pop_documentlist);
        this.mContext = mContext;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, PopHomeBean popHomeBean) {
        TextView title = (TextView) holder.getView(R.id.tv_sort_pop_item_title);
        ImageView img= (ImageView) holder.getView(R.id.imgcheck);
        // Both branches set the color and the visibility, so a reused row never keeps the previous
        // item's checked look. Checked rows use primss text and show imgcheck; the others use
        // txt_3 and hide it.
        title.setText(mList.get(position).getTitle());
        if (mList.get(position).isCheck()) {
            title.setTextColor(mContext.getResources().getColor(R.color.primss));
            img.setVisibility(View.VISIBLE);
        } else {
            title.setTextColor(mContext.getResources().getColor(R.color.txt_3));
            img.setVisibility(View.GONE);
        }



    }
}

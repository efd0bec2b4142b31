/*
 * Lists companies as AllCompBeantwo.BodyBean.ResultBean rows, each with a circular logo loaded
 * through GlideDownLoadImage, the company name, and a check mark tied to the bean's isCheck flag.
 * The adapter only reads that flag; selecting a company means updating the list entries and
 * refreshing.
 */
package com.altebex.main.activity.moduler.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.GlideDownLoadImage;
import com.altebex.main.activity.moduler.mine.modle.AllCompBeantwo;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.List;

public class PopHomeAdapter extends HelperRecyclerViewAdapter<AllCompBeantwo.BodyBean.ResultBean> {

    Context mContext;

    public PopHomeAdapter(List<AllCompBeantwo.BodyBean.ResultBean> list, Context mContext) {
        super(list, mContext, R.layout.item_pop_homelist);
        this.mContext = mContext;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, AllCompBeantwo.BodyBean.ResultBean popHomeBean) {
        TextView title = (TextView) holder.getView(R.id.tv_sort_pop_item_title);
        ImageView img = (ImageView) holder.getView(R.id.iv_sort_pop_item_ischeck);
        ImageView imageView = (ImageView) holder.getView(R.id.img_url);
        // Sets the text color and check visibility in both branches, so recycled rows drop the
        // last item's state. Checked rows use primss and show the check icon; the others use
        // tv_back6 and hide it.
        if (mList.get(position).isCheck()) {
            title.setTextColor(mContext.getResources().getColor(R.color.primss));
            img.setVisibility(View.VISIBLE);
        } else {
            title.setTextColor(mContext.getResources().getColor(R.color.tv_back6));
            img.setVisibility(View.GONE);
        }
        // The logo is requested again on every bind, keyed by the entry's getCoLogo value.
        GlideDownLoadImage.getInstance().myloadCircleImagcomp(mList.get(position).getCoLogo(), imageView);
        title.setText(mList.get(position).getCoName());
    }
}

/*
 * Lists department entries as single text rows built from item_pos. Each row shows the department
 * name and the post name joined by a slash, for example Sales/Manager.
 */
package com.altebex.main.activity.moduler.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.mine.modle.EdiPersonBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.List;

public class PersonNewsAdapter extends HelperRecyclerViewAdapter<EdiPersonBean.BodyBean.ResultBean.DeptInfoBean> {
    TextView tv_pos;

    public PersonNewsAdapter(List<EdiPersonBean.BodyBean.ResultBean.DeptInfoBean> mDatas, Context mContext, int... layoutId) {
        super(mDatas, mContext, R.layout.item_pos);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int pos, EdiPersonBean.BodyBean.ResultBean.DeptInfoBean item) {
        // Looked up on every bind, so the field holds the view of the row bound most recently.
        tv_pos = helper.getView(R.id.tv_pos);
        tv_pos.setText(item.getDeptName() + "/" + item.getPostName());
    }
}

/*
 * Shows selectable department rows, each with a name, a count and a selection icon, and reports
 * which part of a row was tapped. Each MyViewHolder registers the adapter itself as click listener
 * on two areas, linear_all and relat_choose, once when it is created. onBindViewHolder stores the
 * row position in each area's tag, and onClick reads that tag back. onClick then passes the view,
 * a ViewName for the area and the position to the RecyclerViewOnItemClickListener. The icon
 * follows each item's isIschoose flag, so a caller changes selection by setting the flag and
 * notifying the adapter.
 */
package com.altebex.main.activity.moduler.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.moduler.mine.modle.CompBean;

import java.util.List;

public class CompAdptertwo extends RecyclerView.Adapter implements View.OnClickListener {
    private List<CompBean.BodyBean.ResultBean.DeptListBean> deptList;
    private Context mContext;
    private RecyclerViewOnItemClickListener recyclerViewOnItemClickListener = null;

    /**
     * Holds only the most recently bound holder; every bind overwrites it.
     */
    private MyViewHolder myViewHolder;
    /**
     * Position of the last tapped row, shared by all clicks.
     */
    private int pos;
    public CompAdptertwo(List<CompBean.BodyBean.ResultBean.DeptListBean> deptList, Context mContext) {
        this.deptList = deptList;
        this.mContext = mContext;
    }
    /**
     * Tells the listener which area was tapped: all for linear_all, choose for relat_choose.
     */
    public enum ViewName {
        all, choose
    }

    //获取recyclerv（s）iew的item个数
    @Override
    public int getItemCount() {
        return deptList.size();
    }

    //对recyclerView的item执行相应的操作
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        myViewHolder = (MyViewHolder) holder;
        // Tags are set again on every bind because recycled holders move to new positions, and
        // onClick reads the position only from these tags.
        myViewHolder.relat_choose.setTag(position);
        myViewHolder.linear_all.setTag(position);
        myViewHolder.tv_bm_name.setText(deptList.get(position).getName());
        myViewHolder.tv_bm_size.setText(deptList.get(position).getNumber() + "");
        // Both branches set the drawable, since a recycled holder would otherwise keep the icon of
        // its previous row.
        if (deptList.get(position).isIschoose()) {
            myViewHolder.imag_choose.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.xuanzhong));
        } else {
            myViewHolder.imag_choose.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.xuanze));
        }
    }

    //创建recyclerView的item并绑定
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.comp_item_two, parent, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_bm_name;
        TextView tv_bm_size;
        ImageView imag_choose;
        LinearLayout linear_bm;
        LinearLayout linear_all;
        RelativeLayout relat_choose;

        public MyViewHolder(View itemView) {
            super(itemView);

            linear_bm = (LinearLayout) itemView.findViewById(R.id.linear_bm);
            tv_bm_name = (TextView) itemView.findViewById(R.id.tv_bm_name);
            tv_bm_size = (TextView) itemView.findViewById(R.id.tv_bm_size);

            imag_choose = (ImageView) itemView.findViewById(R.id.imag_choose);

            linear_all = (LinearLayout) itemView.findViewById(R.id.linear_all);
            relat_choose = (RelativeLayout) itemView.findViewById(R.id.relat_choose);

            // Registering here instead of in onBindViewHolder gives each holder its listeners once
            // and reuses them across binds.
            relat_choose.setOnClickListener(CompAdptertwo.this);
            linear_all.setOnClickListener(CompAdptertwo.this);

        }
    }

    /**
     * RecyclerView item点击监听接口
     */
    public interface RecyclerViewOnItemClickListener {
        void onClick(View view, final ViewName viewName, final int position);
    }

    /**
     * 为RecyclerView添加item点击事件监听
     */
    public void setRecyclerViewOnItemClickListener(RecyclerViewOnItemClickListener recyclerViewOnItemClickListener) {
        // Needs to be called before the first tap, because onClick calls the listener without
        // checking it.
        this.recyclerViewOnItemClickListener = recyclerViewOnItemClickListener;
    }

    @Override
    public void onClick(View view) {
        try {
            // The tag is unboxed to int; a view with no Integer tag throws here, and the exception
            // is caught and logged.
            pos = (int) view.getTag();
        } catch (Exception e) {
            LogUtils.e("NullPointerException", "" + e.getMessage());
            LogUtils.e("NullPointerException", pos + "--");
        }
        LogUtils.e("adsdd", pos + "--");
        // Dispatch goes by view id, and a click from any view other than the two areas is ignored.
        switch (view.getId()) {
            case R.id.relat_choose:
                recyclerViewOnItemClickListener.onClick(view, ViewName.choose, pos);
                break;
            case R.id.linear_all:
                recyclerViewOnItemClickListener.onClick(view, ViewName.all, pos);
                break;
        }
    }


}

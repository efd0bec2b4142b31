/*
 * Shows a list of entries, one add_bm row each, with a department name, a post name and a delete
 * area. There is no constructor: setList supplies both the list and the Context, and must run
 * before the RecyclerView asks for counts or views. Each holder registers the adapter as click
 * listener on three areas once, and binding stores the row position in their tags. onClick then
 * sends the view, a ViewName for the tapped area and the position to
 * RecyclerViewOnItemClickListener. The first row never shows the delete area.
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
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.moduler.mine.modle.EdiPersonBean;

import java.util.List;

public class EdipersonAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private List<EdiPersonBean.BodyBean.ResultBean.DeptInfoBean> deptInfo;
    private Context mContext;
    private RecyclerViewOnItemClickListener onItemClickListener = null;
    /**
     * Holds only the most recently bound holder; each bind overwrites it.
     */
    private ViewHolder viewHolder;
    /**
     * Position of the last tapped row, shared by all clicks.
     */
    private int pos;

    /**
     * Names the three tappable areas of a row, matching the view ids handled in onClick.
     */
    public enum ViewName {
        line_zhiwei_one, line_delet_one,
        line_bm_one
    }

    //创建recyclerView的item并绑定
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.add_bm, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        // Delegates to RecyclerView.Adapter, which returns NO_ID, so no stable ids are provided.
        return super.getItemId(position);
    }

    //对recyclerView的item执行相应的操作
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        viewHolder = (ViewHolder) holder;
        // Tags are set again on each bind because recycled holders move to other positions, and
        // onClick takes the position only from them.
        viewHolder.line_zhiwei_one.setTag(position);//设置tag,方便识别
        viewHolder.line_delet_one.setTag(position);
        viewHolder.line_bm_one.setTag(position);
        // Row 0 hides its delete area, so the first entry cannot be removed from the list. Other
        // rows show it again because a holder recycled from row 0 would stay hidden. After a
        // removal, the new first row needs rebinding to lose its delete area.
        if (position == 0) {
            viewHolder.line_delet_one.setVisibility(View.GONE);
        } else {
            viewHolder.line_delet_one.setVisibility(View.VISIBLE);
        }
        viewHolder.tv_bm_one.setText(deptInfo.get(position).getDeptName());
        viewHolder.tv_zhiwei_one.setText(deptInfo.get(position).getPostName());

    }

    //获取recyclerv（s）iew的item个数
    @Override
    public int getItemCount() {
        return deptInfo.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_bm_one;
        TextView tv_zhiwei_one;
        LinearLayout line_bm_one;
        LinearLayout line_delet_one;

        LinearLayout line_zhiwei_one;

        public ViewHolder(View view) {
            super(view);
            tv_bm_one = (TextView) view.findViewById(R.id.tv_bm_one);
            tv_zhiwei_one = (TextView) view.findViewById(R.id.tv_zhiwei_one);

            line_bm_one = (LinearLayout) view.findViewById(R.id.line_bm_one);
            line_delet_one = (LinearLayout) view.findViewById(R.id.line_delet_one);
            line_zhiwei_one = (LinearLayout) view.findViewById(R.id.line_zhiwei_one);

            // Registered once per holder here, so binding only has to update the tags.
            line_zhiwei_one.setOnClickListener(EdipersonAdapter.this);
            line_delet_one.setOnClickListener(EdipersonAdapter.this);
            line_bm_one.setOnClickListener(EdipersonAdapter.this);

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
        this.onItemClickListener = recyclerViewOnItemClickListener;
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
        // Dispatch goes by view id. The listener must be set before any tap, because it is called
        // without a check.
        switch (view.getId()) {
            case R.id.line_zhiwei_one:
                onItemClickListener.onClick(view, ViewName.line_zhiwei_one, pos);
                break;
            case R.id.line_delet_one:
                onItemClickListener.onClick(view, ViewName.line_delet_one, pos);
                break;
            case R.id.line_bm_one:
                onItemClickListener.onClick(view, ViewName.line_bm_one, pos);
                break;
        }
    }

    /**
     * Stores references only; after changing the list the caller has to notify the adapter so rows
     * are rebound.
     */
    public void setList(List<EdiPersonBean.BodyBean.ResultBean.DeptInfoBean> deptInfo, Context mContext) {
        this.deptInfo = deptInfo;
        this.mContext = mContext;
    }
}

/*
 * Binds server notice results into notice_item rows, showing title, publisher name, creation time
 * and a delete-mark icon. Each bind looks up the row views and stores them in adapter fields, so
 * those fields point at the row bound most recently. The ishow flag, set through setshow, decides
 * whether the delete icon is visible when a row is bound.
 */
package com.altebex.main.activity.moduler.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.CommonUtils;
import com.altebex.main.activity.moduler.mine.modle.NoticeAllBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;

public class NoticetwoAdapter extends HelperRecyclerViewAdapter<NoticeAllBean.BodyBean.ResultBean> {
    private List<NoticeAllBean.BodyBean.ResultBean> list;
    private Context mContext;
    private boolean ishow = false;
    private ImageView check_isdelete;
    private TextView tv_notice_title;
    private TextView tv_notice_name;
    private TextView tv_notice_time;
    private RelativeLayout linear_notice;

    public NoticetwoAdapter(List<NoticeAllBean.BodyBean.ResultBean> mDatas, Context mContext) {
        super(mDatas, mContext, R.layout.notice_item);
        this.mContext = mContext;
    }

    /**
     * Acts on the check_isdelete field, which refers to the row bound most recently. It therefore
     * needs at least one bind first, and a later call affects only that one row.
     */
    public void setIsVisible() {
        if (ishow) {
            check_isdelete.setVisibility(View.VISIBLE);
        } else {
            check_isdelete.setVisibility(View.GONE);
        }
    }

    public void setshow(boolean isshow) {
        this.ishow = isshow;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, NoticeAllBean.BodyBean.ResultBean item) {
        check_isdelete = helper.getView(R.id.check_isdelete);
        tv_notice_title = helper.getView(R.id.tv_notice_title);
        tv_notice_name = helper.getView(R.id.tv_notice_name);
        tv_notice_time = helper.getView(R.id.tv_notice_time);
        linear_notice = helper.getView(R.id.linear_notice);
        tv_notice_title.setText(item.getNoTitle());
        tv_notice_name.setText(item.getPublishName());
        String formatTime = null;
        // The creation time is taken as epoch milliseconds and formatted in the device's default
        // time zone. DateFormat.format accepts the long because it is boxed as a Number.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long time = item.getNoCreatedon();
        formatTime = simpleDateFormat.format(time);
        CommonUtils.getDateToString(time, "yyyy-MM-dd HH:mm:ss");
        tv_notice_time.setText(formatTime);
        // isNoIsdelete chooses the marked icon. Both branches set a background, so a recycled row
        // never keeps an old icon.
        if(item.isNoIsdelete()){
            check_isdelete.setBackgroundResource(R.mipmap.huancun_yixuan);
        }else{
            check_isdelete.setBackgroundResource(R.drawable.xuanze_weixuanze_quanxuan);

        }

        setIsVisible();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}

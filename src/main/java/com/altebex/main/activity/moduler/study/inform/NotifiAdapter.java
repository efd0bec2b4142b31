/*
 * Fills each notice_item row with a notice's title, publisher name, an unread marker, and its
 * creation time formatted as yyyy-MM-dd HH:mm:ss.
 */
package com.altebex.main.activity.moduler.study.inform;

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

import java.util.List;

public class NotifiAdapter extends HelperRecyclerViewAdapter<NoticeAllBean.BodyBean.ResultBean> {

    private Context mContext;
    /**
     * These view fields hold the views of the row bound last and are reassigned on every bind.
     */
    private ImageView check_isdelete;
    private TextView tv_notice_title;
    private TextView tv_notice_name;
    private TextView tv_notice_time;
    private RelativeLayout linear_notice;
    private ImageView img_read;
    private List<NoticeAllBean.BodyBean.ResultBean> list;


    public NotifiAdapter(List<NoticeAllBean.BodyBean.ResultBean> lists, Context context) {
        super(lists, context, R.layout.notice_item);
        this.mContext = context;
    }


    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, NoticeAllBean.BodyBean.ResultBean item) {
        check_isdelete = helper.getView(R.id.check_isdelete);
        tv_notice_title = helper.getView(R.id.tv_notice_title);
        tv_notice_name = helper.getView(R.id.tv_notice_name);
        tv_notice_time = helper.getView(R.id.tv_notice_time);
        linear_notice = helper.getView(R.id.linear_notice);
        img_read = helper.getView(R.id.img_read);




        tv_notice_title.setText(item.getNoTitle());
        tv_notice_name.setText(item.getPublishName());
        // A noIsRead of 0 shows the unread marker and 1 hides it. Any other value leaves whatever
        // visibility the recycled row already had.
        if(item.getNoIsRead() == 0){
            img_read.setVisibility(View.VISIBLE);
        }else if (item.getNoIsRead() == 1){
            img_read.setVisibility(View.GONE);
        }

        // The pattern gives a four-digit year, two-digit month and day, then a 24-hour time with
        // seconds.
        String time = CommonUtils.getDateToString(item.getNoCreatedon(), "yyyy-MM-dd HH:mm:ss");

        tv_notice_time.setText(time);

    }

}

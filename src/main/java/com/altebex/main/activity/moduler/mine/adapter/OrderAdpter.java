/*
 * Renders a ranked list of people, each row with score, name, rank number and circular avatar. The
 * rank shown is the adapter position plus one. The first three positions each get their own badge,
 * text color and row background, with the divider hidden. All later rows share a plain style with
 * the divider shown. stampToDate converts a millisecond timestamp to a slash-separated date
 * string.
 */
package com.altebex.main.activity.moduler.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.GlideDownLoadImage;
import com.altebex.main.activity.moduler.mine.modle.OrderBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 个人排行
 */
public class OrderAdpter extends HelperRecyclerViewAdapter<OrderBean.ResultBean.OrderListBean> {
    private Context mContext;
    private RelativeLayout relative;
    private View view;
    private ImageView img_header;

    public OrderAdpter(List<OrderBean.ResultBean.OrderListBean> mDatas, Context mContext) {
        super(mDatas, mContext, R.layout.item_order);
        this.mContext = mContext;
    }

    //时间戳转日期
    public String stampToDate(long s) {
        String res;
        // Treats s as epoch milliseconds and formats it in the default time zone, so 0 yields
        // 1970/01/01 00:00:00 only where that zone is UTC.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date date = new Date(s);
        res = simpleDateFormat.format(date);
        return res;
    }

    TextView tv_name;
    TextView tv_order;

    TextView tv_count;

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int pos, OrderBean.ResultBean.OrderListBean item) {
        relative = (RelativeLayout) helper.getView(R.id.relative);
        tv_name = helper.getView(R.id.tv_name);
        tv_order = helper.getView(R.id.tv_order);
        tv_count = helper.getView(R.id.tv_num);
        img_header = helper.getView(R.id.img_header);
        view = helper.getView(R.id.view);
        // The score gets the 分 suffix, so a score of 87 shows as 87分. The rank text is pos + 1, so
        // position 0 shows 1.
        tv_count.setText(item.getScore() + "分");
        tv_name.setText(item.getSname());
        tv_order.setText((pos + 1) + "");
        GlideDownLoadImage.getInstance().myloadCircleImage(item.getHeadPic(),
                img_header);

        // Positions 0, 1 and 2 are ranks 1 to 3 and get dedicated badges and colors. The else
        // branch restores the default style and shows the divider for every other row.
        if (pos == 0) {
            tv_order.setTextColor(Color.parseColor("#FFBA00"));
            tv_order.setBackgroundResource(R.mipmap.th);
            tv_count.setTextColor(Color.parseColor("#FFBA00"));
            relative.setBackgroundColor(Color.parseColor("#FFFBE7"));
            view.setVisibility(View.GONE);
        } else if (pos == 1) {
            tv_order.setTextColor(Color.parseColor("#B1B1C9"));
            tv_order.setBackgroundResource(R.mipmap.nd);
            tv_count.setTextColor(Color.parseColor("#B1B1C9"));
            relative.setBackgroundColor(Color.parseColor("#F1F2F2"));
            view.setVisibility(View.GONE);
        } else if (pos == 2) {
            tv_order.setTextColor(Color.parseColor("#DE7610"));
            tv_order.setBackgroundResource(R.mipmap.rd);
            tv_count.setTextColor(Color.parseColor("#DE7610"));
            relative.setBackgroundColor(Color.parseColor("#F6EEE7"));
            view.setVisibility(View.GONE);
        } else {
            tv_order.setTextColor(Color.parseColor("#999999"));
            tv_order.setBackgroundResource(R.mipmap.st);
            tv_count.setTextColor(Color.parseColor("#999999"));
            relative.setBackgroundColor(Color.parseColor("#FFFFFF"));
            view.setVisibility(View.VISIBLE);
        }
        // From position 100 onward (rank 101 and up), the rank number has three or more digits,
        // and its text size is set to 10.
        if (pos > 99) {
            tv_order.setTextSize(10);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}

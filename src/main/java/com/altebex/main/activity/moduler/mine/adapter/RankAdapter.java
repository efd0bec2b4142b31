/*
 * Shows a department ranking in which each row has a user name, a rank marker, a study time and a
 * circular avatar. Ranks 1 to 3 show a medal image in place of the number, and other ranks show
 * the number as text. cal turns a count of seconds into an hours-and-minutes label and sets the
 * text color on the same TextView, so binding gets both text and color from one call.
 */
package com.altebex.main.activity.moduler.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.GlideDownLoadImage;
import com.altebex.main.activity.moduler.mine.modle.RankBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.List;

/**
 * 部门排行
 */
public class RankAdapter extends HelperRecyclerViewAdapter<RankBean.ResultBean.ListBean> {

    public RankAdapter(List<RankBean.ResultBean.ListBean> mDatas, Context mContext) {
        super(mDatas, mContext, R.layout.item_rank_list);
        // mContext is a field of the base adapter. cal reads it to resolve color resources.
        this.mContext = mContext;
    }

    /**
     * Converts secondTime into an hours-and-minutes label, dropping seconds. 7325 gives hours 2
     * and remainder 125, so minutes 2 and "2小时2分钟". 3650 leaves remainder 50, which is not above
     * 60, so minutes stay 0 and the label is "1小时". Exactly 3600 is not above 3600, so it takes
     * the else path and gives "60分钟". 45 gives "0分钟". Labels with hours use one color; the rest
     * use dominant_hue.
     */
    public String cal(int secondTime, TextView tv) {
        int hours = 0;
        int minute = 0;
        int second = 0;
        int h = secondTime % 3600;

        if (secondTime > 3600) {
            hours = secondTime / 3600;
            if (h != 0) {
                if (h > 60) {
                    minute = h / 60;
                    second = h % 60;
                }
            }
        } else {
            minute = secondTime / 60;
            second = secondTime % 60;
        }
        String result = "";
        if (minute > 0 && hours > 0) {
            result = hours + "小时" + minute + "分钟";
            tv.setTextColor(Color.parseColor("#FFF79261"));
        }
        if (minute <= 0 && hours > 0) {
            result = hours + "小时";
            tv.setTextColor(Color.parseColor("#FFF79261"));
        }
        if (minute > 0 && hours == 0) {
            result = minute + "分钟";
            tv.setTextColor(mContext.getResources().getColor(R.color.dominant_hue));

        }
        if (hours == 0 && minute <= 0) {
            tv.setTextColor(mContext.getResources().getColor(R.color.dominant_hue));

            result = "0分钟";
        }
        return result;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int pos, RankBean.ResultBean.ListBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_order = helper.getView(R.id.tv_order);
        ImageView img_first = helper.getView(R.id.icon1);
        ImageView img_header = helper.getView(R.id.img_head);
        // Reads the item from the inherited mList at pos. The rank shown comes from getRank, not
        // from the position.
        RankBean.ResultBean.ListBean listbean = mList.get(pos);
        tv_name.setText(listbean.getUserName() + "");
        if (listbean.getRank() == 1) {
            img_first.setImageResource(R.mipmap.xxph_f_c);
            tv_order.setVisibility(View.INVISIBLE);
            img_first.setVisibility(View.VISIBLE);
        } else if (listbean.getRank() == 2) {
            img_first.setImageResource(R.mipmap.xxph_s_c);
            tv_order.setVisibility(View.INVISIBLE);
            img_first.setVisibility(View.VISIBLE);

        } else if (listbean.getRank() == 3) {
            img_first.setImageResource(R.mipmap.xxph_t_c);
            tv_order.setVisibility(View.INVISIBLE);
            img_first.setVisibility(View.VISIBLE);
        } else {
            // Every branch sets the visibility of both views, so a recycled row switches fully
            // between medal and number.
            img_first.setVisibility(View.INVISIBLE);
            tv_order.setVisibility(View.VISIBLE);
            tv_order.setText(listbean.getRank() + "");

        }

        tv_time.setText(cal(listbean.getTime(), tv_time));

        GlideDownLoadImage.getInstance().myloadCircleImage(listbean.getUserHead(),
                img_header);
    }
}

/*
 * Binds ranking entries to rows of a RecyclerView that all inflate item_sumranking, showing each
 * user's name, a formatted study time and a rank marker. HelperBindData looks up the row's views
 * through the holder, turns the entry's seconds into text with cal, and styles the row by its
 * position. The first three rows get fixed badge and frame images with their own time colours.
 * Later rows show either the user's avatar image or a text badge built from the name. Because rows
 * are recycled, every branch sets the visibility of both the badge text and the avatar image.
 */
package com.altebex.main.activity.moduler.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.GlideDownLoadImage;
import com.altebex.main.activity.Utils.TextBitmapUtils;
import com.altebex.main.activity.moduler.mine.modle.RankBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.List;

public class SunRankingListAdapter extends HelperRecyclerViewAdapter<RankBean.ResultBean.ListBean> {

    public SunRankingListAdapter(List<RankBean.ResultBean.ListBean> list, Context mContext) {
        super(list, mContext, R.layout.item_sumranking);

        // The context goes to the superclass and is also assigned to the inherited mContext field.
        this.mContext = mContext;
    }

    // Formats a duration in seconds as hours and minutes text
    public String cal(int total) {
        String date = "";
        int hour = 0, minute = 0, second = 0;
        // The comparison is strict, so exactly 3600 takes the else branch: minute becomes 60 and
        // the text reads sixty minutes rather than one hour.
        if (total > 3600) {
            hour = total / 3600;
            second = total % 3600;
            if (second != 0) {
                // Leftover seconds must exceed 60 to count as minutes. 3660 gives hour 1,
                // remainder 60, minute 0, and prints hours only, while 3725 gives hour 1,
                // remainder 125, minute 2. No output string includes seconds.
                if (second > 60) {
                    minute = second / 60;
                    second = second % 60;
                }
            }
        } else {
            minute = total / 60;
            second = total % 60;
        }


        if (minute > 0 && hour > 0) {
            date = hour + "小时" + minute + "分钟";
        }
        if (minute <= 0 && hour > 0) {
            date = hour + "小时";
        }
        if (minute > 0 && hour == 0) {
            date = minute + "分钟";
        }
        // Covers totals under 60 and negative totals: -30 yields minute 0 and -120 yields minute
        // -2, and both land here.
        if (hour == 0 && minute <= 0) {
            date = "0分钟";
        }
        return date;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, RankBean.ResultBean.ListBean item) {
        RelativeLayout relativeLayout = helper.getView(R.id.rl_top);
        TextView tvname = helper.getView(R.id.tv_name);
        TextView tvheadurl = helper.getView(R.id.tv_headurl);
        TextView tvTime = helper.getView(R.id.tv_time);
        ImageView imgheadurl = helper.getView(R.id.img_headurl);

        tvname.setText(item.getUserName());

        // -1 marks an entry with no time; it shows a placeholder and never reaches cal.
        if (item.getTime() == -1) {
            tvTime.setText("--");
        } else {
            tvTime.setText(cal(item.getTime()));
        }

        // Reset on every bind, because a recycled row may still carry INVISIBLE from an earlier
        // bind of a row that had an avatar.
        tvheadurl.setVisibility(View.VISIBLE);
        // The top three rows hide the avatar and use the badge text view only to carry the rank
        // image as its background.
        if (position == 0) {  //第一
            imgheadurl.setVisibility(View.GONE);
            tvheadurl.setBackgroundResource(R.mipmap.paiming1_3);
            relativeLayout.setBackgroundResource(R.mipmap.paiming_kuang1);
            tvTime.setTextColor(Color.parseColor("#FFF4BC23"));
        } else if (position == 1) {  //第2
            imgheadurl.setVisibility(View.GONE);
            tvheadurl.setBackgroundResource(R.mipmap.paiming2_3);
            relativeLayout.setBackgroundResource(R.mipmap.paiming_kuang2);
            tvTime.setTextColor(Color.parseColor("#FF9DBAC7"));
        } else if (position == 2) {  //第3
            imgheadurl.setVisibility(View.GONE);
            tvheadurl.setBackgroundResource(R.mipmap.paiming3_3);
            relativeLayout.setBackgroundResource(R.mipmap.paiming_kuang3);
            tvTime.setTextColor(Color.parseColor("#FFE6AD6E"));
        } else {
            // A null or empty avatar value keeps the badge view and hands it the user name;
            // otherwise the avatar is loaded as a circle into the image view.
            if (TextUtils.isEmpty(item.getUserHead())) {  //没有头像,显示颜色
                tvheadurl.setVisibility(android.view.View.VISIBLE);
                imgheadurl.setVisibility(android.view.View.GONE);
                TextBitmapUtils.setTextbg(tvheadurl, item.getUserName());
            } else {  //显示头像
                // INVISIBLE rather than GONE keeps the badge's space in the layout while the image
                // is shown.
                tvheadurl.setVisibility(android.view.View.INVISIBLE);
                imgheadurl.setVisibility(android.view.View.VISIBLE);
                GlideDownLoadImage.getInstance().myloadCircleImage(item.getUserHead(), imgheadurl);
            }
            // Every row past the third uses the same frame and a grey time colour.
            relativeLayout.setBackgroundResource(R.mipmap.paiming_kuang4);
            tvTime.setTextColor(Color.parseColor("#FFBBBBBB"));
        }

    }



}

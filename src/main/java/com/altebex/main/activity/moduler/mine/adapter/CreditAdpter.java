/*
 * Binds score records to item_credit rows through the helper adapter library. Each row shows the
 * score with a suffix, its type name, its content and its creation time, which stampToDate formats
 * from milliseconds in the default time zone.
 */
package com.altebex.main.activity.moduler.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.mine.modle.CreditBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CreditAdpter extends HelperRecyclerViewAdapter<CreditBean.ResultBean.ScoreListBean> {
    private Context mContext;
    /**
     * These fields are overwritten on every bind, so they refer only to the views of the most
     * recently bound row.
     */
    TextView tv_name;
    TextView tv_time;
    TextView tv_context;
    TextView tv_count;


    public CreditAdpter(List<CreditBean.ResultBean.ScoreListBean> scoreList, Context mContext) {
        super(scoreList, mContext, R.layout.item_credit);
        this.mContext = mContext;

    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, CreditBean.ResultBean.ScoreListBean scoreListBean) {

        tv_name = helper.getView(R.id.tv_name);
        tv_time = helper.getView(R.id.tv_time);
        tv_context = helper.getView(R.id.tv_context);
        tv_count = helper.getView(R.id.tv_count);

        // Concatenation makes the score text, so setText never reads it as a resource id.
        tv_count.setText(scoreListBean.getScore() + "分");
        tv_name.setText(scoreListBean.getTypeName());
        tv_context.setText(scoreListBean.getContent());
        tv_time.setText(stampToDate(scoreListBean.getCreatedOn()));
    }

    /**
     * 时间戳转化成时间
     */
    public String stampToDate(long timestampString) {
        String format = "yyyy/MM/dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = new Date(timestampString);
        return sdf.format(date);
    }


    /**
     * Uses the position as the item id, so ids mark slots, not records: an item's id changes when
     * items before it are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}

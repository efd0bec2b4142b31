/*
 * Binds each commitment to an item_commitment row. A row shows the title, the committing person, a
 * date range built from the start and end timestamps, and a status icon. For statuses 1 to 5 it
 * also shows an optional red note taken from meStatus. Timestamps are formatted in the device's
 * default time zone by a new SimpleDateFormat on every call. The row's data is read from the base
 * class's mList at the bound position.
 */
package com.altebex.main.activity.moduler.commitment;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.commitment.bean.CommitmentBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CommitmentAdapter extends HelperRecyclerViewAdapter<CommitmentBean.ResultBean> {
    public CommitmentAdapter(List<CommitmentBean.ResultBean> datas, Context mContext) {
        super(datas, mContext, R.layout.item_commitment);
        this.mContext = mContext;
    }

    /**
     * Formats epoch milliseconds as a date only; for example, 0 gives 1970-01-01 in a UTC time
     * zone. A new formatter is built on every call because SimpleDateFormat is not thread-safe, so
     * no instance is shared.
     */
    public String stampToDate(long timeMillis) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(new Date(timeMillis));
    }

    /**
     * Formats epoch milliseconds as a date followed by a 24-hour time to the second.
     */
    public String stampToDate1(long timeMillis) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(new Date(timeMillis));
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, CommitmentBean.ResultBean item) {
        TextView te_name = (TextView) helper.getView(R.id.te_name);
        TextView tv_commitment_person = (TextView) helper.getView(R.id.tv_commitment_person);
        TextView tv_commitment_time = (TextView) helper.getView(R.id.tv_commitment_time);
        TextView tv_reject = (TextView) helper.getView(R.id.tv_reject);
        ImageView icon_state = (ImageView) helper.getView(R.id.icon_state);


        // Reads the bound row from mList at this position.
        CommitmentBean.ResultBean bean = mList.get(position);
        // Joins two date-only strings with 至, so a start and end on the same day show the same
        // date twice.
        String time = stampToDate(bean.getStarttime()) + " 至 " + stampToDate(bean.getEndtime());
        tv_commitment_time.setText("承诺时间：" + time);
        te_name.setText(bean.getTitle());
        tv_commitment_person.setText("承诺人：" + bean.getName());
        // Status 0 hides the note and shows act_affirm. Statuses 1 to 5 each pick their own icon
        // and show meStatus in red only when it is non-empty. Any other status touches neither the
        // icon nor the note, so a recycled row keeps what the previous item set there.
        if (bean.getStatus() == 0) {
            icon_state.setImageResource(R.mipmap.act_affirm);
            tv_reject.setVisibility(View.GONE);
        } else if (bean.getStatus() == 1) {//已驳回
            // TextUtils.isEmpty treats null and "" alike, so a missing meStatus hides the note
            // rather than showing an empty red line.
            if (!TextUtils.isEmpty(bean.getMeStatus())) {
                tv_reject.setText(bean.getMeStatus());
                tv_reject.setTextColor(Color.parseColor("#FFF7413F"));
                tv_reject.setVisibility(View.VISIBLE);
            } else {
                tv_reject.setVisibility(View.GONE);
            }
            icon_state.setImageResource(R.mipmap.zx_yibohui);
        } else if (bean.getStatus() == 2) {
            if (!TextUtils.isEmpty(bean.getMeStatus())) {
                tv_reject.setText(bean.getMeStatus());
                tv_reject.setTextColor(Color.parseColor("#FFF7413F"));
                tv_reject.setVisibility(View.VISIBLE);
            } else {
                tv_reject.setVisibility(View.GONE);
            }
            icon_state.setImageResource(R.mipmap.zx_daigongshi);
        } else if (bean.getStatus() == 3) {
            if (!TextUtils.isEmpty(bean.getMeStatus())) {
                tv_reject.setText(bean.getMeStatus());
                tv_reject.setTextColor(Color.parseColor("#FFF7413F"));
                tv_reject.setVisibility(View.VISIBLE);
            } else {
                tv_reject.setVisibility(View.GONE);
            }
            icon_state.setImageResource(R.mipmap.zx_daishenhe);
        } else if (bean.getStatus() == 4) {
            if (!TextUtils.isEmpty(bean.getMeStatus())) {
                tv_reject.setText(bean.getMeStatus());
                tv_reject.setTextColor(Color.parseColor("#FFF7413F"));
                tv_reject.setVisibility(View.VISIBLE);
            } else {
                tv_reject.setVisibility(View.GONE);
            }
            icon_state.setImageResource(R.mipmap.acting);
        } else if (bean.getStatus() == 5) {
            if (!TextUtils.isEmpty(bean.getMeStatus())) {
                tv_reject.setText(bean.getMeStatus());
                tv_reject.setTextColor(Color.parseColor("#FFF7413F"));
                tv_reject.setVisibility(View.VISIBLE);
            } else {
                tv_reject.setVisibility(View.GONE);
            }
            icon_state.setImageResource(R.mipmap.act_finish);
        }
    }
}

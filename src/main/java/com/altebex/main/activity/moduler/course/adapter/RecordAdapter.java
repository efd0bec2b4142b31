/*
 * Binds each study-record result to an item_record row: avatar, name, creation time, and a watched
 * percentage shown both as text and on a disabled SeekBar.
 */
package com.altebex.main.activity.moduler.course.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.CommonUtils;
import com.altebex.main.activity.Utils.GlideDownLoadImage;
import com.altebex.main.activity.moduler.course.model.RecordCourseBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.List;

/**
 * 学习记录
 */

public class RecordAdapter extends HelperRecyclerViewAdapter<RecordCourseBean.BodyBean.ResultBean> {

    /**
     * These fields hold only the views of the row bound most recently; HelperBindData fetches them
     * again from the holder on every call.
     */
    private ImageView imag_head;
    private TextView tv_name;
    private TextView tv_number;
    private TextView tv_time;
    private SeekBar pro;

    public RecordAdapter(List<RecordCourseBean.BodyBean.ResultBean> data, Context context, int... layoutId) {
        super(data, context, R.layout.item_record);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, RecordCourseBean.BodyBean.ResultBean item) {
        imag_head = holder.getView(R.id.imag_head);
        tv_name = holder.getView(R.id.tv_name);
        tv_time = holder.getView(R.id.tv_time);
        tv_number = holder.getView(R.id.tv_number);
        pro = holder.getView(R.id.pro);
        GlideDownLoadImage.getInstance().myloadCircleImage(item.getHeadPic(), imag_head);
        tv_name.setText(item.getMeName());
        long time = item.getCreatedOn();
        // createdOn is passed to CommonUtils.getDateToString with the pattern yyyy/MM/dd/HH:mm:ss.
        tv_time.setText(CommonUtils.getDateToString(time, "yyyy/MM/dd/HH:mm:ss"));
        // Disabled so the bar only displays progress and does not react to touch.
        pro.setEnabled(false);
        // seeSchedule is rounded on each use, e.g. 99.6 shows "100%", fills the bar and takes the
        // qianlan color, while 99.4 shows "99%" in all_3.
        tv_number.setText(Math.round(item.getSeeSchedule()) + "%");
        pro.setProgress((int) (Math.round(item.getSeeSchedule())));
        if (Math.round(item.getSeeSchedule()) == 100) {
            tv_number.setTextColor(mContext.getResources().getColor(R.color.qianlan));
        } else {
            tv_number.setTextColor(mContext.getResources().getColor(R.color.all_3));
        }
    }
}

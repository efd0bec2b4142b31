/*
 * Fills each study task row with the task name, a done/total count, start and end text that
 * depends on the time type, and a state icon. The icon comes from completion first, and then from
 * where the current clock falls between the task's start and end times.
 */
package com.altebex.main.activity.moduler.document.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.document.ui.RatingBar;
import com.altebex.main.activity.moduler.document.ui.model.TaskLBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class StudyTaskAdapter extends HelperRecyclerViewAdapter<TaskLBean.ResultBean.TaskListBean> {

    public StudyTaskAdapter(List<TaskLBean.ResultBean.TaskListBean> data, Context Context) {
        super(data, Context, R.layout.item_studytask_list);
        mContext = Context;
    }

    /**
     * Formats epoch milliseconds as a date only, in the default time zone.
     */
    public String stampToDate(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(time);
        return simpleDateFormat.format(date);
    }

    /**
     * Formats epoch milliseconds as date and time, for tasks with set start and end times.
     */
    public String stampToDate1(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(time);
        return simpleDateFormat.format(date);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, TaskLBean.ResultBean.TaskListBean item) {
        TextView te_name = (TextView) holder.getView(R.id.te_name);
        TextView tv_performance = (TextView) holder.getView(R.id.tv_performance);
        TextView te_begintime = (TextView) holder.getView(R.id.te_begintime);
        TextView te_overtime = (TextView) holder.getView(R.id.te_overtime);
        TextView te_yuqi = (TextView) holder.getView(R.id.te_yuqi);
        RatingBar rb = (RatingBar) holder.getView(R.id.rb);
        ImageView icon_state = (ImageView) holder.getView(R.id.icon_state);
        TaskLBean.ResultBean.TaskListBean studyTaskBean = mList.get(position);
        te_name.setText(studyTaskBean.getTA_Name());
        tv_performance.setText("完成度: " + studyTaskBean.getDone() + "/" + studyTaskBean.getAllNum());
        // Compared directly with TA_BTime and TA_ETime, so those times are in epoch milliseconds.
        long jishutime = System.currentTimeMillis();//当前系统时间
        long kaishitime = studyTaskBean.getTA_BTime();//开始时间
        long jieshutime = studyTaskBean.getTA_ETime();//结束时间
        // Type 1 shows real times, type 0 shows placeholder text, and type 2 shows the unlimited
        // text. Any other type leaves the reused views' earlier text.
        if (studyTaskBean.getTA_TimeType() == 1) {
            te_begintime.setText("开始时间：" + stampToDate1(studyTaskBean.getTA_BTime()));
            te_overtime.setText("结束时间：" + stampToDate1(studyTaskBean.getTA_ETime()));
        } else if (studyTaskBean.getTA_TimeType() == 0) {
            te_begintime.setText("开始时间：" + " --");
            te_overtime.setText("结束时间：" + " 15天内");
        } else if (studyTaskBean.getTA_TimeType() == 2) {
            te_begintime.setText("开始时间：" + "不限时");
            te_overtime.setText("结束时间：" + "不限时");
        }
        // Equal done and total counts mean finished, and that includes 0/0.
        if (studyTaskBean.getDone() == studyTaskBean.getAllNum()) {
            icon_state.setImageResource(R.mipmap.b_yijieshu);
        } else
        {
            // Type 2 has no time limit, so an unfinished task of that type is shown as in progress
            // and is never overdue.
            if (studyTaskBean.getTA_TimeType() == 2) {
                icon_state.setImageResource(R.mipmap.jiluweiwancheng);
            } else {
                // Before the start time the task shows as not started, between start and end as in
                // progress, and from the end time on as overdue. Type 0 rows also go through this
                // check, even though their text shows no real times.
                if (jishutime < kaishitime) {
                    icon_state.setImageResource(R.mipmap.b_weikaishi);
                } else if (jishutime < jieshutime) {
                    icon_state.setImageResource(R.mipmap.jiluweiwancheng);
                } else {
                    icon_state.setImageResource(R.mipmap.b_yiyuqi);
                }
            }
        }
    }
}

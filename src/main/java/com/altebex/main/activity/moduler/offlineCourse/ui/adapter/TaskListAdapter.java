/*
 * Fills offline_item rows from TaskListBean.BodyBean.ResultBean entries with a title, the task's
 * time span, a rating, a round progress bar for the rate out of 100, and a state label. When the
 * formatted end date contains 2099, the row shows a single permanent-validity line and hides the
 * begin time; otherwise both times are shown. State 5 adds the overdue label. The progress bar's
 * colors change only at 0 and 100.
 */
package com.altebex.main.activity.moduler.offlineCourse.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.course.activity.RoundProgressBar;
import com.altebex.main.activity.moduler.document.ui.RatingBar;
import com.altebex.main.activity.moduler.offlineCourse.mode.TaskListBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TaskListAdapter extends HelperRecyclerViewAdapter<TaskListBean.BodyBean.ResultBean> {
    public TaskListAdapter(List<TaskListBean.BodyBean.ResultBean> data, Context mContext, int... params) {//把数据传进来
        super(data, mContext, R.layout.offline_item);
        this.mContext = mContext;
    }

    /**
     * Epoch milliseconds to "yyyy-MM-dd HH:mm:ss" in the default time zone; the 2099 check below
     * reads this text.
     */
    public String stampToDate(long lt) {
        String res = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, TaskListBean.BodyBean.ResultBean item) {
        TextView tv_title = (TextView) holder.getView(R.id.tv_title);//标题
        TextView tv_begintime = (TextView) holder.getView(R.id.tv_begin_time);
        TextView tv_endtime = (TextView) holder.getView(R.id.tv_close_time);
        TextView tv_state = (TextView) holder.getView(R.id.tv_state);
        // Made visible on every bind; the text set below decides whether it shows anything.
        tv_state.setVisibility(View.VISIBLE);
        RatingBar rb = (RatingBar) holder.getView(R.id.rb);
        RoundProgressBar roundProgressBar2 = (RoundProgressBar) holder.getView(R.id.roundProgressBar2);
        roundProgressBar2.setProgress(item.getRate());//进度条
        roundProgressBar2.setMax(100);
        rb.setSelectedNumber(item.getGrade());
        rb.setEnabled(false);
        rb.setSelectedNumber(item.getGrade());
        tv_title.setText(item.getName());//1标题
        String endTimeMsg = stampToDate(item.getEndDate());//结束时间
        // The test looks at the whole formatted string, so an end date formatted as "2099-12-31
        // 23:59:59" takes this branch.
        if (endTimeMsg.contains("2099")) {//结束年份为2099视为永久有效
            tv_endtime.setText("任务时间：永久有效");
            tv_begintime.setVisibility(View.GONE);
        } else {
            // Each branch sets the begin time's visibility because recycled rows keep their last
            // state.
            tv_begintime.setVisibility(View.VISIBLE);//开始时间
            tv_begintime.setText("开始时间：" + stampToDate(item.getBeginDate()));//开始时间
            tv_endtime.setText("结束时间：" + stampToDate(item.getEndDate()));//结束时间
        }
        // Any state other than 5 clears the text, so the label stays visible but empty.
        if (item.getState() == 5) {//课程状态
            tv_state.setVisibility(View.VISIBLE);
            tv_state.setText("（已逾期）");
        } else {
            tv_state.setText("");
        }
        // The colors change only at exactly 100 or exactly 0; for example a rate of 60 keeps the
        // bar's current colors.
        if (roundProgressBar2.getProgress() == 100) {
            roundProgressBar2.setTextColor(mContext.getResources().getColor(R.color.qianlan));
            roundProgressBar2.setCricleProgressColor(mContext.getResources().getColor(R.color.qianlan));
        }
        if (roundProgressBar2.getProgress() == 0) {
            roundProgressBar2.setTextColor(mContext.getResources().getColor(R.color.txt_9));
            roundProgressBar2.setCricleProgressColor(mContext.getResources().getColor(R.color.white));
        }
    }
}

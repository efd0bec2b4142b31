/*
 * Fills offline_item rows from OffLinesBeanTwo.BodyBean.ResultBean entries: a title, begin and end
 * times formatted by stampToDate, a rating, and a round progress bar showing the rate out of 100.
 * The bar's colors change only at the two ends of the range. At 100 both use qianlan, at 0 the
 * text uses txt_9 on a white circle, and any value in between keeps the bar's current colors.
 */
package com.altebex.main.activity.moduler.offlineCourse.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.course.activity.RoundProgressBar;
import com.altebex.main.activity.moduler.document.ui.RatingBar;
import com.altebex.main.activity.moduler.offlineCourse.mode.OffLinesBeanTwo;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OffLineAdaptertewo extends HelperRecyclerViewAdapter<OffLinesBeanTwo.BodyBean.ResultBean> {

    public OffLineAdaptertewo(List<OffLinesBeanTwo.BodyBean.ResultBean> data, Context mContext) {//把数据传进来
        super(data, mContext, R.layout.offline_item);
        this.mContext=mContext;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
    /**
     * Turns epoch milliseconds into "yyyy-MM-dd HH:mm:ss" in the default time zone, with a fresh
     * formatter on each call.
     */
    public String  stampToDate(long lt){
        String res="";
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date=new Date(lt);
        res=simpleDateFormat.format(date);
        return res;
    }
    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, OffLinesBeanTwo.BodyBean.ResultBean item) {
        TextView tv_title =(TextView) holder.getView(R.id.tv_title);
         TextView tv_begintime=(TextView) holder.getView(R.id.tv_begin_time);
         TextView tv_close_time=(TextView) holder.getView(R.id.tv_close_time);
        RatingBar rb = (RatingBar) holder.getView(R.id.rb);
        RoundProgressBar roundProgressBar2 = (RoundProgressBar) holder.getView(R.id.roundProgressBar2);
        // The color checks below read progress back from the bar rather than from item.getRate().
        roundProgressBar2.setProgress(item.getRate());//进度条
        roundProgressBar2.setMax(100);
        rb.setSelectedNumber(item.getGrade());
        rb.setEnabled(false);
        // Title and dates come from mList by position, while rate and grade come from the item
        // parameter.
        tv_title.setText(mList.get(position).getName());//1标题
        tv_begintime.setText("开始时间："+stampToDate(mList.get(position).getBeginDate()));//开始时间
        tv_close_time.setText("结束时间："+stampToDate(mList.get(position).getEndDate()));//结束时间

        // Only exactly 100 and exactly 0 are special; for example a rate of 40 changes neither
        // color.
        if (roundProgressBar2.getProgress()==100){
            roundProgressBar2.setTextColor(mContext.getResources().getColor(R.color.qianlan));
            roundProgressBar2.setCricleProgressColor(mContext.getResources().getColor(R.color.qianlan));
        }
        if (roundProgressBar2.getProgress()==0){
            roundProgressBar2.setTextColor(mContext.getResources().getColor(R.color.txt_9));
            roundProgressBar2.setCricleProgressColor(mContext.getResources().getColor(R.color.white));
        }

    }

}

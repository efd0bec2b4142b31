/*
 * Builds one row per chapter part of a course, showing its format icon, total and watched time and
 * a round progress bar, and, when the isShow flag is on, turns the rows into a cache-selection
 * list with a check image and a size or cache-state label. getItemView reuses rows through a
 * MyViewHolder kept as the view tag. It styles each row in a fixed order: base progress styling,
 * then normal or selection mode, then cached and caching overrides, then the full-progress colour,
 * so later steps win. setShow only stores the flag, which is read on each getItemView call, so
 * rows already drawn keep their look until they are bound again.
 */
package com.altebex.main.activity.moduler.course.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.Utilsize;
import com.altebex.main.activity.base.BaseAdapterHelper;
import com.altebex.main.activity.moduler.course.activity.CircleProgressView;
import com.altebex.main.activity.moduler.course.activity.RoundProgressBar;
import com.altebex.main.activity.moduler.course.m.CourseDetalisBean;

import java.text.DecimalFormat;
import java.util.List;

//    List: 获取子选项View
public class CourseList2Adapter1 extends BaseAdapterHelper<CourseDetalisBean.ResultBean.ChapterpartListBean> {

    /**
     * Shared across calls and replaced on every getItemView, so it only refers to the holder of
     * the row currently being bound.
     */
    MyViewHolder childHolder = null;
    int renwu ;
    /**
     * False by default, which gives the normal playback list; true switches every row into
     * cache-selection mode.
     */
    private boolean isShow;

    public CourseList2Adapter1(Context context, List<CourseDetalisBean.ResultBean.ChapterpartListBean> list ,int status) {
        super(context, list);
        this.renwu = status;
    }

    @Override
    public View getItemView(int groupPosition, View convertView, ViewGroup parent, List<CourseDetalisBean.ResultBean.ChapterpartListBean> data, LayoutInflater inflater) {
        // A new row is inflated once and its holder stored as the tag; a recycled row returns its
        // holder, so every branch below must reset whatever visibility, colour or image an earlier
        // item left on it.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.course_exp_child_item, parent, false);
            childHolder = new MyViewHolder(convertView);
            convertView.setTag(childHolder);
        } else {
            childHolder = (MyViewHolder) convertView.getTag();
        }
        // Range 0–100 matches the watch percentage set a few lines below.
        childHolder.roundProgressBar2.setMax(100);
        setCheckBoxVisOrGone(childHolder,isShow);

        CourseDetalisBean.ResultBean.ChapterpartListBean chapterpartListBean =data.get(groupPosition);
        DecimalFormat df= new DecimalFormat("0.00");
        // Watched share of the part, rounded to two decimals. For example, 90 / 120 gives 0.75.
        float s2= Math.round(chapterpartListBean.getWatchTime() * 100f / chapterpartListBean.getPartduration()) / 100f;

        // Default progress look is applied before the branches, so a recycled row that was showing
        // the playing background loses it unless this part is also checked.
        childHolder.roundProgressBar2.setBackgroundResource(R.mipmap.yuanbeijing);
        childHolder.roundProgressBar2.setTextColor(Color.parseColor("#999999"));
        childHolder.roundProgressBar2.setTextSize(30);
        childHolder.roundProgressBar2.setProgress(chapterpartListBean.getWatchPercentage());
        // Format 1 gets the video icon and 2 the audio icon; any other value leaves the icon the
        // recycled row already had.
        if(chapterpartListBean.getPartFormat() == 1){
            childHolder.iconType.setImageResource(R.mipmap.kclb_shipin);
        }else if(chapterpartListBean.getPartFormat() == 2){
            childHolder.iconType.setImageResource(R.mipmap.kclb_yinpin);
        }
        // Watched time is capped at the part duration, e.g. 150 watched of a 120 part is shown as
        // 120, which timeParse renders as "2分钟".
        int watherTime = data.get(groupPosition).getWatchTime();
        if(data.get(groupPosition).getWatchTime()>data.get(groupPosition).getPartduration()){
            watherTime = data.get(groupPosition).getPartduration();
        }
        // Both values are multiplied by 1000 because timeParse takes milliseconds.
        String sumTime =timeParse(data.get(groupPosition).getPartduration()*1000);
        // A zero watch time is shown as "0分钟", not the "0秒" that timeParse would give.
        String watchTime = watherTime==0?"0分钟":timeParse(watherTime*1000);
        childHolder.te_sumsize.setText("共"+sumTime+",");
        childHolder.te_wathertime.setText("已观看"+watchTime);

        // Selection mode hides the playback details, and the check image shows selected or
        // selectable from isCheckSave; the title colour is the same either way.
        if(isShow == true){
            childHolder.iconType.setVisibility(View.GONE);
            childHolder.te_sumsize.setVisibility(View.GONE);
            childHolder.te_wathertime.setVisibility(View.GONE);
            childHolder.roundProgressBar2.setVisibility(View.GONE);
            if(chapterpartListBean.isCheckSave() ){
                childHolder.mImageViewCheck.setImageResource( R.mipmap.huancun_yixuan);
                childHolder.mTextViewTitle.setTextColor(context.getResources().getColor(R.color.txt_3));
                childHolder.mTextViewSize.setVisibility(View.GONE);
            }else{
                childHolder.mImageViewCheck.setImageResource(R.mipmap.huancun_kexuan);
                childHolder.mTextViewTitle.setTextColor(context.getResources().getColor(R.color.txt_3));
                childHolder.mTextViewSize.setVisibility(View.GONE);
            }
        }else{
            childHolder.iconType.setVisibility(View.VISIBLE);
            childHolder.te_sumsize.setVisibility(View.VISIBLE);
            childHolder.te_wathertime.setVisibility(View.VISIBLE);
            childHolder.roundProgressBar2.setVisibility(View.VISIBLE);
            childHolder.roundProgressBar2.setBackgroundResource(R.mipmap.yuanbeijing);
            // A checked part is drawn as the current one: primss title, progress text hidden by a
            // zero text size, the playing background, and mTextViewSize shown.
            if(chapterpartListBean.isCheck()){
                childHolder.mTextViewTitle.setTextColor(context.getResources().getColor(R.color.primss));
                childHolder.roundProgressBar2.setTextSize(0);
                childHolder.roundProgressBar2.setBackgroundResource(R.mipmap.yuanbeijing_zhengzaibofang);
                childHolder.mTextViewSize.setVisibility(View.VISIBLE);
            }else{
                childHolder.roundProgressBar2.setBackgroundResource(R.mipmap.yuanbeijing);
                childHolder.roundProgressBar2.setTextSize(30);
                childHolder.roundProgressBar2.setTextColor(Color.parseColor("#999999"));
                childHolder.mTextViewTitle.setTextColor(context.getResources().getColor(R.color.txt_3));
                childHolder.mTextViewSize.setVisibility(View.GONE);
            }
        }

        // These cache overrides run after the mode styling, so an already cached part ends up
        // grey, labelled "已缓存" and with the not-selectable image.
        if(isShow){
            //已经下载的设置灰色
            if (chapterpartListBean.isDBHave()){
                setCheckBoxVisOrGone(childHolder,isShow);
                childHolder.mTextViewTitle.setTextColor(Color.parseColor("#999999"));
                childHolder.tv_play_size.setTextColor(Color.parseColor("#999999"));
                childHolder.tv_play_size.setText("已缓存");
                childHolder.mImageViewCheck.setImageResource(R.mipmap.huancun_bukexuan);
            }else{
                // A part that is not cached shows its size formatted by Utilsize.
                long partsize  = chapterpartListBean.getPartsize();
                String size = Utilsize.FormetFileSize(partsize);
                childHolder.tv_play_size.setText(size);
            }
        }
        childHolder.mTextViewTitle.setText(chapterpartListBean.getName());
        //正在下载的设置颜色
        if (isShow && chapterpartListBean.isDBHaveing()){
            childHolder.mTextViewTitle.setTextColor(Color.parseColor("#5CC04F"));
            childHolder.tv_play_size.setTextColor(Color.parseColor("#5CC04F"));
            childHolder.tv_play_size.setText("缓存中");
            childHolder.mImageViewCheck.setImageResource(R.mipmap.huancun_bukexuan);
        }

        // Reads back the progress just set, so only parts at 100 per cent get the primss ring
        // colour.
        if(childHolder.roundProgressBar2.getProgress()==100){

            childHolder.roundProgressBar2.setCricleProgressColor(context.getResources().getColor(R.color.primss));
        }

        return convertView;
    }


    public boolean isShow() {
        return isShow;
    }

    // 播放时间计算
    public String timeParse(long millis) {
        String timearr = null;
        long minute = millis / 60000;

        long seconds = millis % 60000;
        if (millis < 60000) {
            long seconds1 = millis / 1000;
            timearr = seconds1 + "秒";
        } else {
            timearr = minute + "分钟";
        }
        return timearr;
    }
    /**
     * Shows or hides the size label and the check image together, following the given flag.
     */
    public void setCheckBoxVisOrGone(MyViewHolder vh, boolean isShow) {
        if (isShow) {
            vh.tv_play_size.setVisibility(View.VISIBLE);
            vh.mImageViewCheck.setVisibility(View.VISIBLE);
        } else {
            vh.tv_play_size.setVisibility(View.GONE);
            vh.mImageViewCheck.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the child views of one inflated course_exp_child_item row so they are looked up only
     * once per row.
     */
    class MyViewHolder {
        private TextView te_sumsize;
        private TextView te_wathertime;
        private final RoundProgressBar roundProgressBar2;
        private final CircleProgressView progress;
        private TextView tv_play_size;
        private ImageView iconType;
        private ImageView mImageViewCheck;
        private TextView mTextViewTitle;
        private ImageView mTextViewSize;

        public MyViewHolder(View view) {
            te_sumsize = view.findViewById(R.id.te_sumsize);
            te_wathertime = view.findViewById(R.id.te_wathertime);
            roundProgressBar2 = view.findViewById(R.id.roundProgressBar2);
            progress = view.findViewById(R.id.progress);
            tv_play_size = view.findViewById(R.id.tv_play_size);
            iconType = view.findViewById(R.id.icon_type);

            mImageViewCheck = view.findViewById(R.id.iv_choose_save);
            mTextViewTitle = view.findViewById(R.id.tv_course_zhangjie);
            mTextViewSize = view.findViewById(R.id.tv_course_video_size);
        }
    }

    /**
     * Changes appear only when the list rebinds its rows.
     */
    public void setShow(boolean show) {
        isShow = show;
    }


}

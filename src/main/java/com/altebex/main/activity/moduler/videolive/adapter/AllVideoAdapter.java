/*
 * Binds each live entry of a VideoBean result list into an item_video row. Each row shows a Glide
 * cover image, the name, the formatted start time, the learner count, the speaker and a coloured
 * state label chosen from liState. The row views are looked up again on every bind and kept in
 * shared fields, so those fields point only at the last bound row. formatDateTime and initData are
 * two separate ways of turning a second count into a colon-separated string, and initData also
 * writes its parts into instance fields.
 */
package com.altebex.main.activity.moduler.videolive.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.CommonUtils;
import com.altebex.main.activity.moduler.videolive.bean.VideoBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.List;

/**
 * 文件描述：全部直播的适配器
 */
public class AllVideoAdapter extends HelperRecyclerViewAdapter<VideoBean.BodyBean.ResultBean> {
    private RelativeLayout linear_all;
    private Context mContext;
    private TextView tv_title,tv_state,tv_time,tv_teacher,study_number;
    private ImageView imag_pic,imag_jinpin;

    /**
     * Working fields of initData. They keep their values between calls and are not reset when it
     * starts.
     */
    private long second,minute,hour,day;
    private boolean minuteNotAlready,hourNotAlready,dayNotAlready;
    private boolean secondNotAlready=true;
    public AllVideoAdapter(List<VideoBean.BodyBean.ResultBean> datas, Context context) {
        super(datas, context, R.layout.item_video);
        this.mContext=context;
    }

    @Override
    public long getItemId(int position) {
        // Item ids equal adapter positions, so an id follows the position rather than the entry.
        return position;
    }
    /**
     * 输入秒数
     * 输出：天：时：分：秒
     * @param seconds
     * @return
     */
    public static String formatDateTime(int seconds) {

        // Splits the count into whole days, then the hours, minutes and seconds of the remainder;
        // for example, 90061 gives 1, 1, 1 and 1.
        int day = seconds / 86400;
        int hour = ((seconds % 86400)/3600);
        int minute = (seconds % 3600)/60;
        int second = seconds % 60;

        // With at least one day, no part is zero-padded, so 90061 becomes "1:1:1:1".
        if (day > 0) {
            return day + ":" + hour + ":" + minute + ":" + second;
        } else {
            // Below a day but with hours, every part is padded to two digits: 3725 splits into 1,
            // 2 and 5 and returns "01:02:05".
            if (hour > 0) {
                if (second >= 10) {
                    if (minute >= 10) {//时，分，秒
                        return hour >= 10 ? hour + ":" + minute + ":" + second : "0" + hour + ":" + minute + ":" + second;
                    } else {//时，单分秒
                        return hour >= 10 ? hour + ":0" + minute + ":" + second : "0" + hour + ":0" + minute + ":" + second;
                    }
                } else {
                    if (minute >= 10) {//时，分，单秒
                        return hour >= 10 ? hour + ":" + minute + ":0" + second : "0" + hour + ":" + minute + ":0" + second;
                    } else {//时，单分单秒
                        return hour >= 10 ? hour + ":0" + minute + ":0" + second : "0" + hour + ":0" + minute + ":0" + second;
                    }
                }
            } else {
                // Under an hour the result is minutes and seconds. The minute is padded only when
                // the seconds are 10 or more, so 75 gives "01:15" but 65 gives "1:05".
                if (minute > 0) {
                    if (second >= 10) {//分秒
                        return minute >= 10 ? minute + ":" + second : "0" + minute + ":" + second;
                    } else {//分，单秒
                        return minute + ":0" + second;
                    }
                } else {
                    // Under a minute the minute part is fixed at "00"; for example, 9 gives
                    // "00:09" and 0 gives "00:00".
                    if (second >= 10) {//秒
                        return "00:" + second;
                    } else {//单秒
                        return "00:0" + second;
                    }
                }

            }
        }
    }

    /**
     * 初始化数据
     */
    private String initData(long time) {
        // Input of zero or less skips every assignment, so the returned string is built from the
        // fields left by the previous call.
        if (time > 0) {
            secondNotAlready=true;
            second = time;
            if (second >= 60) {
                minuteNotAlready=true;
                minute = second / 60;
                second = second % 60;
                if (minute >= 60) {
                    hourNotAlready=true;
                    hour = minute / 60;
                    minute = minute % 60;
                    // Days split off only above 24 hours, so exactly 24 hours stays as hour 24.
                    if (hour > 24) {
                        dayNotAlready=true;
                        day = hour / 24;
                        hour = hour % 24;
                    }
                }
            }
        }
        // hour is assigned only when minutes reach 60, so a later call under an hour still sees
        // the hour from an earlier call. No part is padded and day never appears in the result;
        // for example, 3725 gives minute 62, then hour 1 and minute 2, and returns "1:2:5".
        if (hour>0){
            return hour+":"+minute+":"+second;
        }
        return  minute+":"+second;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, VideoBean.BodyBean.ResultBean tableListEntity) {
        tv_title=helper.getView(R.id.tv_title);
        tv_state=helper.getView(R.id.tv_state);
        linear_all=helper.getView(R.id.linear_all);
        imag_pic=helper.getView(R.id.imag_pic);
        imag_jinpin=helper.getView(R.id.imag_jinpin);
        tv_time=helper.getView(R.id.tv_time);
        tv_teacher=helper.getView(R.id.tv_teacher);
        study_number=helper.getView(R.id.study_number);

        // liState drives the label set below, and the cover loads through the context of its own
        // ImageView.
        int liState = tableListEntity.getLiState();
        Glide.with(imag_pic.getContext())
                .load(tableListEntity.getLiLogo())
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).
                into(imag_pic);

        tv_title.setText(tableListEntity.getLiName());//视频名称
        String date = CommonUtils.getDateToString(tableListEntity.getLiStarttime(), "yyyy/MM/dd/HH:mm:ss");
        tv_time.setText("开始时间:"+date);
        int studyNum = tableListEntity.getStudyNum();
        study_number.setText(studyNum+"人学习");
        String speakerName = tableListEntity.getSpeakerName();
        tv_teacher.setText("课程讲师："+speakerName);

        // States map as follows: 0 is "未开始", 1 is "直播中", 2 is "回放", and 3 and 4 are "已取消". The
        // checks are independent ifs, and any other value sets nothing, so the label keeps
        // whatever the recycled view last showed.
        if (0==liState){
            tv_state.setText("未开始");
            tv_state.setBackground(mContext.getResources().getDrawable(R.color.all_9));
        }
        if(1== liState){
            tv_state.setText("直播中");
            tv_state.setBackground(mContext.getResources().getDrawable(R.color.zb_hu));
        }
        if(2==liState){
            tv_state.setText("回放");
            tv_state.setBackground(mContext.getResources().getDrawable(R.color.zb_lv));
        }
        if(4==liState||3==liState){
            tv_state.setText("已取消");
            tv_state.setBackground(mContext.getResources().getDrawable(R.color.all_6));
        }
    }
}

/*
 * Binds live entries into item_video_two rows in the same way as the plain list, plus two icon
 * buttons and a delete area whose icons depend on liState and on the entry's start and replay
 * flags. The adapter itself is the click listener for these three views. HelperBindData stores the
 * row position as each view's tag. onClick reads the tag back and passes the view, a ViewName for
 * the control that was hit, and the position to the registered ViewOnItemClickListener. The row
 * view fields are shared and reassigned on every bind, so only the tag records which row a click
 * came from.
 */
package com.altebex.main.activity.moduler.videolive.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.CommonUtils;
import com.altebex.main.activity.Utils.GlideDownLoadImage;
import com.altebex.main.activity.moduler.videolive.bean.VideoBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.List;

/**
 * 文件描述：全部直播的适配器
 */
public class AllVideoAdaptertwo extends HelperRecyclerViewAdapter<VideoBean.BodyBean.ResultBean> implements View.OnClickListener {
    private RelativeLayout linear_all;
    private Context mContext;
    private TextView tv_title,tv_state,tv_time,tv_teacher,study_number;
    private ImageView imag_pic,imag_btn,imag_bj,imag_jinpin;
    private LinearLayout linear_delete;
    /**
     * Position of the most recent click, read from the view tag and kept between clicks.
     */
    private int pos;
    private long second,minute,hour,day;
    private boolean minuteNotAlready,hourNotAlready,dayNotAlready;
    private boolean secondNotAlready=true;

    /**
     * 按钮点击事件需要的标志
     */
    public enum ViewName {
        isshow,
        chaange,
        delete;
    }
    /**
     * Must be set through setRecyclerViewOnItemClickListener before any of the three controls is
     * clicked, because onClick calls it directly.
     */
    private ViewOnItemClickListener onItemClickListener = null;


    /**
     *  自定义接口，用于回调按钮点击事件到Activity
     */
    public interface ViewOnItemClickListener {
        void onClick(View v, ViewName viewName, int position);
    }

    public AllVideoAdaptertwo(List<VideoBean.BodyBean.ResultBean> datas, Context context) {
        super(datas, context, R.layout.item_video_two);
        this.mContext=context;
    }

    @Override
    public void onClick(View view) {
        String num="--";
        try {
            // The tag is the bound position as a boxed Integer. If the cast throws, pos keeps the
            // position of the previous click.
            pos= (int) view.getTag();
        }catch (Exception e){
            num=num+e.getMessage();
        }
        num=pos+num;
        // Any view other than the three bound controls falls through without a callback.
        switch (view.getId()) {
            case R.id.imag_btn:
                onItemClickListener.onClick(view,ViewName.isshow, pos);
                break;
            case R.id.imag_bj:
                onItemClickListener.onClick(view,ViewName.chaange, pos);
                break;
            case R.id.linear_delete:
                onItemClickListener.onClick(view,ViewName.delete, pos);
                break;
            default:
                break;
        }
    }

    /**
     * 注册按钮点击事件
      * @param viewOnItemClickListener
     */
    public void setRecyclerViewOnItemClickListener(ViewOnItemClickListener
                                                           viewOnItemClickListener){
        this.onItemClickListener = viewOnItemClickListener;
    }

    /**
     * Item ids equal adapter positions.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * 输入秒数
     * 输出：天：时：分：秒
     * @param seconds
     * @return
     */
    public static String formatDateTime(int seconds) {

        // Same split as the plain list adapter: 3725 gives 0 days, 1 hour, 2 minutes and 5
        // seconds.
        int day = seconds / 86400;
        int hour = ((seconds % 86400)/3600);
        int minute = (seconds % 3600)/60;
        int second = seconds % 60;

        // A day or more returns unpadded parts, for example "1:1:1:1" for 90061.
        if (day > 0) {
            return day + ":" + hour + ":" + minute + ":" + second;
        } else {
            // With hours, all parts are padded, so 3725 returns "01:02:05".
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
                // The minute is padded only when the seconds are 10 or more: 75 gives "01:15" but
                // 65 gives "1:05".
                if (minute > 0) {
                    if (second >= 10) {//分秒
                        return minute >= 10 ? minute + ":" + second : "0" + minute + ":" + second;
                    } else {//分，单秒
                        return minute + ":0" + second;
                    }
                } else {
                    // Under a minute: 9 gives "00:09".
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
        // Input of zero or less changes no field, so the result reflects the previous call.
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
                    // Only more than 24 hours splits into days, and day never appears in the
                    // returned string.
                    if (hour > 24) {
                        dayNotAlready=true;
                        day = hour / 24;
                        hour = hour % 24;
                    }
                }
            }
        }
        // hour is written only once minutes reach 60, so it can carry over from an earlier call;
        // 3725 returns "1:2:5".
        if (hour>0){
            return hour+":"+minute+":"+second;
        }
        return  minute+":"+second;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, VideoBean.BodyBean.ResultBean tableListEntity) {
        // Views are looked up on every bind into shared fields, so after binding they refer to
        // this row only until the next bind.
        tv_title=helper.getView(R.id.tv_title);
        tv_state=helper.getView(R.id.tv_state);
        linear_all=helper.getView(R.id.linear_all);
        imag_pic=helper.getView(R.id.imag_pic);
        imag_btn=helper.getView(R.id.imag_btn);
        imag_bj=helper.getView(R.id.imag_bj);
        imag_jinpin=helper.getView(R.id.imag_jinpin);
        tv_time=helper.getView(R.id.tv_time);
        tv_teacher=helper.getView(R.id.tv_teacher);
        study_number=helper.getView(R.id.study_number);
        linear_delete=helper.getView(R.id.linear_delete);

        int liState = tableListEntity.getLiState();

        GlideDownLoadImage.getInstance().myloadCircleImagevedio(tableListEntity.getLiLogo(),imag_pic);
        tv_title.setText(tableListEntity.getLiName());//视频名称
        String date = CommonUtils.getDateToString(tableListEntity.getLiStarttime(), "yyyy/MM/dd/HH:mm:ss");
        tv_time.setText("开始时间:"+date);
        int studyNum = tableListEntity.getStudyNum();
        study_number.setText(studyNum+"人学习");
        String speakerName = tableListEntity.getSpeakerName();
        tv_teacher.setText("课程讲师："+speakerName);

        // Each state sets the label, its background and both button icons. States 3 and 4 share
        // the label "已取消" but differ in background and in the imag_btn icon. A value outside 0 to
        // 4 changes none of them, so a recycled row keeps its earlier icons.
        if (0==liState){
            tv_state.setText("未开始");
            tv_state.setBackground(mContext.getResources().getDrawable(R.color.all_9));

            // Before the stream starts, isLiIsstart picks imag_btn's icon: liebiao_guanbizhibo
            // when true and liebiao_kaiqizhibo when false. imag_bj shows liebiao_biananji either
            // way, and state 0 is the only state that uses it.
            if (tableListEntity.isLiIsstart()){//是否开播
                imag_btn.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.liebiao_guanbizhibo));
                imag_bj.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.liebiao_biananji));
            }else {
                imag_btn.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.liebiao_kaiqizhibo));
                imag_bj.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.liebiao_biananji));
            }
        }
        // While live, imag_btn shows the same icon as a started state 0, and imag_bj shows
        // bianji_zhihui, which every state except 0 uses.
        if(1== liState){
            tv_state.setText("直播中");
            tv_state.setBackground(mContext.getResources().getDrawable(R.color.zb_hu));
            imag_btn.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.liebiao_guanbizhibo));
            imag_bj.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.bianji_zhihui));
        }
        if(2==liState){
            tv_state.setText("回放");
            tv_state.setBackground(mContext.getResources().getDrawable(R.color.zb_lv));
            // For replay, isLiIsrelook chooses between liebiao_guanbihuifang when true and
            // liebiao_kaiqihuifang when false.
            if (tableListEntity.isLiIsrelook()){//是否开启回放
                imag_btn.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.liebiao_guanbihuifang));
                imag_bj.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.bianji_zhihui));
            }else {
                imag_btn.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.liebiao_kaiqihuifang));
                imag_bj.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.bianji_zhihui));
            }
        }
        if(3==liState){
            tv_state.setText("已取消");
            tv_state.setBackground(mContext.getResources().getDrawable(R.color.all_6));
            imag_btn.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.wanzhengtubiao));
            imag_bj.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.bianji_zhihui));
        }
        if(4==liState){
            tv_state.setText("已取消");
            tv_state.setBackground(mContext.getResources().getDrawable(R.color.all_9));
            imag_btn.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.liebiao_kaiqizhibo));
            imag_bj.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.bianji_zhihui));
        }

        // Tags and listeners are set on every bind, so a recycled view reports its current
        // position and not the one it was first bound with.
        imag_btn.setTag(position);
        imag_btn.setOnClickListener(this);
        imag_bj.setTag(position);
        imag_bj.setOnClickListener(this);
        linear_delete.setTag(position);
        linear_delete.setOnClickListener(this);
    }

}

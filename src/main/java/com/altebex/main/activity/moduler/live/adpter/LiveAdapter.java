/*
 * Binds live-session beans to item_live, showing a cover image with a cross-fade, the name, the
 * speaker, the start time, and a status label with a background colour chosen from the state code.
 * It also holds two helpers that turn a count of seconds into clock-style text. formatDateTime is
 * static and keeps no state, while initData writes its parts into instance fields that keep their
 * values between calls. View references are stored in fields and reassigned on every bind.
 */
package com.altebex.main.activity.moduler.live.adpter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.CommonUtils;
import com.altebex.main.activity.moduler.live.modle.AllLiveBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.List;

public class LiveAdapter extends HelperRecyclerViewAdapter<AllLiveBean.BodyBean.ResultBean> {


    /**
     * Used only by initData; they keep their values from earlier calls.
     */
    private boolean secondNotAlready = true, minuteNotAlready, hourNotAlready, dayNotAlready;
    private long second, minute, hour, day;
    private Context mContext;
    private LinearLayout linear_all,linear_back;
    private ImageView imag_all;
    private TextView tv_content, tv_state,tv_time,tv_teacher;

    public LiveAdapter(List<AllLiveBean.BodyBean.ResultBean> data, Context mContent) {
        super(data, mContent, R.layout.item_live);

        this.mContext = mContent;


    }


    /**
     * Splits a count of seconds into days, hours, minutes and seconds by integer division and
     * remainder. For example, 3725 gives 0 days, 1 hour, 2 minutes and 5 seconds, which the hour
     * branch turns into "01:02:05".
     */
    public static String formatDateTime(int mss) {
        String DateTimes = null;
        long days = mss / (60 * 60 * 24);
        long hours = (mss % (60 * 60 * 24)) / (60 * 60);
        long minutes = (mss % (60 * 60)) / (60);
        long seconds = mss % (60);
        // When there are days, the parts are joined without zero padding, e.g. 90061 gives
        // "1:1:1:1".
        if (days > 0) {
            DateTimes = days + ":" + hours + ":"
                    + minutes + ":" + seconds;
        } else if (hours > 0) {

            // Each nested branch pads any part below 10 with a leading zero, e.g. 36005 gives
            // hours 10, minutes 0 and seconds 5, so the text is "10:00:05".
            if (seconds >= 10) {

                if (minutes >= 10) {
                    if (hours >= 10) {
                        DateTimes = hours + ":"
                                + minutes + ":" + seconds;
                    } else {
                        DateTimes = "0" + hours + ":"
                                + minutes + ":" + seconds;
                    }

                } else {
                    if (hours >= 10) {
                        DateTimes = hours + ":"
                                + "0" + minutes + ":" + seconds;
                    } else {
                        DateTimes = "0" + hours + ":"
                                + "0" + minutes + ":" + seconds;
                    }

                }
            } else {

                if (minutes >= 10) {
                    if (hours >= 10) {
                        DateTimes = hours + ":"
                                + minutes + ":" + "0" + seconds;
                    } else {
                        DateTimes = "0" + hours + ":"
                                + minutes + ":" + "0" + seconds;
                    }

                } else {

                    if (hours >= 10) {
                        DateTimes = hours + ":"
                                + "0" + minutes + ":" + "0" + seconds;
                    } else {
                        DateTimes = "0" + hours + ":"
                                + "0" + minutes + ":" + "0" + seconds;
                    }

                }
            }

        } else if (minutes > 0) {

            // This branch covers times under an hour with at least one minute. For example, 130
            // gives minutes 2 and seconds 10, which is "02:10", and 65 takes the branch below and
            // gives "1:05".
            if (seconds >= 10) {

                if (minutes >= 10) {
                    DateTimes = "" + minutes + ":"
                            + seconds;
                } else {

                    DateTimes = "0" + minutes + ":"
                            + seconds;

                }
            } else {

                DateTimes = "" + minutes + ":"
                        + "0" + seconds;
            }
        } else {
            // Under a minute the minutes are fixed as 00, e.g. 7 gives "00:07", 42 gives "00:42"
            // and 0 gives "00:00".
            if (seconds >= 10) {

                DateTimes = "00:" + "" + seconds;
            } else {
                DateTimes = "00:0" + seconds;

            }
        }


        return DateTimes;
    }


    /**
     * Splits a positive count into the fields, going on to the next unit only past each threshold.
     * For example, 3725 sets hour 1, minute 2 and second 5 and returns "1:2:5". Minute and hour
     * are assigned only from 60 and 3600 seconds up, so smaller counts, or zero and negative ones,
     * reuse earlier values. Days are split off only when the hours exceed 24.
     */
    private String initData(long time) {
        if (time > 0) {

            secondNotAlready = true;

            this.second = time;
            if (second >= 60) {

                minuteNotAlready = true;
                this.minute = second / 60;

                this.second = second % 60;
                if (minute >= 60) {

                    hourNotAlready = true;
                    this.hour = minute / 60;

                    this.minute = minute % 60;
                    if (hour > 24) {

                        dayNotAlready = true;
                        this.day = hour / 24;
                        this.hour = hour % 24;
                    }
                }
            }
        }

        // The hour part appears only when it is positive, and no part is zero-padded.
        if (hour > 0) {
            return hour + ":" + minute + ":" + second;
        } else {
            return minute + ":" + second;
        }
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, AllLiveBean.BodyBean.ResultBean item) {
        tv_content = helper.getView(R.id.tv_content);
        tv_state = helper.getView(R.id.tv_state);
        linear_all = helper.getView(R.id.linear_all);
        imag_all = helper.getView(R.id.imag_all);
        tv_time = helper.getView(R.id.tv_time);
        linear_back = helper.getView(R.id.linear_back);

        tv_teacher = helper.getView(R.id.tv_teacher);


        // The state code alone decides the label and the background colour set below.
        int liState = item.getLiState();
        Glide.with(imag_all.getContext()).load(item.getLiLogo()).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(imag_all);
        tv_content.setText(item.getLiName());

        tv_teacher.setText("主讲人:"+item.getSpeakerName());
        // The start time uses a slash-separated pattern, with a slash between the date and the
        // time as well.
        String time = CommonUtils.getDateToString(item.getLiStartTime(), "yyyy/MM/dd/HH:mm:ss");
        tv_time.setText("开始时间:"+time);


        // Each code is tested in its own if. A code outside 0 to 5 leaves the label and the
        // background as the recycled view last had them.
        if (liState == 0) {

            tv_state.setText("未开始");
            linear_back.setBackground(mContext.getResources().getDrawable(R.color.qianlan));

        }
        if (1 == liState) {

            tv_state.setText("直播中");
            linear_back.setBackground(mContext.getResources().getDrawable(R.color.zb_hu));

        }
        if (3 == liState) {

            tv_state.setText("回放生成中");
            linear_back.setBackground(mContext.getResources().getDrawable(R.color.zb_lv));


        }

        // Codes 2 and 3 share one background colour.
        if (2 == liState) {
            int lhVideotime = item.getLhVideotime();
            String str = formatDateTime(lhVideotime);
            tv_state.setText("回放");
            linear_back.setBackground(mContext.getResources().getDrawable(R.color.zb_lv));

        }

        if (4 == liState) {

            tv_state.setText("已取消");
            linear_back.setBackground(mContext.getResources().getDrawable(R.color.all_b));


        }

        // Codes 4 and 5 show the same label and colour.
        if (5 == liState) {
            tv_state.setText("已取消");
            linear_back.setBackground(mContext.getResources().getDrawable(R.color.all_b));
        }


    }

    /**
     * Using the position as the id ties each id to a place in the list rather than to a bean.
     */
    @Override
    public long getItemId(int position) {
        return position;

    }


}

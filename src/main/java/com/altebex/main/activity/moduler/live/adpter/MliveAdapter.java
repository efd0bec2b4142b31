/*
 * Shows a list of live sessions, one item_mlive row each, and reports taps on three action views
 * in each row. HelperBindData fills a row from its record: the logo through Glide, the formatted
 * start time and the name. It also sets a label, a background and two icons, chosen by liState
 * together with the liIsstart and liIsrelook flags. Each bind tags linear_state, linear_change and
 * linear_delete with the row position and makes the adapter their click listener. onClick reads
 * that tag back, maps the view id to a ViewName and passes both to the listener set through
 * setRecyclerViewOnItemClickListener, which has to be set before any such tap because it is called
 * without a null check.
 */
package com.altebex.main.activity.moduler.live.adpter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.CommonUtils;
import com.altebex.main.activity.Utils.GlideRoundTransform;
import com.altebex.main.activity.moduler.live.modle.AllLiveBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.List;

public class MliveAdapter extends HelperRecyclerViewAdapter<AllLiveBean.BodyBean.ResultBean> implements View.OnClickListener {
    /**
     * These view references are overwritten on every bind, so between binds they point at the
     * views of the most recently bound row, not at any particular item.
     */
    private TextView tv_content, tv_state;
    private LinearLayout linear_all, linear_back, linear_state, linear_change, linear_delete;
    private ImageView imag_all, imag_state, imag_change;
    private Context mContext;
    private TextView tv_time;
    private long day;
    private long hour;
    private long minute;
    private long second;
    private boolean dayNotAlready;
    private boolean hourNotAlready;
    private boolean minuteNotAlready;
    private boolean secondNotAlready=true;
    /**
     * Position of the row whose action view was last tapped, read from the view tag in onClick.
     */
    private int pos;
    //点击的控件类型
    public enum ViewName {
        /**
         * isshow is reported for linear_state, chaange for linear_change and delete for
         * linear_delete.
         */
        isshow, chaange, delete;
    }
    //自定接口
    public interface ViewOnItemClickListener {void onClick(View v, ViewName viewName, int pos);}
    //接口对象，暂时设置为 null;
    private ViewOnItemClickListener onItemClickListener = null;
    List<AllLiveBean.BodyBean.ResultBean> data;

    /**
     * The base adapter takes the list and the row layout; the context is kept for Glide and for
     * loading colors and drawables.
     */
    public MliveAdapter(List<AllLiveBean.BodyBean.ResultBean> data, Context context) {
        super(data, context, R.layout.item_mlive);
        mContext = context;
    }

    /**
     * Splits a count of seconds into days, hours, minutes and seconds with integer division and
     * remainders, then picks a format by the largest nonzero unit. For example 3725 gives 0 days,
     * 1 hour, 2 minutes and 5 seconds, so the hour branch pads all three parts to "01:02:05". With
     * no hours, 75 gives "01:15" and 9 gives "00:09". Once days are above zero nothing is padded,
     * so 90061 gives "1:1:1:1".
     */
    public static String formatDateTime(int mss) {
        int days = mss / 60 / 60 / 24;
        int hours = mss / 60 / 60 % 24;
        int minutes = mss / 60 % 60;
        int seconds = mss % 60;
        if (days > 0) {
            return days + ":" + hours + ":" + minutes + ":" + seconds;
        } else if (hours > 0) {
            if (seconds >= 10) {
                if (minutes >= 10) {
                    if (hours >= 10) {
                        return hours + ":" + minutes + ":" + seconds;
                    } else {
                        return "0" + hours + ":" + minutes + ":" + seconds;
                    }
                } else {
                    if (hours >= 10) {
                        return hours + ":0" + minutes + ":" + seconds;
                    } else {
                        return "0" + hours + ":0" + minutes + ":" + seconds;
                    }
                }
            } else {
                if (minutes >= 10) {
                    if (hours >= 10) {
                        return hours + ":" + minutes + ":0" + seconds;
                    } else {
                        return "0" + hours + ":" + minutes + ":0" + seconds;
                    }
                } else {
                    if (hours >= 10) {
                        return hours + ":0" + minutes + ":0" + seconds;
                    } else {
                        return "0" + hours + ":0" + minutes + ":0" + seconds;
                    }
                }
            }
        } else {
            if (minutes > 0) {
                if (seconds >= 10) {
                    if (minutes >= 10) {
                        return minutes + ":" + seconds;
                    } else {
                        return "0" + minutes + ":" + seconds;
                    }
                } else {
                    return minutes + ":0" + seconds;
                }
            } else {
                if (seconds >= 10) {
                    return "00:" + seconds;
                } else {
                    return "00:0" + seconds;
                }
            }
        }
    }


    private String initData(long s) {
        if (s > 0) {
            secondNotAlready = true;
            second = s;
            if (second >= 60) {
                minuteNotAlready = true;
                minute = second / 60;
                second = second % 60;
                if (minute >= 60) {
                    hourNotAlready = true;
                    hour = minute / 60;
                    minute = minute % 60;
                    if (hour > 24) {
                        dayNotAlready = true;
                        day = hour / 24;
                        hour = hour % 24;
                    }
                }

            }

        }
        if (hour > 0) {
            return hour + ":" + minute + ":" + second;
        } else {
            return minute + ":" + second;
        }

    }

    /**
     * Converts density-independent pixels to physical pixels with the screen density; adding 0.5
     * before the int cast rounds positive results to the nearest pixel, so 10 dp at density 2.75
     * gives 27.5 + 0.5 = 28.
     */
    public int dip2px(Context context, float dpVale) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpVale * scale + 0.5f);
    }
    @Override
    public void onClick(View v) {
        try {
            // The tag is the Integer position stored in HelperBindData; if it cannot be read, the
            // exception is caught and pos keeps the position from the previous tap.
            pos = (int) v.getTag();
        }catch (Exception e){
            String mss=e.getMessage()+"";
            String mss1=pos+"--";
        }
        String mss1=pos+"--";
        // Only the three tagged action views are mapped; any other id matches no case and nothing
        // is reported.
        switch (v.getId()) {
            case R.id.linear_state://直播状态处理
                onItemClickListener.onClick(v, ViewName.isshow, pos);
                break;
            case R.id.linear_change: // 点击编辑
                onItemClickListener.onClick(v, ViewName.chaange, pos);
                break;
            case R.id.linear_delete:// 点击删除
                onItemClickListener.onClick(v, ViewName.delete, pos);
                break;
        }
    }
    //添加点击监听接口
    public void setRecyclerViewOnItemClickListener(ViewOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    @SuppressLint("CheckResult")
    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, AllLiveBean.BodyBean.ResultBean itemData) {
        //赋值
        tv_content = helper.getView(R.id.tv_content);
        tv_state = helper.getView(R.id.tv_state);
        linear_all = helper.getView(R.id.linear_all);
        imag_all = helper.getView(R.id.imag_all);
        linear_back = helper.getView(R.id.linear_back);
        linear_state = helper.getView(R.id.linear_state);
        imag_state = helper.getView(R.id.imag_state);
        linear_change = helper.getView(R.id.linear_change);
        imag_change = helper.getView(R.id.imag_change);
        tv_time = helper.getView(R.id.tv_time);
        linear_delete = helper.getView(R.id.linear_delete);
        // The state picks which of the branches below styles the row. The branches are independent
        // ifs and at most one matches; a value outside 0 to 5 matches none, so this call leaves
        // the label, background and icons untouched.
        int liState = itemData.getLiState();
        boolean liIsstart = itemData.isLiIsstart();
        boolean liIsrelook = itemData.isLiIsrelook();
        // Options for the logo are a placeholder while it loads, a separate drawable when loading
        // fails, a GlideRoundTransform with 4, and no memory cache; of the two disk strategies,
        // the later one, RESOURCE, is the one that holds.
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions();
        options.placeholder(R.mipmap.zhibojiazai);
        options.error(R.mipmap.zhiboshibai);
        options.transform(new GlideRoundTransform(mContext, 4));
        options.skipMemoryCache(true);
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(mContext).load(itemData.getLiLogo()).apply(options).into(imag_all);
        // The start time from the record is formatted as month/day and hours:minutes:seconds and
        // shown after a fixed prefix.
        String dateToString = CommonUtils.getDateToString(itemData.getLiStartTime(), "MM/dd HH:mm:ss");
        tv_time.setText("开始时间：" + dateToString);
        tv_content.setText(itemData.getLiName());
        // In this state both the state icon and the edit icon depend on liIsstart.
        if (liState == 0) {//未开始
            tv_state.setText("未开始");
            linear_back.setBackground(mContext.getResources().getDrawable(R.color.all_9));
            if (liIsstart) {
                imag_state.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.liebiao_guanbizhibo));
                imag_change.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.liebiao_biananji));
            } else {
                imag_state.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.liebiao_kaiqizhibo));
                imag_change.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.bianji_zhihui));
            }
        }
        if (1 == liState) {//直播中
            tv_state.setText("直播中");
            linear_back.setBackground(mContext.getResources().getDrawable(R.color.zb_hu));
            imag_state.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.liebiao_guanbizhibo));
            imag_change.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.bianji_zhihui));
        }
        // States 3 and 2 share the same background and icons: the state icon depends on
        // liIsrelook, and the edit icon is the same drawable either way.
        if (3 == liState) {//回放生成
            tv_state.setText("回放生成中");
            linear_back.setBackground(mContext.getResources().getDrawable(R.color.zb_lv));
            if (liIsrelook) {
                imag_state.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.liebiao_guanbihuifang));
            } else {
                imag_state.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.liebiao_kaiqihuifang));
            }
            imag_change.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.bianji_zhihui));
        }
        if (2 == liState) {//回放
            formatDateTime(itemData.getLhVideotime());
            tv_state.setText("回放");
            linear_back.setBackground(mContext.getResources().getDrawable(R.color.zb_lv));
            if (liIsrelook) {
                imag_state.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.liebiao_guanbihuifang));
            } else {
                imag_state.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.liebiao_kaiqihuifang));
            }
            imag_change.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.bianji_zhihui));
        }
        // Both branches set the same drawable, so liIsrelook does not change the state icon here.
        if (4 == liState) {//已取消
            tv_state.setText("已取消");
            linear_back.setBackground(mContext.getResources().getDrawable(R.color.all_b));
            if (liIsrelook) {
                imag_state.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.wanzhengtubiao));
            } else {
                imag_state.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.wanzhengtubiao));
            }
            imag_change.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.bianji_zhihui));
        }
        // The label and background are the same as in state 4, but the state icon is the one state
        // 0 uses when liIsstart is false.
        if (5 == liState) {//已取消
            tv_state.setText("已取消");
            linear_back.setBackground(mContext.getResources().getDrawable(R.color.all_b));
            imag_state.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.liebiao_kaiqizhibo));
            imag_change.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.bianji_zhihui));

        }
        // Tagging each action view with the position lets the single onClick tell rows apart; the
        // tags are set on every bind, so a recycled row reports its new position.
        linear_state.setTag(position);
        linear_state.setOnClickListener(this);
        linear_change.setTag(position);
        linear_change.setOnClickListener(this);
        linear_delete.setTag(position);
        linear_delete.setOnClickListener(this);

    }

    /**
     * Ids are the positions themselves, so an item's id changes when items before it are added or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}

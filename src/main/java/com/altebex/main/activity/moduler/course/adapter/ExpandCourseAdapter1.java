/*
 * Feeds an expandable list of course chapters: each group is a chapter from groupList and each
 * child is a lesson from that chapter's children. The list calls getGroupView and getChildView
 * while scrolling and reuses rows through holders kept in each view's tag. Child rows switch
 * between two looks by the isShow flag given through setShow. Normally they show a round
 * watch-progress ring, a format icon and total and watched times. With isShow on they show a
 * selection image and the download state or file size instead. The setters only store flags and do
 * not refresh, so a change appears once rows are bound again.
 */
package com.altebex.main.activity.moduler.course.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.Utilsize;
import com.altebex.main.activity.moduler.course.activity.RoundProgressBar;
import com.altebex.main.activity.moduler.course.m.CourseDetalisBean;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.List;

public class ExpandCourseAdapter1 extends BaseExpandableListAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    //顶级列表
    private List<CourseDetalisBean.ResultBean.ChapterpartListBean> groupList;
    /**
     * Holder of the group row bound most recently; getGroupView reassigns it on every call, so it
     * is not tied to any one row.
     */
    GroupMyViewHolder groupHolder = null;

    private boolean isShow;
    private boolean isFree;
    private boolean isBuy;
    /**
     * Becomes true once any child row is bound with isShow on, because setCheckBoxVisOrGone ends
     * that branch by setting it; its other branch leaves it unchanged. areAllItemsEnabled returns
     * this value.
     */
    private boolean tagclick = false;
    private boolean isblue = false;
    private boolean isshowtag ;

    private boolean isAddTimeTable;
    private boolean bottomLayoutIsShow;
    int renwu;

    /**
     * groupList is kept by reference, so later changes by the caller show up when rows are
     * rebound; a null list gives zero groups through getGroupCount.
     */
    public ExpandCourseAdapter1(Context context, List<CourseDetalisBean.ResultBean.ChapterpartListBean> groupList,boolean isshowtag,int renwu) {
        mContext = context;
        this.groupList = groupList;
        this.isshowtag=isshowtag;
        this.renwu=renwu;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setAddTimeTable(boolean isAddTimeTable) {
        this.isAddTimeTable = isAddTimeTable;
    }

    public void setBottomLayoutIsShow(boolean bottomLayoutIsShow) {
        this.bottomLayoutIsShow = bottomLayoutIsShow;
    }

    //二级列表
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Unlike getChildrenCount, this has no null check on the children list; the list only asks
        // for positions below the count that method reports.
        return groupList.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions and are unique only within one group; hasStableIds returns
        // false, so the list does not rely on them across data changes.
        return childPosition;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild, View convertView, ViewGroup parent) {
        ChildMyViewHolder holder = null;
        // A new row is inflated and its holder stored in the tag; a recycled row brings back its
        // holder. Every view property below must therefore be set on each path, or values from
        // another lesson would remain.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.course_exp_child_item, parent, false);
            holder = new ChildMyViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildMyViewHolder) convertView.getTag();
        }
        // Sets the mode's visibility for the check image, size label and trial label before the
        // row content is filled.
        setCheckBoxVisOrGone(holder, isShow);
        final CourseDetalisBean.ResultBean.ChapterpartListBean.ChildrenBean bean = groupList.get(groupPosition).getChildren().get(childPosition);
        String parentstr1 = groupPosition + "-----" + childPosition + "----";

        DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));//格式化小数，不足的补0
        // Watched fraction as two-decimal text, e.g. watchTime 30 with partduration 120 gives
        // "0.25". A duration of 0 gives "0.00" instead of a division by zero, and Locale.US keeps
        // the decimal point a dot in any device locale.
        String num = df.format(bean.getPartduration() == 0 ? 0f : (float)bean.getWatchTime()/bean.getPartduration());//返回的是String类型的
        Float.parseFloat(num);

        //圆形进度条
        holder.roundProgressBar2.setBackgroundResource(R.mipmap.yuanbeijing);
        holder.roundProgressBar2.setTextColor(Color.parseColor("#999999"));
        holder.roundProgressBar2.setTextSize(30);
        // The ring's value comes from the bean's watch percentage, not from the fraction computed
        // above.
        holder.roundProgressBar2.setProgress(bean.getWatchPercentage());

        // Both times are multiplied by 1000 before timeParse, which divides by 60*1000 for
        // minutes; e.g. partduration 150 becomes 150000 and shows "2分钟".
        String str_sumtime = timeParse(bean.getPartduration()*1000);
        String str_time = "";
        // A zero watch time shows a fixed "0分钟" instead of the "0秒" that timeParse would return.
        if (bean.getWatchTime()==0){
            str_time= "0分钟" ;
        }else{
            str_time=timeParse(bean.getWatchTime()*1000);
        }
        holder.te_sumsize.setText("共"+str_sumtime+"，");
        holder.te_wathertime.setText("已观看"+str_time);
        // Selection mode hides the ring, icon and time labels. If isGroupCheckSave is set, the
        // check background is huancun_bukexuan when either DB flag is set and huancun_yixuan
        // otherwise; without it, huancun_kexuan is used.
        if (isShow) {
            holder.roundProgressBar2.setVisibility(View.GONE);
            holder.iconType.setVisibility(View.GONE);
            holder.te_sumsize.setVisibility(View.GONE);
            holder.te_wathertime.setVisibility(View.GONE);
            // Clears any foreground image left on a recycled row; the download-state blocks below
            // may put one over this background.
            holder.mImageViewCheck.setImageDrawable(null);

            holder.mTextViewSize.setVisibility(View.VISIBLE);
            if (bean.isGroupCheckSave()) {
                if (bean.isGroupDBHave()||bean.isGroupDBHaveIng()){
                    holder.mImageViewCheck.setBackgroundResource(R.mipmap.huancun_bukexuan);
                }else {
                    holder.mImageViewCheck.setBackgroundResource(R.mipmap.huancun_yixuan);
                }
                holder.mTextViewTitle.setTextColor(mContext.getResources().getColor(R.color.txt_3));
                holder.mTextViewShiKanState.setTextColor(R.color.qianlan);
                holder.mTextViewSize.setVisibility(View.GONE);
            } else {
                holder.mImageViewCheck.setBackgroundResource(R.mipmap.huancun_kexuan);
                holder.mTextViewTitle.setTextColor(mContext.getResources().getColor(R.color.txt_3));
                holder.mTextViewSize.setVisibility(View.GONE);
            }
        } else {
            // Normal mode makes the ring, icon and time labels visible again, undoing selection
            // mode on recycled rows.
            holder.roundProgressBar2.setVisibility(View.VISIBLE);
            holder.iconType.setVisibility(View.VISIBLE);
            holder.te_sumsize.setVisibility(View.VISIBLE);
            holder.te_wathertime.setVisibility(View.VISIBLE);

            holder.mTextViewSize.setVisibility(View.GONE);

            holder.roundProgressBar2.setBackgroundResource(R.mipmap.yuanbeijing);
            // isGroupCheck marks the current lesson: text size 0 hides the ring's label, the ring
            // gets yuanbeijing_zhengzaibofang and the title uses primss. Other rows get back the
            // default ring look and title color.
            if (bean.isGroupCheck()) {
                holder.roundProgressBar2.setTextSize(0);
                holder.roundProgressBar2.setBackgroundResource(R.mipmap.yuanbeijing_zhengzaibofang);
                holder.mTextViewTitle.setTextColor(mContext.getResources().getColor(R.color.primss));
                holder.mTextViewShiKanState.setTextColor(R.color.qianlan);
                holder.mTextViewSize.setVisibility(View.VISIBLE);
            } else {
                holder.roundProgressBar2.setBackgroundResource(R.mipmap.yuanbeijing);
                holder.roundProgressBar2.setTextSize(30);
                holder.roundProgressBar2.setTextColor(Color.parseColor("#999999"));
                holder.mTextViewTitle.setTextColor(mContext.getResources().getColor(R.color.txt_3));
                holder.mTextViewSize.setVisibility(View.GONE);
            }
        }
        // Download label in selection mode: a downloaded lesson shows "已缓存" in grey with the
        // huancun_bukexuan image; any other lesson shows its partsize formatted by
        // Utilsize.FormetFileSize.
        if (isShow) {
            if (bean.isGroupDBHave()) {
                setCheckBoxVisOrGone(holder, isShow);
                holder.tv_play_size.setTextColor(Color.parseColor("#999999"));
                holder.mTextViewTitle.setTextColor(Color.parseColor("#999999"));
                holder.mImageViewCheck.setImageResource(R.mipmap.huancun_bukexuan);
                holder.tv_play_size.setText("已缓存");
            }
            else {
                long l = bean.getPartsize();
                holder.tv_play_size.setText(Utilsize.FormetFileSize(l));
            }
        }

        holder.mTextViewTitle.setText(bean.getName());

        if (isShow) {
            // isGrouping switches the label to "缓存中" in green; the second setTextColor call
            // overrides the first.
            if (bean.isGrouping()) {
                holder.tv_play_size.setTextColor(R.color.qianlan);
                holder.tv_play_size.setText("缓存中");
                holder.tv_play_size.setTextColor(Color.parseColor("#5CC04F"));
                holder.mTextViewTitle.setTextColor(Color.parseColor("#5CC04F"));
                holder.mImageViewCheck.setImageResource(R.mipmap.huancun_bukexuan);
            }
        }

        // Format icon: 1 uses kclb_shipin and 2 uses kclb_yinpin; any other value leaves the image
        // the recycled view already had.
        int type = bean.getPartFormat();
        if (type == 1) {
            holder.iconType.setImageResource(R.mipmap.kclb_shipin);
        }else if (type == 2) {
            holder.iconType.setImageResource(R.mipmap.kclb_yinpin);
        }
        // This is the last download-state pass in selection mode, so its text and colors are what
        // the row shows. isGroupDBHave is tested before isGroupDBHaveIng, so a lesson with both
        // flags shows "已缓存". A lesson with neither flag ends with its size, even if isGrouping set
        // "缓存中" above.
        if (isShow) {
            if (bean.isGroupDBHave()) {
                setCheckBoxVisOrGone(holder, isShow);
                holder.mTextViewTitle.setTextColor(Color.parseColor("#999999"));
                holder.tv_play_size.setTextColor(Color.parseColor("#999999"));
                holder.tv_play_size.setText("已缓存");

                holder.mImageViewCheck.setImageResource(R.mipmap.huancun_bukexuan);

            }
            else if (bean.isGroupDBHaveIng()){
                holder.tv_play_size.setTextColor(R.color.qianlan);
                holder.mTextViewTitle.setTextColor(Color.parseColor("#5CC04F"));
                holder.tv_play_size.setTextColor(Color.parseColor("#5CC04F"));
                holder.tv_play_size.setText("缓存中");
                holder.mImageViewCheck.setImageResource(R.mipmap.huancun_bukexuan);
            }
            else {
                long l = bean.getPartsize();
                holder.tv_play_size.setText(Utilsize.FormetFileSize(l));
                holder.tv_play_size.setTextColor(Color.parseColor("#999999"));
            }
        }
        holder.mTextViewTitle.setText(bean.getName());
        // A ring at exactly 100 switches its circle color to dominant_hue.
        if(  holder.roundProgressBar2.getProgress()==100){
            holder.roundProgressBar2.setCricleProgressColor(R.color.dominant_hue);

        }



        return convertView;
    }

    /**
     * In selection mode this shows the check image and size label, hides the trial label and sets
     * tagclick. Otherwise it does the reverse and leaves tagclick as it is.
     */
    public void setCheckBoxVisOrGone(ChildMyViewHolder holder, boolean isshow) {
        if (isshow) {
            if(isshowtag){
                holder.mImageViewCheck.setVisibility(View.GONE);
                holder.tv_play_size.setVisibility(View.GONE);
                tagclick=false;
            }
            holder.mImageViewCheck.setVisibility(View.VISIBLE);
            holder.tv_play_size.setVisibility(View.VISIBLE);
            holder.mTextViewShiKanState.setVisibility(View.GONE);
            tagclick = true;
        } else {
            holder.mImageViewCheck.setVisibility(View.GONE);
            holder.mTextViewShiKanState.setVisibility(View.VISIBLE);
            holder.tv_play_size.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the child row's views, looked up once in the constructor, so rebinding a recycled row
     * needs no further findViewById calls.
     */
    class ChildMyViewHolder {
        private TextView tv_play_size,te_sumsize, te_wathertime;
        private ImageView iconType;
        private final RoundProgressBar roundProgressBar2;
        private TextView mTextViewTitle;
        private ImageView mImageViewCheck;
        private TextView mTextViewAllTime;
        private TextView mTextViewShiKanState;
        private ImageView mTextViewSize;
        private RelativeLayout mRelativeMain;

        public ChildMyViewHolder(View view) {
            roundProgressBar2 =  view.findViewById(R.id.roundProgressBar2);

            te_wathertime =  view.findViewById(R.id.te_wathertime);
            te_sumsize =  view.findViewById(R.id.te_sumsize);
            tv_play_size =  view.findViewById(R.id.tv_play_size);
            mImageViewCheck =  view.findViewById(R.id.iv_choose_save);
            iconType =  view.findViewById(R.id.icon_type);
            mTextViewTitle =  view.findViewById(R.id.tv_course_zhangjie);
            mTextViewSize =  view.findViewById(R.id.tv_course_video_size);
            mTextViewShiKanState =  view.findViewById(R.id.bt_is_shikan);
            mRelativeMain =  view.findViewById(R.id.rl_child_item_main);
        }
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null or empty children list both give 0, so a chapter without lessons expands to
        // nothing instead of throwing.
        if (groupList.get(groupPosition).getChildren() == null || groupList.get(groupPosition).getChildren().size() == 0) {
            return 0;
        }
        return groupList.get(groupPosition).getChildren().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        if (groupList == null) {
            return 0;
        }
        return groupList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.course_exp_group_item, parent, false);
            groupHolder = new GroupMyViewHolder(convertView);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupMyViewHolder) convertView.getTag();
        }

        groupHolder.mTextViewTitle.setText(groupList.get(groupPosition).getName());

        // The divider is hidden only for the first chapter, so no line sits above the top group;
        // both branches are needed because rows are recycled.
        if (groupPosition==0){
            groupHolder.viewline.setVisibility(View.GONE);
        } else {
            groupHolder.viewline.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    class GroupMyViewHolder {
        private LinearLayout relative_group;
        private ImageView mImageViewUpOrDown;
        private TextView mTextViewTitle;
        private final View viewline;

        public GroupMyViewHolder(View view) {
            viewline=view.findViewById(R.id.view_line);
            mImageViewUpOrDown = (ImageView) view.findViewById(R.id.iv_down_click);
            mTextViewTitle = (TextView) view.findViewById(R.id.tv_group_item_title);
            relative_group = (LinearLayout) view.findViewById(R.id.relative_group);
        }
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returns tagclick, so this turns true after the first child is bound in selection mode.
        if (tagclick) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is selectable, so child clicks reach the list's listener in both modes.
        return true;
    }

    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }

    public void setFree(boolean isFree) {
        this.isFree = isFree;
    }

    public void setBuy(boolean isBuy) {
        this.isBuy = isBuy;
    }


    /**
     * 时长格式化输出
     */
    public  String timeParse(long  timeStamp){
        String time="";
        // Under one minute the result is whole seconds, e.g. 45000 gives "45秒". Otherwise it is
        // whole minutes with the remainder dropped, e.g. 150000 gives "2分钟" and 119999 gives
        // "1分钟".
        long l1 = timeStamp / (60 * 1000);//分钟
        long l2 = timeStamp % (60 * 1000);//取余数ms
        if (timeStamp<60*1000){
            long seconds = timeStamp / 1000;//秒
            time = seconds+"秒";
        }else {
            time=l1+"分钟";
        }
        return time;
    }
}

/*
 * Feeds an expandable list of chapters and lessons from the same bean types, using the
 * course_exp_group_item_heng and course_exp_child_item_heng layouts and showing only titles. Each
 * group row shows a chapter name and each child row a lesson name. The only per-row state is the
 * child title color: vip_gold for the highlighted lesson and white otherwise. isShow chooses
 * whether isGroupCheckSave or isGroupCheck decides that highlight. The setters store flags without
 * refreshing, so changes appear when rows are rebound.
 */
package com.altebex.main.activity.moduler.course.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.course.m.CourseDetalisBean;

import java.util.List;

public class ExpandCourseAdapterHeng extends BaseExpandableListAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    //顶级列表
    private List<CourseDetalisBean.ResultBean.ChapterpartListBean> groupList;
    /**
     * Holder of the group row bound most recently; getGroupView replaces it on every call.
     */
    GroupMyViewHolder groupHolder = null;

    private boolean isShow;
    private boolean isFree;
    private boolean isBuy;
    private boolean tagclick = false;
    private boolean isblue = false;
    private boolean isAddTimeTable;
    private boolean bottomLayoutIsShow;

    /**
     * groupList is kept by reference; a null list gives zero groups through getGroupCount.
     */
    public ExpandCourseAdapterHeng(Context context, List<CourseDetalisBean.ResultBean.ChapterpartListBean> groupList) {
        mContext = context;
        this.groupList = groupList;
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
        // No null check on the children list here; the list only asks for positions below
        // getChildrenCount.
        return groupList.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild, View convertView, ViewGroup parent) {
        ChildMyViewHolder holder = null;
        // Rows are inflated once and then reused with the holder kept in the tag, so the title
        // color must be set on every branch below.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.course_exp_child_item_heng, parent, false);
            holder = new ChildMyViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildMyViewHolder) convertView.getTag();
        }

        final CourseDetalisBean.ResultBean.ChapterpartListBean.ChildrenBean bean = groupList.get(groupPosition).getChildren().get(childPosition);
        String parentstr1 = groupPosition + "-----" + childPosition + "----";
        // With isShow on, isGroupCheckSave picks gold over white; otherwise isGroupCheck does.
        // Setting white in the else branches clears the gold left on a recycled row.
        if (isShow) {
            if (bean.isGroupCheckSave()) {
                int size = groupList.get(groupPosition).getChildren().size();
                holder.mTextViewTitle.setTextColor(mContext.getResources().getColor(R.color.vip_gold));
            } else {
                holder.mTextViewTitle.setTextColor(mContext.getResources().getColor(R.color.white));
            }
        } else {
            if (bean.isGroupCheck()) {
                holder.mTextViewTitle.setTextColor(mContext.getResources().getColor(R.color.vip_gold));
                String is_grop = "" + bean.isGroupCheck();
            } else {
                String is_grop = bean.isGroupCheck()+"111111";
                holder.mTextViewTitle.setTextColor(mContext.getResources().getColor(R.color.white));
                int size = groupList.get(groupPosition).getChildren().size();
            }
        }


        holder.mTextViewTitle.setText(bean.getName());

        return convertView;
    }

    class ChildMyViewHolder {
        private TextView mTextViewTitle;
        private RelativeLayout mRelativeMain;


        public ChildMyViewHolder(View view) {
            mTextViewTitle = (TextView) view.findViewById(R.id.tv_course_zhangjie);
            mRelativeMain = (RelativeLayout) view.findViewById(R.id.rl_child_item_main);
        }
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Only null is checked; an empty list already gives size 0.
        if (groupList.get(groupPosition).getChildren() == null) {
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
            convertView = mInflater.inflate(R.layout.course_exp_group_item_heng, parent, false);
            groupHolder = new GroupMyViewHolder(convertView);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupMyViewHolder) convertView.getTag();
        }

        // The divider is hidden only for the first chapter and shown for all others, which also
        // resets recycled rows.
        if (groupPosition==0){
            groupHolder.viewline.setVisibility(View.GONE);
        } else {
            groupHolder.viewline.setVisibility(View.VISIBLE);
        }


        groupHolder.mTextViewTitle.setText(groupList.get(groupPosition).getName());

        return convertView;
    }

    class GroupMyViewHolder {
        private TextView mTextViewTitle;
        private final View viewline;

        public GroupMyViewHolder(View view) {
            mTextViewTitle = (TextView) view.findViewById(R.id.tv_group_item_title);
            viewline=view.findViewById(R.id.view_line);
        }
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // tagclick is never set in this class, so this always returns false.
        if (tagclick) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is selectable, so child clicks reach the list's listener.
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
}

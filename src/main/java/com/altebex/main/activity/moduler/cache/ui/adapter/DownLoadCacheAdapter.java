/*
 * Feeds an expandable list with cached course sections as groups and each section's list of
 * OkCacheCourseBean items as their children. Group rows show the section name and an image that
 * reflects whether the group is expanded. Child rows show the item name, the getCourseMemory text
 * and a check image chosen from isCheck. Both row kinds are recycled through view holders stored
 * in the view tags. The isShow flag, set through setShow, decides on each child bind whether the
 * selection area is visible. Ids are simply positions, and hasStableIds reports false.
 */
package com.altebex.main.activity.moduler.cache.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.cache.mode.OkCacheCourseBean;
import com.altebex.main.activity.moduler.cache.mode.OkCacheCourseSectionBean;

import java.util.List;

/**
 * 此类用于将课程缓存页面信息显示出来的适配器
 */
public class DownLoadCacheAdapter extends BaseExpandableListAdapter {

    private boolean bottomLayoutIsShow;
    /**
     * Selection-mode flag for child rows. It is false until setShow changes it, and it is read
     * only while child rows are being bound.
     */
    private boolean isShow;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The caller's list is kept by reference, so changes made to it appear on the next layout
     * pass. Only getGroupCount tolerates null; every other method indexes into the list directly.
     */
    private List<OkCacheCourseSectionBean> groupList;

    public DownLoadCacheAdapter(Context context, List<OkCacheCourseSectionBean> groupList) {
        this.mContext = context;
        this.groupList = groupList;
        // The inflater is fetched once from the context's system service and then reused for every
        // group and child row.
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getGroupCount() {
        // A null list reports zero groups, so an adapter created without data shows an empty list.
        return groupList == null ?
                0 :
                groupList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The position doubles as the id. With hasStableIds false, the list does not expect ids to
        // survive changes to the data.
        return groupPosition;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return
                groupList.get(groupPosition);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        int count = 0;
        // A section whose child list is null counts as having zero children, so it still appears
        // as a group that expands to nothing.
        if (groupList.get(groupPosition).getChildList() == null) {
            count = 0;
        } else {
            count = groupList.get(groupPosition).getChildList().size();
        }
        return count;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // There is no null guard here; this relies on being asked only for positions below
        // getChildrenCount, which is zero for a null child list.
        return groupList.get(groupPosition).getChildList().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child reports as selectable, so clicks on child rows reach the list's child click
        // handling.
        return true;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupMyViewHolder viewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.mydownload_exp_group_item, parent, false);
            viewHolder = new GroupMyViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupMyViewHolder) convertView.getTag();
        }
        if (groupList.size() > 0) {
            // The title comes from the section at this group position.
            viewHolder.mTextViewTitle.setText(groupList.get(groupPosition).getSectionName());//设置群
        }
        // Both branches set an image, so a recycled group row shows zhankai when expanded and
        // shouqi when collapsed, never the state of an earlier group.
        if (isExpanded) {
            viewHolder.mImageViewUpOrDown.setImageResource(R.mipmap.zhankai);
        } else {
            viewHolder.mImageViewUpOrDown.setImageResource(R.mipmap.shouqi);
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildMyViewHolder childViewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.mydownload_exp_child_item, parent, false);
            childViewHolder = new ChildMyViewHolder(convertView);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildMyViewHolder) convertView.getTag();
        }
        // Visibility is reapplied on every bind, because a recycled child row may still hold the
        // state from an earlier item.
        setCheckBoxVisOrGone(childViewHolder,isShow);
        OkCacheCourseBean childBean = groupList.get(groupPosition).getChildList().get(childPosition);
        // Both branches set the background, so a reused row always matches this child's isCheck
        // value.
        if (groupList.get(groupPosition).getChildList().get(childPosition).isCheck()) {
            childViewHolder.mImageViewCheck.setBackgroundResource(R.mipmap.huancun_yixuan);
        } else {
            childViewHolder.mImageViewCheck.setBackgroundResource(R.mipmap.huancun_kexuan);
        }
        // The stored getCourseMemory string is shown as-is, with no parsing or unit conversion
        // applied here.
        childViewHolder.mTextViewSize.setText(childBean.getCourseMemory());
        childViewHolder.mTextViewTitle.setText(childBean.getName());
        return convertView;
    }

    /**
     * Holds the expand-state image, the title and the view_up view, found once for each inflated
     * group row.
     */
    class GroupMyViewHolder {
        private ImageView mImageViewUpOrDown;
        private TextView mTextViewTitle;
        private View viewUp;

        public GroupMyViewHolder(View view) {
            mImageViewUpOrDown = (ImageView) view.findViewById(R.id.iv_down_click);
            mTextViewTitle = (TextView) view.findViewById(R.id.tv_group_item_title);
            viewUp = view.findViewById(R.id.view_up);
        }
    }

    /**
     * Holds the child row's views. relative_img is the container that is hidden or shown together
     * with the check image.
     */
    class ChildMyViewHolder {
        private TextView mTextViewTitle;
        private TextView mTextViewSize;
        private ImageView mImageViewCheck;
        private final RelativeLayout relative_img;

        public ChildMyViewHolder(View view) {
            relative_img = (RelativeLayout) view.findViewById(R.id.relative_img);
            mImageViewCheck = (ImageView) view.findViewById(R.id.iv_choose_save);
            mTextViewTitle = (TextView) view.findViewById(R.id.tv_course_zhangjie);
            mTextViewSize = (TextView) view.findViewById(R.id.tv_course_video_size);
        }

    }

    /**
     * 设置checkBox是否可见
     */
    public void setCheckBoxVisOrGone(ChildMyViewHolder childViewHolder,boolean isShow) {
        // GONE removes both views from the layout, while VISIBLE restores them.
        if (isShow) {
            childViewHolder.relative_img.setVisibility(View.VISIBLE);
            childViewHolder.mImageViewCheck.setVisibility(View.VISIBLE);
        } else {
            childViewHolder.relative_img.setVisibility(View.GONE);
            childViewHolder.mImageViewCheck.setVisibility(View.GONE);
        }
    }

    /**
     * Only stores the flag, so child rows already on screen keep their old visibility until they
     * are bound again.
     */
    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }
}

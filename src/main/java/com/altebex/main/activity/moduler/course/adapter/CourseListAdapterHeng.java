/*
 * Binds chapter parts to title-only rows of the course_exp_child_item_heng layout, colouring a
 * part's name vip_gold when its isCheck flag is set and white otherwise. Rows are reused through a
 * MyViewHolder stored as the view tag, and childHolder always refers to the row currently being
 * bound.
 */
package com.altebex.main.activity.moduler.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.base.BaseAdapterHelper;
import com.altebex.main.activity.moduler.course.m.CourseDetalisBean;

import java.util.List;

//    List: 获取子选项View
public class CourseListAdapterHeng extends BaseAdapterHelper<CourseDetalisBean.ResultBean.ChapterpartListBean> {

    MyViewHolder childHolder = null;

    public CourseListAdapterHeng(Context context, List<CourseDetalisBean.ResultBean.ChapterpartListBean> list) {
        super(context, list);
    }

    @Override
    public View getItemView(int groupPosition, View convertView, ViewGroup parent, List<CourseDetalisBean.ResultBean.ChapterpartListBean> data, LayoutInflater inflater) {
        // A new row is inflated and tagged with its holder, and a recycled row reuses the holder
        // from its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.course_exp_child_item_heng, parent, false);
            childHolder = new MyViewHolder(convertView);
            convertView.setTag(childHolder);
        } else {
            childHolder = (MyViewHolder) convertView.getTag();
        }
        CourseDetalisBean.ResultBean.ChapterpartListBean chapterpartListBean =data.get(groupPosition);
        // Both branches set a colour, so a recycled row never keeps the highlight of the part it
        // showed before.
        if(chapterpartListBean.isCheck()){
            childHolder.mTextViewTitle.setTextColor(context.getResources().getColor(R.color.vip_gold));
        }else{
            childHolder.mTextViewTitle.setTextColor(context.getResources().getColor(R.color.white));
        }
        childHolder.mTextViewTitle.setText(chapterpartListBean.getName());
        return convertView;
    }

    /**
     * Holds the title and container views of one row, looked up once when the row is inflated.
     */
    class MyViewHolder {
        private TextView mTextViewTitle;
        private RelativeLayout mRelativeMain;
        public MyViewHolder(View view) {
            mTextViewTitle = view.findViewById(R.id.tv_course_zhangjie);
            mRelativeMain = view.findViewById(R.id.rl_child_item_main);
        }
    }



}

/*
 * Binds a flat list of cached course items to rows built from the mydownload_exp_child_item
 * layout, showing each item's name, its size and a selection image. The size comes from parsing
 * getCourseMemory as a long and passing it to Utilsize.unitConversion. The selection image follows
 * the item's isCheck state. A single isShow flag, set through setShow, decides on every bind
 * whether the selection area is visible or gone. Rows are recycled through a view holder stored in
 * the row view's tag.
 */
package com.altebex.main.activity.moduler.cache.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.Utilsize;
import com.altebex.main.activity.base.BaseAdapterHelper;
import com.altebex.main.activity.moduler.cache.mode.OkCacheCourseBean;

import java.util.List;

public class DowmLoadCacheListAdapter extends BaseAdapterHelper<OkCacheCourseBean> {
    /**
     * Selection-mode flag, read each time a row is bound; it starts false, so the selection area
     * stays hidden until setShow(true) is called.
     */
    private boolean isShow;

    public DowmLoadCacheListAdapter(Context context, List<OkCacheCourseBean> data) {
        super(context, data);
    }

    /**
     * Holds the four child views found once per inflated row, so recycled rows skip the
     * findViewById lookups.
     */
    class ChildMyViewHolder {
        private TextView mTextViewTitle;
        private TextView mTextViewSize;
        private ImageView mImageViewCheck;
        private RelativeLayout relative_img;

        public ChildMyViewHolder(View view) {
            relative_img = (RelativeLayout) view.findViewById(R.id.relative_img);
            mImageViewCheck = (ImageView) view.findViewById(R.id.iv_choose_save);
            mTextViewTitle = (TextView) view.findViewById(R.id.tv_course_zhangjie);
            mTextViewSize = (TextView) view.findViewById(R.id.tv_course_video_size);
        }

    }
    @Override
    public View getItemView(int position, View converView, ViewGroup parent, List<OkCacheCourseBean> data, LayoutInflater inflater) {
        ChildMyViewHolder viewHolder;
        // A recycled row always carries a ChildMyViewHolder tag because the tag is only ever set
        // in the branch below.
        if (converView == null) {
            converView = inflater.inflate(R.layout.mydownload_exp_child_item, parent, false);
            viewHolder = new ChildMyViewHolder(converView);
            converView.setTag(viewHolder);
        } else {
            viewHolder = (ChildMyViewHolder) converView.getTag();
        }
        // Visibility is reapplied on every bind, because a recycled row may still hold the state
        // from an earlier item.
        setCheckBoxVisOrGone(viewHolder,isShow);
        OkCacheCourseBean childBean = data.get(position);
        // Both branches set the background, so a recycled row never keeps the check image of the
        // item it showed before.
        if (data.get(position).isCheck()) {
            viewHolder.mImageViewCheck.setBackgroundResource(R.mipmap.huancun_yixuan);
        } else {
            viewHolder.mImageViewCheck.setBackgroundResource(R.mipmap.huancun_kexuan);
        }
        // getCourseMemory must hold a decimal long such as "1048576", which parses to 1048576; any
        // other text makes Long.parseLong throw NumberFormatException.
        long courseBeanSize = Long.parseLong(childBean.getCourseMemory());
        String size = Utilsize.unitConversion(courseBeanSize);
        viewHolder.mTextViewSize.setText(size);
        viewHolder.mTextViewTitle.setText(childBean.getName());
        return converView;
    }

    /**
     * 设置checkBox是否可见
     */
    public void setCheckBoxVisOrGone(ChildMyViewHolder holder,boolean isShow) {
        // The container and the image are toggled together, and GONE frees their layout space
        // rather than leaving a blank gap.
        if (isShow) {
            holder.relative_img.setVisibility(View.VISIBLE);
            holder.mImageViewCheck.setVisibility(View.VISIBLE);
        } else {
            holder.relative_img.setVisibility(View.GONE);
            holder.mImageViewCheck.setVisibility(View.GONE);
        }
    }

    /**
     * Only stores the flag, so rows already on screen keep their old visibility until they are
     * bound again.
     */
    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }
}

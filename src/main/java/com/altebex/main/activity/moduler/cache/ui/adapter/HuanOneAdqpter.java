/*
 * Binds each CourseDBBean in the list to a row showing the course name, cover image, a selection
 * icon and a cache-state line. getItemView reuses recycled rows through a MyViewHolder stored in
 * the view tag. It reads the flag set by setShow to decide whether the selection icon appears, so
 * a change to that flag shows only after the rows are rebound. The state line depends solely on
 * getWatchCount: a positive count selects the caching text and icon, and zero or a negative count
 * selects the waiting one.
 */
package com.altebex.main.activity.moduler.cache.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.GlideDownLoadImage;
import com.altebex.main.activity.base.BaseAdapterHelper;
import com.altebex.main.activity.moduler.course.model.CourseDBBean;

import com.lzy.okserver.download.DownloadTask;

import java.util.List;

public class HuanOneAdqpter extends BaseAdapterHelper<CourseDBBean> {
    private int count = 0;
    private List<DownloadTask> totalTask;
    private boolean isshow;

    public HuanOneAdqpter(Context context, List<CourseDBBean> mList) {
        super(context, mList);
    }


    @Override
    public View getItemView(final int position, View convertView, ViewGroup parent, List<CourseDBBean> mList, LayoutInflater inflater) {
        MyViewHolder mViewHolder = null;
        // A new row is inflated and its holder attached as the tag only when no recycled view is
        // supplied; otherwise the holder is read back from the tag, which assumes every recycled
        // view was created by this adapter.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.huan_one_listt, parent, false);
            mViewHolder = new MyViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (MyViewHolder) convertView.getTag();
        }

        mViewHolder.te_classname.setText(mList.get(position).getCourseName());

        // Visibility and background are set in both branches because a recycled row keeps whatever
        // the previous course left on it.
        if (isshow) {
            mViewHolder.img_check.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.img_check.setVisibility(View.GONE);
        }

        if (mList.get(position).getIsCheck()) {
            mViewHolder.img_check.setBackgroundResource(R.mipmap.huancun_yixuan);
        } else {
            mViewHolder.img_check.setBackgroundResource(R.mipmap.huancun_kexuan);
        }

        //加载图片

        GlideDownLoadImage.getInstance().loadImageCourse(context, mList.get(position).getCoursePic(), mViewHolder.im_one);

        //加载状态
        if (mList.get(position).getWatchCount() > 0) {
            // A watch count of 1 or more lands here; a count of 0 falls to the waiting state
            // below.
            mViewHolder.te_state.setText("正在缓存中...");
            mViewHolder.iconing.setImageResource(R.mipmap.huancuning);
            mViewHolder.te_state.setTextColor(Color.parseColor("#5CC04F"));
        } else {
            mViewHolder.te_state.setText("等待中...");
            mViewHolder.iconing.setImageResource(R.mipmap.dendaizhong);
            mViewHolder.te_state.setTextColor(Color.parseColor("#999999"));
        }

        return convertView;
    }

    /**
     * Only stores the flag; rows pick it up on their next getItemView call, so callers need to
     * trigger a redraw.
     */
    public void setShow(boolean isshow) {
        this.isshow = isshow;
    }


    /**
     * Caches the row's child views, looked up once at inflation so that rebinding a recycled row
     * skips findViewById.
     */
    class MyViewHolder {
        private final ImageView iconing;
        public ImageView im_one;
        public TextView te_classname;
        public TextView te_state;
        public TextView te_details;

        public ImageView zheng_img;


        public ImageView img_check;

        public MyViewHolder(View convertView) {
            iconing = (ImageView) convertView.findViewById(R.id.iconing);
            im_one = (ImageView) convertView.findViewById(R.id.huan_im1);
            te_classname = (TextView) convertView.findViewById(R.id.te_classname);
            te_state = (TextView) convertView.findViewById(R.id.te_state);

            te_details = (TextView) convertView.findViewById(R.id.te_details);


            img_check = (ImageView) convertView.findViewById(R.id.img_check);
        }
    }
}

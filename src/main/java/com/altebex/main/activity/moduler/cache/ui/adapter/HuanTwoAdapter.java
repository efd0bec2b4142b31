/*
 * Binds each CourseDBBean to a row showing its name, cover image, selection icon and a count of
 * finished downloads for that course. For every row bound, getItemView calls getDBListData. That
 * method rebuilds DownloadTask objects from the okgo DownloadManager's finished records, keeps
 * those whose attached DownLoadChildBean has the row's course id, and copies their names into
 * mListViewList. The row then shows the size of that list. mListViewList, downLoadList and
 * totalTask are shared fields overwritten on each bind, so their contents describe only the most
 * recently bound row.
 */
package com.altebex.main.activity.moduler.cache.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.SharedPreferencesUtils;
import com.altebex.main.activity.base.BaseAdapterHelper;
import com.altebex.main.activity.moduler.cache.mode.OkCacheCourseBean;
import com.altebex.main.activity.moduler.course.model.CourseDBBean;
import com.altebex.main.activity.moduler.course.model.DownLoadChildBean;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.download.DownloadTask;

import java.util.ArrayList;
import java.util.List;

public class HuanTwoAdapter extends BaseAdapterHelper<CourseDBBean> {
    private List<DownloadTask> totalTask = new ArrayList<>();
    private List<DownLoadChildBean> downLoadList = new ArrayList<>();
    private List<OkCacheCourseBean> mListViewList = new ArrayList<>();

    boolean isshow = false;

    public HuanTwoAdapter(Context context, List<CourseDBBean> mList) {
        super(context, mList);
    }

    @Override
    public View getItemView(final int position, View convertView, ViewGroup parent, List<CourseDBBean> mList, LayoutInflater inflater) {

        MyViewHolder mViewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.huan_two_list, parent, false);
            mViewHolder = new MyViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (MyViewHolder) convertView.getTag();
        }


        // Both branches set visibility and background because recycled rows keep the previous
        // course's state.
        if (isshow) {
            mViewHolder.imgCheck.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.imgCheck.setVisibility(View.GONE);

        }
        if (mList.get(position).getIsCheck()) {
            mViewHolder.imgCheck.setBackgroundResource(R.mipmap.huancun_yixuan);
        } else {
            mViewHolder.imgCheck.setBackgroundResource(R.mipmap.huancun_kexuan);
        }

        // split("&&") puts the text before the first separator in split[0], so "12&&a" gives "12",
        // and an id without the separator gives the whole id; that prefix is the preferences key
        // read next, with an empty string as the default.
        String[] split = mList.get(position).getCourseId().split("&&");
        String body = (String) SharedPreferencesUtils.getParam(context, split[0].toString(), "");
        String[] split1 = body.split("&&");

        mViewHolder.two.setText(mList.get(position).getCourseName());

        // This must run before the count is written, since it refills mListViewList for this
        // position; for example, three finished tasks for the course give the text 共计3节.
        getDBListData(position);
        if (mListViewList != null) {
            mViewHolder.three.setText("共计" + mListViewList.size() + "节");
        }
        // Glide loads the cover asynchronously into the recycled image view, replacing any earlier
        // request made for that view.
        Glide.with(context).load(mList.get(position).getCoursePic()).into(mViewHolder.im_two);


        return convertView;
    }

    /**
     * Stores the selection-mode flag read by getItemView; rows change only when they are rebound.
     */
    public void isshow(boolean isshow) {
        this.isshow = isshow;
    }


    class MyViewHolder {
        public ImageView imgCheck;
        public ImageView im_two;
        public TextView two, three;


        public MyViewHolder(View convertView) {

            imgCheck = (ImageView) convertView.findViewById(R.id.img_check);
            two = (TextView) convertView.findViewById(R.id.yi_name);
            three = (TextView) convertView.findViewById(R.id.yi_zhang);
            im_two = (ImageView) convertView.findViewById(R.id.two_pc);

        }
    }

    //获取listview需要显示的数据
    private void getDBListData(int position) {

        // Both lists are cleared first so results from the previously bound row do not carry over.
        mListViewList.clear();
        // Tasks are restored from the finished records on every call, so the work grows with the
        // number of finished downloads times the number of rows bound.
        totalTask = com.lzy.okserver.OkDownload.restore(DownloadManager.getInstance().getFinished());
        downLoadList.clear();
        for (int i = 0; i < totalTask.size(); i++) {
            // Every finished task's progress.extra1 must be a DownLoadChildBean with a non-null
            // course id, or this cast or equals call throws; the comparison uses the element at
            // position in the inherited list field rather than the mList parameter.
            if (((DownLoadChildBean) totalTask.get(i).progress.extra1).getCourseId().equals(list.get(position).getCourseId())) {
                DownLoadChildBean child = (DownLoadChildBean) totalTask.get(i).progress.extra1;
                downLoadList.add(child);

            }
        }

        for (int i = 0; i < downLoadList.size(); i++) {
            DownLoadChildBean childBean = downLoadList.get(i);
            // Only the name is copied into each OkCacheCourseBean; the row uses just the size of
            // the resulting list.
            OkCacheCourseBean bean = new OkCacheCourseBean();
            bean.setName(childBean.getName());
            mListViewList.add(bean);
        }

    }
}

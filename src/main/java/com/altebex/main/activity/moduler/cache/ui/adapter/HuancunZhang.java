/*
 * Shows the downloaded items of one course as rows with a name, a size text and a check icon, and
 * only the first row also shows the course image and heading views. The rows come from the
 * OkCacheCourseBean list given to the constructor. updateData separately maintains totalTask,
 * values and downLoadList from the okgo finished-download records, filtered by
 * HuancunkeActivity.courseId[0]. Tapping a row's check icon flips that bean's check flag and
 * broadcasts the new state through BroadCastManager with the action SECHECK. setShow controls
 * whether check icons appear at all and takes effect on the next redraw.
 */
package com.altebex.main.activity.moduler.cache.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.altebex.main.activity.R;
import com.altebex.main.activity.base.BaseAdapterHelper;
import com.altebex.main.activity.moduler.cache.mode.OkCacheCourseBean;
import com.altebex.main.activity.moduler.cache.ui.BroadCastManager;
import com.altebex.main.activity.moduler.cache.ui.activity.HuancunZhangjie;
import com.altebex.main.activity.moduler.course.model.DownLoadChildBean;
import com.altebex.main.activity.moduler.mine.activity.HuancunkeActivity;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.download.DownloadTask;

import java.util.ArrayList;
import java.util.List;

public class HuancunZhang extends BaseAdapterHelper<OkCacheCourseBean> {


    private boolean isShow;
    private int type;


    public List<DownloadTask> totalTask = new ArrayList<>();
    public List<DownloadTask> values = new ArrayList<>();
    private List<DownLoadChildBean> downLoadList = new ArrayList<>();

    /**
     * Kept because the click listener casts it to Activity for broadcasting, so the adapter must
     * be built with an Activity context or a tap throws.
     */
    private Context context;

    public HuancunZhang(Context context, List<OkCacheCourseBean> mList) {
        super(context, mList);
        this.context = context;
    }

    @Override
    public View getItemView(final int position, View convertView, ViewGroup parent, final List<OkCacheCourseBean> mList, LayoutInflater inflater) {

        MyZhangViewHolder mViewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_huan_zhangjie, parent, false);
            mViewHolder = new MyZhangViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (MyZhangViewHolder) convertView.getTag();
        }

        // The icon follows the bean's check flag on every bind, since a recycled row would
        // otherwise show the previous bean's choice.
        boolean check = mList.get(position).isCheck();
        mViewHolder.im_check.setImageResource(check ? R.mipmap.huancun_yixuan : R.mipmap.huancun_kexuan);
        setCheckBoxVisOrGone(mViewHolder, isShow);


        //加载图片
        Glide
            .with(context)
            .load(HuancunZhangjie.courseImage)
            .into(mViewHolder.im_one);
        mViewHolder.jie_name.setText(mList.get(position).getName());
        mViewHolder.progress_name.setText(mList.get(position).getCourseMemory());

        // The header views appear only at position 0; the else branch is needed because a view
        // recycled from the first row would otherwise leave them visible further down the list.
        if (position == 0) {
            mViewHolder.im_one.setVisibility(View.VISIBLE);
            mViewHolder.te_Zhangname.setVisibility(View.VISIBLE);
            mViewHolder.zhangjie.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.im_one.setVisibility(View.GONE);
            mViewHolder.te_Zhangname.setVisibility(View.GONE);
            mViewHolder.zhangjie.setVisibility(View.GONE);
        }


        // A fresh listener is set on each bind so it captures this call's position and list,
        // replacing the one left by the view's previous row.
        mViewHolder.im_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the flag and sends an SECHECK broadcast carrying the new state
                // under reddian and the item name under sele; for example, tapping an unchecked
                // item sets it checked and sends reddian true.
                if (mList.get(position).isCheck()) {
                    mList.get(position).setCheck(false);
                    Intent intent = new Intent();
                    intent.putExtra("reddian", false);
                    intent.putExtra("sele", mList.get(position).getName());
                    intent.setAction("SECHECK");
                    BroadCastManager.getInstance().sendBroadCast((Activity) context, intent);

                } else {
                    mList.get(position).setCheck(true);
                    Intent intent = new Intent();
                    intent.putExtra("reddian", true);
                    intent.putExtra("sele", mList.get(position).getName());
                    intent.setAction("SECHECK");
                    BroadCastManager.getInstance().sendBroadCast((Activity) context, intent);

                }
                // Redraws all rows so the icon reflects the flipped flag.
                notifyDataSetChanged();
            }
        });


        mViewHolder.im_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        return convertView;
    }


    /**
     * Keeps from totalTask only the tasks whose attached DownLoadChildBean belongs to the course
     * in HuancunkeActivity.courseId[0]; that array must hold at least one id and every extra1 must
     * be a DownLoadChildBean, or this throws.
     */
    public void getValuesData() {
        values.clear();
        for (int i = 0; i < totalTask.size(); i++) {
            DownLoadChildBean child = (DownLoadChildBean) totalTask.get(i).progress.extra1;
            if (child.getCourseId().equals(HuancunkeActivity.courseId[0])) {
                values.add(totalTask.get(i));
            }
        }
    }

    /**
     * Clears downLoadList, then copies the DownLoadChildBean of each given task into it in the
     * same order.
     */
    private void getDownLoadListData(List<DownloadTask> values) {
        downLoadList.clear();
        for (int i = 0; i < values.size(); i++) {
            DownLoadChildBean childBean = (DownLoadChildBean) values.get(i).progress.extra1;
            downLoadList.add(childBean);
        }
    }

    public void setCheckBoxVisOrGone(MyZhangViewHolder holder, boolean isShow) {
        if (isShow) {
            holder.im_check.setVisibility(View.VISIBLE);
        } else {
            holder.im_check.setVisibility(View.GONE);
        }
    }

    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }

    /**
     * Only type 1 reloads the finished tasks and refilters values; any other type rebuilds
     * downLoadList from whatever values already holds. Restoring must come before getValuesData,
     * which reads totalTask.
     */
    public void updateData(int type) {
        this.type = type;
        if (type == 1) {
            totalTask = com.lzy.okserver.OkDownload.restore(DownloadManager.getInstance().getFinished());
            getValuesData();
        }
        getDownLoadListData(values);
        String WORK = "totalTaskSize: " + totalTask.size() + "   valuesSize" + values.size() + "    downLoadListSize" + downLoadList.size();
        notifyDataSetChanged();
    }

    /**
     * Holds one row's child views, found once when the row is inflated and reused whenever the
     * view is recycled.
     */
    class MyZhangViewHolder {
        private ImageView im_one, im_check;
        private TextView te_Zhangname, zhangjie, jie_name, progress_name;

        private RelativeLayout relativeLayout;
        private DownloadTask task;


        public MyZhangViewHolder(View convertView) {
            im_check = (ImageView) convertView.findViewById(R.id.check_isdelete);
            im_one = (ImageView) convertView.findViewById(R.id.img_zhang);

            te_Zhangname = (TextView) convertView.findViewById(R.id.te_Zhangname);
            zhangjie = (TextView) convertView.findViewById(R.id.zhangjie);
            jie_name = (TextView) convertView.findViewById(R.id.jie_name);
            progress_name = (TextView) convertView.findViewById(R.id.progress_name);

            relativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_layout);


        }

        public void setTask(DownloadTask task) {
            this.task = task;
        }
    }

}

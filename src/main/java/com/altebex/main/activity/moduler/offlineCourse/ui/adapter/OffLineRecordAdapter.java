/*
 * Fills item_record rows, one per OffLineRecordBean.BodyBean.ResultBean entry: a circular head
 * image loaded through GlideDownLoadImage, the name, the createdOn text as given, the rate as a
 * percent, and a disabled SeekBar at that rate. Tapping the head opens PersonNewsActivity with the
 * entry's ME_ID, but only while the stored getispublic flag is true at tap time. The view fields
 * are shared by all rows and reassigned on each bind, so they point at the last bound row's views.
 */
package com.altebex.main.activity.moduler.offlineCourse.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.GlideDownLoadImage;
import com.altebex.main.activity.moduler.mine.activity.PersonNewsActivity;
import com.altebex.main.activity.moduler.offlineCourse.mode.OffLineRecordBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.List;

public class OffLineRecordAdapter extends HelperRecyclerViewAdapter<OffLineRecordBean.BodyBean.ResultBean> {

    private ImageView imag_head;
    private TextView tv_name;
    private TextView tv_time;
    private SeekBar pro;
    private TextView tv_number;

    public OffLineRecordAdapter(List<OffLineRecordBean.BodyBean.ResultBean> data, Context mContext, int... params) {//把数据传进来
        super(data, mContext,R.layout.item_record);
    }
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, OffLineRecordBean.BodyBean.ResultBean item2) {
        imag_head =(ImageView) holder.getView(R.id.imag_head);//头像
        tv_name =(TextView) holder.getView(R.id.tv_name);//名字
        tv_time=(TextView) holder.getView(R.id.tv_time);//时间
        tv_number=(TextView) holder.getView(R.id.tv_number);//百分比
        pro=(SeekBar) holder.getView(R.id.pro);//进度条
        GlideDownLoadImage.getInstance().myloadCircleImage(item2.getHeadPic(),imag_head);
        tv_name.setText(item2.getMeName());
        // createdOn is a String here and is shown unformatted, unlike the comment adapters, which
        // format a long timestamp.
        String  createdOn = item2.getCreatedOn();
         tv_time.setText(createdOn);//时间
        // For a rate of 75 the label reads "75%" and the bar is set to 75.
        tv_number.setText(item2.getRate()+"%");//百分比
        pro.setProgress(item2.getRate());//进度条
        pro.setEnabled(false);
        // Both branches set the color because recycled rows keep their last color; only exactly
        // 100 gets qianlan.
        if (item2.getRate() == 100) {
            tv_number.setTextColor(mContext.getResources().getColor(R.color.qianlan));//浅蓝色
        }else {
            tv_number.setTextColor(mContext.getResources().getColor(R.color.all_3));
        }
        // item2 is captured per bind, so each listener opens its own row's entry; the privacy flag
        // is checked on each tap, not at bind time.
        imag_head.setOnClickListener(new View.OnClickListener() {//点击头像跳转到个人信息新闻
            @Override
            public void onClick(View v) {
                if (ExamAdminApplication.sharedPreferences.getispublic()) {//个人信息隐私开关isSecrecy  isPublic
                    Intent intent = new Intent(mContext, PersonNewsActivity.class);
                    intent.putExtra("ME_ID", item2.getMeid());
                    mContext.startActivity(intent);
                }
            }
        });
    }

}

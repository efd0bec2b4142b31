/*
 * Binds each task record into an item_record row: a circular avatar, the name, the creation time,
 * and the record's rate shown both as percent text and as a read-only SeekBar. The rate picks the
 * text color. Tapping the avatar opens a person page for the record's member id, but only when a
 * shared-preference flag allows it.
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
import com.altebex.main.activity.moduler.offlineCourse.mode.TaskLookBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.List;

public class TaskRecordAdapter extends HelperRecyclerViewAdapter<TaskLookBean.BodyBean.ResultBean> {

    /**
     * These fields point at the views of whichever row was bound last; each HelperBindData call
     * overwrites all five before using them.
     */
    private ImageView imag_head;
    private TextView tv_name;
    private TextView tv_time;
    private TextView tv_number;
    private SeekBar pro;


    public TaskRecordAdapter(List<TaskLookBean.BodyBean.ResultBean> lists, Context context, int... listLayoutRes) {
        // Rows always use the item_record layout.
        super(lists, context,R.layout.item_record);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, TaskLookBean.BodyBean.ResultBean item) {
        imag_head = helper.getView(R.id.imag_head);
        tv_name = helper.getView(R.id.tv_name);
        tv_time = helper.getView(R.id.tv_time);
        tv_number = helper.getView(R.id.tv_number);
        pro = helper.getView(R.id.pro);
        //加载图片
        GlideDownLoadImage.getInstance().myloadCircleImage(item.getHeadPic(), imag_head);
        tv_name.setText(item.getMeName());
        String createdOn = item.getCreatedOn();
        tv_time.setText(createdOn);
        // A rate of 40 shows "40%" and sets the progress to 40, which fills 40 of the SeekBar's
        // default 100 steps.
        tv_number.setText(item.getRate()+"%");
        pro.setProgress(item.getRate());
        // Disabled so the bar only displays the rate and cannot be dragged.
        pro.setEnabled(false);
        // Only a rate of exactly 100 gets the qianlan color. Both branches set a color, so a
        // recycled row never keeps the previous row's color.
        if (item.getRate() == 100){
            tv_number.setTextColor(mContext.getResources().getColor(R.color.qianlan));
        }else {
            tv_number.setTextColor(mContext.getResources().getColor(R.color.all_3));
        }
        imag_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When getispublic() returns false the tap does nothing.
                if(ExamAdminApplication.sharedPreferences.getispublic()){
                    Intent intent =new Intent(mContext, PersonNewsActivity.class);
                    intent.putExtra("ME_ID",item.getMeid());
                    mContext.startActivity(intent);
                }
            }
        });
    }


}

/*
 * Fills item_offline_list rows from OffLineBean.ResultBean entries: each row shows the name, the
 * publisher after a label, an unread marker, and the creation time formatted by stampToDate. The
 * @BindView fields are assigned only by OffLineAdapter_ViewBinding. HelperBindData instead looks
 * up each view in the row holder, so every row writes to its own views.
 */
package com.altebex.main.activity.moduler.offlineCourse.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.offlineCourse.mode.OffLineBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OffLineAdapter extends HelperRecyclerViewAdapter<OffLineBean.ResultBean> {
    @BindView(R.id.te_course_name)
    TextView teCourseName;
    @BindView(R.id.te_person)
    TextView tePerson;
    @BindView(R.id.te_time)
    TextView teTime;
    @BindView(R.id.img_isread)
    ImageView imgIsread;
    @BindView(R.id.img_isrequired)
    ImageView imgIsrequired;
    @BindView(R.id.relative)
    RelativeLayout relative;
    Context mContext;
    public OffLineAdapter(List<OffLineBean.ResultBean> data, Context mContext) {
        super(data, mContext,R.layout.item_offline_list);
        this.mContext=mContext;
    }
    /**
     * Formats an epoch-millisecond value in the device's default time zone; for example 0 gives
     * "1970-01-01 00:00:00" in UTC. A new formatter is made on each call, so no formatter state is
     * shared between calls.
     */
    public String  stampToDate(long lt){
        String res="";
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date=new Date(lt);
        res=simpleDateFormat.format(date);
        return res;
    }
    @Override
    protected void HelperBindData(HelperRecyclerViewHolder  holder, int position, OffLineBean.ResultBean item) {
        TextView teCourseName =(TextView) holder.getView(R.id.te_course_name);
        TextView tePerson =(TextView) holder.getView(R.id.te_person);
        TextView teTime =(TextView) holder.getView(R.id.te_time);
        ImageView imgIsread =(ImageView) holder.getView(R.id.img_isread);
        ImageView imgIsrequired =(ImageView) holder.getView(R.id.img_isrequired);
        RelativeLayout relative =(RelativeLayout) holder.getView(R.id.relative);

        // Reads the entry from mList by position instead of using the item parameter.
        teCourseName.setText(mList.get(position).getOtName());
       tePerson.setText("发布人："+mList.get(position).getPublishName());
        // Any value other than 1, including 0, leaves the unread marker visible; both branches set
        // visibility because recycled rows keep their last state.
        if (mList.get(position).getIsRead()==1) {//是否已读1：已读0未读
            imgIsread.setVisibility(View.GONE);
        }else {
            imgIsread.setVisibility(View.VISIBLE);
        }
        // Prepending the empty string only forces a String; stampToDate already returns one.
        teTime.setText(""+stampToDate(mList.get(position).getOtCreatedon()));

    }
}

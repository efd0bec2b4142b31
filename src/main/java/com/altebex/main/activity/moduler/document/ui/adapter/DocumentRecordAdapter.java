/*
 * Lists learners with a round avatar, name, "num/allNum" completion text, a read-only progress bar
 * and a badge that differs at 100%. Each row's percentage comes from bs, which rounds num/allNum
 * to two decimals and scales it to a whole percent. The view fields are reassigned on every bind
 * and read back at once.
 */
package com.altebex.main.activity.moduler.document.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.GlideDownLoadImage;
import com.altebex.main.activity.moduler.task.TaskInfoPartBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.math.BigDecimal;
import java.util.List;

/**
 * 已学学员列表 进度条
 * */
public class DocumentRecordAdapter extends HelperRecyclerViewAdapter<TaskInfoPartBean.ResultBean> {

    private ImageView imag_head;
    private ImageView icon_type;
    private TextView tv_name;
    private TextView tv_time;
    private TextView tv_number;
    private SeekBar pro;
    /**
     * Divides as float, rounds half up to two places, then moves the point: 1/3 gives 0.33 and so
     * 33, and 2/3 gives 0.67 and so 67. A zero divisor with a non-zero numerator yields Infinity,
     * which the BigDecimal constructor rejects with NumberFormatException.
     */
    public int bs(int number1, int number2) {
        BigDecimal divide = new BigDecimal((float)number1/number2);
//四舍五入保留2位小数后换算为百分比
        return divide.setScale(2, BigDecimal.ROUND_HALF_UP).movePointRight(2).intValue();
    }

    public DocumentRecordAdapter(List<TaskInfoPartBean.ResultBean> mList, Context mContext, int... itemLayoutId) {
        super(mList, mContext, R.layout.item_record_docu);
    }


    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, TaskInfoPartBean.ResultBean model) {
        imag_head=viewHolder.getView(R.id.imag_head);
        icon_type=viewHolder.getView(R.id.icon_type);
        tv_name=viewHolder.getView(R.id.tv_name);
        tv_time=viewHolder.getView(R.id.tv_time);
        tv_number=viewHolder.getView(R.id.tv_number);
        pro=viewHolder.getView(R.id.pro);
        GlideDownLoadImage.getInstance().myloadCircleImage(model.getUserHeadPic(),imag_head);
        tv_name.setText(model.getME_Name());
        tv_time.setText("完成度 :"+model.getNum()+"/"+model.getAllNum());
        int percent;
        // A zero numerator skips bs, so 0 of 0 shows 0% rather than reaching the division.
        if(model.getNum()==0){
            percent=0;
        }else{
            percent=bs(model.getNum(), model.getAllNum());
        }
        tv_number.setText("已学"+percent+"%");
        // Relies on the bar's maximum being 100, the SeekBar default, so the percent maps straight
        // onto it; disabling stops the user dragging it.
        pro.setProgress(percent);
        pro.setEnabled(false);
        // Visibility is set in both branches so a recycled row never keeps a stale state; 100%
        // shows b_yijieshu, and anything else shows jiluweiwancheng.
        if(percent==100){
            icon_type.setVisibility(View.VISIBLE);
            icon_type.setImageResource(R.mipmap.b_yijieshu);
        }else{
            icon_type.setVisibility(View.VISIBLE);
            icon_type.setImageResource(R.mipmap.jiluweiwancheng);
        }

    }
}

/*
 * Binds remark entries to evalute_item rows showing a circular avatar, the member name, the
 * creation time and the text. Tapping the avatar opens PersonNewsActivity with the item's member
 * id under "ME_ID", but only while the app-wide getispublic preference is true. That preference is
 * checked on each click, not when the row is bound.
 */
package com.altebex.main.activity.moduler.course.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.CommonUtils;
import com.altebex.main.activity.Utils.GlideDownLoadImage;
import com.altebex.main.activity.moduler.mine.activity.PersonNewsActivity;
import com.altebex.main.activity.moduler.task.FeelListBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.List;

public class EvaluteAdapter extends HelperRecyclerViewAdapter<FeelListBean.ResultBean.RemarkListBean> {

    /**
     * Reassigned on every bind, so these fields only refer to the views of the most recently bound
     * row.
     */
    private ImageView imag_head;
    private TextView tv_name, tv_time, tv_context;

    public EvaluteAdapter(List<FeelListBean.ResultBean.RemarkListBean> data, Context context, int... layoutIds) {
        super(data, context, R.layout.evalute_item);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHodler, int position, FeelListBean.ResultBean.RemarkListBean item) {

        imag_head = (ImageView) viewHodler.getView(R.id.imag_head);
        tv_name = (TextView) viewHodler.getView(R.id.tv_name);
        tv_time = (TextView) viewHodler.getView(R.id.tv_time);
        tv_context = (TextView) viewHodler.getView(R.id.tv_context);

        GlideDownLoadImage.getInstance().myloadCircleImage(item.getHeadPic(), imag_head);
        // The listener is set again on each bind and captures this item, so a recycled avatar
        // opens the member of the entry it currently shows.
        imag_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ExamAdminApplication.sharedPreferences.getispublic()){
                    Intent intent = new Intent(mContext, PersonNewsActivity.class);
                    intent.putExtra("ME_ID", item.getMeid());
                    mContext.startActivity(intent);
                }
            }
        });
        tv_name.setText(item.getMeName());
        long createdOn = item.getCreatedOn();
        // The creation value is formatted by CommonUtils with a year/month/day/hour:minute:second
        // pattern.
        String time = CommonUtils.getDateToString(createdOn, "yyyy/MM/dd/HH:mm:ss");
        tv_time.setText(time);
        tv_context.setText(item.getContent());
    }
}

/*
 * Fills each discuss_item row with a remark's avatar, member name, formatted creation time and
 * content, while the question line and reply block stay hidden. Tapping the avatar opens
 * PersonNewsActivity for that member, but only when the shared preferences report getispublic as
 * true.
 */
package com.altebex.main.activity.moduler.videolive.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class DiscussAdapter extends HelperRecyclerViewAdapter<FeelListBean.ResultBean.RemarkListBean> {
    /**
     * These view fields are overwritten on every bind, so they only point at the most recently
     * bound row; nothing reads them outside HelperBindData.
     */
    private Context mContext;
    private ImageView imag_head;
    private TextView tv_name;
    private TextView tv_time;
    private TextView tv_question;
    private LinearLayout linear_replycontent;
    private TextView tv_recontent;
    private TextView tv_context;

    public DiscussAdapter(List<FeelListBean.ResultBean.RemarkListBean> data, Context context, int... layoutIds) {
        // The row layout is always discuss_item, whatever layout ids the caller passes.
        super(data, context, R.layout.discuss_item);
        this.mContext = context;
    }

    @Override
    protected void HelperBindData(com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder helper, int position, FeelListBean.ResultBean.RemarkListBean item) {
        imag_head = helper.getView(R.id.imag_head);
        tv_name = helper.getView(R.id.tv_name);
        tv_time = helper.getView(R.id.tv_time);
        tv_question = helper.getView(R.id.tv_question);
        linear_replycontent = helper.getView(R.id.linear_replycontent);
        tv_recontent = helper.getView(R.id.tv_recontent);
        tv_context = helper.getView(R.id.tv_context);
        GlideDownLoadImage.getInstance().myloadCircleImage(item.getHeadPic(), imag_head);
        // Each bind installs a fresh listener that captures this row's item, so a recycled row
        // opens the member of the item it now shows, passing the member id under ME_ID.
        imag_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ExamAdminApplication.sharedPreferences.getispublic()) {
                    Intent intent = new Intent(mContext, PersonNewsActivity.class);
                    intent.putExtra("ME_ID", item.getMeid());
                    mContext.startActivity(intent);
                }
            }
        });
        tv_name.setText(item.getMeName());
        long time = item.getCreatedOn();
        // createdOn is formatted by CommonUtils with the pattern yyyy/MM/dd/HH:mm:ss.
        tv_time.setText(CommonUtils.getDateToString(time, "yyyy/MM/dd/HH:mm:ss"));
        tv_context.setText(item.getContent());
        String reply_name = mList.get(position).getReplyContent();
        // Both are hidden on every bind, so a recycled row never shows them.
        tv_question.setVisibility(View.GONE);
        linear_replycontent.setVisibility(View.GONE);
    }
}

/*
 * Fills item_task_comment rows with a commenter's round avatar, name, comment time and text, one
 * RemarkListBean per row.
 */
package com.altebex.main.activity.moduler.document.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.CommonUtils;
import com.altebex.main.activity.Utils.GlideDownLoadImage;
import com.altebex.main.activity.moduler.task.FeelListBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.List;

/**
 * 文档评论adapter
 * */
public class DocumentCommentAdapter extends HelperRecyclerViewAdapter<FeelListBean.ResultBean.RemarkListBean> {
private Context mContext;
    /**
     * These view fields are reassigned on every bind and so only point at the last row bound; each
     * bind reads them back immediately.
     */
    private ImageView imag_head;
    private TextView tv_content;
    private TextView tv_time;
    private TextView tv_name;

    public DocumentCommentAdapter(List<FeelListBean.ResultBean.RemarkListBean> mList, Context mContext, int... itemLayoutId) {
        super(mList, mContext, R.layout.item_task_comment);
        this.mContext=mContext;
    }


    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, FeelListBean.ResultBean.RemarkListBean model) {

        imag_head=viewHolder.getView(R.id.imag_head);
        tv_content=viewHolder.getView(R.id.tv_content);
        tv_time=viewHolder.getView(R.id.tv_time);
        tv_name=viewHolder.getView(R.id.tv_name);

        // Loads the avatar URL into the ImageView as a circle.
        GlideDownLoadImage.getInstance().myloadCircleImage(model.getHeadPic(),imag_head);
        tv_name.setText(model.getMeName());
        long backTime=model.getCreatedOn();
        // Creation time in epoch milliseconds, shown as year/month/day/hour:minute:second through
        // CommonUtils.getDateToString.
        tv_time.setText(CommonUtils.getDateToString(backTime, "yyyy/MM/dd/HH:mm:ss"));
        tv_content.setText(model.getContent());
    }
}

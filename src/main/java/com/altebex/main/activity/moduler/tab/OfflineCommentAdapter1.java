/*
 * Fills each row of a recycler list of comments from CommentBean entries, using the discuss_item
 * layout. For every row it binds, HelperBindData looks up the row's views through the holder. It
 * loads the author's head image into a circular image view, sets the member name and post text,
 * and hides the question label and the reply block.
 */
package com.altebex.main.activity.moduler.tab;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.GlideDownLoadImage;
import com.altebex.main.activity.moduler.videolive.bean.CommentBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.List;

/**
 * These view fields are reassigned on every bind and hold only the row bound last, so they carry
 * no per-row state between calls.
 */
public class OfflineCommentAdapter1 extends HelperRecyclerViewAdapter<CommentBean.ResultBean.CommentListBean> {
    private Context mContext;
    private TextView tv_recontent;
    private ImageView imag_head;
    private TextView tv_name;
    private TextView tv_time;
    private TextView tv_question;
    private LinearLayout linear_replycontent;
    private TextView tv_context;

    public OfflineCommentAdapter1(List<CommentBean.ResultBean.CommentListBean> data, Context mContext, int... layoutId) {
        super(data, mContext, R.layout.discuss_item);
        this.mContext = mContext;
    }


    @Override
    protected void HelperBindData(HelperRecyclerViewHolder vHolder, int position, CommentBean.ResultBean.CommentListBean item) {
        imag_head = vHolder.getView(R.id.imag_head);
        tv_name = vHolder.getView(R.id.tv_name);
        tv_time = vHolder.getView(R.id.tv_time);
        tv_question = vHolder.getView(R.id.tv_question);
        // Hidden on every bind, so a recycled row never keeps a question label from earlier
        // content.
        tv_question.setVisibility(View.GONE);
        linear_replycontent = vHolder.getView(R.id.linear_replycontent);
        tv_recontent = vHolder.getView(R.id.tv_recontent);
        tv_context = vHolder.getView(R.id.tv_context);
        // Loading goes through the shared image helper, which draws the head image as a circle;
        // the URL is whatever getHeadimg returns for the item.
        GlideDownLoadImage.getInstance().myloadCircleImage(item.getHeadimg(), imag_head);
        tv_name.setText(item.getMemberName());
        tv_context.setText(item.getPostInfos());
        // The reply block is hidden on every row, so no reply content from an earlier bind shows
        // through.
        linear_replycontent.setVisibility(View.GONE);

    }


}

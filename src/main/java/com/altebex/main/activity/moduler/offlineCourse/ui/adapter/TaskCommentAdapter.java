/*
 * Binds discuss_item rows from TaskRemarkBean remark entries in the same way as
 * OfflineCommentAdapter. Each row shows a circular head image, the name, a time formatted from a
 * long timestamp, and the comment text, with the question label and reply block hidden. A tap on
 * the head opens PersonNewsActivity for that entry only while the stored getispublic flag is true.
 * The view fields are shared by all rows and overwritten on every bind.
 */
package com.altebex.main.activity.moduler.offlineCourse.ui.adapter;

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
import com.altebex.main.activity.moduler.offlineCourse.mode.TaskRemarkBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.List;

public class TaskCommentAdapter extends HelperRecyclerViewAdapter<TaskRemarkBean.BodyBean.ResultBean.RemarkListBean> {
    private ImageView imag_head;
    private TextView tv_name;
    private TextView tv_time;
    private TextView tv_question;
    private LinearLayout linear_replycontent;
    private TextView tv_recontent;
    private TextView tv_context;
    /**
     * Declared here, so it hides any superclass mContext; the constructor sets it, and the click
     * listener uses it to start the profile screen.
     */
    private Context mContext;

    public TaskCommentAdapter(List<TaskRemarkBean.BodyBean.ResultBean.RemarkListBean> data, Context mContext, int... params) {//把数据传进来
        super(data, mContext, R.layout.discuss_item);

        this.mContext = mContext;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, TaskRemarkBean.BodyBean.ResultBean.RemarkListBean item2) {

        imag_head = (ImageView) holder.getView(R.id.imag_head);//头像
        tv_name = (TextView) holder.getView(R.id.tv_name);//名字
        tv_time = (TextView) holder.getView(R.id.tv_time);//时间
        tv_question = (TextView) holder.getView(R.id.tv_question);//不知道干什么用的 现在没啥用
        // Hidden on every bind, so the question label never appears.
        tv_question.setVisibility(View.GONE);//隐藏 不知道有啥用
        linear_replycontent = (LinearLayout) holder.getView(R.id.linear_replycontent);//回复内容
        tv_recontent = (TextView) holder.getView(R.id.tv_recontent);//回复的总评论内容
        tv_context = (TextView) holder.getView(R.id.tv_context);//评论内容
        //条目上的信息
        GlideDownLoadImage.getInstance().myloadCircleImage(item2.getHeadPic(), imag_head);

        tv_name.setText(item2.getMeName());
        long   createdOn = item2.getCreatedOn();
        // For example, a timestamp is shown as "yyyy/MM/dd/HH:mm:ss", with a slash before the
        // hour.
        tv_time.setText(CommonUtils.getDateToString(createdOn, "yyyy/MM/dd/HH:mm:ss"));//时间戳转换成时间

        tv_context.setText(item2.getContent());//评论内容
        // Set to GONE on each bind, so a reused row cannot keep showing a reply block.
        linear_replycontent.setVisibility(View.GONE);//默认是隐藏的回复
        imag_head.setOnClickListener(new View.OnClickListener() {//点击头像跳转到个人信息新闻
            @Override
            public void onClick(View v) {
                // Checked on each tap rather than at bind time; when false the tap does nothing.
                if (ExamAdminApplication.sharedPreferences.getispublic()) {//个人信息隐私开关isSecrecy  isPublic
                    Intent intent = new Intent(mContext, PersonNewsActivity.class);
                    // Uses the item2 captured for this row, so each head opens its own author.
                    intent.putExtra("ME_ID", item2.getMeid());
                    mContext.startActivity(intent);
                }

            }
        });


    }


}

/*
 * Renders remarks into discuss_item_two rows with avatar, name, formatted time and content, plus
 * either the control row or the remark's reply. When the reply content is non-empty, linear_set is
 * hidden and tv_recontent shows "name:content", with the name part and the content colored
 * separately; otherwise linear_set is shown. tv_fuzhi, tv_jinyan, tv_shangchu and linear_huifu are
 * tagged with their positions and routed through the adapter's own onClick to the registered
 * ViewOnItemClickListener. tv_JY is disabled only for status 1.
 */
package com.altebex.main.activity.moduler.videolive.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class DiscussVideoAdapter extends HelperRecyclerViewAdapter<FeelListBean.ResultBean.RemarkListBean> implements View.OnClickListener {
    private Context mContext;

    /**
     * View fields are reassigned on every bind and point only at the most recently bound row;
     * clicks identify their row through view tags instead.
     */
    private ImageView imag_head;
    private TextView tv_context;
    private TextView tv_name;
    private TextView tv_time;
    private TextView tv_question;
    private LinearLayout linear_replycontent;
    private TextView tv_recontent;
    private TextView tv_contextce;
    private RelativeLayout tv_fuzhi;
    private TextView tv_shangqiang;
    private RelativeLayout tv_jinyan;
    private RelativeLayout tv_shangchu;
    private LinearLayout linear_huifu;
    private LinearLayout linear_shangqiang;
    private LinearLayout linear_set;
    private LinearLayout linear_shouqi;
    private ImageView imag_shouqi;
    private TextView tv_teacher;
    private RelativeLayout relativeShouqi;
    private int lineCount;
    private int maxLines;
    boolean isShowDes = false;
    boolean iszhankai = false;
    private TextView tv_shouqi;
    private TextView tvShouqi;
    private int issp;
    private int isadmin;
    private TextView tv_JY;
    /**
     * Position of the last clicked control; it keeps its previous value when a tag can't be read
     * as an int.
     */
    private int pos;

    /**
     * issp and isadmin are stored as given; the row layout is always discuss_item_two regardless
     * of layoutIds.
     */
    public DiscussVideoAdapter(List<FeelListBean.ResultBean.RemarkListBean> data, Context context, int issp, int isadmin, int... layoutIds) {
        super(data, context, R.layout.discuss_item_two);
        this.mContext = context;
        this.issp = issp;
        this.isadmin = isadmin;

    }

    /**
     * The listener must be set before any tagged control is clicked, since it is called directly.
     * Example: a tap on tv_shangchu in row 2 reads tag 2 and calls onClick(v, shangchu, 2).
     */
    @Override
    public void onClick(View v) {
        // A missing tag fails when unboxed and a non-Integer tag fails the cast; either exception
        // is caught, and the switch then runs with the old pos.
        try {
            pos = (int) v.getTag();

        } catch (Exception e) {
            String a = "" + e.getMessage();
            String b = "" + pos + "--";
        }
        String b = "" + pos + "--";
        // Clicks from views with any other id are not forwarded.
        switch (v.getId()) {
            case R.id.tv_fuzhi:
                onItemClickListener.onClick(v, ViewNames.fuzhi, pos);
                break;
            case R.id.tv_jinyan:
                onItemClickListener.onClick(v, ViewNames.janyan, pos);
                break;
            case R.id.tv_shangchu:
                onItemClickListener.onClick(v, ViewNames.shangchu, pos);
                break;
            case R.id.linear_huifu:
                //当前操作的是回复
                onItemClickListener.onClick(v, ViewNames.huifu, pos);
                break;
        }
    }

    /**
     * Receives the clicked view, which control it was, and the adapter position taken from that
     * view's tag.
     */
    public interface ViewOnItemClickListener {
        void onClick(View v, ViewNames viewName, int position);
    }

    /**
     * One constant per clickable control: tv_fuzhi maps to fuzhi, tv_jinyan to janyan, tv_shangchu
     * to shangchu and linear_huifu to huifu.
     */
    public enum ViewNames {
        fuzhi, janyan, shangchu, huifu
    }

    private ViewOnItemClickListener onItemClickListener = null;

    public void setRecyclerViewOnItemClickListener(ViewOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    protected void HelperBindData(com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder helper, int position, FeelListBean.ResultBean.RemarkListBean item) {
        imag_head = helper.getView(R.id.imag_head);
        tv_name = helper.getView(R.id.tv_name);
        linear_replycontent = helper.getView(R.id.linear_replycontent);
        tv_teacher = helper.getView(R.id.tv_teacher);
        tv_recontent = helper.getView(R.id.tv_recontent);
        tv_time = helper.getView(R.id.tv_time);
        tv_question = helper.getView(R.id.tv_question);
        tv_fuzhi = helper.getView(R.id.tv_fuzhi);
        tv_jinyan = helper.getView(R.id.tv_jinyan);
        tv_JY = helper.getView(R.id.tv_JY);
        tv_shangchu = helper.getView(R.id.tv_shangchu);
        tv_context = helper.getView(R.id.tv_context);
        tv_contextce = helper.getView(R.id.tv_contextce);
        linear_shangqiang = helper.getView(R.id.linear_shangqiang);
        // linear_shangqiang is hidden on every bind, as linear_huifu is just after the lookups.
        linear_shangqiang.setVisibility(View.GONE);
        linear_set = helper.getView(R.id.linear_set);
        linear_huifu = helper.getView(R.id.linear_huifu);
        relativeShouqi = helper.getView(R.id.relative_shouqi);
        tvShouqi = helper.getView(R.id.tv_shouqi);
        linear_shouqi = helper.getView(R.id.linear_shouqi);
        tv_shangqiang = helper.getView(R.id.tv_shangqiang);
        tv_shouqi = helper.getView(R.id.tv_shouqi);
        imag_shouqi = helper.getView(R.id.imag_shouqi);

        //如果当前登录人是老师且是班级的
        linear_huifu.setVisibility(View.GONE);

        // Both branches set visibility because holders are recycled. Example: issp 1 with isadmin
        // 0 shows both controls; 0 with 0 hides both.
        if (issp == 1 || isadmin == 1) {
            tv_jinyan.setVisibility(View.VISIBLE);
            tv_shangchu.setVisibility(View.VISIBLE);
        } else {
            tv_jinyan.setVisibility(View.GONE);
            tv_shangchu.setVisibility(View.GONE);
        }


        tv_question.setVisibility(View.GONE);

        GlideDownLoadImage.getInstance().myloadCircleImage(item.getHeadPic(), imag_head);

        tv_name.setText(item.getMeName());
        long time = item.getCreatedOn();
        tv_time.setText(CommonUtils.getDateToString(time, "yyyy/MM/dd/HH:mm:ss"));


        tv_context.setText(item.getContent());
        tv_contextce.setText(item.getContent());
        // Status 1 disables tv_JY and shows "已禁言" in all_6. Any other status enables it, with 0
        // giving "禁言" in new_red and 2 giving "解除禁言" in qianlan; other values keep the text and
        // color from the previous bind. setEnabled is set in both branches so a recycled row
        // doesn't stay disabled.
        if (item.getCommentStats() == 1) {
            tv_JY.setEnabled(false);
            tv_JY.setText("已禁言");
            tv_JY.setTextColor(mContext.getResources().getColor(R.color.all_6));
        } else {
            tv_JY.setEnabled(true);
            if (item.getCommentStats() == 0) {
                tv_JY.setText("禁言");
                tv_JY.setTextColor(mContext.getResources().getColor(R.color.new_red));
            } else if (item.getCommentStats() == 2) {
                tv_JY.setText("解除禁言");
                tv_JY.setTextColor(mContext.getResources().getColor(R.color.qianlan));
            }
        }

        tv_teacher.setText("");

        //初始化评论内容,设置文字内容
        if (mList.get(position).getReplyContent().length() > 0) {
            // A non-empty reply hides the control row and shows the reply block. replyContent must
            // be non-null for every row, because its length is read unconditionally.
            linear_set.setVisibility(View.GONE);
            linear_replycontent.setVisibility(View.VISIBLE);

            // Example: replyName "Ann" and replyContent "ok" give "Ann:ok"; the first span covers
            // 0 to 4, the name plus colon, in qianlan, and the second covers 4 to 6, the content,
            // in all_3.
            SpannableStringBuilder builder = new SpannableStringBuilder(mList.get(position).getReplyName() + ":" + mList.get(position).getReplyContent());
            ForegroundColorSpan yanse1 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.qianlan));
            //名字变色
            builder.setSpan(yanse1, 0, mList.get(position).getReplyName().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan yanse = new ForegroundColorSpan(mContext.getResources().getColor(R.color.all_3));
            //回复内容变色
            builder.setSpan(yanse, mList.get(position).getReplyName().length() + 1, mList.get(position).getReplyName().length() + 1 + mList.get(position).getReplyContent().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_recontent.setText(builder);
        } else {
            // Without a reply the control row is shown and the reply block hidden; both are set
            // because holders are reused.
            linear_set.setVisibility(View.VISIBLE);
            linear_replycontent.setVisibility(View.GONE);
        }
        // Each control carries its adapter position as a tag so the single shared onClick can tell
        // rows apart.
        tv_fuzhi.setTag(position);
        tv_fuzhi.setOnClickListener(this);
        tv_jinyan.setTag(position);
        tv_jinyan.setOnClickListener(this);
        tv_shangchu.setTag(position);
        tv_shangchu.setOnClickListener(this);
        linear_huifu.setTag(position);
        linear_huifu.setOnClickListener(this);
        // A new listener per bind captures this row's item; it starts PersonNewsActivity with the
        // member id under ME_ID only when getispublic returns true.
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


    }
}

/*
 * Fills each row of the item_my_question layout from one question: its creation time, its title,
 * and the text 回答： followed by the value of getIsdisplay. The constructor passes the activity's
 * list, together with the layout, straight to the helper base adapter. That list is the same
 * object the activity later appends to.
 */
package com.altebex.main.activity.moduler.answer.myquestion;

import android.content.Context;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.answer.answerlist.AnswerListBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.List;

public class MyQuestionAdapter extends HelperRecyclerViewAdapter<AnswerListBean.ResultBean> {
    private List<AnswerListBean> list;
    /**
     * Overwritten with the views of whichever row was bound last, so these hold no per-row state.
     */
    private TextView tvTitle;
    private TextView tvTime;
    private TextView tvNum;
    private Context mContext;



    public MyQuestionAdapter(List<AnswerListBean.ResultBean> datas, Context context) {
        super(datas, context, R.layout.item_my_question);
        this.mContext = context;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, AnswerListBean.ResultBean itemData) {
        tvTitle = (TextView) viewHolder.getView(R.id.tv_title);
        tvTime = (TextView) viewHolder.getView(R.id.tv_time);
        tvNum = (TextView) viewHolder.getView(R.id.tv_num);
        tvTime.setText(itemData.getCreateTime());
        tvTitle.setText(itemData.getTitle());
        tvNum.setText("回答："+itemData.getIsdisplay());
    }




}

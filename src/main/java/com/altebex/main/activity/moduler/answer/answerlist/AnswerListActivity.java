package com.altebex.main.activity.moduler.answer.answerlist;

import android.view.View;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.answer.myquestion.MyQuestionActivity;
import com.altebex.main.activity.moduler.answer.myquestion.MyQuestionPresenter;
import com.altebex.main.activity.response.SubscriberCallBack;

/**
 * 社区: the company's questions, page by page (20 a page). The same screen as 我的提问 (a tap opens
 * the question with its answers; the ask button opens the post screen), listing every question of
 * the company through getProblem instead of the member's own.
 */
public class AnswerListActivity extends MyQuestionActivity {

    @Override
    public void initView(View view) {
        super.initView(view);
        ((TextView) findViewById(R.id.te_title)).setText("社区");
    }

    @Override
    protected MyQuestionPresenter createPresenter() {
        return new MyQuestionPresenter(this) {
            @Override
            public void myQuiz(int userid, int coid, int pageindex, int pagesize) {
                addSubscription(mApiService.getProblem(userid, coid, pageindex, pagesize), new SubscriberCallBack<AnswerListBean>() {
                    @Override
                    protected void onSuccess(AnswerListBean bean) {
                        mView.onSuccess(bean);
                    }

                    @Override
                    protected void onError(int code) {
                        mView.onError(code);
                    }
                });
            }
        };
    }
}

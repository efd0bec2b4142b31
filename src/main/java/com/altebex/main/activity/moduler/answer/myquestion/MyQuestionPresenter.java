/*
 * Asks mApiService for one page of questions by user id, coid, page number and page size, and
 * passes the reply to the view. A parsed AnswerListBean goes to onSuccess and a numeric code goes
 * to onError.
 */
package com.altebex.main.activity.moduler.answer.myquestion;

import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.answer.answerlist.AnswerListBean;
import com.altebex.main.activity.response.SubscriberCallBack;

public class MyQuestionPresenter extends BasePresenter<IMyQuestionView> {


    public MyQuestionPresenter(IMyQuestionView view) {
        super(view);
    }

    /**
     * The page number is forwarded unchanged; the view decides from its own pageIndex whether the
     * reply replaces or extends the list.
     */
    public void myQuiz(int userid, int coid, int pageindex, int pagesize) {
        addSubscription(mApiService.myQuiz(userid, coid, pageindex, pagesize), new SubscriberCallBack<AnswerListBean>() {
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



}

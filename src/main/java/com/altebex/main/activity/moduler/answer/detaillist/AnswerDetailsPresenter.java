/*
 * Turns the detail screen's requests for a question and its replies into API calls. Each public
 * method passes its ids or paging values to the matching mApiService call and registers it through
 * addSubscription, both inherited from BasePresenter. Each request reports back to the
 * IAnswerDetailsView given to the constructor, either through a success callback of its own or
 * through the shared onError with the error code. The view therefore cannot tell from onError
 * alone which request failed.
 */
package com.altebex.main.activity.moduler.answer.detaillist;

import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.answer.postquestions.ResultIntBean;
import com.altebex.main.activity.response.SubscriberCallBack;

public class AnswerDetailsPresenter extends BasePresenter<IAnswerDetailsView> {
    public AnswerDetailsPresenter(IAnswerDetailsView mView) {
        super(mView);
    }


    /**
     * 删除提问
     */
    public void delProblem(int cpid) {
        // On success the server's ResultIntBean goes to onPeoblemDeleteSuccess; what follows is up
        // to the view.
        addSubscription(mApiService.delProblem(
                cpid),
                new SubscriberCallBack<ResultIntBean>() {
                    @Override
                    protected void onError(int errCode) {
                        mView.onError(errCode);
                    }

                    @Override
                    protected void onSuccess(ResultIntBean resultBean) {
                        mView.onPeoblemDeleteSuccess(resultBean);
                    }
                });
    }

    /**
     * 删除回复
     */
    public void delReply(int cpid, int rid) {
        // Sends both cpid and rid; on success the result reaches onReplyDeleteSuccess.
        addSubscription(mApiService.delReply(
                cpid, rid),
                new SubscriberCallBack<ResultIntBean>() {
                    @Override
                    protected void onError(int errCode) {
                        mView.onError(errCode);
                    }

                    @Override
                    protected void onSuccess(ResultIntBean resultBean) {
                        mView.onReplyDeleteSuccess(resultBean);
                    }
                });
    }

    /**
     * 回复列表
     */

    public void getReply(int cpid, int rid, int page, int pagesize) {
        // page and pagesize pass through unchanged, so the caller keeps track of which page to ask
        // for next. The whole ReplyListBean goes to onReplyListSuccess.
        addSubscription(mApiService.getReply(
                cpid, rid, page, pagesize),
                new SubscriberCallBack<ReplyListBean>() {
                    @Override
                    protected void onError(int errCode) {
                        mView.onError(errCode);
                    }

                    @Override
                    protected void onSuccess(ReplyListBean model) {
                        mView.onReplyListSuccess(model);
                    }
                });
    }
/**
 * 问题点赞
 */
    public void praise(int cpid, int rid) {
        // praise and delpraise back the adapter's vote and cancel callbacks, reporting to
        // onClickVoteSuccess and onCancelVoteSuccess. The adapter never changes the liked flag
        // itself, so the row changes only if the view updates the item.
        addSubscription(mApiService.praise(
                 cpid, rid),
                new SubscriberCallBack<ResultIntBean>() {
                    @Override
                    protected void onError(int errCode) {
                        mView.onError(errCode);
                    }

                    @Override
                    protected void onSuccess(ResultIntBean model) {
                        mView.onClickVoteSuccess(model);
                    }
                });
    }

    /**
     * 问题取消点赞
     */
    public void delpraise(int cpid, int rid) {
        addSubscription(mApiService.delpraise(
                cpid, rid),
                new SubscriberCallBack<ResultIntBean>() {
                    @Override
                    protected void onError(int errCode) {
                        mView.onError(errCode);
                    }

                    @Override
                    protected void onSuccess(ResultIntBean model) {
                        mView.onCancelVoteSuccess(model);
                    }
                });
    }

    /**
     * 获取问题详情接口
     */
    public void getProblemDetail(int cpid) {
        // The question detail arrives as a QuesInfoBean through the generically named onSuccess.
        addSubscription(mApiService.getProblemDetail(
                cpid),
                new SubscriberCallBack<QuesInfoBean>() {
                    @Override
                    protected void onError(int errCode) {
                        mView.onError(errCode);
                    }

                    @Override
                    protected void onSuccess(QuesInfoBean model) {
                        mView.onSuccess(model);
                    }
                });
    }

}

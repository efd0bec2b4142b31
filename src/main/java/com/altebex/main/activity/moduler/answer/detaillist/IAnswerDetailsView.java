/*
 * Callbacks through which AnswerDetailsPresenter hands each request's result to the detail screen:
 * one success method per request, plus a shared onError that takes only the error code.
 */
package com.altebex.main.activity.moduler.answer.detaillist;

import com.altebex.main.activity.moduler.answer.postquestions.ResultIntBean;

public interface IAnswerDetailsView {

    void onReplyListSuccess(ReplyListBean resultBean);
    void onClickVoteSuccess(ResultIntBean resultBean);
    void onCancelVoteSuccess(ResultIntBean resultBean);
    void onSuccess(QuesInfoBean resultBean);

    void onError(int errorCode);
    void onReplyDeleteSuccess(ResultIntBean resultBean);
    /**
     * 删除提问成功
     * @param model
     */
    void onPeoblemDeleteSuccess(ResultIntBean model);
}

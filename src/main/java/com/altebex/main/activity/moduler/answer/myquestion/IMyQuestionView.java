/*
 * Callbacks through which the question-list presenter hands its view one loaded page or an error
 * code.
 */
package com.altebex.main.activity.moduler.answer.myquestion;

import com.altebex.main.activity.moduler.answer.answerlist.AnswerListBean;

public interface IMyQuestionView {
//我的提问提问列表

    void onError(int errorCode);

    void onSuccess(AnswerListBean bean);
}

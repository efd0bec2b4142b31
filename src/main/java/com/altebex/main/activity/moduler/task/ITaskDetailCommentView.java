/*
 * Callbacks for delivering an error type code, a loaded FeelListBean, or the result of a save.
 */
package com.altebex.main.activity.moduler.task;

public interface ITaskDetailCommentView {
    void onError(int type) ;
    void onFeelListSuccess(FeelListBean bean);
    void onFeelSaveSuccess(TskResultIntBean bean);
}

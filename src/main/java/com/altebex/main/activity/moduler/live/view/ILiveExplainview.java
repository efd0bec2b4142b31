package com.altebex.main.activity.moduler.live.view;

import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.moduler.live.modle.LiveExplainBean;
import com.altebex.main.activity.moduler.task.FeelListBean;

/**
 * View callbacks of a live's details: the live itself, its experiences (feelings) list and
 * whether the member's view was recorded; each has its error callback with the code.
 */
public interface ILiveExplainview {
    void onSuccess(LiveExplainBean.BodyBean bean);

    void onError(int code);

    void onFeelListSuccess(FeelListBean feelListBean);

    void onErrorlist(int code);

    void onSuccessReadLiveStatus(PVNumBean bean);
}

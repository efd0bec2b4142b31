/*
 * Callbacks that IntroduceDetailFragment implements: an error type code, a loaded TaskBean, or a
 * PVNumBean.
 */
package com.altebex.main.activity.moduler.task;

import com.altebex.main.activity.moduler.course.m.PVNumBean;

public interface ITaskInfoView {
    void onError(int type) ;
    void onSuccess(TaskBean bean);
    void onreadSuccess(PVNumBean bean);
}

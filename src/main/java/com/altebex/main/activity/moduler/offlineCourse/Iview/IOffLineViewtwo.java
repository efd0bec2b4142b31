package com.altebex.main.activity.moduler.offlineCourse.Iview;

import com.altebex.main.activity.moduler.offlineCourse.mode.OffLinesBeanTwo;
import com.altebex.main.activity.moduler.offlineCourse.mode.TaskListBean;

/**
 * View callbacks of the offline lists: trainings (onSuccess/onError) and tasks
 * (onSuccesstasklist/onErrortasklist); errors carry the code.
 */
public interface IOffLineViewtwo {
    void onSuccess(OffLinesBeanTwo.BodyBean bean);

    void onError(int code);

    void onSuccesstasklist(TaskListBean.BodyBean bean);

    void onErrortasklist(int code);
}

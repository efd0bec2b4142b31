package com.altebex.main.activity.moduler.offlineCourse.Iview;

import com.altebex.main.activity.moduler.offlineCourse.mode.OffLineDetailBean;
import com.altebex.main.activity.moduler.offlineCourse.mode.OffLineRecordBean;
import com.altebex.main.activity.moduler.offlineCourse.mode.TaskDetailsBean;
import com.altebex.main.activity.moduler.offlineCourse.mode.TaskLookBean;
import com.altebex.main.activity.moduler.offlineCourse.mode.TaskRemarkBean;

/**
 * View callbacks of an offline training or task page: its details, who signed in / looked, and
 * the remarks; each has an error callback with the code.
 */
public interface IOffLineDetails {
    void onSuccessOffLineDetail(OffLineDetailBean.BodyBean bean);

    void onErrorOffLineDetail(int code);

    void onSuccessLineRecordBean(OffLineRecordBean.BodyBean bean);

    void onErrorLineRecordBean(int code);

    void onSuccessLineRemarkList(TaskRemarkBean.BodyBean bean);

    void onErrorLineRemarkList(int code);

    void onSuccessTaskdetailse(TaskDetailsBean.BodyBean bean);

    void onErrorTaskdetailse(int code);

    void onSuccessTaskLookList(TaskLookBean.BodyBean bean);

    void onErrorTaskLookList(int code);

    void onSuccessTaskRemarkList(TaskRemarkBean.BodyBean bean);

    void onErrorTaskRemarkList(int code);
}

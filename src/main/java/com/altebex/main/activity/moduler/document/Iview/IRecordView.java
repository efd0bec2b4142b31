/*
 * Callbacks reporting either an int error code or a TaskInfoPartBean result.
 */
package com.altebex.main.activity.moduler.document.Iview;

import com.altebex.main.activity.moduler.task.TaskInfoPartBean;

public interface IRecordView {
    void onError(int msgType);
    void onSuccess(TaskInfoPartBean bean);
}

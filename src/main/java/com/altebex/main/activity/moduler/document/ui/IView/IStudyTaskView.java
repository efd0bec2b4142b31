/*
 * View callbacks delivering a TaskLBean on success or an int error code.
 */
package com.altebex.main.activity.moduler.document.ui.IView;

import com.altebex.main.activity.moduler.document.ui.model.TaskLBean;

public interface IStudyTaskView {
    void onSuccess(TaskLBean bean);
    void onError(int i);
}

/*
 * View callbacks delivering a WorkBean on success or an int error code.
 */
package com.altebex.main.activity.moduler.document.ui.IView;

import com.altebex.main.activity.moduler.document.ui.model.WorkBean;

public interface IWorkView {
    void onSuccess(WorkBean bean);
    void onError(int i);
}

/*
 * View callbacks delivering a ReadBean on success or an int error code.
 */
package com.altebex.main.activity.moduler.document.ui.IView;

import com.altebex.main.activity.moduler.document.data.ReadBean;

public interface IReadStateView {
    void onSuccess(ReadBean bean);
    void onError(int i);
}

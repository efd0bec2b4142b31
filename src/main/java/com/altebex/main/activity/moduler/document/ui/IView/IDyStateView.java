/*
 * View callbacks delivering a DynamicStateBean on success or an int error code.
 */
package com.altebex.main.activity.moduler.document.ui.IView;

import com.altebex.main.activity.moduler.document.data.DynamicStateBean;

public interface IDyStateView {
    void onSuccess(DynamicStateBean bean);
    void onError(int i);
}

/*
 * View callbacks delivering a PVNumBean on success or an int error code.
 */
package com.altebex.main.activity.moduler.document.ui.IView;

import com.altebex.main.activity.moduler.course.m.PVNumBean;

public interface IReNameView {
    void onSuccess(PVNumBean bean);
    void onError(int i);
}

/*
 * View callbacks with two separate PVNumBean success paths and one int error code.
 */
package com.altebex.main.activity.moduler.document.ui.IView;

import com.altebex.main.activity.moduler.course.m.PVNumBean;

public interface ISearchView {
    void onSuccess(PVNumBean bean);
    void onDeSuccess(PVNumBean bean);
    void onError(int i);

}

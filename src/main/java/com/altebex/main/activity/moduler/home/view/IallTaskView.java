/*
 * Receives an AllTaskBean body on success, or a failure without details.
 */
package com.altebex.main.activity.moduler.home.view;

import com.altebex.main.activity.moduler.home.model.AllTaskBean;

public interface IallTaskView {
    void onLiveSuccess(AllTaskBean.BodyBean allTaskBean);
    void onError();
}

/*
 * Callbacks for a course selection request: a TskResultIntBean result, or a bare failure.
 */
package com.altebex.main.activity.moduler.home.view;

import com.altebex.main.activity.moduler.task.TskResultIntBean;

public interface ISelectCourseView {
    void onSelectSuccess(TskResultIntBean tskResultIntBean);
    void onError();
}

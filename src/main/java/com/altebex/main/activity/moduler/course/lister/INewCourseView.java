/*
 * Callbacks delivering an int error code or a NewCourseBean via onNewCourseSuccess.
 */
package com.altebex.main.activity.moduler.course.lister;

import com.altebex.main.activity.moduler.course.m.NewCourseBean;

public interface INewCourseView {

    void onError(int code);
    void onNewCourseSuccess(NewCourseBean newCourseBean);

}

/*
 * Callbacks delivering an int error code or, via onSuccess, a CourseTypeBean.
 */
package com.altebex.main.activity.moduler.course.lister;

import com.altebex.main.activity.moduler.course.m.CourseTypeBean;

public interface ICourseType {

    void onError(int code);
    void onSuccess(CourseTypeBean courseTypeBean);
}

/*
 * Same three callback shapes as ICourseCenter, but the course result arrives through
 * onCourseCentreSuccess instead of onCourseSuccess.
 */
package com.altebex.main.activity.moduler.course.lister;

import com.altebex.main.activity.moduler.course.m.NewCourseBean;
import com.altebex.main.activity.moduler.course.m.PVNumBean;

public interface ICourseCentreView {

    void onError(int code);
    void onClassPVSuccess(PVNumBean pvNumBean);
    void onCourseCentreSuccess(NewCourseBean newCourseBean);
}

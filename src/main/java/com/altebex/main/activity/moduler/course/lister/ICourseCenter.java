/*
 * Callbacks delivering either an int error code, a PVNumBean or a NewCourseBean to the
 * implementer.
 */
package com.altebex.main.activity.moduler.course.lister;

import com.altebex.main.activity.moduler.course.m.NewCourseBean;
import com.altebex.main.activity.moduler.course.m.PVNumBean;

public interface ICourseCenter {

    void onError(int code);
    void onClassPVSuccess(PVNumBean pvNumBean);
    void onCourseSuccess(NewCourseBean newCourseBean);

}

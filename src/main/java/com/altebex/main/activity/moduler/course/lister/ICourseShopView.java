/*
 * Callbacks delivering an int error code or a CourseShopBean.
 */
package com.altebex.main.activity.moduler.course.lister;

import com.altebex.main.activity.moduler.course.m.CourseShopBean;

public interface ICourseShopView {


    void onError(int code);
    void onCourseShopSuccess(CourseShopBean newCourseBean);
}

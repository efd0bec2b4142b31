/*
 * Callbacks for a course-details flow: a general int error code plus success callbacks carrying a
 * PVNumBean, a CourseDetalisBean, a csPayWXBean or a PayResultIntBean.
 */
package com.altebex.main.activity.moduler.course.lister;

import com.altebex.main.activity.moduler.course.m.CourseDetalisBean;
import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.moduler.mine.pay.PayResultIntBean;
import com.altebex.main.activity.moduler.mine.pay.csPayWXBean;

public interface ICourseDetails {

    void onError(int code);
    void onaddSuccess(PVNumBean pvNumBean);
    void onCourseSuccess(CourseDetalisBean newCourseBean);
    void onrechargeOrderSuccess(csPayWXBean WXBean);
    void onCheckOrderSuccess(PayResultIntBean intBean);


    /**
     * Recharge-order and check-order failures have their own int-code callbacks, separate from
     * onError, so an implementer can handle them apart.
     */
    void onrechargeOrdeError(int code);
    void onCheckOrderOrdeError(int code);

}

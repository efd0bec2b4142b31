/*
 * Callbacks that deliver a course-detail body, or an error code, to the screen that requested it.
 */
package com.altebex.main.activity.moduler.tab;

import com.altebex.main.activity.moduler.offlineCourse.mode.OffLineDetailBean;

public interface IOffLineIntroduceDetails   {
    void onSuccessOffLineDetail( OffLineDetailBean.BodyBean  offLineDetailBean);
    void onErrorOffLineDetail(int resultCode);

}

/*
 * Callbacks delivering an int error code or, through onClassifySuccess, a ChooseBena.
 */
package com.altebex.main.activity.moduler.course.lister;

import com.altebex.main.activity.moduler.log.modle.ChooseBena;

public interface ICourseShopClassifyCenter {

    void onError(int code);
    void onClassifySuccess(ChooseBena shopClassifyBean);

}

/*
 * Callbacks that deliver a loaded record body, or an error code, to its view.
 */
package com.altebex.main.activity.moduler.tab;

import com.altebex.main.activity.moduler.offlineCourse.mode.OffLineRecordBean;

public interface IOffLineRecordDetails {
    void onSuccessLineRecordBean( OffLineRecordBean.BodyBean  bean);
    void onErrorLineRecordBean(int resultCode);

}

/*
 * Callbacks a presenter uses to hand a loaded remark page, or an error code, back to its view.
 */
package com.altebex.main.activity.moduler.tab;

import com.altebex.main.activity.moduler.offlineCourse.mode.TaskRemarkBean;

public interface IOffLineCommentDetails {
    void onSuccessLineRemarkList( TaskRemarkBean.BodyBean  bean);
    void onErrorLineRemarkList(int resultCode);

}

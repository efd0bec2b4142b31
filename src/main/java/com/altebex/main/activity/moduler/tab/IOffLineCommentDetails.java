package com.altebex.main.activity.moduler.tab;

import com.altebex.main.activity.moduler.offlineCourse.mode.OffLineCommentBean;

/**
 * Result callbacks for the paged comment list: body on success, code on failure.
 */
public interface IOffLineCommentDetails {
    void onSuccessLineRemarkList( OffLineCommentBean.BodyBean  bean);
    void onErrorLineRemarkList(int resultCode);

}

package com.altebex.main.activity.moduler.offlineCourse.Iview;

import com.altebex.main.activity.moduler.offlineCourse.mode.OffLineBean;

/**
 * View callbacks of the offline training list; a failure carries nothing.
 */
public interface IOffLineView {
    void onSuccess(OffLineBean bean);

    void onError();
}

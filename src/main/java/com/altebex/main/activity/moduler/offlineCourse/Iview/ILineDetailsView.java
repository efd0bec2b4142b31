package com.altebex.main.activity.moduler.offlineCourse.Iview;

import com.altebex.main.activity.moduler.offlineCourse.mode.DetailsBean;

/**
 * View callbacks of one offline training's details; a failure carries nothing.
 */
public interface ILineDetailsView {
    void onSuccess(DetailsBean bean);

    void onError();
}

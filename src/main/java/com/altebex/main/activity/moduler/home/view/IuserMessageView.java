/*
 * Callbacks for a user message screen: the message bean, time-curve data and time-rank data each
 * on its own method, plus one shared error callback without details.
 */
package com.altebex.main.activity.moduler.home.view;

import com.altebex.main.activity.moduler.home.model.TimeCurveBean;
import com.altebex.main.activity.moduler.home.model.TimeRankBean;
import com.altebex.main.activity.moduler.home.model.UserMessageBean;

public interface IuserMessageView {
    void onLiveSuccess(UserMessageBean userMessageBean);
    void onError();

    void onTimeCurveSuccess(TimeCurveBean timeCurveBean);
    void onTimeRankSuccess(TimeRankBean timeRankBean);
}

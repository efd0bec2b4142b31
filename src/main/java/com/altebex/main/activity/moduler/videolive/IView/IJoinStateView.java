/*
 * Callbacks for joining: the whole JoinBean on success, otherwise an int error state.
 */
package com.altebex.main.activity.moduler.videolive.IView;

import com.altebex.main.activity.moduler.videolive.bean.JoinBean;

public interface IJoinStateView {
    void onSuccess(JoinBean joinBean);

    void onError(int state);

}

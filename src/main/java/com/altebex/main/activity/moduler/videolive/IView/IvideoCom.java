/*
 * Callbacks that deliver a FeelListBean or an int error state.
 */
package com.altebex.main.activity.moduler.videolive.IView;

import com.altebex.main.activity.moduler.task.FeelListBean;

public interface IvideoCom {
    void onFeelListSuccess(FeelListBean feelListBean);
    void onError(int state);
}

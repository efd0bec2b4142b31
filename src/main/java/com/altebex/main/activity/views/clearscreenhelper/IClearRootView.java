package com.altebex.main.activity.views.clearscreenhelper;

/**
 * A root layout that turns horizontal swipes into clear / recover moves of its overlays.
 */
public interface IClearRootView {

    void setClearSide(Constants.Orientation orientation);

    void setIClearEvent(IClearEvent clearEvent);

    void setIPositionCallBack(IPositionCallBack callBack);
}

package com.altebex.main.activity.views.clearscreenhelper;

/**
 * Told the x and y the swiped overlays are moved to.
 */
public interface IPositionCallBack {

    void onPositionChange(int x, int y);
}

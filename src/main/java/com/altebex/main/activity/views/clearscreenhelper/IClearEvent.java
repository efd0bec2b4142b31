package com.altebex.main.activity.views.clearscreenhelper;

/**
 * Told when a swipe has cleared the overlays off the screen and when it has brought them back.
 */
public interface IClearEvent {

    void onClearEnd();

    void onRecovery();
}

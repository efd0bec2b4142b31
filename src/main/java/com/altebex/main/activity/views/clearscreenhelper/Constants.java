package com.altebex.main.activity.views.clearscreenhelper;

/**
 * Constants of the clear-screen views.
 */
public class Constants {

    /**
     * The way a swipe moves the overlays: RIGHT clears them off the screen, LEFT brings them back.
     */
    public enum Orientation {
        LEFT,
        RIGHT
    }
}

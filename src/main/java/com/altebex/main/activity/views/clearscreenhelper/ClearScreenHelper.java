package com.altebex.main.activity.views.clearscreenhelper;

/**
 * Clear-screen helper of the live screens. WatchActivity only declares a field of this type and
 * never creates or calls one.
 */
public class ClearScreenHelper {
}

/*
 * Stores and reads the camera mark as a boolean under the key hasShowCamera, opening the
 * preferences file through the application context on each call.
 */
package com.altebex.main.activity.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.altebex.main.activity.ExamAdminApplication;

/**
 * One-time marks in the private "mark" preferences, e.g. whether the camera-permission
 * explanation has been shown.
 */
public class SharedPreferenceMark {

    private static final String NAME = "mark";
    private static final String HAS_SHOW_CAMERA = "hasShowCamera";

    private static SharedPreferences preferences() {
        return ExamAdminApplication.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getHasShowCamera() {
        // An unset key reads as false, so the mark stays off until setHasShowCamera(true) is
        // called.
        return preferences().getBoolean(HAS_SHOW_CAMERA, false);
    }

    public static void setHasShowCamera(boolean hasShowCamera) {
        // commit() writes synchronously on the calling thread, so the value is stored when this
        // returns.
        preferences().edit().putBoolean(HAS_SHOW_CAMERA, hasShowCamera).commit();
    }
}

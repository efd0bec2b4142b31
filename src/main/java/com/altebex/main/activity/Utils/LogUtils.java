package com.altebex.main.activity.Utils;

import android.util.Log;

/**
 * The app's log: error and info lines under a tag. A null message is logged as "null".
 */
public class LogUtils {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}

package com.altebex.main.activity.Utils;

import android.util.Log;

/**
 * Debug log lines under the fixed tag "CsUtil".
 */
public class CsUtil {

    private static final String TAG = "CsUtil";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}

package com.altebex.main.activity.moduler.document.openfile;

import android.util.Log;

/**
 * Debug log of the file viewer.
 */
public class TLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}

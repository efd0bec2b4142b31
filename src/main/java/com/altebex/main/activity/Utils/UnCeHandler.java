package com.altebex.main.activity.Utils;

import android.content.Context;
import android.util.Log;

/**
 * Uncaught exception handler: logs the crash, then hands it to the handler that was installed
 * before (the system one, which ends the process).
 */
public class UnCeHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "UnCeHandler";
    private static UnCeHandler instance;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private UnCeHandler() {
    }

    public static synchronized UnCeHandler getInstance() {
        if (instance == null) {
            instance = new UnCeHandler();
        }
        return instance;
    }

    public void init(Context context) {
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(TAG, "uncaught exception in " + thread.getName(), ex);
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}

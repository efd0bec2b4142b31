/*
 * All three methods end in the same LENGTH_SHORT Toast.makeText call; showToast(String) and showT
 * behave identically.
 */
package com.altebex.main.activity.Utils;

import android.content.Context;
import android.widget.Toast;

import com.altebex.main.activity.ExamAdminApplication;

/**
 * Short toasts. The one-argument forms use the application context.
 */
public class ToastUtils {

    public static void showToast(Context context, String msg) {
        // Toast.show needs a thread with a Looper, normally the main thread.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String msg) {
        showToast(ExamAdminApplication.getContext(), msg);
    }

    public static void showT(String msg) {
        showToast(ExamAdminApplication.getContext(), msg);
    }
}

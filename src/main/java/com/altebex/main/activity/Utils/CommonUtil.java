/*
 * Shows a short toast through the application context, keeping the latest toast in a static field.
 */
package com.altebex.main.activity.Utils;

import android.widget.Toast;

import com.altebex.main.activity.ExamAdminApplication;

public class CommonUtil {
    private static Toast toast;
    public static void showToast(String msg) {
        toast = Toast.makeText(ExamAdminApplication.getContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}

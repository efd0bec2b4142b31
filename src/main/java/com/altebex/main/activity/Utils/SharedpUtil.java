package com.altebex.main.activity.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.altebex.main.activity.ExamAdminApplication;

/**
 * Long values in the private "config" preferences (the file moduler.landscapelive.SharedpUtil
 * keeps its booleans, strings and ints in), through the application context.
 */
public class SharedpUtil {

    private static final String CONFIG = "config";

    public static void putLong(String key, long value) {
        SharedPreferences sp = ExamAdminApplication.getContext().getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        sp.edit().putLong(key, value).commit();
    }

    public static long getLong(String key, long defaultValue) {
        SharedPreferences sp = ExamAdminApplication.getContext().getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        return sp.getLong(key, defaultValue);
    }
}

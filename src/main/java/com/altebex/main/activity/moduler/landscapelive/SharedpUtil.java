/*
 * Static helpers that read and write boolean, String and int values in the private "config"
 * preferences file. Each call fetches the preferences again, so the shared sp field only remembers
 * the last handle. Writes use commit(), which saves to disk synchronously and ignores whether it
 * succeeded.
 */
package com.altebex.main.activity.moduler.landscapelive;

import android.content.Context;
import android.content.SharedPreferences;

import com.altebex.main.activity.ExamAdminApplication;

public class SharedpUtil {

    private static final String CONFIG = "config";
    /**
     * Read once, when the class loads, so every call uses whatever getContext() returned at that
     * moment.
     */
    private static Context context = ExamAdminApplication.getContext();
    private static SharedPreferences sp;

    /**
     * 存boolean
     */
    public static void putBoolean(String key, boolean value) {
        sp = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        sp.edit().putBoolean(key, value).commit();
    }

    /**
     * 简易取boolean
     */
    public static boolean getBoolean(String key, boolean defaultValue) {
        sp = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        // If the key holds another type, the lookup throws ClassCastException. The method then
        // returns false instead of defaultValue.
        try {
            return sp.getBoolean(key, defaultValue);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 存string
     */
    public static void putString(String key, String value) {
        sp = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        sp.edit().putString(key, value).commit();
    }

    /**
     * 取string
     */
    public static String getString(String key, String defaultValue) {
        sp = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        // Same rule as getBoolean: a type mismatch returns "" rather than defaultValue.
        try {
            return sp.getString(key, defaultValue);
        } catch (Exception e) {
            return "";
        }
    }

    /** 存int */
    public static void putInt(String key, int value) {
        sp = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        sp.edit().putInt(key, value).commit();
    }

    /** 取int */
    public static int getInt(String key, int defaultValue) {
        sp = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        // A mismatched type returns 0, not defaultValue. Callers can't tell that 0 apart from a
        // real stored zero.
        try {
            return sp.getInt(key, defaultValue);
        } catch (Exception e) {
            return 0;
        }
    }
}

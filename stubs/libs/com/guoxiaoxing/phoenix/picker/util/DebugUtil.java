// Stand-in for the Phoenix picker (com.guoxiaoxing.phoenix.picker.util.DebugUtil): its debug log.
package com.guoxiaoxing.phoenix.picker.util;

public class DebugUtil {
    public static final DebugUtil INSTANCE = new DebugUtil();

    public void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }
}

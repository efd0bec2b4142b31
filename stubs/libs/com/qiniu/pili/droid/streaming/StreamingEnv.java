// Stand-in for Qiniu PLDroidMediaStreaming's StreamingEnv (vendor SDK, not on a registry): the SDK's one-time
// initialisation; it only records the application context.
package com.qiniu.pili.droid.streaming;

import android.content.Context;

public class StreamingEnv {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}

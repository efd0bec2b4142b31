package com.altebex.main.activity.tasks;

import com.smartzheng.launcherstarter.f.d_2;

import tech.oom.idealrecorder.c_2;

public class InitRecorderTask extends d_2 {
    @Override
    public void run() {
        // Passes the application, not an activity, as the recorder package's context.
        c_2.a(mApplication);
    }
}

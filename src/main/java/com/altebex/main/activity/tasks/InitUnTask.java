package com.altebex.main.activity.tasks;

import com.altebex.main.activity.Utils.UnCeHandler;
import com.smartzheng.launcherstarter.f.d_2;

public class InitUnTask extends d_2 {
    @Override
    public void run() {
        // Initialises UnCeHandler with the application rather than an activity context.
        UnCeHandler.getInstance().init(mApplication);
    }
}

/*
 * Calls init on the UnCeHandler singleton with the application during startup.
 */
package com.altebex.main.activity.tasks;

import com.altebex.main.activity.Utils.UnCeHandler;
import com.smartzheng.launcherstarter.task.Task;

public class InitUnTask extends Task {
    @Override
    public void run() {
        UnCeHandler.getInstance().init(mApplication);
    }
}

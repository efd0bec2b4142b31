/*
 * Initializes Fresco with the task's application context, making it ready for later image loading.
 */
package com.altebex.main.activity.tasks;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.smartzheng.launcherstarter.task.Task;

public class InitFrescoTask extends Task {
    @Override
    public void run() {
        Fresco.initialize(mApplication);
    }
}

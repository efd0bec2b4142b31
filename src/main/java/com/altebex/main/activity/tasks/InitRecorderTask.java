/*
 * Initializes IdealRecorder with the application context as one startup task.
 */
package com.altebex.main.activity.tasks;

import com.smartzheng.launcherstarter.task.Task;

import tech.oom.idealrecorder.IdealRecorder;

public class InitRecorderTask extends Task {
    @Override
    public void run() {
        IdealRecorder.init(mApplication);
    }
}

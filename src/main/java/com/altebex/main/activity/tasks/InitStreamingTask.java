/*
 * Calls StreamingEnv.init with the application context so the streaming SDK is initialized at
 * startup.
 */
package com.altebex.main.activity.tasks;

import com.qiniu.pili.droid.streaming.StreamingEnv;
import com.smartzheng.launcherstarter.task.Task;

public class InitStreamingTask extends Task {
    @Override
    public void run() {
        StreamingEnv.init(mApplication);
    }
}

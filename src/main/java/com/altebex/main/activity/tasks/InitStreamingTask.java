package com.altebex.main.activity.tasks;

import com.qiniu.pili.droid.streaming.StreamingEnv;
import com.smartzheng.launcherstarter.f.d_2;

public class InitStreamingTask extends d_2 {
    @Override
    public void run() {
        // Streaming objects should only be created after StreamingEnv has been initialised.
        StreamingEnv.init(mApplication);
    }
}

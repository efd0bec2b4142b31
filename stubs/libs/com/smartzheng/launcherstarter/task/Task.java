// Stand-in for launcher-starter (com.smartzheng.launcherstarter.task.Task): one start-up job of the Application.
package com.smartzheng.launcherstarter.task;

import android.app.Application;

public abstract class Task implements Runnable {
    protected Application mApplication;

    public void setApplication(Application application) {
        mApplication = application;
    }
}

// Stand-in for launcher-starter (com.smartzheng.launcherstarter.TaskDispatcher): runs the Application's
// start-up tasks in the order they were added, on the calling thread.
package com.smartzheng.launcherstarter;

import android.app.Application;
import android.content.Context;

import com.smartzheng.launcherstarter.task.Task;

import java.util.ArrayList;
import java.util.List;

public class TaskDispatcher {
    private static Application sApplication;
    private final List<Task> tasks = new ArrayList<>();

    public static void init(Context context) {
        sApplication = (Application) context.getApplicationContext();
    }

    public static TaskDispatcher createInstance() {
        if (sApplication == null) throw new IllegalStateException("TaskDispatcher.init(context) must be called first");
        return new TaskDispatcher();
    }

    public TaskDispatcher addTask(Task task) {
        task.setApplication(sApplication);
        tasks.add(task);
        return this;
    }

    /**
     * Unlike the library's dispatcher, which orders tasks by their dependencies and can run them
     * on worker threads.
     */
    public void start() {
        for (Task task : tasks) task.run();
        tasks.clear();
    }
}

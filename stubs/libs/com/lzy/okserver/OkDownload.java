// Stand-in for OkServer 2 (com.lzy.okserver.OkDownload): the download tasks of the app, their folder and pool.
package com.lzy.okserver;

import android.os.Environment;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OkDownload {
    private static final OkDownload INSTANCE = new OkDownload();

    private String folder = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "download" + File.separator;
    private final XExecutor threadPool = new XExecutor();
    private final Map<String, DownloadTask> taskMap = new LinkedHashMap<>();

    public static OkDownload getInstance() {
        return INSTANCE;
    }

    /** The task under tag, or a new one for the request (not yet saved or started). */
    public static DownloadTask request(String tag, Request<File, ? extends Request> request) {
        Map<String, DownloadTask> map = getInstance().taskMap;
        synchronized (map) {
            DownloadTask task = map.get(tag);
            if (task == null) {
                task = new DownloadTask(tag, request);
                map.put(tag, task);
            }
            return task;
        }
    }

    /** The tasks for the stored records, reusing the live task of a tag when there is one. */
    public static List<DownloadTask> restore(List<Progress> progressList) {
        Map<String, DownloadTask> map = getInstance().taskMap;
        List<DownloadTask> tasks = new ArrayList<>();
        synchronized (map) {
            for (Progress progress : progressList) {
                DownloadTask task = map.get(progress.tag);
                if (task == null) {
                    task = new DownloadTask(progress);
                    map.put(progress.tag, task);
                }
                tasks.add(task);
            }
        }
        return tasks;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public String getFolder() {
        return folder;
    }

    public XExecutor getThreadPool() {
        return threadPool;
    }

    /**
     * This returns a snapshot copy, so tasks put into the result do not reach the task list;
     * OkServer's getTaskMap returns its live map.
     */
    public Map<String, DownloadTask> getTaskMap() {
        synchronized (taskMap) {
            return new LinkedHashMap<>(taskMap);
        }
    }

    public DownloadTask getTask(String tag) {
        synchronized (taskMap) {
            return taskMap.get(tag);
        }
    }

    public DownloadTask removeTask(String tag) {
        synchronized (taskMap) {
            return taskMap.remove(tag);
        }
    }

    public void startAll() {
        for (DownloadTask task : getTaskMap().values()) {
            if (task.progress.status != Progress.FINISH) task.start();
        }
    }

    public void pauseAll() {
        for (DownloadTask task : getTaskMap().values()) task.pause();
    }

    public void addOnAllTaskEndListener(XExecutor.OnAllTaskEndListener listener) {
        threadPool.addOnAllTaskEndListener(listener);
    }

    public void removeOnAllTaskEndListener(XExecutor.OnAllTaskEndListener listener) {
        threadPool.removeOnAllTaskEndListener(listener);
    }
}

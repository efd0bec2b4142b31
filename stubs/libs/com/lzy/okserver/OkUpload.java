// Stand-in for OkServer 2 (com.lzy.okserver.OkUpload): the upload tasks of the app and their pool.
package com.lzy.okserver;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.task.XExecutor;
import com.lzy.okserver.upload.UploadTask;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OkUpload {
    private static final OkUpload INSTANCE = new OkUpload();

    private final XExecutor threadPool = new XExecutor();
    private final Map<String, UploadTask<?>> taskMap = new LinkedHashMap<>();

    public static OkUpload getInstance() {
        return INSTANCE;
    }

    /** The task under tag, or a new one for the request (not yet saved or started). */
    @SuppressWarnings("unchecked")
    public static <T> UploadTask<T> request(String tag, Request<T, ? extends Request> request) {
        Map<String, UploadTask<?>> map = getInstance().taskMap;
        synchronized (map) {
            UploadTask<T> task = (UploadTask<T>) map.get(tag);
            if (task == null) {
                task = new UploadTask<T>(tag, request);
                map.put(tag, task);
            }
            return task;
        }
    }

    /** The tasks for the stored records, reusing the live task of a tag when there is one. */
    public static List<UploadTask<?>> restore(List<Progress> progressList) {
        Map<String, UploadTask<?>> map = getInstance().taskMap;
        List<UploadTask<?>> tasks = new ArrayList<>();
        synchronized (map) {
            for (Progress progress : progressList) {
                UploadTask<?> task = map.get(progress.tag);
                if (task == null) {
                    task = new UploadTask<Object>(progress);
                    map.put(progress.tag, task);
                }
                tasks.add(task);
            }
        }
        return tasks;
    }

    public XExecutor getThreadPool() {
        return threadPool;
    }

    /**
     * As in OkDownload, this is a copy, whereas OkServer's OkUpload.getTaskMap returns the live
     * map.
     */
    public Map<String, UploadTask<?>> getTaskMap() {
        synchronized (taskMap) {
            return new LinkedHashMap<>(taskMap);
        }
    }

    public UploadTask<?> getTask(String tag) {
        synchronized (taskMap) {
            return taskMap.get(tag);
        }
    }

    public UploadTask<?> removeTask(String tag) {
        synchronized (taskMap) {
            return taskMap.remove(tag);
        }
    }

    public void addOnAllTaskEndListener(XExecutor.OnAllTaskEndListener listener) {
        threadPool.addOnAllTaskEndListener(listener);
    }

    public void removeOnAllTaskEndListener(XExecutor.OnAllTaskEndListener listener) {
        threadPool.removeOnAllTaskEndListener(listener);
    }
}

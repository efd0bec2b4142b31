/*
 * Each callback only writes one debug line with the task's Progress under a single tag. It keeps
 * no state and passes nothing on, so attaching it to a task changes nothing but the log.
 */
package com.altebex.main.activity.moduler.document.updown;

import android.util.Log;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.upload.UploadListener;

/**
 * Logs every callback of an upload task.
 */
public class LogUploadListener extends UploadListener<String> {

    private static final String TAG = "LogUploadListener";

    public LogUploadListener() {
        // The string given to super is the listener's tag, and each listener built here gets the
        // same one.
        super("LogUploadListener");
    }

    @Override
    public void onStart(Progress progress) {
        Log.d(TAG, "onStart: " + progress);
    }

    @Override
    public void onProgress(Progress progress) {
        Log.d(TAG, "onProgress: " + progress);
    }

    @Override
    public void onError(Progress progress) {
        // progress.exception is passed as the throwable, so its stack trace is logged with the
        // message.
        Log.d(TAG, "onError: " + progress, progress.exception);
    }

    @Override
    public void onFinish(String s, Progress progress) {
        Log.d(TAG, "onFinish: " + progress);
    }

    @Override
    public void onRemove(Progress progress) {
        Log.d(TAG, "onRemove: " + progress);
    }
}

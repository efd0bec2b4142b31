/*
 * Turns download-task callbacks into broadcasts. Each callback reads the DownLoadChildBean stored
 * in the task's extra1. It packs that bean's course id under "courserId" and the raw progress
 * status under "state", then sends an intent whose action names the event. Receivers filter on the
 * ACTION_* strings to follow a course's download state. The listener keeps no state apart from the
 * Context it broadcasts through.
 */
package com.altebex.main.activity.moduler.cache.ui.callback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.altebex.main.activity.moduler.course.model.DownLoadChildBean;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;

import java.io.File;

public class LogDownloadListener extends DownloadListener {

    /**
     * The only use of this Context is to send broadcasts, and it is held for as long as the
     * listener lives.
     */
    private Context mContext;
    /**
     * These action strings are the contract with receivers, so renaming one silences any receiver
     * that filters on the old value.
     */
    public static final String ACTION_UPDATE = "ACTION_UPDATE";
    public static final String ACTION_FINISHED = "ACTION_FINISHED";
    public static final String ACTION_FAILURE = "ACTION_FAILURE";
    public static final String ACTION_DELETE = "ACTION_DELETE";
    public static final String ACTION_PAUSE = "ACTION_PAUSE";
    public static final String ACTION_START = "ACTION_START";

    public LogDownloadListener(Context mContext) {
        // The tag passed to the base class identifies this listener to the download task.
        super("LogDownloadListener");
        this.mContext = mContext;
    }

    @Override
    public void onProgress(Progress progress) {
        System.out.println("onProgress: " + progress);
        String state = "state: " + progress.status;
        int status = progress.status;
        // extra1 must hold a DownLoadChildBean set when the task was created; any other type makes
        // the cast throw, and null makes getCourseId throw.
        DownLoadChildBean downLoadBean = (DownLoadChildBean) progress.extra1;
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("courserId", downLoadBean.getCourseId());
        // The state extra carries the raw status code, so a receiver can check it without relying
        // on the action alone.
        bundle.putInt("state", progress.status);
        // Only PAUSE and LOADING produce a broadcast. Any other progress status is only
        // printed, so receivers hear nothing for it.
        if (status == Progress.PAUSE) {
                intent.setAction(ACTION_PAUSE);
                intent.putExtras(bundle);
                mContext.sendBroadcast(intent);
        }
       else if (status == Progress.LOADING) {
        intent.setAction(ACTION_UPDATE);
        intent.putExtras(bundle);
        mContext.sendBroadcast(intent);
    }
    }

    @Override
    public void onError(Progress progress) {
        System.out.println("onError: " + progress);
        // The exception is only printed; the failure broadcast carries the course id and status
        // but not the cause.
        progress.exception.printStackTrace();

        DownLoadChildBean downLoadBean = (DownLoadChildBean) progress.extra1;
         // The failure intent uses the same two bundle keys as every other event, so receivers can
         // read all actions the same way.
         Intent intent = new Intent(ACTION_FAILURE);
         Bundle bundle = new Bundle();
         bundle.putString("courserId", downLoadBean.getCourseId());
         bundle.putInt("state", progress.status);
         intent.putExtras(bundle);
         mContext.sendBroadcast(intent);
    }

    @Override
    public void onRemove(Progress progress) {

        System.out.println("onRemove: " + progress);
        DownLoadChildBean downLoadBean = (DownLoadChildBean) progress.extra1;
        // The delete event has the same payload as the others; its status is whatever the task
        // held when it was removed.
        Intent intent = new Intent(ACTION_DELETE);
        Bundle bundle = new Bundle();
        bundle.putString("courserId", downLoadBean.getCourseId());
        bundle.putInt("state", progress.status);
        intent.putExtras(bundle);
        mContext.sendBroadcast(intent);
    }

    @Override
    public void onStart(Progress progress) {
        System.out.println("onStart: " + progress);
        String downLoadState = "onStart: " + progress.status;
        DownLoadChildBean downLoadBean = (DownLoadChildBean) progress.extra1;
        Intent intent = new Intent(ACTION_START);
        Bundle bundle = new Bundle();
        bundle.putString("courserId", downLoadBean.getCourseId());
        bundle.putInt("state", progress.status);
        intent.putExtras(bundle);
        mContext.sendBroadcast(intent);
    }

    @Override
    public void onFinish(File file, Progress progress) {

        System.out.println("onFinish: " + progress);
        // The downloaded File argument is not put in the broadcast; receivers get only the course
        // id and the status.
        DownLoadChildBean downLoadBean = (DownLoadChildBean) progress.extra1;
        Intent intent = new Intent(ACTION_FINISHED);
        Bundle bundle = new Bundle();
        bundle.putString("courserId",downLoadBean.getCourseId());
        bundle.putInt("state",progress.status);
        intent.putExtras(bundle);
        mContext.sendBroadcast(intent);
    }
}

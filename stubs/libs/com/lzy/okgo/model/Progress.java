// Stand-in for OkGo 3 (com.lzy.okgo.model.Progress): state of one download or upload task
// (status 0 none, 1 waiting, 2 loading, 3 paused, 4 error, 5 finished).
package com.lzy.okgo.model;

import com.lzy.okgo.request.base.Request;

import java.io.Serializable;

public class Progress implements Serializable {
    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public String tag;
    public String url;
    public String folder;
    public String filePath;
    public String fileName;
    public float fraction;
    public long totalSize = -1;
    public long currentSize;
    public transient long speed;
    public int status;
    public int priority;
    public long date = System.currentTimeMillis();
    public Request request;
    public Object extra1;
    public Object extra2;
    public Object extra3;
    public transient Throwable exception;

    private transient long lastTime;
    private transient long bytesSinceLast;

    /** Adds count transferred bytes and refreshes fraction and speed (bytes per second). */
    public void update(long count, long now) {
        currentSize += count;
        if (totalSize > 0) fraction = currentSize * 1f / totalSize;
        if (lastTime == 0) lastTime = now;
        bytesSinceLast += count;
        long elapsed = now - lastTime;
        if (elapsed >= 300) {
            speed = bytesSinceLast * 1000 / elapsed;
            lastTime = now;
            bytesSinceLast = 0;
        }
    }

    public Progress copy() {
        Progress p = new Progress();
        p.tag = tag;
        p.url = url;
        p.folder = folder;
        p.filePath = filePath;
        p.fileName = fileName;
        p.fraction = fraction;
        p.totalSize = totalSize;
        p.currentSize = currentSize;
        p.speed = speed;
        p.status = status;
        p.priority = priority;
        p.date = date;
        p.request = request;
        p.extra1 = extra1;
        p.extra2 = extra2;
        p.extra3 = extra3;
        p.exception = exception;
        return p;
    }

    @Override
    public String toString() {
        return "Progress{tag=" + tag + ", status=" + status + ", fraction=" + fraction + ", currentSize=" + currentSize
                + ", totalSize=" + totalSize + ", filePath=" + filePath + "}";
    }
}

// Stand-in for OkServer 2 (com.lzy.okserver.download.DownloadTask): downloads one url into the task's folder
// over OkHttp, resuming with a Range header, and reports each step to its listeners on the main thread.
package com.lzy.okserver.download;

import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask implements Runnable {
    public Progress progress;
    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();
    private volatile Call call;
    private Runnable queued;

    public DownloadTask(String tag, Request<File, ? extends Request> request) {
        progress = new Progress();
        progress.tag = tag;
        progress.folder = OkDownload.getInstance().getFolder();
        progress.url = request.getUrl();
        progress.status = Progress.NONE;
        progress.totalSize = -1;
        progress.request = request;
    }

    public DownloadTask(Progress progress) {
        this.progress = progress;
        if (progress.request == null) progress.request = new GetRequest<File>(progress.url);
    }

    public DownloadTask priority(int priority) {
        progress.priority = priority;
        return this;
    }

    public DownloadTask folder(String folder) {
        progress.folder = folder;
        return this;
    }

    public DownloadTask extra1(Object extra1) {
        progress.extra1 = extra1;
        return this;
    }

    public DownloadTask extra2(Object extra2) {
        progress.extra2 = extra2;
        return this;
    }

    public DownloadTask extra3(Object extra3) {
        progress.extra3 = extra3;
        return this;
    }

    /** Stores the task record so it is listed and can be restored. */
    public DownloadTask save() {
        DownloadManager.getInstance().replace(progress);
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        if (listener != null) {
            synchronized (listeners) {
                listeners.put(listener.tag, listener);
            }
        }
        return this;
    }

    public void unRegister(String tag) {
        synchronized (listeners) {
            listeners.remove(tag);
        }
    }

    public void start() {
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) return;
        if (progress.status == Progress.FINISH) {
            if (progress.filePath != null && new File(progress.filePath).exists()) {
                postFinish(new File(progress.filePath));
                return;
            }
            resetProgress();
        }
        progress.status = Progress.WAITING;
        progress.exception = null;
        // The stub saves the record itself before queueing; OkServer's DownloadTask.start throws
        // IllegalStateException unless save() was called first.
        save();
        postStart();
        queued = new com.lzy.okserver.task.XExecutor.PriorityRunnable(progress.priority, this);
        OkDownload.getInstance().getThreadPool().execute(queued);
    }

    public void pause() {
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
            progress.status = Progress.PAUSE;
            if (queued != null) OkDownload.getInstance().getThreadPool().remove(queued);
            Call c = call;
            if (c != null) c.cancel();
            save();
            postProgress();
        } else if (progress.status != Progress.FINISH) {
            progress.status = Progress.PAUSE;
            save();
        }
    }

    public void restart() {
        pause();
        deleteFile();
        resetProgress();
        save();
        start();
    }

    public void remove() {
        remove(false);
    }

    public DownloadTask remove(boolean isDeleteFile) {
        pause();
        if (isDeleteFile) deleteFile();
        DownloadManager.getInstance().delete(progress.tag);
        DownloadTask removed = OkDownload.getInstance().removeTask(progress.tag);
        postRemove();
        return removed;
    }

    private void deleteFile() {
        if (progress.filePath != null) new File(progress.filePath).delete();
    }

    private void resetProgress() {
        progress.currentSize = 0;
        progress.fraction = 0;
        progress.totalSize = -1;
        progress.speed = 0;
        progress.status = Progress.NONE;
    }

    @Override
    public void run() {
        if (progress.status != Progress.WAITING) return;
        long start = progress.currentSize;
        if (start > 0 && (progress.filePath == null || !new File(progress.filePath).exists())) {
            start = 0;
            progress.currentSize = 0;
        }
        Request<?, ?> request = progress.request;
        if (start > 0) request.headers("Range", "bytes=" + start + "-");
        Response response;
        try {
            progress.status = Progress.LOADING;
            call = OkGo.getInstance().getOkHttpClient().newCall(request.generateRequest(null));
            response = call.execute();
        } catch (IOException e) {
            fail(e);
            return;
        }
        try {
            int code = response.code();
            ResponseBody body = response.body();
            if (code == HttpURLConnection.HTTP_NOT_FOUND || code >= 500 || body == null || (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL)) {
                fail(new IOException("server error, code " + code));
                return;
            }
            if (code == HttpURLConnection.HTTP_OK) {
                start = 0;
                progress.currentSize = 0;
            }
            if (TextUtils.isEmpty(progress.fileName)) progress.fileName = fileNameOf(response);
            if (TextUtils.isEmpty(progress.folder)) progress.folder = OkDownload.getInstance().getFolder();
            File folder = new File(progress.folder);
            folder.mkdirs();
            File file = new File(folder, progress.fileName);
            progress.filePath = file.getAbsolutePath();
            long length = body.contentLength();
            progress.totalSize = length < 0 ? -1 : start + length;
            save();
            RandomAccessFile out = new RandomAccessFile(file, "rw");
            InputStream in = body.byteStream();
            try {
                if (start == 0) out.setLength(0);
                out.seek(start);
                byte[] buffer = new byte[8192];
                int len;
                long lastReport = 0;
                while (progress.status == Progress.LOADING && (len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    long now = System.currentTimeMillis();
                    progress.update(len, now);
                    if (now - lastReport >= 300) {
                        lastReport = now;
                        save();
                        postProgress();
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            if (progress.status == Progress.PAUSE) {
                save();
                return;
            }
            if (progress.status != Progress.LOADING) return;
            if (progress.totalSize < 0) progress.totalSize = progress.currentSize;
            progress.fraction = 1f;
            progress.speed = 0;
            progress.status = Progress.FINISH;
            save();
            postFinish(file);
        } catch (IOException e) {
            if (progress.status == Progress.PAUSE) {
                save();
                return;
            }
            fail(e);
        } finally {
            response.close();
            call = null;
        }
    }

    private String fileNameOf(Response response) {
        String disposition = response.header("Content-Disposition");
        if (disposition != null) {
            int i = disposition.indexOf("filename=");
            if (i >= 0) {
                String name = disposition.substring(i + 9).replace("\"", "").trim();
                int semi = name.indexOf(';');
                if (semi >= 0) name = name.substring(0, semi);
                if (name.length() > 0) return name;
            }
        }
        java.util.List<String> segments = response.request().url().pathSegments();
        String last = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        return last.length() > 0 ? last : "download_" + System.currentTimeMillis();
    }

    private void fail(Throwable e) {
        if (progress.status == Progress.PAUSE) return;
        progress.status = Progress.ERROR;
        progress.speed = 0;
        progress.exception = e;
        save();
        final Progress p = progress;
        post(new Each() {
            @Override
            public void call(DownloadListener l) {
                l.onError(p);
            }
        });
    }

    private interface Each {
        void call(DownloadListener l);
    }

    private void post(final Each each) {
        final DownloadListener[] copy;
        synchronized (listeners) {
            copy = listeners.values().toArray(new DownloadListener[0]);
        }
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener l : copy) each.call(l);
            }
        });
    }

    private void postStart() {
        final Progress p = progress;
        post(new Each() {
            @Override
            public void call(DownloadListener l) {
                l.onStart(p);
            }
        });
    }

    private void postProgress() {
        final Progress p = progress;
        post(new Each() {
            @Override
            public void call(DownloadListener l) {
                l.onProgress(p);
            }
        });
    }

    private void postFinish(final File file) {
        final Progress p = progress;
        post(new Each() {
            @Override
            public void call(DownloadListener l) {
                l.onProgress(p);
                l.onFinish(file, p);
            }
        });
    }

    private void postRemove() {
        final Progress p = progress;
        post(new Each() {
            @Override
            public void call(DownloadListener l) {
                l.onRemove(p);
            }
        });
        synchronized (listeners) {
            listeners.clear();
        }
    }
}

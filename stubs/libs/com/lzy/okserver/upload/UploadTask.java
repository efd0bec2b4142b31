// Stand-in for OkServer 2 (com.lzy.okserver.upload.UploadTask): sends one request over OkHttp, counting the
// body bytes written, converts the answer with the request's converter and reports to its listeners on the
// main thread.
package com.lzy.okserver.upload;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.db.UploadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.OkUpload;
import com.lzy.okserver.task.XExecutor;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class UploadTask<T> implements Runnable {
    public Progress progress;
    private final Map<Object, UploadListener<T>> listeners = new LinkedHashMap<>();
    private volatile Call call;
    private Runnable queued;

    public UploadTask(String tag, Request<T, ? extends Request> request) {
        progress = new Progress();
        progress.tag = tag;
        progress.url = request.getUrl();
        progress.status = Progress.NONE;
        progress.totalSize = -1;
        progress.request = request;
    }

    public UploadTask(Progress progress) {
        this.progress = progress;
    }

    public UploadTask<T> priority(int priority) {
        progress.priority = priority;
        return this;
    }

    public UploadTask<T> extra1(Object extra1) {
        progress.extra1 = extra1;
        return this;
    }

    public UploadTask<T> extra2(Object extra2) {
        progress.extra2 = extra2;
        return this;
    }

    public UploadTask<T> extra3(Object extra3) {
        progress.extra3 = extra3;
        return this;
    }

    /** Stores the task record so it is listed and can be restored. */
    public UploadTask<T> save() {
        UploadManager.getInstance().replace(progress);
        return this;
    }

    public UploadTask<T> register(UploadListener<T> listener) {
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

    /**
     * Saves the record itself before queueing; OkServer's UploadTask throws IllegalStateException
     * when start() is called before save().
     */
    public UploadTask<T> start() {
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING || progress.status == Progress.FINISH) {
            return this;
        }
        progress.status = Progress.WAITING;
        progress.exception = null;
        save();
        post(new Each<T>() {
            @Override
            public void call(UploadListener<T> l, Progress p) {
                l.onStart(p);
            }
        });
        queued = new XExecutor.PriorityRunnable(progress.priority, this);
        OkUpload.getInstance().getThreadPool().execute(queued);
        return this;
    }

    public void pause() {
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
            progress.status = Progress.PAUSE;
            if (queued != null) OkUpload.getInstance().getThreadPool().remove(queued);
            Call c = call;
            if (c != null) c.cancel();
            save();
            postProgress();
        }
    }

    public void restart() {
        pause();
        progress.currentSize = 0;
        progress.fraction = 0;
        progress.speed = 0;
        progress.status = Progress.NONE;
        save();
        start();
    }

    public UploadTask<T> remove() {
        pause();
        UploadManager.getInstance().delete(progress.tag);
        OkUpload.getInstance().removeTask(progress.tag);
        post(new Each<T>() {
            @Override
            public void call(UploadListener<T> l, Progress p) {
                l.onRemove(p);
            }
        });
        synchronized (listeners) {
            listeners.clear();
        }
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (progress.status != Progress.WAITING) return;
        progress.status = Progress.LOADING;
        progress.currentSize = 0;
        Request<T, ?> request = (Request<T, ?>) progress.request;
        if (request == null) {
            fail(new IOException("the upload request was not kept"));
            return;
        }
        try {
            RequestBody body = new CountingBody(request.generateRequestBody());
            call = OkGo.getInstance().getOkHttpClient().newCall(request.generateRequest(body));
            Response response = call.execute();
            try {
                if (!response.isSuccessful()) throw new IOException("server error, code " + response.code());
                Converter<T> converter = request.getConverter();
                final T result = converter == null ? null : converter.convertResponse(response);
                progress.status = Progress.FINISH;
                progress.fraction = 1f;
                progress.speed = 0;
                save();
                post(new Each<T>() {
                    @Override
                    public void call(UploadListener<T> l, Progress p) {
                        l.onProgress(p);
                        l.onFinish(result, p);
                    }
                });
            } finally {
                response.close();
            }
        } catch (Throwable e) {
            if (progress.status == Progress.PAUSE) return;
            fail(e);
        } finally {
            call = null;
        }
    }

    private void fail(Throwable e) {
        progress.status = Progress.ERROR;
        progress.speed = 0;
        progress.exception = e;
        save();
        post(new Each<T>() {
            @Override
            public void call(UploadListener<T> l, Progress p) {
                l.onError(p);
            }
        });
    }

    private void postProgress() {
        post(new Each<T>() {
            @Override
            public void call(UploadListener<T> l, Progress p) {
                l.onProgress(p);
            }
        });
    }

    private interface Each<T> {
        void call(UploadListener<T> l, Progress p);
    }

    @SuppressWarnings("unchecked")
    private void post(final Each<T> each) {
        final UploadListener<T>[] copy;
        synchronized (listeners) {
            copy = listeners.values().toArray(new UploadListener[0]);
        }
        final Progress p = progress;
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                for (UploadListener<T> l : copy) each.call(l, p);
            }
        });
    }

    /** Counts the bytes of the wrapped body as OkHttp writes them. */
    private class CountingBody extends RequestBody {
        private final RequestBody delegate;

        CountingBody(RequestBody delegate) {
            this.delegate = delegate;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            progress.totalSize = contentLength();
            progress.currentSize = 0;
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long lastReport;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    long now = System.currentTimeMillis();
                    progress.update(byteCount, now);
                    if (now - lastReport >= 300) {
                        lastReport = now;
                        postProgress();
                    }
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }
}

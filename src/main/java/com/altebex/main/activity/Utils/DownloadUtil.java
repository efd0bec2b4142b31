package com.altebex.main.activity.Utils;

import android.app.Activity;
import android.net.Uri;

import com.altebex.main.activity.moduler.document.ui.IView.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a document into the app's "download" directory over OkHttp and reports to a
 * DownloadListener on the download thread: onStart(total bytes), onProgress(percent 0..100),
 * onFinish(path, file) or onFailure(). A file already there is reused unless a new download is
 * asked for.
 */
public class DownloadUtil {

    private final Activity mContext;
    private final OkHttpClient mClient = new OkHttpClient();
    private Call mCall;

    public DownloadUtil(Activity context) {
        this.mContext = context;
    }

    public void downloadFile(String url, DownloadListener listener, boolean redownload) {
        downloadFile(url, listener, redownload, 0);
    }

    /**
     * @param redownload true downloads again even when the file is already there
     * @param fileSize   the size the caller expects, used as the total when the server sends none
     */
    public void downloadFile(String url, final DownloadListener listener, boolean redownload, final long fileSize) {
        File dir = mContext.getExternalFilesDir("download");
        if (dir == null) {
            dir = new File(mContext.getFilesDir(), "download");
        }
        dir.mkdirs();
        String name = Uri.parse(url).getLastPathSegment();
        if (name == null || name.isEmpty()) {
            name = MD5.md5(url);
        }
        final File file = new File(dir, name);
        if (!redownload && file.exists() && file.length() > 0) {
            listener.onStart(file.length());
            listener.onProgress(100);
            listener.onFinish(file.getAbsolutePath(), file);
            return;
        }
        mCall = mClient.newCall(new Request.Builder().url(url).build());
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFailure();
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    listener.onFailure();
                    return;
                }
                long total = body.contentLength() > 0 ? body.contentLength() : fileSize;
                listener.onStart(total);
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int lastPercent = -1;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            listener.onProgress(percent);
                        }
                    }
                    out.flush();
                } catch (IOException e) {
                    file.delete();
                    listener.onFailure();
                    return;
                }
                listener.onFinish(file.getAbsolutePath(), file);
            }
        });
    }

    /**
     * Cancels the running download; its listener hears onFailure.
     */
    public void httpcancel() {
        if (mCall != null) {
            mCall.cancel();
        }
    }
}

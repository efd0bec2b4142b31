/*
 * Downloads a file over HTTP through one shared OkHttpClient and streams it to disk, reporting
 * through OnDownloadListener. The request runs asynchronously on an OkHttp worker thread. A
 * failure before any response is reported directly on that thread. Progress is reported from that
 * thread after each buffer is written. Success and failure after a response are posted to the main
 * thread through a Handler on the main Looper.
 */
package com.altebex.main.activity.views.dialog;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;

public class DownApkUtils {
    private static DownApkUtils instance;
    private OkHttpClient okHttpClient;
    private Handler mHandler;

    private DownApkUtils() {
        mHandler = new Handler(Looper.getMainLooper());
        // 初始化OkHttpClient
        okHttpClient = new OkHttpClient.Builder().build();
    }

    /**
     * Creates the single instance on the first call and returns the same one afterwards.
     */
    public static DownApkUtils getInstance() {
        if (instance == null) {
            instance = new DownApkUtils();
        }
        return instance;
    }

    /**
     * 下载
     */
    public void download(final String url, final String savePath, final String saveName, final OnDownloadListener listener) {
        final Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buffer = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;

                try {
                    // A non-2xx status becomes an IOException so it takes the same cleanup and
                    // failure path as a read error.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    is = response.body().byteStream();
                    // 下载总大小
                    final long total = response.body().contentLength();
                    // 保存的文件夹
                    File file = new File(savePath, saveName);
                    // Creates any missing parent directories so that opening the output stream
                    // does not fail on a new path.
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    fos = new FileOutputStream(file);
                    // 下载当前总进度
                    long sum = 0;
                    // Reads in 2048-byte chunks. Progress is the percentage of contentLength
                    // written so far: 512000 of 1024000 bytes gives 50.
                    while ((len = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                        sum += len;
                        final String currProgress = "当前进度: " + sum;
                        int progress = (int) (sum * 100 / total);
                        //下载中
                        listener.onDownloading(progress);
                    }
                    fos.flush();
                    // 下载完成
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadSuccess();
                        }
                    });
                } catch (Exception e) {
                    e.getMessage();
                    // A non-null fos means the output file was opened, so the partial file is
                    // deleted before failure is reported.
                    if (fos != null) {
                        new File(savePath, saveName).delete();
                    }
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadFailed();
                        }
                    });
                } finally {
                    // Both streams are closed on every path, and close errors are ignored so they
                    // cannot replace the outcome already posted.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        });
    }

    /**
     * 下载回调
     */
    public interface OnDownloadListener {
        void onDownloadSuccess();

        void onDownloading(int progress);

        void onDownloadFailed();
    }
}

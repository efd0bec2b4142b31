// Stand-in for OkGo 3 (com.lzy.okgo.callback.FileCallback): saves the response body into destDir/destName,
// reporting download progress on the main thread.
package com.lzy.okgo.callback;

import android.os.Environment;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        String url = response.request().url().toString();
        String dir = destFileDir != null ? destFileDir : Environment.getExternalStorageDirectory().getAbsolutePath() + "/download";
        String name = destFileName;
        // The name comes only from the last URL path segment, or "download" when the path has
        // none; OkGo's file conversion looks at the Content-Disposition header first.
        if (name == null || name.length() == 0) name = response.request().url().pathSegments().isEmpty() ? "download" : response.request().url().pathSegments().get(response.request().url().pathSegments().size() - 1);
        File folder = new File(dir);
        folder.mkdirs();
        File file = new File(folder, name);
        ResponseBody body = response.body();
        if (body == null) return null;
        final Progress progress = new Progress();
        progress.url = url;
        progress.folder = dir;
        progress.fileName = name;
        progress.filePath = file.getAbsolutePath();
        progress.totalSize = body.contentLength();
        progress.status = Progress.LOADING;
        InputStream in = body.byteStream();
        FileOutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int len;
            long lastReport = 0;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                long now = System.currentTimeMillis();
                progress.update(len, now);
                if (now - lastReport >= 300) {
                    lastReport = now;
                    postProgress(progress);
                }
            }
            out.flush();
        } finally {
            out.close();
            in.close();
            response.close();
        }
        progress.status = Progress.FINISH;
        progress.fraction = 1f;
        postProgress(progress);
        return file;
    }

    private void postProgress(Progress progress) {
        final Progress copy = progress.copy();
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(copy);
            }
        });
    }
}

/*
 * Download callbacks: start with total file size, progress with current length, finish with local
 * path and file, or failure.
 */
package com.altebex.main.activity.moduler.document.ui.IView;

import java.io.File;

public interface DownloadListener {

    void onStart(long fileSize);

    void onProgress(int currentLength);

    void onFinish(String localPath, File file);

    void onFailure();

}

// Stand-in for OkGo 3 (com.lzy.okgo.db.DownloadManager): the stored download task records.
package com.lzy.okgo.db;

import com.lzy.okgo.model.Progress;

import java.util.List;

public class DownloadManager extends ProgressDao {
    private static final DownloadManager INSTANCE = new DownloadManager();

    private DownloadManager() {
        super("download");
    }

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public List<Progress> getDownloading() {
        return byStatus(false);
    }
}

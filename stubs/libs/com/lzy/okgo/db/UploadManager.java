// Stand-in for OkGo 3 (com.lzy.okgo.db.UploadManager): the stored upload task records.
package com.lzy.okgo.db;

import com.lzy.okgo.model.Progress;

import java.util.List;

public class UploadManager extends ProgressDao {
    private static final UploadManager INSTANCE = new UploadManager();

    private UploadManager() {
        super("upload");
    }

    public static UploadManager getInstance() {
        return INSTANCE;
    }

    public List<Progress> getUnfinished() {
        return byStatus(false);
    }
}

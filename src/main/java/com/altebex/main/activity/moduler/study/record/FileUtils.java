package com.altebex.main.activity.moduler.study.record;

import android.text.TextUtils;

import com.altebex.main.activity.ExamAdminApplication;

import java.io.File;

/**
 * Where the signature recordings are kept: getCacheFilePath names the file of a new take in the
 * app's cache and remembers it, getFilePath returns the last take's file.
 */
public class FileUtils {
    //录音文件所在的目录名
    private static final String RECORD_DIR = "record";
    //当前录音文件的路径
    private static String filePath;

    public static String getCacheFilePath(String fileName) {
        File dir = new File(ExamAdminApplication.getContext().getCacheDir(), RECORD_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        filePath = new File(dir, fileName).getAbsolutePath();
        return filePath;
    }

    public static String getFilePath() {
        return filePath;
    }

    public static void deleteFile(String path) {
        // Before the first take there is no file to delete.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }
}

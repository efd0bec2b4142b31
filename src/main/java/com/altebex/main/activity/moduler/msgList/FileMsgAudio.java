/*
 * Makes folders under the external storage root. The constructor ensures an AudioCache folder
 * exists, and createFile returns File handles inside it. The static helpers build a two-level
 * folder on demand and test whether a path exists.
 */
package com.altebex.main.activity.moduler.msgList;

import android.os.Environment;

import java.io.File;

public class FileMsgAudio {
    //sdcard根路径
    private static final String mSDPath = Environment.getExternalStorageDirectory().getPath();
    private static String mClassifyPath = null;
    private String path = "";

    public FileMsgAudio() {
        path = Environment.getExternalStorageDirectory().toString() + "/AudioCache";

        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();//建立文件夹
        }
    }

    public static String customLocalStoragePath(String isType, String nameType) {
        File file = new File(mSDPath + "/" + isType + "/" + nameType + "/");
        // mClassifyPath is static and is overwritten by every call, so it holds only the most
        // recently requested path, which ends in a slash.
        mClassifyPath = mSDPath + "/" + isType + "/" + nameType + "/";
        if (!file.exists()) {
            file.mkdirs();
            System.out.println("文件夹创建成功");
        }
        return mClassifyPath;
    }
    /**
     * 判断文件是否存在
     */
    public static boolean fileIsExists(String strFile) {
        // Any exception while checking is reported as false, the same as a missing file.
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }

        } catch (Exception e) {
            return false;
        }

        return true;
    }


    /**
     * 建立文件
     */
    public File createFile(String fileName) {
        // Only builds a File object in the AudioCache folder; nothing is written to disk here.
        return new File(path, fileName);
    }
}

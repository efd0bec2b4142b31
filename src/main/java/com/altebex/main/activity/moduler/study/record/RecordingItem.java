/*
 * Holds one finished recording's file path and its length in milliseconds, as plain get/set pairs
 * that check nothing.
 */
package com.altebex.main.activity.moduler.study.record;

/**
 * A finished recording: its file and length.
 */
public class RecordingItem {

    private String filePath;
    //毫秒
    private int length;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }
}

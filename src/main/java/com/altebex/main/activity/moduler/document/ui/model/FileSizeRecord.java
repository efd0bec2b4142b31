/*
 * A plain record of three values with an all-fields and an empty constructor. id is a boxed Long
 * and may be null, while fileSize is 0 until set.
 */
package com.altebex.main.activity.moduler.document.ui.model;

/**
 * Stored size of a downloaded file (table of FileSizeRecordDao), keyed by its URL.
 */
public class FileSizeRecord {

    /**
     * Null until set.
     */
    private Long id;
    private long fileSize;
    private String fileUrl;

    public FileSizeRecord(Long id, long fileSize, String fileUrl) {
        this.id = id;
        this.fileSize = fileSize;
        this.fileUrl = fileUrl;
    }

    public FileSizeRecord() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getFileSize() {
        return this.fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileUrl() {
        return this.fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}

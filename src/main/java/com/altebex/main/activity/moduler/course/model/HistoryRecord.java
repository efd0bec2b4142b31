/*
 * Row object with a Long key and three strings. It is built either with all four values at once or
 * empty and then filled through setters. No method checks or changes a value.
 */
package com.altebex.main.activity.moduler.course.model;

/**
 * Stored search history row (table record_history): the searched text of one user, tagpath
 * telling which search box it belongs to.
 */
public class HistoryRecord {

    /**
     * Boxed Long, so it stays null after the no-argument constructor until setId or the
     * four-argument constructor sets it.
     */
    private Long id;
    private String userId;
    private String tagpath;
    private String recordData;

    /**
     * Stores the arguments as given, with no checks; any of them may be null.
     */
    public HistoryRecord(Long id, String userId, String tagpath, String recordData) {
        this.id = id;
        this.userId = userId;
        this.tagpath = tagpath;
        this.recordData = recordData;
    }

    public HistoryRecord() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTagpath() {
        return this.tagpath;
    }

    public void setTagpath(String tagpath) {
        this.tagpath = tagpath;
    }

    public String getRecordData() {
        return this.recordData;
    }

    public void setRecordData(String recordData) {
        this.recordData = recordData;
    }
}

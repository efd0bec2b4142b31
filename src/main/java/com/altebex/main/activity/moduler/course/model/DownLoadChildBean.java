/*
 * Holds only fields and accessors, with no logic; the chapter list fills it before queueing and
 * the task hands it back as extra1. No serialVersionUID is declared, so the JVM derives one from
 * the class shape. Adding, removing or renaming members therefore makes copies serialized earlier
 * fail to deserialize with InvalidClassException. Every field is a String, boolean or int, which
 * keeps the whole object serializable; a new field of a non-serializable type would break that.
 */
package com.altebex.main.activity.moduler.course.model;

import java.io.Serializable;

/**
 * One chapter queued for download; it travels with its OkDownload task as extra1, so it is
 * Serializable. priority is the download priority handed to the task.
 */
public class DownLoadChildBean implements Serializable {

    /**
     * Public with no accessors, unlike the other fields; it is 0 until set.
     */
    public int priority;

    private String courseId;
    private String url;
    private String sectionId;
    private String name;
    private String sectionName;
    private String folderAddress;
    private String playName;
    /**
     * Sizes and times are kept as text, not numbers, so any reader has to parse them itself.
     */
    private String courseMemory;
    private String userId;
    private String cuid;
    private String filePath;
    private String studyTime;
    private String totalTime;
    /**
     * Both flags are false for a new bean; their accessors are isCheck/setCheck and
     * isChapter/setChapter.
     */
    private boolean isCheck;//是否选中
    private boolean isChapter;//是不是录播

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getFolderAddress() {
        return folderAddress;
    }

    public void setFolderAddress(String folderAddress) {
        this.folderAddress = folderAddress;
    }

    public String getPlayName() {
        return playName;
    }

    public void setPlayName(String playName) {
        this.playName = playName;
    }

    public String getCourseMemory() {
        return courseMemory;
    }

    public void setCourseMemory(String courseMemory) {
        this.courseMemory = courseMemory;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCuid() {
        return cuid;
    }

    public void setCuid(String cuid) {
        this.cuid = cuid;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getStudyTime() {
        return studyTime;
    }

    public void setStudyTime(String studyTime) {
        this.studyTime = studyTime;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public boolean isChapter() {
        return isChapter;
    }

    public void setChapter(boolean isChapter) {
        this.isChapter = isChapter;
    }
}

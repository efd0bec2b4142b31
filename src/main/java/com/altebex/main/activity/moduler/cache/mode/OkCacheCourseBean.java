/*
 * Mutable holder for one cached course item: storage folder, name, URL, priority, a selection
 * flag, study and total time, course and section ids and names, play name, cover image,
 * courseMemory, whether it is a chapter, and the finished file path. Five fields are public and
 * also have accessors, so code can write them directly without the setter. toString prints every
 * field except coursePic and filePath.
 */
package com.altebex.main.activity.moduler.cache.mode;

public class OkCacheCourseBean {

    /**
     * Public, so reads and writes can skip getFolderAddress and setFolderAddress; both routes
     * reach the same field, and the same holds for name, url, priority and isCheck.
     */
    public String folderAddress;

    public String name;

    public String url;

    /**
     * Plain int, so it is 0 until set; this class never compares or sorts by it.
     */
    public int priority;

    /**
     * Selection mark, false by default; its accessors are isCheck and setCheck.
     */
    public boolean isCheck;

    /**
     * Times are kept as text, and this class neither parses nor checks their format.
     */
    private String studyTime;//学习时间
    private String totalTime;//总时间

    private String courseId;
    private String sectionId;//课节id
    private String sectionName;//课节名称
    private String playName;
    private String coursePic;//封面图

    private String courseMemory;//课件名称
    /**
     * Its accessors are isChapter and setChapter, not getIsChapter.
     */
    private boolean isChapter;//是不是录播
    private String filePath;//下载完成文件路径

    public String getCourseId() {
        return courseId;
    }

    public String getCourseMemory() {
        return courseMemory;
    }

    public String getCoursePic() {
        return coursePic;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFolderAddress() {
        return folderAddress;
    }

    public String getName() {
        return name;
    }

    public String getPlayName() {
        return playName;
    }

    public int getPriority() {
        return priority;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getStudyTime() {
        return studyTime;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public String getUrl() {
        return url;
    }

    public boolean isChapter() {
        return isChapter;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setChapter(boolean chapter) {
        isChapter = chapter;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseMemory(String courseMemory) {
        this.courseMemory = courseMemory;
    }

    public void setCoursePic(String coursePic) {
        this.coursePic = coursePic;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFolderAddress(String folderAddress) {
        this.folderAddress = folderAddress;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlayName(String playName) {
        this.playName = playName;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setStudyTime(String studyTime) {
        this.studyTime = studyTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Wraps string fields in single quotes and prints null fields as the word null; coursePic and
     * filePath are left out, so they never appear in this output.
     */
    @Override
    public String
    toString() {
        return "OkCacheCourseBean{" +
                "folderAddress='" + folderAddress + '\'' +
                ", name='" + name + '\'' +
                ", url='" + url + '\'' +
                ", priority=" + priority +
                ", isCheck=" + isCheck +
                ", studyTime='" + studyTime + '\'' +
                ", totalTime='" + totalTime + '\'' +
                ", courseId='" + courseId + '\'' +
                ", sectionId='" + sectionId + '\'' +
                ", sectionName='" + sectionName + '\'' +
                ", playName='" + playName + '\'' +
                ", courseMemory='" + courseMemory + '\'' +
                ", isChapter=" + isChapter +
                '}';
    }

}

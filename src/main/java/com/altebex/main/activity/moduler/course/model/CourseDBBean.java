/*
 * Keeps one course's stored record: identifiers, display text, download and cache state, watch
 * progress and owner. A sixteen-argument constructor fills every field, and an empty one leaves
 * them all at defaults. CUID is declared further down among the accessors but is set by the same
 * constructor as the other fields. toString builds a one-line description that includes most
 * fields but leaves out CUID, sectionId and topid.
 */
package com.altebex.main.activity.moduler.course.model;

/**
 * 课程数据库Bean
 */
public class CourseDBBean {
    /**
     * A Long, so it is null rather than 0 on instances from the empty constructor.
     */
    private Long ID;
    private String courseId;//课程id
    private String coursePic;
    private String courseName;
    private int courseDownState;//课程下载状态
    private String courseIntroduce;//课程描述
    private int courseType;
    private int vipType;
    /**
     * The false initializer matches the default; the sixteen-argument constructor runs after it
     * and overwrites the flag with its isCheck argument.
     */
    private boolean isCheck = false;//判断是否编辑了

    private int cacheCount;// 缓存文件个数

    private String sectionId;

    private int topid;

    // 观看进度
    private int watchCount;

    // 课程类型 是课程还是章节
    private boolean isChapter;

    private String userId;

    /**
     * The second parameter, cuid, is stored in CUID even though CUID is declared after this
     * constructor, since declaration order does not affect assignment. Parameters must be passed
     * in this order, and several neighbouring String and int parameters can be swapped without a
     * compile error.
     */
    public CourseDBBean(Long ID, String cuid, String courseId, String coursePic,
                        String courseName, int courseDownState, String courseIntroduce,
                        int courseType, int vipType, boolean isCheck, int cacheCount,
                        String sectionId, int topid, int watchCount, boolean isChapter,
                        String userId) {
        this.ID = ID;
        this.CUID = cuid;
        this.courseId = courseId;
        this.coursePic = coursePic;
        this.courseName = courseName;
        this.courseDownState = courseDownState;
        this.courseIntroduce = courseIntroduce;
        this.courseType = courseType;
        this.vipType = vipType;
        this.isCheck = isCheck;
        this.cacheCount = cacheCount;
        this.sectionId = sectionId;
        this.topid = topid;
        this.watchCount = watchCount;
        this.isChapter = isChapter;
        this.userId = userId;
    }

    public CourseDBBean() {
    }

    public Long getID() {
        return this.ID;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    /**
     * Declared below the constructor that assigns it; where a field sits in the class body does
     * not matter, so it could move next to the other fields without changing behaviour.
     */
    private String CUID;

    public String getCUID() {
        return CUID;
    }

    public void setCUID(String CUID) {
        this.CUID = CUID;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCoursePic() {
        return coursePic;
    }

    public void setCoursePic(String coursePic) {
        this.coursePic = coursePic;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getCourseDownState() {
        return courseDownState;
    }

    public void setCourseDownState(int courseDownState) {
        this.courseDownState = courseDownState;
    }

    public String getCourseIntroduce() {
        return courseIntroduce;
    }

    public void setCourseIntroduce(String courseIntroduce) {
        this.courseIntroduce = courseIntroduce;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public int getVipType() {
        return vipType;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    public boolean getIsCheck() {
        return isCheck;
    }

    /**
     * Despite the parameter name checkSave, this sets isCheck, the same flag getIsCheck returns.
     */
    public void setIsCheck(boolean checkSave) {
        this.isCheck = checkSave;
    }

    public int getCacheCount() {
        return cacheCount;
    }

    public void setCacheCount(int cacheCount) {
        this.cacheCount = cacheCount;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public int getTopid() {
        return topid;
    }

    public void setTopid(int topid) {
        this.topid = topid;
    }

    public int getWatchCount() {
        return watchCount;
    }

    public void setWatchCount(int watchCount) {
        this.watchCount = watchCount;
    }

    public boolean getIsChapter() {
        return isChapter;
    }

    public void setIsChapter(boolean chapter) {
        isChapter = chapter;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Quotes String values with single quotes and prints numbers and flags bare, so a null
     * courseName appears as courseName='null'.
     */
    @Override
    public String toString() {
        return "CourseDBBean{" +
                "ID=" + ID +
                ", courseId='" + courseId + '\'' +
                ", coursePic='" + coursePic + '\'' +
                ", courseName='" + courseName + '\'' +
                ", courseDownState=" + courseDownState +
                ", courseIntroduce='" + courseIntroduce + '\'' +
                ", courseType=" + courseType +
                ", vipType=" + vipType +
                ", isCheck=" + isCheck +
                ", cacheCount=" + cacheCount +
                ", watchCount=" + watchCount +
                ", isChapter=" + isChapter +
                ", userId='" + userId + '\'' +
                '}';
    }
}

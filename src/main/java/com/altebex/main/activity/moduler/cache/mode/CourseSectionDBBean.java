/*
 * Plain data holder tying a course section (its id and name) to a course id and to a user id in
 * CUID, with a Long database ID that stays null until assigned.
 */
package com.altebex.main.activity.moduler.cache.mode;

public class CourseSectionDBBean {
    private Long ID;
    private String CUID;//用户ID
    private String courseId;//课程Id
    private String sectionName;//课节名称
    private String sectionId;//课节ID

    public String getCUID() {
        return CUID;
    }

    public String getCourseId() {
        return courseId;
    }

    public Long getID() {
        return ID;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setCUID(String CUID) {
        this.CUID = CUID;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    /**
     * Copies each argument into the field of the same name with no checks, so null values pass
     * straight through; the empty constructor leaves every field null.
     */
    public CourseSectionDBBean(Long ID, String CUID, String courseId,
            String sectionName, String sectionId) {
        this.ID = ID;
        this.CUID = CUID;
        this.courseId = courseId;
        this.sectionName = sectionName;
        this.sectionId = sectionId;
    }

    public CourseSectionDBBean() {
    }
}

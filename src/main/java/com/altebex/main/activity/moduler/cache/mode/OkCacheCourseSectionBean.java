/*
 * Groups the cached items of one course section under its course id, section id and section name,
 * holding them in childList.
 */
package com.altebex.main.activity.moduler.cache.mode;

import java.util.List;

public class OkCacheCourseSectionBean {

    private String courseId;
    private String sectionName;
    private String sectionId;

    /**
     * setChildList keeps the caller's own list, so later changes the caller makes to that list
     * show here; the field is null until it is set.
     */
    private List<OkCacheCourseBean> childList;

    public List<OkCacheCourseBean> getChildList() {
        return childList;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setChildList(List<OkCacheCourseBean> childList) {
        this.childList = childList;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    /**
     * Builds the text from every field, with childList printed through List.toString and so
     * through each child's toString; a null list prints as null.
     */
    @Override
    public String
    toString() {
        return "OkCacheCourseSectionBean{" +
                "courseId='" + courseId + '\'' +
                ", sectionName='" + sectionName + '\'' +
                ", sectionId='" + sectionId + '\'' +
                ", childList=" + childList +
                '}';
    }
}

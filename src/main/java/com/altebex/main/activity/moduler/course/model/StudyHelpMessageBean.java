/*
 * Row object with a Long key, a CUID and one flag, built either complete through the constructor
 * or empty and filled through setters.
 */
package com.altebex.main.activity.moduler.course.model;

/**
 * Stored row telling whether the study help message was shown for one user (CUID).
 */
public class StudyHelpMessageBean {

    private Long ID;
    private String CUID;
    /**
     * The flag's accessors are getIsShow and setIsShow; it is false after the no-argument
     * constructor.
     */
    private boolean isShow;

    public StudyHelpMessageBean(Long ID, String CUID, boolean isShow) {
        this.ID = ID;
        this.CUID = CUID;
        this.isShow = isShow;
    }

    public StudyHelpMessageBean() {
    }

    public Long getID() {
        return this.ID;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    public String getCUID() {
        return this.CUID;
    }

    public void setCUID(String CUID) {
        this.CUID = CUID;
    }

    public boolean getIsShow() {
        return this.isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }
}

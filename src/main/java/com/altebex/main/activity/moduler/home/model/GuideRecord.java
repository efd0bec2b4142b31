/*
 * Stores a show flag for one user id, together with a Long id. The values are set through the
 * three-argument constructor or through the setters.
 */
package com.altebex.main.activity.moduler.home.model;

public class GuideRecord {
    /**
     * A Long, so it can be null, as it is after the no-argument constructor.
     */
    private Long id;

    private String userId;//用户的ID

    private boolean IsShow;//是否显示

    public GuideRecord(Long id, String userId, boolean isShow) {
        this.id = id;
        this.userId = userId;
        this.IsShow = isShow;
    }

    public GuideRecord() {
    }

    public Long getId() {
        return this.id;
    }

    /**
     * The boolean getter uses the get prefix, so bean tools see the property isShow from getIsShow
     * and setIsShow.
     */
    public boolean getIsShow() {
        return this.IsShow;
    }

    public String getUserId() {
        return this.userId;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setIsShow(boolean isShow) {
        this.IsShow = isShow;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }
}

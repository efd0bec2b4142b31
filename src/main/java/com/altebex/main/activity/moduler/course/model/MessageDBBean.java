/*
 * Row object for one chat group: a Long key, the user and CUID it belongs to, and the group's id
 * and name. It is built either with every value through the five-argument constructor or empty and
 * filled with setters; no method checks or changes the values.
 */
package com.altebex.main.activity.moduler.course.model;

/**
 * Stored chat group row of one user in one company (CUID).
 */
public class MessageDBBean {

    /**
     * The accessors follow the upper-case field names (getID, getUserID, getCUID), so code that
     * works by property name must use these exact spellings.
     */
    private Long ID;
    private String UserID;
    private String CUID;
    private String groupId;
    private String groupName;

    public MessageDBBean(Long ID, String UserID, String CUID, String groupId, String groupName) {
        this.ID = ID;
        this.UserID = UserID;
        this.CUID = CUID;
        this.groupId = groupId;
        this.groupName = groupName;
    }

    /**
     * Leaves every field null.
     */
    public MessageDBBean() {
    }

    public Long getID() {
        return this.ID;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    public String getUserID() {
        return this.UserID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public String getCUID() {
        return this.CUID;
    }

    public void setCUID(String CUID) {
        this.CUID = CUID;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}

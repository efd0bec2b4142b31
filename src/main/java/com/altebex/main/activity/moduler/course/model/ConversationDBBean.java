/*
 * Stores one conversation row as nullable Long and String fields, with a ten-argument constructor
 * that fills every column at once and an empty constructor for filling them later through setters.
 * Every value, including counts and the message time, is kept as text or a Long, so nothing is
 * parsed or validated here and any field may be null.
 */
package com.altebex.main.activity.moduler.course.model;

public class ConversationDBBean {
    /**
     * A Long rather than a long, so an instance from the empty constructor holds null here instead
     * of 0.
     */
    private Long ID;
    private String UserID;

    private String CUID;
    private String groupId;

    private String groupnName;
    private String groupHeadimg;
    private String LastMessage;
    private String LastMessageTime;
    /**
     * Stored as a String, like GroupMemberNum, so callers that need a number must parse it and
     * handle null or non-numeric text themselves.
     */
    private String groupNoReadNum;
    private String GroupMemberNum;


    /**
     * Arguments must follow this exact order; because so many adjacent parameters are Strings,
     * swapped arguments compile without any error.
     */
    public ConversationDBBean(Long ID, String UserID, String CUID, String groupId,
                              String groupnName, String groupHeadimg, String LastMessage, String LastMessageTime,
                              String groupNoReadNum, String GroupMemberNum) {
        this.ID = ID;
        this.UserID = UserID;
        this.CUID = CUID;
        this.groupId = groupId;
        this.groupnName = groupnName;
        this.groupHeadimg = groupHeadimg;
        this.LastMessage = LastMessage;
        this.LastMessageTime = LastMessageTime;
        this.groupNoReadNum = groupNoReadNum;
        this.GroupMemberNum = GroupMemberNum;
    }

    public ConversationDBBean() {
    }


    public String getCUID() {
        return this.CUID;
    }


    public String getGroupHeadimg() {
        return this.groupHeadimg;
    }


    public String getGroupId() {
        return this.groupId;
    }


    public String getGroupMemberNum() {
        return this.GroupMemberNum;
    }


    public String getGroupNoReadNum() {
        return this.groupNoReadNum;
    }


    public String getGroupnName() {
        return this.groupnName;
    }


    public Long getID() {
        return this.ID;
    }


    public String getLastMessage() {
        return this.LastMessage;
    }


    public String getLastMessageTime() {
        return this.LastMessageTime;
    }


    public String getUserID() {
        return this.UserID;
    }


    public void setCUID(String CUID) {
        this.CUID = CUID;
    }


    public void setGroupHeadimg(String groupHeadimg) {
        this.groupHeadimg = groupHeadimg;
    }


    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }


    public void setGroupMemberNum(String GroupMemberNum) {
        this.GroupMemberNum = GroupMemberNum;
    }


    public void setGroupNoReadNum(String groupNoReadNum) {
        this.groupNoReadNum = groupNoReadNum;
    }


    public void setGroupnName(String groupnName) {
        this.groupnName = groupnName;
    }


    public void setID(Long ID) {
        this.ID = ID;
    }


    public void setLastMessage(String LastMessage) {
        this.LastMessage = LastMessage;
    }


    public void setLastMessageTime(String LastMessageTime) {
        this.LastMessageTime = LastMessageTime;
    }


    public void setUserID(String UserID) {
        this.UserID = UserID;
    }


}

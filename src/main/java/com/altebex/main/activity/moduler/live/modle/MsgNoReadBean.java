/*
 * Stores one unread-count record of a group id, message id, reader id, sender id and count, all
 * held as strings and returned exactly as set.
 */
package com.altebex.main.activity.moduler.live.modle;

public class MsgNoReadBean {

    private String groupId;
    private String msgId;
    /**
     * A String, not a number, so callers must parse it before doing arithmetic, and parsing fails
     * on null or on text that is not digits.
     */
    private String noReadCount;
    private String readUserId;
    private String senderUserId;

    public String getGroupId() {
        return groupId;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getNoReadCount() {
        return noReadCount;
    }

    public String getReadUserId() {
        return readUserId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setNoReadCount(String noReadCount) {
        this.noReadCount = noReadCount;
    }

    public void setReadUserId(String readUserId) {
        this.readUserId = readUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }
}

/*
 * Mutable holder for a message id, a type string, a read count and a group id; its private fields
 * are filled and read only through the setters and getters.
 */
package com.altebex.main.activity.moduler.live.modle;

public class CrashMessageBean {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMsgID() {
        return MsgID;
    }

    public void setMsgID(String msgID) {
        MsgID = msgID;
    }

    public int getReadCount() {
        return ReadCount;
    }

    public void setReadCount(int readCount) {
        ReadCount = readCount;
    }

    public int getGroupid() {
        return groupid;
    }

    public void setGroupid(int groupid) {
        this.groupid = groupid;
    }

    private String MsgID;
    /**
     * ReadCount is a plain int with no bounds and stays 0 until set.
     */
    private int ReadCount;
    private int groupid;


}

/*
 * One chat message. It records who sent it and to whom, its ids, the sender's display name and
 * head picture, two time values, read and show flags, a payload string, a MsgType value and a
 * MsgBody for the content. It holds only getters and setters, so nothing keeps msgType in line
 * with the concrete body class. Every object field starts null and every flag starts false until
 * set.
 */
package com.altebex.main.activity.moduler.msgList;

import com.altebex.main.activity.audioLive.bean.MsgBody;

public class Message {
    private String senderId;
    private String uuid;
    private String targetId;
    private String alTime;
    private MsgType msgType;
    private String msgId;
    private String memberHeadPic;
    private String memberName;
    /**
     * sentTime is a long, while alTime is stored separately as a String; neither is derived from
     * the other here.
     */
    private long sentTime;
    private boolean isshow;
    private String payloads;

    public String getAlTime() {
        return alTime;
    }

    /**
     * Returns the declared MsgBody type, so reading FileMsgBody or ImageMsgBody fields needs an
     * instanceof check and a cast.
     */
    public MsgBody getBody() {
        return body;
    }

    /**
     * The boolean accessors are named isIsread and isIsshow, so bean-style tools see properties
     * called isread and isshow.
     */
    public boolean isIsread() {
        return isread;
    }

    /**
     * Declared in the middle of the class but an ordinary field; isread defaults to false and body
     * to null.
     */
    private boolean isread;
    private MsgBody body;

    public String getSenderId() {
        return senderId;
    }

    public String getUuid() {
        return uuid;
    }

    public String getTargetId() {
        return targetId;
    }


    public String getMemberHeadPic() {
        return memberHeadPic;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getSentTime() {
        return sentTime;
    }

    public MsgType getMsgType() {
        return msgType;
    }

    public String getPayloads() {
        return payloads;
    }

    public boolean isIsshow() {
        return isshow;
    }

    public void setAlTime(String alTime) {
        this.alTime = alTime;
    }

    public void setBody(MsgBody body) {
        this.body = body;
    }

    public void setIsread(boolean isread) {
        this.isread = isread;
    }

    public void setIsshow(boolean isshow) {
        this.isshow = isshow;
    }


    public void setMemberHeadPic(String memberHeadPic) {
        this.memberHeadPic = memberHeadPic;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }


    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setMsgType(MsgType msgType) {
        this.msgType = msgType;
    }

    public void setPayloads(String payloads) {
        this.payloads = payloads;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }


    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}

/*
 * Mutable envelope for one socket message, pairing a MsgBody with its ids, kind, send status, send
 * time and uuid. All state is set through setters after the default constructor, so any field may
 * still be null or 0 when read.
 */
package com.altebex.main.activity.audioLive.bean;

import com.altebex.main.activity.audioLive.annotation.MsgSendStatus;

public class MessageInfoSocket {

    /**
     * Declared as the base MsgBody, so it can hold a FileMsgBody, ImageMsgBody or
     * CustomGroupHeaderMsgBody; check the runtime type before casting.
     */
    private MsgBody body;

    private String msgId;

    /**
     * Resolves to the MsgType enum in this package, not the annotation of the same name in the
     * annotation package.
     */
    private MsgType msgType;

    private String senderId;

    private MsgSendStatus sentStatus;

    private long sentTime;

    private String targetId;

    private String uuid;

    public MsgBody getBody() {
        return body;
    }

    public String getMsgId() {
        return msgId;
    }

    public MsgType getMsgType() {
        return msgType;
    }

    public String getSenderId() {
        return senderId;
    }

    public MsgSendStatus getSentStatus() {
        return sentStatus;
    }

    public long getSentTime() {
        return sentTime;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setBody(MsgBody body) {
        this.body = body;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setMsgType(MsgType msgType) {
        this.msgType = msgType;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setSentStatus(MsgSendStatus sentStatus) {
        this.sentStatus = sentStatus;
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

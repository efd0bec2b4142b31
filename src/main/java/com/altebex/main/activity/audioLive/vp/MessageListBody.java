package com.altebex.main.activity.audioLive.vp;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity(nameInDb = "messageList")
public class MessageListBody {
    @Id
    private Long Id;
    //消息id
    private String msId;
    //消息归属终端
    private int msClasstype;
    //消息归属课程id
    private int msClassid;
//消息类型
    private int msMsgtype;
    //消息内容
    private String msContent;
    //语音时长
    private int msSecond;
    //消息发送人id
    private int msMemberid;
    //消息发送时间
    private long msCreatedon;
    //状态
    private int msState;
    //消息发送人真实姓名
    private String msUsername;
    //消息发送人头像
    private String msUserheadpic;
    //发送状态
    private int sendmsgState = -1;
    //缩略图
    private String thumbpath = "";
    private String payloads = "";
    //是否读过
    private boolean read;
    @Generated(hash = 678956474)
    public MessageListBody(Long Id, String msId, int msClasstype, int msClassid,
            int msMsgtype, String msContent, int msSecond, int msMemberid,
            long msCreatedon, int msState, String msUsername, String msUserheadpic,
            int sendmsgState, String thumbpath, String payloads, boolean read) {
        this.Id = Id;
        this.msId = msId;
        this.msClasstype = msClasstype;
        this.msClassid = msClassid;
        this.msMsgtype = msMsgtype;
        this.msContent = msContent;
        this.msSecond = msSecond;
        this.msMemberid = msMemberid;
        this.msCreatedon = msCreatedon;
        this.msState = msState;
        this.msUsername = msUsername;
        this.msUserheadpic = msUserheadpic;
        this.sendmsgState = sendmsgState;
        this.thumbpath = thumbpath;
        this.payloads = payloads;
        this.read = read;
    }
    @Generated(hash = 286718036)
    public MessageListBody() {
    }
    public Long getId() {
        return this.Id;
    }
    public void setId(Long Id) {
        this.Id = Id;
    }
    public String getMsId() {
        return this.msId;
    }
    public void setMsId(String msId) {
        this.msId = msId;
    }
    public int getMsClasstype() {
        return this.msClasstype;
    }
    public void setMsClasstype(int msClasstype) {
        this.msClasstype = msClasstype;
    }
    public int getMsClassid() {
        return this.msClassid;
    }
    public void setMsClassid(int msClassid) {
        this.msClassid = msClassid;
    }
    public int getMsMsgtype() {
        return this.msMsgtype;
    }
    public void setMsMsgtype(int msMsgtype) {
        this.msMsgtype = msMsgtype;
    }
    public String getMsContent() {
        return this.msContent;
    }
    public void setMsContent(String msContent) {
        this.msContent = msContent;
    }
    public int getMsSecond() {
        return this.msSecond;
    }
    public void setMsSecond(int msSecond) {
        this.msSecond = msSecond;
    }
    public int getMsMemberid() {
        return this.msMemberid;
    }
    public void setMsMemberid(int msMemberid) {
        this.msMemberid = msMemberid;
    }
    public long getMsCreatedon() {
        return this.msCreatedon;
    }
    public void setMsCreatedon(long msCreatedon) {
        this.msCreatedon = msCreatedon;
    }
    public int getMsState() {
        return this.msState;
    }
    public void setMsState(int msState) {
        this.msState = msState;
    }
    public String getMsUsername() {
        return this.msUsername;
    }
    public void setMsUsername(String msUsername) {
        this.msUsername = msUsername;
    }
    public String getMsUserheadpic() {
        return this.msUserheadpic;
    }
    public void setMsUserheadpic(String msUserheadpic) {
        this.msUserheadpic = msUserheadpic;
    }
    public int getSendmsgState() {
        return this.sendmsgState;
    }
    public void setSendmsgState(int sendmsgState) {
        this.sendmsgState = sendmsgState;
    }
    public String getThumbpath() {
        return this.thumbpath;
    }
    public void setThumbpath(String thumbpath) {
        this.thumbpath = thumbpath;
    }
    public String getPayloads() {
        return this.payloads;
    }
    public void setPayloads(String payloads) {
        this.payloads = payloads;
    }
    public boolean getRead() {
        return this.read;
    }
    public void setRead(boolean read) {
        this.read = read;
    }
    @Override
    public String toString() {
        return "MessageListBody{" +
                "Id=" + Id +
                ", msId='" + msId + '\'' +
                ", msClasstype=" + msClasstype +
                ", msClassid=" + msClassid +
                ", msMsgtype=" + msMsgtype +
                ", msContent='" + msContent + '\'' +
                ", msSecond=" + msSecond +
                ", msMemberid=" + msMemberid +
                ", msCreatedon=" + msCreatedon +
                ", msState=" + msState +
                ", msUsername='" + msUsername + '\'' +
                ", msUserheadpic='" + msUserheadpic + '\'' +
                ", sendmsgState=" + sendmsgState +
                ", thumbpath='" + thumbpath + '\'' +
                ", payloads='" + payloads + '\'' +
                ", read=" + read +
                '}';
    }
}

/*
 * greenDAO entity in which each row is one chat message of a room: kind, text or file path, media
 * size and timing values, sender details and send or read state are stored as columns. Rows are
 * built either empty and then filled by setters, or all at once through the nineteen-argument
 * constructor. The Long Id is left null for new rows so the database assigns it on insert. Every
 * accessor only reads or writes its field, so nothing is checked or converted here.
 */
package com.altebex.main.activity.audioLive.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * greenDAO builds the table and DAO from these fields, so adding, renaming or retyping one changes
 * the schema and must be matched in the full constructor.
 */
@Entity
public class MessageSocketBody {

    /** 数据库*/

    @Id(autoincrement = true)
    private Long Id;

    /* 主播房间id*/

    private String liveid;

    /* 附加字段（消息隐藏）*/

    private String alUuid;

    /* 文本 语音 图片 视频 历史文件*/

    private int alType;

    /* 语音时间*/

    private int alTime;

    /**
     * Ordering value stored as given; this class never reads or compares it.
     */
    private int alOrder;

    /* 文本内容*/

    private String alContent;

    /* 文件地址（图片 语音 二合一） */

    private String allocalPath;

    /* 倒计时*/

    private int alSecond;

    /* 语音双击播放*/

    private int alAudioid;

    /* 发送时间 */

    private long alCreatedon;

    /* bitMap图片转化*/

    private int alWidth;

    /**
     * Stored with alWidth as plain ints, so a row whose size was never set reads 0 for both.
     */
    private int alHeight;

    /* 用户信息 */

    private String alMemberId;

    /**
     * Kept as an int, unlike alCreatedon, which is a long.
     */
    private int alUpdataTime;

    /**
     * Sender name and head picture are stored on each row next to alMemberId rather than looked up
     * through it.
     */
    private String memberName;

    private String memberHeadPic;

    /* 是否是发送 0接收 1发送*/

    private int isread;

    /* 是否已读 是否发送 默认0未读 发送失败1未读 发送成功2已读*/

    private int messageState;

    /**
     * Leaves every object field null and every number 0 until setters fill the row.
     */
    public MessageSocketBody() {
    }

    public int getAlAudioid() {
        return this.alAudioid;
    }

    public String getAlContent() {
        return this.alContent;
    }

    public long getAlCreatedon() {
        return this.alCreatedon;
    }

    public int getAlHeight() {
        return this.alHeight;
    }

    public String getAlMemberId() {
        return this.alMemberId;
    }

    public int getAlOrder() {
        return this.alOrder;
    }

    public int getAlSecond() {
        return this.alSecond;
    }

    public int getAlTime() {
        return this.alTime;
    }

    public int getAlType() {
        return this.alType;
    }

    public int getAlUpdataTime() {
        return this.alUpdataTime;
    }

    public String getAlUuid() {
        return this.alUuid;
    }

    public int getAlWidth() {
        return this.alWidth;
    }

    public String getAllocalPath() {
        return this.allocalPath;
    }

    /**
     * Null for a row not yet inserted; after insert greenDAO sets the autoincremented key here.
     */
    public Long getId() {
        return this.Id;
    }



    public int getIsread() {
        return this.isread;
    }


    public String getLiveid() {
        return this.liveid;
    }

    public String getMemberHeadPic() {
        return this.memberHeadPic;
    }

    public String getMemberName() {
        return this.memberName;
    }

    public int getMessageState() {
        return this.messageState;
    }

    public void setAlAudioid(int alAudioid) {
        this.alAudioid = alAudioid;
    }

    public void setAlContent(String alContent) {
        this.alContent = alContent;
    }

    public void setAlCreatedon(long alCreatedon) {
        this.alCreatedon = alCreatedon;
    }

    public void setAlHeight(int alHeight) {
        this.alHeight = alHeight;
    }

    public void setAlMemberId(String alMemberId) {
        this.alMemberId = alMemberId;
    }

    public void setAlOrder(int alOrder) {
        this.alOrder = alOrder;
    }

    public void setAlSecond(int alSecond) {
        this.alSecond = alSecond;
    }

    public void setAlTime(int alTime) {
        this.alTime = alTime;
    }

    public void setAlType(int alType) {
        this.alType = alType;
    }

    public void setAlUpdataTime(int alUpdataTime) {
        this.alUpdataTime = alUpdataTime;
    }

    public void setAlUuid(String alUuid) {
        this.alUuid = alUuid;
    }

    public void setAlWidth(int alWidth) {
        this.alWidth = alWidth;
    }

    public void setAllocalPath(String allocalPath) {
        this.allocalPath = allocalPath;
    }

    /**
     * A null id before insert lets the database choose the next autoincrement value; a non-null id
     * is used as the key.
     */
    public void setId(Long id) {
        this.Id = id;
    }



    public void setIsread(int isread) {
        this.isread = isread;
    }



    public void setLiveid(String liveid) {
        this.liveid = liveid;
    }

    public void setMemberHeadPic(String memberHeadPic) {
        this.memberHeadPic = memberHeadPic;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMessageState(int messageState) {
        this.messageState = messageState;
    }

    /**
     * Sets all nineteen columns in field declaration order; swapping two adjacent ints such as
     * alWidth and alHeight still compiles but stores each value in the other column.
     */
    public MessageSocketBody(Long id, String liveid, String alUuid, int alType, int alTime, int alOrder, String alContent, String allocalPath, int alSecond, int alAudioid, long alCreatedon, int alWidth, int alHeight, String alMemberId, int alUpdataTime, String memberName, String memberHeadPic, int isread, int messageState) {
        this.Id = id;
        this.liveid = liveid;
        this.alUuid = alUuid;
        this.alType = alType;
        this.alTime = alTime;
        this.alOrder = alOrder;
        this.alContent = alContent;
        this.allocalPath = allocalPath;
        this.alSecond = alSecond;
        this.alAudioid = alAudioid;
        this.alCreatedon = alCreatedon;
        this.alWidth = alWidth;
        this.alHeight = alHeight;
        this.alMemberId = alMemberId;
        this.alUpdataTime = alUpdataTime;
        this.memberName = memberName;
        this.memberHeadPic = memberHeadPic;

        this.isread = isread;
        this.messageState = messageState;
    }
}

/*
 * Mutable holder for one chat entry: sender, text, time, member id, an identity number and two
 * flags. Fields start as null, 0 or false. They change through the setters, and isjinyan can also
 * be written directly by code in the same package.
 */
package com.altebex.main.activity.moduler.live.modle;

/**
 * 聊天列表字段
 */

public class ChatLiveBean {

    //聊天人
    private String chatsender;
    private int identity;
    private String time;
    private String Memberid;

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public boolean isIsjinyan() {
        return isjinyan;
    }

    public void setIsjinyan(boolean isjinyan) {
        this.isjinyan = isjinyan;
    }

    /**
     * Has no access modifier, so it is package-private and classes in this package can read or
     * write it without the accessors.
     */
    boolean isjinyan;

    public boolean isIsone() {
        return isone;
    }

    public void setIsone(boolean isone) {
        this.isone = isone;
    }

    private boolean isone;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMemberid() {
        return Memberid;
    }

    /**
     * The parameter differs from the field only in case, so the plain assignment still targets the
     * field.
     */
    public void setMemberid(String memberid) {
        Memberid = memberid;
    }

    public String getChatsender() {
        return chatsender;
    }

    public void setChatsender(String chatsender) {
        this.chatsender = chatsender;
    }

    public String getChattext() {
        return chattext;
    }

    public void setChattext(String chattext) {
        this.chattext = chattext;
    }

    //聊天内容
    private String chattext;

}

/*
 * Carries one scrolling on-screen comment as two mutable strings, its text and an avatar address;
 * each stays null until its setter runs.
 */
package com.altebex.main.activity.moduler.videolive.bean;

/**
 * 弹幕实体类
 */
public class BarrageBean {

    String comment; //弹幕文字信息
    String headurl; //头像url地址

    public String getComment() {
        return comment;
    }

    public String getHeadurl() {
        return headurl;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }
}

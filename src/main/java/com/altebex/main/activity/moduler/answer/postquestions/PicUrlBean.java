/*
 * Holds a single uploaded picture URL in a package-visible field, with a getter and setter.
 */
package com.altebex.main.activity.moduler.answer.postquestions;

/**
 * 问答图片上传完成，返回的URL
 */

public class PicUrlBean {
    String picurl;

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }
}

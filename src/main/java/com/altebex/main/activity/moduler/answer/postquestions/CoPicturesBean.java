/*
 * Mutable holder for one picture in a posted question: where the image lives (a URL or a local
 * file path), two boolean flags, and an integer upload state that callers update as the upload
 * moves on.
 */
package com.altebex.main.activity.moduler.answer.postquestions;

//图片bean
public class CoPicturesBean {
    // 是否是本地传过来的图片
    private boolean attachType;
    //图片路径
    private String pictureUrl;

    //图片标志
    private boolean statetag;

    //本地图片存储地址
    private String picpath;

    //当前这张图片的上传状态 0--未上传 1--开始上传 2--上传成功 3--上传失败
    private int UpState = 0;

    public String getPicpath() {
        return picpath;
    }

    public void setPicpath(String picpath) {
        this.picpath = picpath;
    }

    public int getUpState() {
        return UpState;
    }

    /**
     * Stores any int as given, with no check that it is one of the four codes listed above, so
     * callers must pass a valid code.
     */
    public void setUpState(int upState) {
        UpState = upState;
    }

    public boolean isStatetag() {
        return statetag;
    }

    public void setStatetag(boolean statetag) {
        this.statetag = statetag;
    }

    public boolean isAttachType() {
        return attachType;
    }

    public void setAttachType(boolean attachType) {
        this.attachType = attachType;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    @Override
    public String toString() {
        // Leaves out the upload state, so two beans that differ only in UpState print the same
        // text.
        return "CoPicturesBean{" +
                "attachType=" + attachType +
                ", pictureUrl='" + pictureUrl + '\'' +
                ", statetag=" + statetag +
                ", picpath='" + picpath + '\'' +
                '}';
    }
}

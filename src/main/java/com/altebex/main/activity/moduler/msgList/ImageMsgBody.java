/*
 * Image message body that adds a thumbnail path and URL, a compression flag, pixel height and
 * width, and two more strings to the inherited file fields. Instances come either from obtain or
 * the three-argument constructor, which set only the thumbnail fields and the flag, or from the
 * no-argument constructor followed by setters.
 */
package com.altebex.main.activity.moduler.msgList;

public class ImageMsgBody extends FileMsgBody{

    private String thumbPath;
    private String thumbUrl;
    private boolean compress;
    /**
     * Height and width are set by no constructor, so they stay 0 until their setters are called.
     */
    private int height;
    private int width;
    private String Original;
    private String memberid;

    public static ImageMsgBody obtain(String thumbPath, String thumbUrl, boolean compress) {
        // Both strings must be non-null, because calling toString on a null argument throws
        // NullPointerException before any object is built.
        return new ImageMsgBody(thumbPath.toString(), thumbUrl.toString(), compress);
    }


    public int getHeight() {
        return height;
    }

    public String getMemberid() {
        return memberid;
    }

    public String getOriginal() {
        return Original;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public int getWidth() {
        return width;
    }

    public boolean isCompress() {
        return compress;
    }

    public void setCompress(boolean compress) {
        this.compress = compress;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setMemberid(String memberid) {
        this.memberid = memberid;
    }

    public void setOriginal(String original) {
        Original = original;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public ImageMsgBody(String thumbPath, String thumbUrl, boolean compress) {
        this.thumbPath = thumbPath;
        this.thumbUrl = thumbUrl;
        this.compress = compress;
    }

    /**
     * Leaves every field at its default: null strings, false, and 0.
     */
    public ImageMsgBody() {
    }

    @Override
    public String toString() {
        // Prints only this class's thumbnail fields, the flag and the size. The inherited file
        // fields, Original and memberid are left out.
        return "ImageMsgBody{" +
                "thumbPath='" + thumbPath + '\'' +
                ", thumbUrl='" + thumbUrl + '\'' +
                ", compress=" + compress +
                ", height=" + height +
                ", width=" + width +
                '}';
    }
}

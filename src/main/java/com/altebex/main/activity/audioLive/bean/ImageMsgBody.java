/*
 * Image message body that adds a thumbnail path and URL, a compress flag, and width and height to
 * the file fields inherited from FileMsgBody. It is built through obtain or the three-argument
 * constructor with the thumbnail data, or empty for setters; width and height are always filled
 * separately.
 */
package com.altebex.main.activity.audioLive.bean;

public class ImageMsgBody extends FileMsgBody {

    private String thumbPath;
    private String thumbUrl;
    private boolean compress;
    private int height;
    private int width;

    /**
     * Calls toString on both strings, so a null thumbPath or thumbUrl throws NullPointerException
     * here, whereas the public constructor stores null as given.
     */
    public static ImageMsgBody obtain(String thumbPath, String thumbUrl, boolean compress) {
        return new ImageMsgBody(thumbPath.toString(), thumbUrl.toString(), compress);
    }

    public int getHeight() {
        return height;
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

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Prints only this class's own fields; inherited values such as localPath, remoteUrl and size
     * are left out.
     */
    @Override
    public String toString() {
        return "ImageMsgBody{" +
                "thumbPath='" + thumbPath + '\'' +
                ", thumbUrl='" + thumbUrl + '\'' +
                ", compress=" + compress +
                ", height=" + height +
                ", width=" + width +
                '}';
    }

    /**
     * Width and height are not set here and stay 0 until their setters run.
     */
    public ImageMsgBody(String thumbPath, String thumbUrl, boolean compress) {
        this.thumbPath = thumbPath;
        this.thumbUrl = thumbUrl;
        this.compress = compress;
    }

    public ImageMsgBody() {
    }
}

/*
 * Message body for a file, extending MsgBody with a local path, a remote URL and descriptive data
 * such as name, extension, md5 and size. ImageMsgBody builds on it, so image messages share all of
 * these fields.
 */
package com.altebex.main.activity.audioLive.bean;

public class FileMsgBody extends MsgBody {

    private String displayName;

    private String ext;

    /**
     * Free-form text kept apart from the other file fields; this class never reads it.
     */
    private String extra;

    private String localPath;

    private String md5;

    private String remoteUrl;

    /**
     * Primitive long, so an unset size reads as 0 rather than null.
     */
    private long size;

    public String getDisplayName() {
        return displayName;
    }

    public String getExt() {
        return ext;
    }

    public String getExtra() {
        return extra;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getMd5() {
        return md5;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public long getSize() {
        return size;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public void setSize(long size) {
        this.size = size;
    }
}

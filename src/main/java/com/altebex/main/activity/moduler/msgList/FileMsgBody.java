/*
 * Holds the metadata of a file message on top of MsgBody: remote address, local path, display
 * name, byte size, md5 and two more strings. Every member is a plain getter or setter with no
 * checks, so any field may still be null, or 0 for size, when read.
 */
package com.altebex.main.activity.moduler.msgList;

import com.altebex.main.activity.audioLive.bean.MsgBody;

public class FileMsgBody extends MsgBody {

    private String remoteUrl;
    private String localPath;
    private String displayName;
    /**
     * A long, so sizes above the int range fit; it stays 0 until setSize is called.
     */
    private long size;
    private String md5;
    private String extra;
    private String ext;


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

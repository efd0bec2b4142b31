package com.altebex.main.activity.moduler.document.updown;

import java.io.Serializable;

/**
 * One local file queued for upload; it travels with its upload task as extra1. Documents use
 * path, name, mimeType (the file type code), FiId (target folder), coid and kind; live course
 * pictures use path, audioId, memberId and indexPic (their order).
 */
public class ImageItem implements Serializable {

    public String path;
    public String name;
    public String mimeType;
    public int FiId;
    public int coid;
    public int kind;
    /** pic类型 音频ID**/
    public String audioId;
    /** pic类型 用户ID**/
    public String memberId;
    /** pic类型 排序**/
    public int indexPic;
}

/*
 * Describes one picked image; identity rests on path and addTime, so equal items hash alike.
 */
package com.altebex.main.activity.moduler.videolive.bean;

import java.io.Serializable;

public class PptUpImageItem implements Serializable {

    public String path;
    public long addTime;
    public long size;
    public int width;
    public int height;
    public int mimeType;
    /** pic类型 **/
    public int indexPic;
    /** pic类型 音频ID**/
    public String audioId;
    /** pic类型 用户ID**/
    public String memberId;

    @Override
    public boolean equals(Object o) {
        // Paths compare ignoring case. An argument of another type makes the cast throw, and the
        // method then falls back to identity equality.
        try {
            PptUpImageItem other = (PptUpImageItem) o;
            return this.path.equalsIgnoreCase(other.path)
                    && this.addTime == other.addTime;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        int h = 0;
        if (path != null) {
            for (int i = 0; i < path.length(); i++) {
                // Converting to upper then lower case makes case-only differences hash alike: path
                // "A" with addTime 0 gives h 97 and result 3007.
                h = 31 * h + Character.toLowerCase(Character.toUpperCase(path.charAt(i)));
            }
        }
        return 31 * h + (int) (addTime ^ (addTime >>> 32));
    }
}

/*
 * Serializable holder for one contact with a display name, a type number, a phone, a head image
 * URL, a member id and a chosen flag. No constructor sets name, only mName, so getName stays null
 * unless setName is called.
 */
package com.altebex.main.activity.moduler.live.modle;

import java.io.Serializable;

public class Contact implements Serializable {

    /**
     * 姓名
     */
    private String mName;

    private int mType;

    private String name;
    private String phone;
    private String Headurl;
    private int meid;
    /**
     * Starts false unless it is set through the six-argument constructor or setIschoose.
     */
    private boolean ischoose;

    public Contact() {

    }

    public int getMeid() {
        return meid;
    }

    public void setMeid(int meid) {
        this.meid = meid;
    }

    public boolean isIschoose() {
        return ischoose;
    }

    public void setIschoose(boolean ischoose) {
        this.ischoose = ischoose;
    }

    /**
     * Sets every field except name; the head image parameter goes into Headurl.
     */
    public Contact(String mName, int mType, String phone, String headurl, int meid, boolean ischoose) {
        this.mName = mName;
        this.mType = mType;
        this.phone = phone;
        this.Headurl = headurl;
        this.meid = meid;
        this.ischoose=ischoose;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeadurl() {
        return Headurl;
    }

    public void setHeadurl(String headurl) {
        Headurl = headurl;
    }

    public String getmName() {
        return mName;
    }

    /**
     * Leaves phone and Headurl null, meid 0 and ischoose false.
     */
    public Contact(String mName, int mType) {
        this.mName = mName;
        this.mType = mType;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public int getmType() {
        return mType;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }
}

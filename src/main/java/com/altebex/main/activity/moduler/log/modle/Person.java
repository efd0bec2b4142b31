/*
 * Mutable holder for a person's name, phone, Headurl string, an int meid and a boolean selection
 * flag, with plain getters and setters.
 */
package com.altebex.main.activity.moduler.log.modle;

public class Person {
    private String name;
    /**
     * Starts false until setIschoose is called.
     */
    private boolean ischoose;
    private String phone;
    private String Headurl;
    private int meid;

    public String getHeadurl() {
        return Headurl;
    }

    public int getMeid() {
        return meid;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isIschoose() {
        return ischoose;
    }

    public void setHeadurl(String headurl) {
        Headurl = headurl;
    }

    public void setIschoose(boolean ischoose) {
        this.ischoose = ischoose;
    }

    public void setMeid(int meid) {
        this.meid = meid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

/*
 * Plain holder for one contact: name, phone, member id, picture path and the letter used to group
 * and sort the list. Each field is a String with a getter and setter, none validated, so null or
 * empty values pass straight through.
 */
package com.altebex.main.activity.moduler.mine.modle;

/**
 * A person of the contact list sorted by the first pinyin letter of the name.
 */
public class SortModel {

    private String name;
    //拼音首字母
    private String sortLetters;
    private String phone;
    private String memberId;
    private String picpath;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        // The sort letter is not derived from the name here; a caller must set it, or it stays
        // null.
        this.sortLetters = sortLetters;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getPicpath() {
        return picpath;
    }

    public void setPicpath(String picpath) {
        this.picpath = picpath;
    }
}

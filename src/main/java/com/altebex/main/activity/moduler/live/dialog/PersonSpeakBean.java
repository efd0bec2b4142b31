/*
 * A plain data holder for a member's name and integer id. memberName stays null and memberid stays
 * 0 until set.
 */
package com.altebex.main.activity.moduler.live.dialog;

public class PersonSpeakBean {

    private String memberName;
    private int memberid;

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public int getMemberid() {
        return memberid;
    }

    public void setMemberid(int memberid) {
        this.memberid = memberid;
    }
}

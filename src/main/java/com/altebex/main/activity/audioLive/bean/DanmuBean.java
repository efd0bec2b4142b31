/*
 * Mutable pair of an action string and a member id string, both required by the only constructor
 * and replaceable afterwards through setters.
 */
package com.altebex.main.activity.audioLive.bean;

public class DanmuBean {
    String action;
    String memberId;

    public DanmuBean(String action, String memberId) {
        this.action = action;
        this.memberId = memberId;
    }

    public String getAction() {
        return action;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

}

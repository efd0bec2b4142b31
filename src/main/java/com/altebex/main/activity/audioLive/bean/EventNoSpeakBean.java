/*
 * Pairs an action string with an integer member id, both required by the only constructor and
 * replaceable through setters.
 */
package com.altebex.main.activity.audioLive.bean;

public class EventNoSpeakBean {
    String action;
    int memberId;

    public EventNoSpeakBean(String action, int memberId) {
        this.action = action;
        this.memberId = memberId;
    }

    public String getAction() {
        return action;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }
}

/*
 * Holds an action string, an integer member id and a menbername string, all required by the only
 * constructor and replaceable through setters.
 */
package com.altebex.main.activity.audioLive.bean;

public class PortEventNoSpeakBean {
    String action;
    /**
     * An int, so it is never null and an unset id cannot occur after construction.
     */
    int memberId;
    /**
     * Not a subclass of EventNoSpeakBean, so code typed for that class cannot take this one.
     */
    String menbername;

    public PortEventNoSpeakBean(String action, int memberId, String menbername) {
        this.action = action;
        this.memberId = memberId;
        this.menbername = menbername;
    }

    public String getAction() {
        return action;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getMenbername() {
        return menbername;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setMenbername(String menbername) {
        this.menbername = menbername;
    }
}

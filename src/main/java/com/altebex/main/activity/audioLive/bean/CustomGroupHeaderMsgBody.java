/*
 * MsgBody subclass for the group-header message kind, holding a speakteacher string, an integer
 * state and an optional extra string. It can be built empty and filled through setters, or given
 * speakteacher and state through the two-argument constructor, in which case extra stays null
 * until setExtra runs.
 */
package com.altebex.main.activity.audioLive.bean;

public class CustomGroupHeaderMsgBody extends MsgBody {

    private String speakteacher;

    private int state;

    public String getExtra() {
        return extra;
    }

    public String getSpeakteacher() {
        return speakteacher;
    }

    public int getState() {
        return state;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setSpeakteacher(String speakteacher) {
        this.speakteacher = speakteacher;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public String toString() {
        // Prints all three fields, with unset strings shown as the text null.
        return "CustomGroupHeaderMsgBody{" +
                "speakteacher='" + speakteacher + '\'' +
                ", state=" + state +
                ", extra='" + extra + '\'' +
                '}';
    }

    /* 额外param */

    private String extra;

    public CustomGroupHeaderMsgBody() {
    }

    public CustomGroupHeaderMsgBody(String speakteacher, int state) {
        this.speakteacher = speakteacher;
        this.state = state;
    }
}

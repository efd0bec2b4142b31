/*
 * Mutable data holder for one watch record: twelve private fields (ten int, two String), each with
 * a public getter and setter, plus a toString that prints every field. Nothing is validated and no
 * constructor is declared, so a new instance starts with every int at 0 and both Strings null
 * until the setters run.
 */
package com.altebex.main.activity.moduler.course.model;

public class WatchUpBean {

    private int whPartid;
    private int whClassid;
    private int whMemberid;
    private int whTaskId;
    private int whTaskItemId;
    private int whWatchtime;
    private int whTotalTime;
    private int whClassType;
    private int whType;
    private String whSource;
    private String whCreateon;
    private int whIsEnd;

    public int getWhClassType() {
        return whClassType;
    }

    public int getWhClassid() {
        return whClassid;
    }

    public String getWhCreateon() {
        return whCreateon;
    }

    public int getWhIsEnd() {
        return whIsEnd;
    }

    public int getWhMemberid() {
        return whMemberid;
    }

    public int getWhPartid() {
        return whPartid;
    }

    public String getWhSource() {
        return whSource;
    }

    public int getWhTaskId() {
        return whTaskId;
    }

    public int getWhTaskItemId() {
        return whTaskItemId;
    }

    public int getWhTotalTime() {
        return whTotalTime;
    }

    public int getWhType() {
        return whType;
    }

    public int getWhWatchtime() {
        return whWatchtime;
    }

    /**
     * The setter spells the id with a capital I (setWhClassId) while the field and getter use
     * whClassid, so any code that pairs accessors by name must use these exact spellings.
     */
    public void setWhClassId(int whClassid) {
        this.whClassid = whClassid;
    }

    public void setWhClassType(int whClassType) {
        this.whClassType = whClassType;
    }

    public void setWhCreateon(String whCreateon) {
        this.whCreateon = whCreateon;
    }

    public void setWhIsEnd(int whIsEnd) {
        this.whIsEnd = whIsEnd;
    }

    public void setWhMemberid(int whMemberid) {
        this.whMemberid = whMemberid;
    }

    public void setWhPartid(int whPartid) {
        this.whPartid = whPartid;
    }

    public void setWhSource(String whSource) {
        this.whSource = whSource;
    }

    public void setWhTaskId(int whTaskId) {
        this.whTaskId = whTaskId;
    }

    public void setWhTaskItemId(int whTaskItemId) {
        this.whTaskItemId = whTaskItemId;
    }

    public void setWhTotalTime(int whTotalTime) {
        this.whTotalTime = whTotalTime;
    }

    public void setWhType(int whType) {
        this.whType = whType;
    }

    public void setWhWatchtime(int whWatchtime) {
        this.whWatchtime = whWatchtime;
    }

    @Override
    public String toString() {
        // Builds a single-line dump in field-declaration order and wraps the two String fields in
        // single quotes, so an unset source prints as whSource='null'.
        return "WatchUpBean{" +
                "whPartid=" + whPartid +
                ", whClassid=" + whClassid +
                ", whMemberid=" + whMemberid +
                ", whTaskId=" + whTaskId +
                ", whTaskItemId=" + whTaskItemId +
                ", whWatchtime=" + whWatchtime +
                ", whTotalTime=" + whTotalTime +
                ", whClassType=" + whClassType +
                ", whType=" + whType +
                ", whSource='" + whSource + '\'' +
                ", whCreateon='" + whCreateon + '\'' +
                ", whIsEnd=" + whIsEnd +
                '}';
    }
}

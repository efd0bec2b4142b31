/*
 * Holds one record of six values (title, question, answer, class id, status and end time), all set
 * together through the only constructor and changeable afterwards through setters.
 */
package com.altebex.main.activity.moduler.course.model;

public class WorkBean {
    private String anwser;
    private int ClassID;
    private long EndTime;
    private String question;
    private int Status;
    private String Title;

    /**
     * Parameters arrive in a different order from the field declarations (status, question, title,
     * classID, anwser, endTime), so callers must follow this order; strings are stored as given,
     * null included.
     */
    public WorkBean(int status, String question, String title, int classID, String anwser, long endTime) {
        this.Status = status;
        this.question = question;
        this.Title = title;
        this.ClassID = classID;
        this.anwser = anwser;
        this.EndTime = endTime;
    }

    public String getAnwser() {
        return this.anwser;
    }

    public int getClassID() {
        return this.ClassID;
    }

    public long getEndTime() {
        return this.EndTime;
    }

    public String getQuestion() {
        return this.question;
    }

    public int getStatus() {
        return this.Status;
    }

    public String getTitle() {
        return this.Title;
    }

    public void setAnwser(String anwser) {
        this.anwser = anwser;
    }

    public void setClassID(int classID) {
        this.ClassID = classID;
    }

    public void setEndTime(long endTime) {
        this.EndTime = endTime;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setStatus(int status) {
        this.Status = status;
    }

    public void setTitle(String title) {
        this.Title = title;
    }
}

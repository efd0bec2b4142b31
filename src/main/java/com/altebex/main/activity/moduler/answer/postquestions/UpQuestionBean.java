/*
 * Holds a question to be posted: its cpId, summary, title, user id and attached pictures, through
 * getters and setters, plus a toString that prints every field.
 */
package com.altebex.main.activity.moduler.answer.postquestions;

import java.util.List;

public class UpQuestionBean {

    private int cpId;
    private String summary;
    private String title;
    private int userId;
    /**
     * The setter stores the given list reference without copying it.
     */
    private List<CoPicturesBean> coPictures;

    public List<CoPicturesBean> getCoPictures() {
        return coPictures;
    }

    public int getCpId() {
        return cpId;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public int getUserId() {
        return userId;
    }

    public void setCoPictures(List<CoPicturesBean> coPictures) {
        this.coPictures = coPictures;
    }

    public void setCpId(int cpId) {
        this.cpId = cpId;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // The picture list prints through the list's own toString, which in turn uses each
        // CoPicturesBean's toString.
        return "UpQuestionBean{" +
                "cpId=" + cpId +
                ", summary='" + summary + '\'' +
                ", title='" + title + '\'' +
                ", userId=" + userId +
                ", coPictures=" + coPictures +
                '}';
    }
}

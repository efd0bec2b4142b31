/*
 * Holds a reply to be sent: its detail text, the problem and user ids, and the attached pictures,
 * exposed through plain getters and setters.
 */
package com.altebex.main.activity.moduler.answer.postquestions;

import java.util.List;

public class ReplyBean {

    private String detail;
    private int problemId;
    private int userId;
    /**
     * The setter stores the caller's list reference as it is given.
     */
    private List<CoPicturesBean> coPictures;

    public List<CoPicturesBean> getCoPictures() {
        return coPictures;
    }

    public String getDetail() {
        return detail;
    }

    public int getProblemId() {
        return problemId;
    }

    public int getUserId() {
        return userId;
    }

    public void setCoPictures(List<CoPicturesBean> coPictures) {
        this.coPictures = coPictures;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setProblemId(int problemId) {
        this.problemId = problemId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}

/*
 * Holds one page of replies as read from a reply-list response, one ResultBean per reply row. The
 * activity replaces or extends its own list with this page, then changes islike and vote in place
 * after a vote succeeds or is cancelled.
 */
package com.altebex.main.activity.moduler.answer.detaillist;

import java.util.List;

public class ReplyListBean {

    /**
     * May be null; the activity treats a null page as empty when loading more and leaves its list
     * unchanged on page 1.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One reply: its text, author name and avatar, like state, vote count, pictures and the ids
     * needed to vote on or delete it.
     */
    public static class ResultBean {

        private String detail;
        private String headpic;
        /**
         * Reply id, sent for praise, cancel-praise and delete requests; deletion also sends
         * problemId.
         */
        private int id;
        private boolean isdelete;
        private boolean islike;
        private int problemId;
        private int userId;
        private String username;
        /**
         * Vote count; the activity adds or subtracts one locally after a successful vote or
         * cancel.
         */
        private int vote;
        private List<QuesInfoBean.ResultBean.CoPicturesBean> coPictures;
        /**
         * Expanded state for this row's text, false until set.
         */
        private boolean isunfold = false;

        public boolean isIsunfold() {
            return isunfold;
        }

        public void setIsunfold(boolean isunfold) {
            this.isunfold = isunfold;
        }

        public List<QuesInfoBean.ResultBean.CoPicturesBean> getCoPictures() {
            return coPictures;
        }

        public void setCoPictures(List<QuesInfoBean.ResultBean.CoPicturesBean> coPictures) {
            this.coPictures = coPictures;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getHeadpic() {
            return headpic;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isIsdelete() {
            return isdelete;
        }

        public void setIsdelete(boolean isdelete) {
            this.isdelete = isdelete;
        }

        public boolean isIslike() {
            return islike;
        }

        public void setIslike(boolean islike) {
            this.islike = islike;
        }

        public int getProblemId() {
            return problemId;
        }

        public void setProblemId(int problemId) {
            this.problemId = problemId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getVote() {
            return vote;
        }

        public void setVote(int vote) {
            this.vote = vote;
        }
    }
}

/*
 * Holds one result made of three int tallies and a list of score entries, each with an id, type
 * name, score, content text and a long creation value. Values go in through setters and come back
 * unchanged; nothing sums scoreList into todaysum or totalsum, so those agree only if whoever
 * fills them makes them agree.
 */
package com.altebex.main.activity.moduler.mine.modle;

import java.util.List;

/**
 * Has no code or message fields, so getResult is the only way in, and it is null until setResult
 * runs.
 */
public class CreditBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private int ordernum;
        private int todaysum;
        private int totalsum;
        /**
         * Null until set. The getter returns the stored list itself, so changes made through it
         * change this object.
         */
        private List<ScoreListBean> scoreList;

        public int getOrdernum() {
            return ordernum;
        }

        public void setOrdernum(int ordernum) {
            this.ordernum = ordernum;
        }

        public int getTodaysum() {
            return todaysum;
        }

        public void setTodaysum(int todaysum) {
            this.todaysum = todaysum;
        }

        public int getTotalsum() {
            return totalsum;
        }

        public void setTotalsum(int totalsum) {
            this.totalsum = totalsum;
        }

        public List<ScoreListBean> getScoreList() {
            return scoreList;
        }

        public void setScoreList(List<ScoreListBean> scoreList) {
            this.scoreList = scoreList;
        }

        public static class ScoreListBean {

            private int scid;
            private String typeName;
            /**
             * A plain int, so zero and negative scores are kept as given.
             */
            private int score;
            private String content;
            private long createdOn;

            public int getScid() {
                return scid;
            }

            public void setScid(int scid) {
                this.scid = scid;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public long getCreatedOn() {
                return createdOn;
            }

            public void setCreatedOn(long createdOn) {
                this.createdOn = createdOn;
            }
        }
    }
}

/*
 * Gson target for one page of questions: result holds one ResultBean per question, exposed through
 * getters only.
 */
package com.altebex.main.activity.moduler.answer.answerlist;

import java.util.List;

/**
 * One page of questions (getProblem / myQuiz).
 */
public class AnswerListBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One question, filled by Gson by matching JSON field names; there are no setters.
     */
    public static class ResultBean {

        private int id;
        private String title;
        private String createTime;
        //回答数
        private int isdisplay;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getIsdisplay() {
            return isdisplay;
        }
    }
}

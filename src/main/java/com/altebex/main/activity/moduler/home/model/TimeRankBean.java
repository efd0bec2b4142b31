package com.altebex.main.activity.moduler.home.model;

/**
 * Today's study minutes and rank of the member.
 */
public class TimeRankBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        //今日学习分钟
        private int time;
        //今日排名, 无排名时为空串
        private String rank;

        public int getTime() {
            return time;
        }

        public String getRank() {
            return rank;
        }
    }
}

/*
 * The company's study-time ranking: result.list gives one ListBean per ranked member with rank,
 * time, head picture, name and member id.
 */
package com.altebex.main.activity.moduler.mine.modle;

import java.util.List;

/**
 * Study time ranking of the company.
 */
public class RankBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Unlike ResultBean, each ListBean field has a setter, so entries can be filled or changed
         * locally.
         */
        public static class ListBean {

            private int rank;
            /**
             * time is a plain int; nothing in this class converts it.
             */
            private int time;
            private String userHead;
            private String userName;
            private int mId;

            public int getRank() {
                return rank;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }

            public int getTime() {
                return time;
            }

            public void setTime(int time) {
                this.time = time;
            }

            public String getUserHead() {
                return userHead;
            }

            public void setUserHead(String userHead) {
                this.userHead = userHead;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            /**
             * getmId and setmId keep the field name mId as it is, with a lower-case m after get
             * and set.
             */
            public int getmId() {
                return mId;
            }

            public void setmId(int mId) {
                this.mId = mId;
            }
        }
    }
}

package com.altebex.main.activity.moduler.commitment.bean;

import java.util.List;

/**
 * One page of commitments; starttime and endtime are millisecond timestamps.
 */
public class CommitmentBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private int atId;
        private String title;
        //承诺人
        private String name;
        private long starttime;
        private long endtime;
        private int status;
        private String meStatus;

        public int getAtId() {
            return atId;
        }

        public String getTitle() {
            return title;
        }

        public String getName() {
            return name;
        }

        public long getStarttime() {
            return starttime;
        }

        public long getEndtime() {
            return endtime;
        }

        public int getStatus() {
            return status;
        }

        public String getMeStatus() {
            return meStatus;
        }
    }
}

package com.altebex.main.activity.moduler.log.modle;

/**
 * The company and member ids of a user after joining a company.
 */
public class CoidBean {

    public static class BodyBean {

        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public static class ResultBean {

            private int coid;
            private int memberid;

            public int getCoid() {
                return coid;
            }

            public int getMemberid() {
                return memberid;
            }
        }
    }
}

/*
 * Wraps the WeChat order reply of a course purchase as result: the same payment fields as
 * PayAfterBean plus the local order number, all read-only Strings.
 */
package com.altebex.main.activity.moduler.mine.pay;

/**
 * WeChat order of a course purchase.
 */
public class csPayWXBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        private String packages;
        /**
         * Spelled nonceStr and timeStamp here but noncestr and timestamp in PayAfterBean, so
         * copying between the two must map these names by hand.
         */
        private String nonceStr;
        private String timeStamp;
        private String sign;
        private String payLocalNum;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackages() {
            return packages;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getSign() {
            return sign;
        }

        public String getPayLocalNum() {
            return payLocalNum;
        }
    }
}

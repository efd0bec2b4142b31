/*
 * Models the server's WeChat payment response as nested plain beans: a code and message, a body,
 * and inside that a result. The result holds the strings a WeChat PayReq needs plus a local order
 * number. PayUtils uses the nested BodyBean as the body type of ResultResponse. It reads
 * ResultBean only through its getters and copies the values into a PayAfterBean.
 */
package com.altebex.main.activity.moduler.mine.pay;

public class PaywxBean {

    private int code;
    private String message;
    private BodyBean body;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * getResult returns whatever was set, or null by default. PayUtils dereferences it directly
     * after a 200 code.
     */
    public static class BodyBean {

        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        public static class ResultBean {
            /**
             * Labels the sign field as paySign, matching its accessor names rather than the field
             * name. PayUtils calls this once and discards the string.
             */
            @Override
            public String toString() {
                return "ResultBean{" +
                        "timeStamp='" + timeStamp + '\'' +
                        ", packages='" + packages + '\'' +
                        ", paySign='" + sign + '\'' +
                        ", appid='" + appid + '\'' +
                        ", partnerid='" + partnerid + '\'' +
                        ", prepayid='" + prepayid + '\'' +
                        ", orPaylocalnum='" + orPaylocalnum + '\'' +
                        ", nonceStr='" + nonceStr + '\'' +
                        '}';
            }

            /**
             * Every field is a String, timeStamp included, and each reaches PayReq without
             * conversion.
             */
            private String timeStamp;
            private String packages;
            /**
             * Stored as sign but exposed only through getPaySign and setPaySign. Code that reads
             * field names and code that uses the accessors therefore see different names.
             */
            private String sign;
            private String appid;
            private String partnerid;
            private String prepayid;
            private String orPaylocalnum;
            private String nonceStr;

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getNonceStr() {
                return nonceStr;
            }

            public void setNonceStr(String nonceStr) {
                this.nonceStr = nonceStr;
            }

            public String getOrPaylocalnum() {
                return orPaylocalnum;
            }

            public void setOrPaylocalnum(String orPaylocalnum) {
                this.orPaylocalnum = orPaylocalnum;
            }

            public String getPackages() {
                return packages;
            }

            public void setPackages(String packages) {
                this.packages = packages;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public void setPartnerid(String partnerid) {
                this.partnerid = partnerid;
            }

            public String getPaySign() {
                return sign;
            }

            public void setPaySign(String paySign) {
                this.sign = paySign;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }

            public String getTimeStamp() {
                return timeStamp;
            }

            public void setTimeStamp(String timeStamp) {
                this.timeStamp = timeStamp;
            }
        }
    }
}

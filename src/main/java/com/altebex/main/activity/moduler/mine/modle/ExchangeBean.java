/*
 * Wraps one record in the same code, message and body layout as CompanyBeantwo. The record carries
 * int ids, type, time, price, version, count and size, two booleans, and several time values held
 * both as long and as String. Setters store values as given and getters return them; no method
 * derives or checks anything, so fields that seem related can disagree freely.
 */
package com.altebex.main.activity.moduler.mine.modle;

public class ExchangeBean {

    private BodyBean body;
    /**
     * Defaults to 0 when never set, the same as an explicit 0.
     */
    private int code;
    private String message;

    public BodyBean getBody() {
        return body;
    }

    /**
     * Stores the reference as given; a null body makes getBody().getResult() throw
     * NullPointerException.
     */
    public void setBody(BodyBean body) {
        this.body = body;
    }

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

    /**
     * Static nested holder for exactly one ResultBean, which is null until setResult runs.
     */
    public static class BodyBean {

        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        /**
         * A flat record of 21 fields with no equals or hashCode, so two records with equal values
         * are not equal under equals.
         */
        public static class ResultBean {

            private int reId;
            private int reType;
            private int reTime;
            /**
             * An int, so only whole numbers fit; no unit or scale is applied here.
             */
            private int rePrice;
            private int reVersion;
            /**
             * Held and returned as a plain String, with no masking or encoding in this class.
             */
            private String rePwd;
            private int reAgentid;
            private int reCompanyid;
            private int reNum;
            /**
             * Starts as false. It is set apart from reUsetime and useTime, so a record can be
             * marked used with no use time, or the reverse.
             */
            private boolean reIsuse;
            /**
             * Typed as Object, so any value fits; check it with instanceof before casting, or a
             * wrong guess throws ClassCastException.
             */
            private Object reUsetime;
            private String reRemarks;
            /**
             * The long reCreatedon and reActivatetime sit beside the String createdOn and
             * activateTime; no code converts between them, so each pair must be filled by hand.
             */
            private long reCreatedon;
            private long reActivatetime;
            /**
             * Starts as false; nothing requires reActivatetime to be nonzero when this is true.
             */
            private boolean reIsactivate;
            private int reSize;
            /**
             * An identifier kept as a String, unlike the int reId; the two are not linked.
             */
            private String reRedeemid;
            /**
             * Stored apart from reCompanyid; nothing checks that the name and the id match.
             */
            private String companyName;
            private String activateTime;
            private String useTime;
            private String createdOn;

            public int getReId() {
                return reId;
            }

            public void setReId(int reId) {
                this.reId = reId;
            }

            public int getReType() {
                return reType;
            }

            public void setReType(int reType) {
                this.reType = reType;
            }

            public int getReTime() {
                return reTime;
            }

            public void setReTime(int reTime) {
                this.reTime = reTime;
            }

            public int getRePrice() {
                return rePrice;
            }

            public void setRePrice(int rePrice) {
                this.rePrice = rePrice;
            }

            public int getReVersion() {
                return reVersion;
            }

            public void setReVersion(int reVersion) {
                this.reVersion = reVersion;
            }

            public String getRePwd() {
                return rePwd;
            }

            public void setRePwd(String rePwd) {
                this.rePwd = rePwd;
            }

            public int getReAgentid() {
                return reAgentid;
            }

            public void setReAgentid(int reAgentid) {
                this.reAgentid = reAgentid;
            }

            public int getReCompanyid() {
                return reCompanyid;
            }

            public void setReCompanyid(int reCompanyid) {
                this.reCompanyid = reCompanyid;
            }

            public int getReNum() {
                return reNum;
            }

            public void setReNum(int reNum) {
                this.reNum = reNum;
            }

            public boolean isReIsuse() {
                return reIsuse;
            }

            public void setReIsuse(boolean reIsuse) {
                this.reIsuse = reIsuse;
            }

            /**
             * Returns the raw Object with no cast.
             */
            public Object getReUsetime() {
                return reUsetime;
            }

            public void setReUsetime(Object reUsetime) {
                this.reUsetime = reUsetime;
            }

            public String getReRemarks() {
                return reRemarks;
            }

            public void setReRemarks(String reRemarks) {
                this.reRemarks = reRemarks;
            }

            public long getReCreatedon() {
                return reCreatedon;
            }

            public void setReCreatedon(long reCreatedon) {
                this.reCreatedon = reCreatedon;
            }

            public long getReActivatetime() {
                return reActivatetime;
            }

            public void setReActivatetime(long reActivatetime) {
                this.reActivatetime = reActivatetime;
            }

            public boolean isReIsactivate() {
                return reIsactivate;
            }

            public void setReIsactivate(boolean reIsactivate) {
                this.reIsactivate = reIsactivate;
            }

            public int getReSize() {
                return reSize;
            }

            public void setReSize(int reSize) {
                this.reSize = reSize;
            }

            public String getReRedeemid() {
                return reRedeemid;
            }

            public void setReRedeemid(String reRedeemid) {
                this.reRedeemid = reRedeemid;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getActivateTime() {
                return activateTime;
            }

            public void setActivateTime(String activateTime) {
                this.activateTime = activateTime;
            }

            public String getUseTime() {
                return useTime;
            }

            public void setUseTime(String useTime) {
                this.useTime = useTime;
            }

            public String getCreatedOn() {
                return createdOn;
            }

            public void setCreatedOn(String createdOn) {
                this.createdOn = createdOn;
            }
        }
    }
}

/*
 * Holds a login response as three levels of beans: LoginBean carries an int code, a message and a
 * BodyBean, BodyBean wraps one ResultBean, and ResultBean holds nine String fields. All are plain
 * getter/setter holders with no checks, so reaching a value means walking getBody().getResult()
 * and handling null at each step.
 */
package com.altebex.main.activity.m;

/**
 * Only silences unused-member warnings from tools, for this class and its nested classes; it
 * changes no behaviour.
 */
@SuppressWarnings("unused")
public class LoginBean {

    /**
     * An int, so an absent code reads 0; the class gives no value a meaning.
     */
    private int code;
    /**
     * Null until setBody; getBody returns this same reference.
     */
    private BodyBean body;
    private String message;

    public BodyBean getBody() {
        return body;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoginBean{" +
                "code=" + code +
                ", body=" + body +
                ", message='" + message + '\'' +
                '}';
    }

    /**
     * Has no toString, so a printed LoginBean shows this object as class name and hash code rather
     * than its result fields.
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
         * Every field is a String, ids included, so any comparison or arithmetic on them needs
         * parsing by the caller.
         */
        public static class ResultBean {

            /**
             * ChooseCategory and COID keep their capitalised names, and their accessors are
             * getChooseCategory/setChooseCategory and getCOID/setCOID.
             */
            private String ChooseCategory;
            private String companyName;
            private String appid;
            private String COID;
            private String userId;
            private String usersig;
            private String memberId;
            private String token;
            private String helpDisplay;

            public String getAppid() {
                return appid;
            }

            public String getCOID() {
                return COID;
            }

            public String getChooseCategory() {
                return ChooseCategory;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getHelpDisplay() {
                return helpDisplay;
            }

            public String getMemberId() {
                return memberId;
            }

            public String getToken() {
                return token;
            }

            public String getUserId() {
                return userId;
            }

            public String getUsersig() {
                return usersig;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public void setCOID(String COID) {
                this.COID = COID;
            }

            public void setChooseCategory(String ChooseCategory) {
                this.ChooseCategory = ChooseCategory;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public void setHelpDisplay(String helpDisplay) {
                this.helpDisplay = helpDisplay;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUsersig(String usersig) {
                this.usersig = usersig;
            }

            /**
             * Prints all nine fields in declaration order, each wrapped in single quotes, so a
             * null field shows as 'null'.
             */
            @Override public String toString() {
                return "ResultBean{" +
                        "ChooseCategory='" + ChooseCategory + '\'' +
                        ", companyName='" + companyName + '\'' +
                        ", appid='" + appid + '\'' +
                        ", COID='" + COID + '\'' +
                        ", userId='" + userId + '\'' +
                        ", usersig='" + usersig + '\'' +
                        ", memberId='" + memberId + '\'' +
                        ", token='" + token + '\'' +
                        ", helpDisplay='" + helpDisplay + '\'' +
                        '}';
            }
        }
    }
}

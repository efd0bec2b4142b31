/*
 * Reply to joining a company: result carries the int outcome code, and the string fields give the
 * company name and the user, company and member ids, along with category and help display values.
 */
package com.altebex.main.activity.moduler.log.modle;

/**
 * Reply of joining a company: the outcome code and, on success, the ids the app saves.
 */
public class SignUpBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        //0..5 注册结果, 1 为成功
        private int result;
        private String companyName;
        private String userId;
        /**
         * The ids here are strings, while CoidBean gives coid and memberid as ints.
         */
        private String COID;
        private String memberId;
        private String ChooseCategory;
        private String helpDisplay;

        public int getResult() {
            return result;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getUserId() {
            return userId;
        }

        public String getCOID() {
            return COID;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getChooseCategory() {
            return ChooseCategory;
        }

        public String getHelpDisplay() {
            return helpDisplay;
        }
    }
}

/*
 * The company's employee list: BodyBean.result gives one ResultBean per employee with member id,
 * name, phone and head picture, all read-only.
 */
package com.altebex.main.activity.moduler.mine.modle;

import java.util.List;

/**
 * All employees of the company.
 */
public class PersonBean {

    public static class BodyBean {

        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {

            private int meId;
            private String meName;
            private String userPhone;
            /**
             * The head picture is kept as the text received; nothing here resolves or checks it.
             */
            private String userheadpic;

            public int getMeId() {
                return meId;
            }

            public String getMeName() {
                return meName;
            }

            public String getUserPhone() {
                return userPhone;
            }

            public String getUserheadpic() {
                return userheadpic;
            }
        }
    }
}

/*
 * The company's role list: BodyBean.result gives one ResultBean per role, each with an id and a
 * name.
 */
package com.altebex.main.activity.moduler.mine.modle;

import java.util.List;

/**
 * The company's roles.
 */
public class JSBean {

    public static class BodyBean {

        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {

            /**
             * Each role's int id and its display name, both read-only here.
             */
            private int RO_ID;
            private String RO_Name;

            public int getRO_ID() {
                return RO_ID;
            }

            public String getRO_Name() {
                return RO_Name;
            }
        }
    }
}

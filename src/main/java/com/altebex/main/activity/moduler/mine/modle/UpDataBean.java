/*
 * Carries the server's latest-version reply as BodyBean.result, with the version number and
 * package address both read-only Strings.
 */
package com.altebex.main.activity.moduler.mine.modle;

/**
 * Latest app version number and the address of its package.
 */
public class UpDataBean {

    public static class BodyBean {

        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public static class ResultBean {

            /**
             * Kept as a String, so any ordering against the installed version is up to the caller.
             */
            private String upgradeNum;
            private String upgradeAdress;

            public String getUpgradeNum() {
                return upgradeNum;
            }

            public String getUpgradeAdress() {
                return upgradeAdress;
            }
        }
    }
}

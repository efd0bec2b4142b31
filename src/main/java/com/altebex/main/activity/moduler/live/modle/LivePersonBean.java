/*
 * Holds the reply body of a live's people query. Its result has two lists, one for online members
 * and one for offline members, and each entry carries a username and an avatar string. The types
 * only store what is set on them and do no checks.
 */
package com.altebex.main.activity.moduler.live.modle;

import java.util.List;

/**
 * People of a live: who is online in it and who is not.
 */
public class LivePersonBean {

    public static class BodyBean {

        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        /**
         * Both lists start out null rather than empty, so callers must check them before reading a
         * size or looping.
         */
        public static class ResultBean {

            private List<OnlinelistBean> onlinelist;
            private List<OfflinelistBean> offlinelist;

            public List<OnlinelistBean> getOnlinelist() {
                return onlinelist;
            }

            public void setOnlinelist(List<OnlinelistBean> onlinelist) {
                this.onlinelist = onlinelist;
            }

            public List<OfflinelistBean> getOfflinelist() {
                return offlinelist;
            }

            public void setOfflinelist(List<OfflinelistBean> offlinelist) {
                this.offlinelist = offlinelist;
            }

            /**
             * The online and offline entries have the same two fields but are separate classes, so
             * a list of one type can't hold the other.
             */
            public static class OnlinelistBean {

                private String username;
                /**
                 * Stored as given. No URL form or default value is enforced here.
                 */
                private String headimg;

                public String getUsername() {
                    return username;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public String getHeadimg() {
                    return headimg;
                }

                public void setHeadimg(String headimg) {
                    this.headimg = headimg;
                }
            }

            /**
             * This class mirrors OnlinelistBean field for field.
             */
            public static class OfflinelistBean {

                private String username;
                private String headimg;

                public String getUsername() {
                    return username;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public String getHeadimg() {
                    return headimg;
                }

                public void setHeadimg(String headimg) {
                    this.headimg = headimg;
                }
            }
        }
    }
}

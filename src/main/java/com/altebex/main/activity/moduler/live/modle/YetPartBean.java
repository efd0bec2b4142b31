/*
 * Holds a message and a result that splits users into two lists, offlinelist and onlinelist. Each
 * entry carries an int user id, a name and a head image. The two entry classes have the same
 * fields but are distinct types, so an entry cannot go into the other list without being copied.
 * The result, both lists and the message all start null.
 */
package com.altebex.main.activity.moduler.live.modle;

import java.util.List;

public class YetPartBean {

    private String message;
    /**
     * There is no code field here, unlike LiveExplainBean and ShutUpBean, and the result sits
     * directly on this class rather than under a body.
     */
    private ResultBean result;

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Both lists are stored by reference without copying, so a list changed elsewhere also
         * changes here.
         */
        private List<OfflinelistBean> offlinelist;
        private List<OnlinelistBean> onlinelist;

        public List<OfflinelistBean> getOfflinelist() {
            return offlinelist;
        }

        public List<OnlinelistBean> getOnlinelist() {
            return onlinelist;
        }

        public void setOfflinelist(List<OfflinelistBean> offlinelist) {
            this.offlinelist = offlinelist;
        }

        public void setOnlinelist(List<OnlinelistBean> onlinelist) {
            this.onlinelist = onlinelist;
        }

        /**
         * Has the same three fields as OnlinelistBean, so an edit to one class must be repeated in
         * the other to keep them aligned.
         */
        public static class OfflinelistBean {

            /**
             * Defaults to 0 when not set, which cannot be told apart from a real id of 0.
             */
            private int userid;
            private String username;
            private String headimg;

            public int getUserid() {
                return userid;
            }

            public String getUsername() {
                return username;
            }

            public String getHeadimg() {
                return headimg;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }
        }

        public static class OnlinelistBean {

            private int userid;
            private String username;
            private String headimg;

            public int getUserid() {
                return userid;
            }

            public String getUsername() {
                return username;
            }

            public String getHeadimg() {
                return headimg;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }
        }
    }
}

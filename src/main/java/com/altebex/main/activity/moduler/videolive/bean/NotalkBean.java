/*
 * Plain getter/setter holders for a live's member list: BodyBean.result is the list, and each
 * ResultBean is one member with an id, a name, a head picture and a speaking state.
 */
package com.altebex.main.activity.moduler.videolive.bean;

import java.util.List;

/**
 * Members of a live with their speaking state (state 1 = silenced).
 */
public class NotalkBean {

    /**
     * The outer class has no fields, so the data lives in this nested body.
     */
    public static class BodyBean {

        /**
         * Null until it is set or filled.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public static class ResultBean {

            private int memberId;
            private String name;
            private String headPic;
            /**
             * Only the value 1 has a stated meaning; other values are passed through unchanged.
             */
            private int state;

            public int getMemberId() {
                return memberId;
            }

            public void setMemberId(int memberId) {
                this.memberId = memberId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHeadPic() {
                return headPic;
            }

            public void setHeadPic(String headPic) {
                this.headPic = headPic;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }
        }
    }
}

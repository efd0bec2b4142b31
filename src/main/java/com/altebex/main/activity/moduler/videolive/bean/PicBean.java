/*
 * Holds a list of picture entries, each with an id, a picture address, an order value and a
 * selection flag; only the flag has an explicit default.
 */
package com.altebex.main.activity.moduler.videolive.bean;

import java.util.List;

public class PicBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private int auId;
        private String auPicurl;
        private int auOrder;
        /**
         * Starts false for every new entry and changes only through setCheck; the accessor is
         * named isCheck to match the boolean field.
         */
        private boolean isCheck = false;

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public int getAuId() {
            return auId;
        }

        public String getAuPicurl() {
            return auPicurl;
        }

        public int getAuOrder() {
            return auOrder;
        }

        public void setAuId(int auId) {
            this.auId = auId;
        }

        public void setAuPicurl(String auPicurl) {
            this.auPicurl = auPicurl;
        }

        public void setAuOrder(int auOrder) {
            this.auOrder = auOrder;
        }
    }
}

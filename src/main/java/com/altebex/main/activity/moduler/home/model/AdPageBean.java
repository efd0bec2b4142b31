/*
 * Holds one ad record in a nested ResultBean, reached through getResult. Every ad value is kept as
 * a String, and no setter checks or converts what it is given.
 */
package com.altebex.main.activity.moduler.home.model;

public class AdPageBean  {

    /**
     * Stays null until setResult is called, so a caller reading the ad fields on a fresh object
     * must handle a null ResultBean first.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String adTime;
        private String adImg;
        private String adUrl;
        /**
         * A String, not a boolean, so callers compare its text; nothing here limits which values
         * it takes.
         */
        private String isShow;

        public String getAdTime() {
            return adTime;
        }

        public void setAdTime(String adTime) {
            this.adTime = adTime;
        }

        public String getAdImg() {
            return adImg;
        }

        public void setAdImg(String adImg) {
            this.adImg = adImg;
        }

        public String getAdUrl() {
            return adUrl;
        }

        public void setAdUrl(String adUrl) {
            this.adUrl = adUrl;
        }

        public String getIsShow() {
            return isShow;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }
    }
}

package com.altebex.main.activity.moduler.home.model;

/**
 * Home pop-up: picture, link, type ("1"/"2") and how many times it may show.
 */
public class HomePopUpBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String num;
        private String picUrl;
        private String type;
        private String url;

        public String getNum() {
            return num;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }
}

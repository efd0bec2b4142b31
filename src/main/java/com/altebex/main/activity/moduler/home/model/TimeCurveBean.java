package com.altebex.main.activity.moduler.home.model;

import java.util.List;

/**
 * Study minutes per day for the curve on the "me" tab.
 */
public class TimeCurveBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int time;
            private String curveDate;

            public int getTime() {
                return time;
            }

            public String getCurveDate() {
                return curveDate;
            }
        }
    }
}

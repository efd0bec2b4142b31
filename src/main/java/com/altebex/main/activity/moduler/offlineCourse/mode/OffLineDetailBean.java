/*
 * Carries one offline training as BodyBean.result: id, name, address, begin and end times in epoch
 * milliseconds, star grade and the address of its introduction page. Each field has a plain getter
 * and setter, so nothing here checks that the end follows the begin or that the grade is in range.
 */
package com.altebex.main.activity.moduler.offlineCourse.mode;

/**
 * One offline training: name, address, begin and end times (ms), grade (stars) and the page of its introduction.
 */
public class OffLineDetailBean {

    public static class BodyBean {

        /**
         * Null until set, so callers must check it before reading any field.
         */
        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        public static class ResultBean {

            private int otid;
            private String name;
            private String address;
            private long beginDate;
            private long endDate;
            /**
             * Stored as given: a display of 4 stars reads 4 here, and negative values are not
             * rejected.
             */
            private int grade;
            /**
             * The introduction page address, kept as a String and not parsed here.
             */
            private String url;

            public int getOtid() {
                return otid;
            }

            public void setOtid(int otid) {
                this.otid = otid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public long getBeginDate() {
                return beginDate;
            }

            public void setBeginDate(long beginDate) {
                this.beginDate = beginDate;
            }

            public long getEndDate() {
                return endDate;
            }

            public void setEndDate(long endDate) {
                this.endDate = endDate;
            }

            public int getGrade() {
                return grade;
            }

            public void setGrade(int grade) {
                this.grade = grade;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}

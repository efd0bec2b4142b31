/*
 * Carries one offline task as BodyBean.result: its id, begin and end times in epoch milliseconds,
 * star grade, an introduction page address, a separate exam page address and the submit flag.
 * Every field has a plain getter and setter with no checks.
 */
package com.altebex.main.activity.moduler.offlineCourse.mode;

/**
 * One offline task: its times (ms), grade, introduction page, exam page and whether the member submitted (issubmit 1).
 */
public class TaskDetailsBean {

    public static class BodyBean {

        /**
         * Null until set, so check it before reading any field.
         */
        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        public static class ResultBean {

            private int stid;
            private long beginDate;
            private long endDate;
            private int grade;
            private String url;
            /**
             * Kept apart from url, so the introduction and the exam can point to different pages.
             * Either may be null.
             */
            private String examurl;
            /**
             * An int where 1 means submitted. 0 is also the default when the flag was never set,
             * so unset reads as not submitted.
             */
            private int issubmit;

            public int getStid() {
                return stid;
            }

            public void setStid(int stid) {
                this.stid = stid;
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

            public String getExamurl() {
                return examurl;
            }

            public void setExamurl(String examurl) {
                this.examurl = examurl;
            }

            public int getIssubmit() {
                return issubmit;
            }

            public void setIssubmit(int issubmit) {
                this.issubmit = issubmit;
            }
        }
    }
}

/*
 * Lists the member's offline trainings as BodyBean.result, each entry with id, name, star grade,
 * completion rate, and begin and end times in epoch milliseconds. Both levels override toString,
 * so logging the body prints every entry in full.
 */
package com.altebex.main.activity.moduler.offlineCourse.mode;

import java.util.List;

/**
 * Offline trainings of the member: name, id, grade (stars), completion rate (percent) and the
 * begin and end times (ms).
 */
public class OffLinesBeanTwo {

    public static class BodyBean {

        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        @Override
        public String toString() {
            // String concatenation calls the list's toString, which prints each ResultBean through
            // its own toString. A null list prints as result=null.
            return "BodyBean{result=" + result + "}";
        }

        public static class ResultBean {

            private int otid;
            private String name;
            private int grade;
            /**
             * A percent as an int, so 50 means half done. Values outside 0 to 100 are not
             * rejected.
             */
            private int rate;
            private long beginDate;
            private long endDate;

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

            public int getGrade() {
                return grade;
            }

            public void setGrade(int grade) {
                this.grade = grade;
            }

            public int getRate() {
                return rate;
            }

            public void setRate(int rate) {
                this.rate = rate;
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

            @Override
            public String toString() {
                // Prints fields in declaration order, e.g. ResultBean{otid=3, name=A, grade=4,
                // rate=50, beginDate=0, endDate=0} for an entry whose times are unset.
                return "ResultBean{" + "otid=" + otid + ", " + "name=" + name + ", " + "grade=" + grade + ", " + "rate=" + rate + ", " + "beginDate=" + beginDate + ", " + "endDate=" + endDate + "}";
            }
        }
    }
}

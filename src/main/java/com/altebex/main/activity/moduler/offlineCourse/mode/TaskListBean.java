/*
 * Lists the member's offline tasks as BodyBean.result, each entry with id, name, state, star
 * grade, completion rate, and begin and end times in epoch milliseconds. It mirrors
 * OffLinesBeanTwo, with stid in place of otid and an added state, and both levels override
 * toString for logging.
 */
package com.altebex.main.activity.moduler.offlineCourse.mode;

import java.util.List;

/**
 * Offline tasks of the member: name, id, state, grade (stars), completion rate (percent) and the begin and end times (ms).
 */
public class TaskListBean {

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
            // Delegates to the list's toString, which calls each entry's toString. A null list
            // prints result=null.
            return "BodyBean{result=" + result + "}";
        }

        public static class ResultBean {

            private int stid;
            private String name;
            /**
             * A raw int code whose meanings are not defined here, so it is stored and returned
             * unchanged.
             */
            private int state;
            private int grade;
            /**
             * A percent as an int, e.g. 75 for three quarters. It is not clamped.
             */
            private int rate;
            private long beginDate;
            private long endDate;

            public int getStid() {
                return stid;
            }

            public void setStid(int stid) {
                this.stid = stid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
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
                // Example output for an unset entry: ResultBean{stid=0, name=null, state=0,
                // grade=0, rate=0, beginDate=0, endDate=0}.
                return "ResultBean{" + "stid=" + stid + ", " + "name=" + name + ", " + "state=" + state + ", " + "grade=" + grade + ", " + "rate=" + rate + ", " + "beginDate=" + beginDate + ", " + "endDate=" + endDate + "}";
            }
        }
    }
}

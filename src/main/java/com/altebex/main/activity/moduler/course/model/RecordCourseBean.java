/*
 * Nested holder for a study record reply. The outer class has no members of its own, BodyBean
 * holds the result list, and each ResultBean is one member's entry. Nothing is computed; each
 * getter returns its field as stored.
 */
package com.altebex.main.activity.moduler.course.model;

import java.util.List;

/**
 * Study record of a course: per member the share of the course seen (seeSchedule, percent) and
 * when the record was made.
 */
public class RecordCourseBean {

    public static class BodyBean {

        /**
         * Null until setResult is called; the getter returns the list itself, not a copy, so
         * changes made through it reach this bean.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public static class ResultBean {

            /**
             * A double, so a share such as 42.5 keeps its fraction; createdOn is a plain long,
             * with no conversion done here.
             */
            private double seeSchedule;
            private long createdOn;
            private String headPic;
            private String meName;

            public double getSeeSchedule() {
                return seeSchedule;
            }

            public void setSeeSchedule(double seeSchedule) {
                this.seeSchedule = seeSchedule;
            }

            public long getCreatedOn() {
                return createdOn;
            }

            public void setCreatedOn(long createdOn) {
                this.createdOn = createdOn;
            }

            public String getHeadPic() {
                return headPic;
            }

            public void setHeadPic(String headPic) {
                this.headPic = headPic;
            }

            public String getMeName() {
                return meName;
            }

            public void setMeName(String meName) {
                this.meName = meName;
            }
        }
    }
}

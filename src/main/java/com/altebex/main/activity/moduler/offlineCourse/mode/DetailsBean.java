/*
 * Holds one offline training for the details page as result, and every field has a plain getter
 * and setter. Times are epoch milliseconds in longs, and the description is kept twice, as plain
 * otDesc and as offlineTrainDescHtml, each set on its own.
 */
package com.altebex.main.activity.moduler.offlineCourse.mode;

/**
 * One offline training as the history list opens it: name, address, times (ms), teacher and description (HTML).
 */
public class DetailsBean {

    /**
     * Null until set, so readers must check it before using any field.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String otName;
        private String otAddress;
        private long otBeginDate;
        /**
         * Both times default to 0 when unset. A duration is otEndDate minus otBeginDate, e.g.
         * 7200000 ms is two hours.
         */
        private long otEndDate;
        private String otTeacher;
        private String otDesc;
        /**
         * Setting one description never updates the other, so a page showing HTML must read this
         * field, not otDesc.
         */
        private String offlineTrainDescHtml;

        public String getOtName() {
            return otName;
        }

        public void setOtName(String otName) {
            this.otName = otName;
        }

        public String getOtAddress() {
            return otAddress;
        }

        public void setOtAddress(String otAddress) {
            this.otAddress = otAddress;
        }

        public long getOtBeginDate() {
            return otBeginDate;
        }

        public void setOtBeginDate(long otBeginDate) {
            this.otBeginDate = otBeginDate;
        }

        public long getOtEndDate() {
            return otEndDate;
        }

        public void setOtEndDate(long otEndDate) {
            this.otEndDate = otEndDate;
        }

        public String getOtTeacher() {
            return otTeacher;
        }

        public void setOtTeacher(String otTeacher) {
            this.otTeacher = otTeacher;
        }

        public String getOtDesc() {
            return otDesc;
        }

        public void setOtDesc(String otDesc) {
            this.otDesc = otDesc;
        }

        public String getOfflineTrainDescHtml() {
            return offlineTrainDescHtml;
        }

        public void setOfflineTrainDescHtml(String offlineTrainDescHtml) {
            this.offlineTrainDescHtml = offlineTrainDescHtml;
        }
    }
}

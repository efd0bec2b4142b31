/*
 * Lists the member's offline trainings as result. Each entry has an id, name, publisher, read flag
 * and creation time in epoch milliseconds, with a plain getter and setter for every field and no
 * checks.
 */
package com.altebex.main.activity.moduler.offlineCourse.mode;

import java.util.List;

/**
 * Offline trainings of the member: id, name, publisher, creation time (ms) and isRead (1 = read).
 */
public class OffLineBean {

    /**
     * Null until set. The getter hands back the same list, not a copy.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private int otId;
        private String otName;
        private String publishName;
        /**
         * An int, not a boolean: 1 marks read, and any other value is stored unchanged, so callers
         * decide how to treat it.
         */
        private int isRead;
        /**
         * Epoch milliseconds, or 0 if never set.
         */
        private long otCreatedon;

        public int getOtId() {
            return otId;
        }

        public void setOtId(int otId) {
            this.otId = otId;
        }

        public String getOtName() {
            return otName;
        }

        public void setOtName(String otName) {
            this.otName = otName;
        }

        public String getPublishName() {
            return publishName;
        }

        public void setPublishName(String publishName) {
            this.publishName = publishName;
        }

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public long getOtCreatedon() {
            return otCreatedon;
        }

        public void setOtCreatedon(long otCreatedon) {
            this.otCreatedon = otCreatedon;
        }
    }
}

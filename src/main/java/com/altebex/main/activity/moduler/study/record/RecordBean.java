/*
 * Wraps one ResultBean as the result of a recording-related request, and IRecordView.onDeSuccess
 * receives it. The inner class is a plain property holder with unchecked getters and setters, so
 * fields that are never set stay 0, false or null.
 */
package com.altebex.main.activity.moduler.study.record;

public class RecordBean {

    /**
     * Null until setResult runs, so getResult can return null.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested class, so it can be created without a RecordBean instance.
     */
    public static class ResultBean {

        private int siId;
        private int siParentId;
        /**
         * Stored as given; nothing in this class checks or parses the string.
         */
        private String shUrl;
        /**
         * An int, while siCreatedon is a long; this class does not fix the unit of either.
         */
        private int shTime;
        private String siContent;
        private int siCoid;
        private int siCreatedby;
        private long siCreatedon;
        /**
         * The only boolean, read through isSiIsdelete rather than a get method.
         */
        private boolean siIsdelete;
        private int signHistoryId;
        /**
         * taskState and isTranscribe are plain ints; this class gives no meaning to their values
         * and accepts any int.
         */
        private int taskState;
        private int isTranscribe;

        public int getSiId() {
            return siId;
        }

        public void setSiId(int siId) {
            this.siId = siId;
        }

        public int getSiParentId() {
            return siParentId;
        }

        public void setSiParentId(int siParentId) {
            this.siParentId = siParentId;
        }

        public String getShUrl() {
            return shUrl;
        }

        public void setShUrl(String shUrl) {
            this.shUrl = shUrl;
        }

        public int getShTime() {
            return shTime;
        }

        public void setShTime(int shTime) {
            this.shTime = shTime;
        }

        public String getSiContent() {
            return siContent;
        }

        public void setSiContent(String siContent) {
            this.siContent = siContent;
        }

        public int getSiCoid() {
            return siCoid;
        }

        public void setSiCoid(int siCoid) {
            this.siCoid = siCoid;
        }

        public int getSiCreatedby() {
            return siCreatedby;
        }

        public void setSiCreatedby(int siCreatedby) {
            this.siCreatedby = siCreatedby;
        }

        public long getSiCreatedon() {
            return siCreatedon;
        }

        public void setSiCreatedon(long siCreatedon) {
            this.siCreatedon = siCreatedon;
        }

        public boolean isSiIsdelete() {
            return siIsdelete;
        }

        public void setSiIsdelete(boolean siIsdelete) {
            this.siIsdelete = siIsdelete;
        }

        public int getSignHistoryId() {
            return signHistoryId;
        }

        public void setSignHistoryId(int signHistoryId) {
            this.signHistoryId = signHistoryId;
        }

        public int getTaskState() {
            return taskState;
        }

        public void setTaskState(int taskState) {
            this.taskState = taskState;
        }

        public int getIsTranscribe() {
            return isTranscribe;
        }

        public void setIsTranscribe(int isTranscribe) {
            this.isTranscribe = isTranscribe;
        }
    }
}

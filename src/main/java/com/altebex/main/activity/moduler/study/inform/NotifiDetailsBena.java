/*
 * Holds the result of a notice detail request as one ResultBean inside an outer object, and
 * NotifiDetailsPresenter.getNotice passes it unchanged to the view's onSuccess. Each property has
 * a plain getter and setter with no checks, so fields that are never set keep the Java defaults of
 * 0, false or null.
 */
package com.altebex.main.activity.moduler.study.inform;

public class NotifiDetailsBena {

    /**
     * Null until setResult is called, so readers of getResult must handle null.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested class, so it can be created without an outer NotifiDetailsBena instance.
     */
    public static class ResultBean {

        private int noId;
        private int noType;
        private String noTitle;
        private String typeName;
        private String noContent;
        /**
         * Held as a long, unlike the int fields around it, so values beyond the int range fit.
         */
        private long noCreatedon;
        private int noCreatedby;
        private int noCoid;
        /**
         * Both booleans use the is prefix for their getters: isNoIsdelete and isNoIstop.
         */
        private boolean noIsdelete;
        private boolean noIstop;
        /**
         * Typed Object, so any value that is set is stored and returned with no conversion, and
         * callers must cast it.
         */
        private Object top;
        private String publishName;
        /**
         * Kept as given; nothing in this class escapes or parses the string.
         */
        private String noticeDescHtml;
        /**
         * An int rather than a boolean, so callers compare it with a number instead of testing it
         * directly.
         */
        private int noIsRead;
        private Object read;

        public int getNoId() {
            return noId;
        }

        public void setNoId(int noId) {
            this.noId = noId;
        }

        public int getNoType() {
            return noType;
        }

        public void setNoType(int noType) {
            this.noType = noType;
        }

        public String getNoTitle() {
            return noTitle;
        }

        public void setNoTitle(String noTitle) {
            this.noTitle = noTitle;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getNoContent() {
            return noContent;
        }

        public void setNoContent(String noContent) {
            this.noContent = noContent;
        }

        public long getNoCreatedon() {
            return noCreatedon;
        }

        public void setNoCreatedon(long noCreatedon) {
            this.noCreatedon = noCreatedon;
        }

        public int getNoCreatedby() {
            return noCreatedby;
        }

        public void setNoCreatedby(int noCreatedby) {
            this.noCreatedby = noCreatedby;
        }

        public int getNoCoid() {
            return noCoid;
        }

        public void setNoCoid(int noCoid) {
            this.noCoid = noCoid;
        }

        public boolean isNoIsdelete() {
            return noIsdelete;
        }

        public void setNoIsdelete(boolean noIsdelete) {
            this.noIsdelete = noIsdelete;
        }

        public boolean isNoIstop() {
            return noIstop;
        }

        public void setNoIstop(boolean noIstop) {
            this.noIstop = noIstop;
        }

        public Object getTop() {
            return top;
        }

        public void setTop(Object top) {
            this.top = top;
        }

        public String getPublishName() {
            return publishName;
        }

        public void setPublishName(String publishName) {
            this.publishName = publishName;
        }

        public String getNoticeDescHtml() {
            return noticeDescHtml;
        }

        public void setNoticeDescHtml(String noticeDescHtml) {
            this.noticeDescHtml = noticeDescHtml;
        }

        public int getNoIsRead() {
            return noIsRead;
        }

        public void setNoIsRead(int noIsRead) {
            this.noIsRead = noIsRead;
        }

        public Object getRead() {
            return read;
        }

        public void setRead(Object read) {
            this.read = read;
        }
    }
}

/*
 * Holds a list of notice records. Each record is a mutable bean whose fields are read and written
 * only through paired getters and setters, with no checks or logic.
 */
package com.altebex.main.activity.moduler.study.inform;

import java.util.List;

public class NotifiBena {

    /**
     * Null until setResult is called. The getter returns the stored list itself.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * A static nested class, so instances can be created without an outer NotifiBena.
     */
    public static class ResultBean {

        private int noCoid;
        private String noContent;
        private int noCreatedby;
        /**
         * The creation time is kept as a long, unlike the int id fields.
         */
        private long noCreatedon;
        private int noId;
        /**
         * The read state is an int, while the delete and top flags below are booleans.
         */
        private int noIsRead;
        private boolean noIsdelete;
        private boolean noIstop;
        private String noTitle;
        private int noType;
        private String publishName;
        /**
         * read and top are typed Object, so their getters return whatever was set and callers must
         * cast the value.
         */
        private Object read;
        private Object top;
        private String typeName;

        public int getNoCoid() {
            return noCoid;
        }

        public void setNoCoid(int noCoid) {
            this.noCoid = noCoid;
        }

        public String getNoContent() {
            return noContent;
        }

        public void setNoContent(String noContent) {
            this.noContent = noContent;
        }

        public int getNoCreatedby() {
            return noCreatedby;
        }

        public void setNoCreatedby(int noCreatedby) {
            this.noCreatedby = noCreatedby;
        }

        public long getNoCreatedon() {
            return noCreatedon;
        }

        public void setNoCreatedon(long noCreatedon) {
            this.noCreatedon = noCreatedon;
        }

        public int getNoId() {
            return noId;
        }

        public void setNoId(int noId) {
            this.noId = noId;
        }

        public int getNoIsRead() {
            return noIsRead;
        }

        public void setNoIsRead(int noIsRead) {
            this.noIsRead = noIsRead;
        }

        /**
         * The boolean fields use is-prefixed getters. noIsdelete and noIstop stay false until they
         * are set.
         */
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

        public String getNoTitle() {
            return noTitle;
        }

        public void setNoTitle(String noTitle) {
            this.noTitle = noTitle;
        }

        public int getNoType() {
            return noType;
        }

        public void setNoType(int noType) {
            this.noType = noType;
        }

        public String getPublishName() {
            return publishName;
        }

        public void setPublishName(String publishName) {
            this.publishName = publishName;
        }

        public Object getRead() {
            return read;
        }

        public void setRead(Object read) {
            this.read = read;
        }

        public Object getTop() {
            return top;
        }

        public void setTop(Object top) {
            this.top = top;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }
}

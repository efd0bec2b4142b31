/*
 * Wraps one record in the code, message and body layout used by CompanyBeantwo and ExchangeBean.
 * The record carries int ids and a parent id, a name and URL, three separate int kind fields, a
 * size, a creator id, a long creation value, a delete flag, a read count and a creator name.
 * Setters store values and getters return them unchanged, with no checks or conversions.
 */
package com.altebex.main.activity.moduler.mine.modle;

public class FileBean {

    private BodyBean body;
    /**
     * 0 until set, the same as an explicit 0.
     */
    private int code;
    private String message;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Holds a single ResultBean, null until setResult runs, so a caller reading
     * getBody().getResult() must check both steps for null.
     */
    public static class BodyBean {
        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        /**
         * Fourteen fields, fiKind included even though it is declared further down; no equals or
         * hashCode, so equality is by identity.
         */
        public static class ResultBean {

            private int fiId;
            private int fiCoid;
            /**
             * An int that defaults to 0; nothing checks that it names the fiId of any other
             * record.
             */
            private int fiParent;
            private String fiName;
            /**
             * fiType, fiFiletype and fiKind are three independent ints; no method maps one to
             * another or limits their values.
             */
            private int fiType;
            /**
             * An int, so a size above Integer.MAX_VALUE (2147483647) cannot be held.
             */
            private int fiSize;
            private String fiUrl;
            private int fiCreatedby;
            private long fiCreatedon;
            /**
             * Starts as false, so a record never set reads as not deleted.
             */
            private boolean fiIsdelete;
            private int fiFiletype;
            private int readNum;
            private String createdName;

            /**
             * Declared above the fiKind field. Java resolves fields regardless of where they are
             * declared in the class, so this getter and setter work as the others do.
             */
            public int getFiKind() {
                return fiKind;
            }

            public void setFiKind(int fiKind) {
                this.fiKind = fiKind;
            }

            /**
             * Defaults to 0 until setFiKind runs.
             */
            private int fiKind;

            public int getFiId() {
                return fiId;
            }

            public void setFiId(int fiId) {
                this.fiId = fiId;
            }

            public int getFiCoid() {
                return fiCoid;
            }

            public void setFiCoid(int fiCoid) {
                this.fiCoid = fiCoid;
            }

            public int getFiParent() {
                return fiParent;
            }

            public void setFiParent(int fiParent) {
                this.fiParent = fiParent;
            }

            public String getFiName() {
                return fiName;
            }

            public void setFiName(String fiName) {
                this.fiName = fiName;
            }

            public int getFiType() {
                return fiType;
            }

            public void setFiType(int fiType) {
                this.fiType = fiType;
            }

            public int getFiSize() {
                return fiSize;
            }

            public void setFiSize(int fiSize) {
                this.fiSize = fiSize;
            }

            public String getFiUrl() {
                return fiUrl;
            }

            public void setFiUrl(String fiUrl) {
                this.fiUrl = fiUrl;
            }

            public int getFiCreatedby() {
                return fiCreatedby;
            }

            public void setFiCreatedby(int fiCreatedby) {
                this.fiCreatedby = fiCreatedby;
            }

            public long getFiCreatedon() {
                return fiCreatedon;
            }

            public void setFiCreatedon(long fiCreatedon) {
                this.fiCreatedon = fiCreatedon;
            }

            public boolean isFiIsdelete() {
                return fiIsdelete;
            }

            public void setFiIsdelete(boolean fiIsdelete) {
                this.fiIsdelete = fiIsdelete;
            }

            public int getFiFiletype() {
                return fiFiletype;
            }

            public void setFiFiletype(int fiFiletype) {
                this.fiFiletype = fiFiletype;
            }

            public int getReadNum() {
                return readNum;
            }

            public void setReadNum(int readNum) {
                this.readNum = readNum;
            }

            public String getCreatedName() {
                return createdName;
            }

            public void setCreatedName(String createdName) {
                this.createdName = createdName;
            }
        }
    }
}

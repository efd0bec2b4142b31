/*
 * Holds a response with a numeric code, a message and a body whose single result carries one text
 * record: its id, text type, text, deletion flag and creation data. Every member is a plain field
 * with a getter and setter and no logic.
 */
package com.altebex.main.activity.moduler.home.model;

/**
 * Neither this class nor its nested classes implement Serializable, so passing an instance to Java
 * object serialization fails with NotSerializableException.
 */
public class YinSiBean {

    private BodyBean body;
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

    public static class BodyBean {

        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        /**
         * A different type from UserMessageBean.ResultBean despite the same simple name. Outside
         * this file, refer to it as YinSiBean.BodyBean.ResultBean to avoid importing the wrong
         * one.
         */
        public static class ResultBean {

            private int id;
            private int texttype;
            private String text;
            private boolean isdelete;
            private long createdon;
            private int createdby;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getTexttype() {
                return texttype;
            }

            public void setTexttype(int texttype) {
                this.texttype = texttype;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public boolean isIsdelete() {
                return isdelete;
            }

            public void setIsdelete(boolean isdelete) {
                this.isdelete = isdelete;
            }

            public long getCreatedon() {
                return createdon;
            }

            public void setCreatedon(long createdon) {
                this.createdon = createdon;
            }

            public int getCreatedby() {
                return createdby;
            }

            public void setCreatedby(int createdby) {
                this.createdby = createdby;
            }
        }
    }
}

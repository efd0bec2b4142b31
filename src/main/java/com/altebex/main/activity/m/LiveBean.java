/*
 * Holds a list response as nested beans: LiveBean itself has no members and only scopes BodyBean,
 * whose result list carries ResultBean items of plain fields with getters and setters. Nothing is
 * validated or derived, and unlike the GroupBean tree these classes do not implement Serializable.
 */
package com.altebex.main.activity.m;

import java.util.List;

public class LiveBean {

    /**
     * The annotation only silences unused-member warnings from tools and changes no behaviour.
     */
    @SuppressWarnings("unused")
    public static class BodyBean {

        /**
         * Null until setResult; the list is stored and returned by reference, so changes made
         * through either side are shared.
         */
        private List<ResultBean> result;


        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * Eleven fields, all printed by toString; ints and the long read 0 and the rest null when
         * never set.
         */
        @SuppressWarnings("unused")
        public static class ResultBean {

            private int id;
            private String title;
            /**
             * Typed Object, so it holds any value and prints through that value's own toString, or
             * as null.
             */
            private Object describe;
            private int type;
            private String content;
            /**
             * createon is a long while showdate is a separate String; nothing here derives one
             * from the other, so they can disagree.
             */
            private long createon;
            private String showdate;
            private int sourceid;
            private int userid;
            private int cuid;

            /**
             * An int rather than a boolean, so any int is kept; it reads 0 when never set.
             */
            private int isread;


            public String getContent() {
                return content;
            }

            public long getCreateon() {
                return createon;
            }

            public int getCuid() {
                return cuid;
            }

            public Object getDescribe() {
                return describe;
            }

            public int getId() {
                return id;
            }

            public int getIsread() {
                return isread;
            }

            public String getShowdate() {
                return showdate;
            }

            public int getSourceid() {
                return sourceid;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public int getUserid() {
                return userid;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreateon(long createon) {
                this.createon = createon;
            }

            public void setCuid(int cuid) {
                this.cuid = cuid;
            }

            public void setDescribe(Object describe) {
                this.describe = describe;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsread(int isread) {
                this.isread = isread;
            }

            public void setShowdate(String showdate) {
                this.showdate = showdate;
            }

            public void setSourceid(int sourceid) {
                this.sourceid = sourceid;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }

            /**
             * Strings are wrapped in single quotes; describe, being an Object, is not.
             */
            @Override public String toString() {
                return "ResultBean{" +
                        "id=" + id +
                        ", title='" + title + '\'' +
                        ", describe=" + describe +
                        ", type=" + type +
                        ", content='" + content + '\'' +
                        ", createon=" + createon +
                        ", showdate='" + showdate + '\'' +
                        ", sourceid=" + sourceid +
                        ", userid=" + userid +
                        ", cuid=" + cuid +
                        ", isread=" + isread +
                        '}';
            }
        }
    }
}

/*
 * Holds a list of entries read through getResult. Each entry has an id, title, context text, two
 * counters, a long creation value, a creator id and a delete flag. Unlike the envelope classes it
 * has no code, message or body level, and no method changes or checks the values it stores.
 */
package com.altebex.main.activity.moduler.mine.modle;

import java.util.List;

public class HelpBean {

    /**
     * Null until setResult runs. The getter returns the stored list itself, so edits made through
     * it change this object.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Static nested, so entries can be built without a HelpBean. With no equals override,
     * duplicate entries in the list are not detected.
     */
    public static class ResultBean {

        private int id;
        private String title;
        private String context;
        /**
         * yescount and nocount are separate ints that only setters change; no method adds to them
         * or combines them.
         */
        private int yescount;
        private int nocount;
        private long createon;
        private int createby;
        /**
         * Starts as false. Entries flagged true stay in the list because nothing filters them out.
         */
        private boolean isdelete;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public int getYescount() {
            return yescount;
        }

        public void setYescount(int yescount) {
            this.yescount = yescount;
        }

        public int getNocount() {
            return nocount;
        }

        public void setNocount(int nocount) {
            this.nocount = nocount;
        }

        public long getCreateon() {
            return createon;
        }

        public void setCreateon(long createon) {
            this.createon = createon;
        }

        public int getCreateby() {
            return createby;
        }

        public void setCreateby(int createby) {
            this.createby = createby;
        }

        public boolean isIsdelete() {
            return isdelete;
        }

        public void setIsdelete(boolean isdelete) {
            this.isdelete = isdelete;
        }
    }
}

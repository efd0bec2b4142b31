/*
 * Holds a list of file records, each a plain ResultBean with ids, creator details, file name,
 * size, type codes, a delete flag and a URL. The outer class only wraps that list under result.
 * Neither class checks or converts any value, so a field never set keeps the Java default of 0,
 * false or null. Callers read the records through getResult and must handle a null list.
 */
package com.altebex.main.activity.moduler.document.data;

import java.util.List;

public class DynamicStateBean {
    /**
     * Null until setResult runs; the setter stores the caller's list reference as is, so later
     * changes to that list show through getResult.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One file record. Being a static nested class, it can be created without an outer
     * DynamicStateBean instance.
     */
    public static class ResultBean {
        private int fhId;
        private int fhCoid;
        private int fhType;
        private int fhFlieid;
        /**
         * The creation time is kept as a long; this class fixes no unit or time zone for it.
         */
        private long fhCreatedon;
        private int fhCreatedby;
        private String createdName;
        private String createdHeadPic;
        private String fileName;
        /**
         * Stored as an int, so only values up to Integer.MAX_VALUE (2147483647) fit.
         */
        private int fiSize;
        private int fiFiletype;
        private int fiType;
        /**
         * A plain boolean, so a record whose flag was never set reads as not deleted.
         */
        private boolean fiIsDelete;
        /**
         * Stored as given; no URL format is checked here.
         */
        private String fiUrl;

        public int getFhId() {
            return fhId;
        }

        public void setFhId(int fhId) {
            this.fhId = fhId;
        }

        public int getFhCoid() {
            return fhCoid;
        }

        public void setFhCoid(int fhCoid) {
            this.fhCoid = fhCoid;
        }

        public int getFhType() {
            return fhType;
        }

        public void setFhType(int fhType) {
            this.fhType = fhType;
        }

        public int getFhFlieid() {
            return fhFlieid;
        }

        public void setFhFlieid(int fhFlieid) {
            this.fhFlieid = fhFlieid;
        }

        public long getFhCreatedon() {
            return fhCreatedon;
        }

        public void setFhCreatedon(long fhCreatedon) {
            this.fhCreatedon = fhCreatedon;
        }

        public int getFhCreatedby() {
            return fhCreatedby;
        }

        public void setFhCreatedby(int fhCreatedby) {
            this.fhCreatedby = fhCreatedby;
        }

        public String getCreatedName() {
            return createdName;
        }

        public void setCreatedName(String createdName) {
            this.createdName = createdName;
        }

        public String getCreatedHeadPic() {
            return createdHeadPic;
        }

        public void setCreatedHeadPic(String createdHeadPic) {
            this.createdHeadPic = createdHeadPic;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public int getFiSize() {
            return fiSize;
        }

        public void setFiSize(int fiSize) {
            this.fiSize = fiSize;
        }

        public int getFiFiletype() {
            return fiFiletype;
        }

        public void setFiFiletype(int fiFiletype) {
            this.fiFiletype = fiFiletype;
        }

        public int getFiType() {
            return fiType;
        }

        public void setFiType(int fiType) {
            this.fiType = fiType;
        }

        public boolean isFiIsDelete() {
            return fiIsDelete;
        }

        public void setFiIsDelete(boolean fiIsDelete) {
            this.fiIsDelete = fiIsDelete;
        }

        public String getFiUrl() {
            return fiUrl;
        }

        public void setFiUrl(String fiUrl) {
            this.fiUrl = fiUrl;
        }
    }
}

/*
 * Holds a list of course category records under a "result" key. Unlike the other beans here, both
 * levels implement Serializable, so an instance can pass through Java serialization.
 */
package com.altebex.main.activity.moduler.course.m;

import java.io.Serializable;
import java.util.List;

public class CourseTypeBean implements Serializable {

    /**
     * The whole object serializes only if this list is a Serializable implementation at runtime,
     * such as the ArrayList Gson creates. The List type alone does not promise that.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding or
     * renaming a field makes bytes written with the earlier shape fail to read back.
     */
    public static class ResultBean implements Serializable {

        private int cyCoid;
        private int cyId;
        private String cyName;
        private long cyCreatedon;
        private int cyCreaterid;
        /**
         * cyIsdelete is an int, where CourseDetalisBean uses a boolean isdelete, so this record
         * expects a numeric flag in the JSON.
         */
        private int cyIsdelete;

        public int getCyCoid() {
            return cyCoid;
        }

        public void setCyCoid(int cyCoid) {
            this.cyCoid = cyCoid;
        }

        public int getCyId() {
            return cyId;
        }

        public void setCyId(int cyId) {
            this.cyId = cyId;
        }

        public String getCyName() {
            return cyName;
        }

        public void setCyName(String cyName) {
            this.cyName = cyName;
        }

        public long getCyCreatedon() {
            return cyCreatedon;
        }

        public void setCyCreatedon(long cyCreatedon) {
            this.cyCreatedon = cyCreatedon;
        }

        public int getCyCreaterid() {
            return cyCreaterid;
        }

        public void setCyCreaterid(int cyCreaterid) {
            this.cyCreaterid = cyCreaterid;
        }

        public int getCyIsdelete() {
            return cyIsdelete;
        }

        public void setCyIsdelete(int cyIsdelete) {
            this.cyIsdelete = cyIsdelete;
        }
    }
}

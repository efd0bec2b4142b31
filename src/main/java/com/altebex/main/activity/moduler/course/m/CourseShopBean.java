/*
 * Holds a list of course entries under a "result" key. Each entry is a flat ResultBean of ids,
 * names, prices, a teacher name, display strings and a view count, with plain accessors and a
 * toString that prints every field.
 */
package com.altebex.main.activity.moduler.course.m;

import java.util.List;

public class CourseShopBean {

    /**
     * Null when "result" is absent, and an empty list for an empty JSON array.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private int CM_ClassPrice;
        private int isbuy;
        private int CM_ID;
        private String teacherName;
        private int CM_PlatformPrice;
        private String CM_ClassName;
        private int CM_SellPrice;
        private String CM_ClassCoverPic;
        private String CM_ClassRecommend;
        /**
         * CM_ClassPV is an int here, while CourseDetalisBean keeps its view-count field classpv as
         * an Object, so this entry expects a JSON number.
         */
        private int CM_ClassPV;
        private int cmMembersellprice;
        private String cmLabel;

        public int getCM_ClassPrice() {
            return CM_ClassPrice;
        }

        public void setCM_ClassPrice(int CM_ClassPrice) {
            this.CM_ClassPrice = CM_ClassPrice;
        }

        public int getIsbuy() {
            return isbuy;
        }

        public void setIsbuy(int isbuy) {
            this.isbuy = isbuy;
        }

        public int getCM_ID() {
            return CM_ID;
        }

        public void setCM_ID(int CM_ID) {
            this.CM_ID = CM_ID;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public int getCM_PlatformPrice() {
            return CM_PlatformPrice;
        }

        public void setCM_PlatformPrice(int CM_PlatformPrice) {
            this.CM_PlatformPrice = CM_PlatformPrice;
        }

        public String getCM_ClassName() {
            return CM_ClassName;
        }

        public void setCM_ClassName(String CM_ClassName) {
            this.CM_ClassName = CM_ClassName;
        }

        public int getCM_SellPrice() {
            return CM_SellPrice;
        }

        public void setCM_SellPrice(int CM_SellPrice) {
            this.CM_SellPrice = CM_SellPrice;
        }

        public String getCM_ClassCoverPic() {
            return CM_ClassCoverPic;
        }

        public void setCM_ClassCoverPic(String CM_ClassCoverPic) {
            this.CM_ClassCoverPic = CM_ClassCoverPic;
        }

        public String getCM_ClassRecommend() {
            return CM_ClassRecommend;
        }

        public void setCM_ClassRecommend(String CM_ClassRecommend) {
            this.CM_ClassRecommend = CM_ClassRecommend;
        }

        public int getCM_ClassPV() {
            return CM_ClassPV;
        }

        public void setCM_ClassPV(int CM_ClassPV) {
            this.CM_ClassPV = CM_ClassPV;
        }

        public int getCmMembersellprice() {
            return cmMembersellprice;
        }

        public void setCmMembersellprice(int cmMembersellprice) {
            this.cmMembersellprice = cmMembersellprice;
        }

        public String getCmLabel() {
            return cmLabel;
        }

        public void setCmLabel(String cmLabel) {
            this.cmLabel = cmLabel;
        }

        /**
         * String fields are wrapped in single quotes and numbers are printed bare. For example,
         * CM_ID 7 gives "CM_ID=7", and a null teacherName prints as teacherName='null'. The text
         * starts with "ResultBean{" with no outer class name.
         */
        @Override
        public String toString() {
            return "ResultBean{" +
                    "CM_ClassPrice=" + CM_ClassPrice +
                    ", isbuy=" + isbuy +
                    ", CM_ID=" + CM_ID +
                    ", teacherName='" + teacherName + '\'' +
                    ", CM_PlatformPrice=" + CM_PlatformPrice +
                    ", CM_ClassName='" + CM_ClassName + '\'' +
                    ", CM_SellPrice=" + CM_SellPrice +
                    ", CM_ClassCoverPic='" + CM_ClassCoverPic + '\'' +
                    ", CM_ClassRecommend='" + CM_ClassRecommend + '\'' +
                    ", CM_ClassPV=" + CM_ClassPV +
                    ", cmMembersellprice=" + cmMembersellprice +
                    ", cmLabel='" + cmLabel + '\'' +
                    '}';
        }
    }
}

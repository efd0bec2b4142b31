/*
 * Holds a list of course summaries under a "result" key. Each summary carries cover, name, id,
 * HTML description, teacher text, time fields and an untyped chapter list, all reachable only
 * through plain accessors.
 */
package com.altebex.main.activity.moduler.course.m;

import java.util.List;

public class NewCourseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Fields are named after the JSON keys themselves, for example cmId here.
         * CourseDetalisBean maps the same key "cmId" to a field called id through an annotation.
         */
        private int ceType;
        private String cmClasscoverpic;
        private String cmClassname;
        private int cmId;
        private String courseDescHtml;
        /**
         * learntime and totaltime are Strings while watchTime is an int. Under Gson a JSON number
         * for a String field is read as its text, so 3600 becomes "3600", and callers must parse
         * it themselves.
         */
        private String learntime;
        private String teacherDescription;
        private String teacherName;
        private String totaltime;
        /**
         * watchPartId and watchTime stay 0 when their keys are absent, which cannot be told apart
         * from a stored 0.
         */
        private int watchPartId;
        private int watchTime;
        /**
         * Unlike the typed list in CourseDetalisBean, elements here are not beans. Gson yields
         * maps for JSON objects, so callers read values by key and cast them.
         */
        private List<?> chapterpartList;

        public int getCeType() {
            return ceType;
        }

        public void setCeType(int ceType) {
            this.ceType = ceType;
        }

        public String getCmClasscoverpic() {
            return cmClasscoverpic;
        }

        public void setCmClasscoverpic(String cmClasscoverpic) {
            this.cmClasscoverpic = cmClasscoverpic;
        }

        public String getCmClassname() {
            return cmClassname;
        }

        public void setCmClassname(String cmClassname) {
            this.cmClassname = cmClassname;
        }

        public int getCmId() {
            return cmId;
        }

        public void setCmId(int cmId) {
            this.cmId = cmId;
        }

        public String getCourseDescHtml() {
            return courseDescHtml;
        }

        public void setCourseDescHtml(String courseDescHtml) {
            this.courseDescHtml = courseDescHtml;
        }

        public String getLearntime() {
            return learntime;
        }

        public void setLearntime(String learntime) {
            this.learntime = learntime;
        }

        public String getTeacherDescription() {
            return teacherDescription;
        }

        public void setTeacherDescription(String teacherDescription) {
            this.teacherDescription = teacherDescription;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getTotaltime() {
            return totaltime;
        }

        public void setTotaltime(String totaltime) {
            this.totaltime = totaltime;
        }

        public int getWatchPartId() {
            return watchPartId;
        }

        public void setWatchPartId(int watchPartId) {
            this.watchPartId = watchPartId;
        }

        public int getWatchTime() {
            return watchTime;
        }

        public void setWatchTime(int watchTime) {
            this.watchTime = watchTime;
        }

        /**
         * Returns the stored list itself, so a caller's changes to it are seen by this bean.
         */
        public List<?> getChapterpartList() {
            return chapterpartList;
        }

        public void setChapterpartList(List<?> chapterpartList) {
            this.chapterpartList = chapterpartList;
        }
    }
}

/*
 * Holds a list of task records, each a flat ResultBean of ints, longs, strings, booleans and a few
 * untyped members, with one getter and setter per field. Nothing is computed or checked: counts,
 * percentages and state codes are stored exactly as given, so their ranges and the agreement
 * between related fields depend on whoever fills the bean. Both classes implement Serializable, so
 * the list can be written by Java serialization as long as the values held in the Object and
 * List<?> fields are themselves serializable.
 */
package com.altebex.main.activity.moduler.document.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * result is a list, unlike the single ResultBean held by FolderDocumentOneBean and TaskLBean; it
 * is null until set, and getResult returns the stored list itself.
 */
public class StudyTaskBean implements Serializable{


    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One task record; similarly named fields such as myTaskState and taskState, or workTotal and
     * submitWorkTotal, are stored separately and never reconciled here.
     */
    public static class ResultBean implements Serializable{

        /**
         * An int code with no allowed range checked here; it reads 0 when never set.
         */
        private int myTaskState;
        private int taId;
        private String taName;
        /**
         * taBtime, taEtime and taCreatedon are longs, so they can exceed the int limit of
         * 2147483647, and nothing here checks that taBtime is not after taEtime.
         */
        private long taBtime;
        private long taEtime;
        private long taCreatedon;
        /**
         * taCreatedby is an int while taCreatedbys is a String; they are independent, so setting
         * one leaves the other unchanged.
         */
        private int taCreatedby;
        private String taCreatedbys;
        private int taTimetype;
        private int taDaynum;
        private int taType;
        private int taGrade;
        private int taCoid;
        /**
         * A boolean whose getter is isTaIsdelete; it reads false when never set.
         */
        private boolean taIsdelete;
        private int workTotal;
        /**
         * isrelook and isstart are booleans with getters isIsrelook and isIsstart, so
         * accessor-derived property names stay isrelook and isstart.
         */
        private boolean isrelook;
        private String reLookUrl;
        private boolean isstart;
        /**
         * A String, not a number, so it is kept exactly as given and any arithmetic on it requires
         * the caller to parse it.
         */
        private String residueDays;
        private int taskState;
        private int speaker;
        private String speakerName;
        private int submitWorkTotal;
        /**
         * isCancel and isRead are ints, not booleans, so values other than 0 and 1 are stored
         * unchanged.
         */
        private int isCancel;
        /**
         * keywords and status are typed Object, so they accept any value and callers must check
         * the type before casting.
         */
        private Object keywords;
        private int isRead;
        private Object status;
        private int taskType;
        /**
         * An int with no range check, so values below 0 or above 100 are stored as given.
         */
        private int finishTaskPercentage;
        /**
         * A wildcard list: getTaskItems yields its elements only as Object, and setTaskItems
         * accepts a list of any element type.
         */
        private List<?> taskItems;

        public int getMyTaskState() {
            return myTaskState;
        }

        public void setMyTaskState(int myTaskState) {
            this.myTaskState = myTaskState;
        }

        public int getTaId() {
            return taId;
        }

        public void setTaId(int taId) {
            this.taId = taId;
        }

        public String getTaName() {
            return taName;
        }

        public void setTaName(String taName) {
            this.taName = taName;
        }

        public long getTaBtime() {
            return taBtime;
        }

        public void setTaBtime(long taBtime) {
            this.taBtime = taBtime;
        }

        public long getTaEtime() {
            return taEtime;
        }

        public void setTaEtime(long taEtime) {
            this.taEtime = taEtime;
        }

        public long getTaCreatedon() {
            return taCreatedon;
        }

        public void setTaCreatedon(long taCreatedon) {
            this.taCreatedon = taCreatedon;
        }

        public int getTaCreatedby() {
            return taCreatedby;
        }

        public void setTaCreatedby(int taCreatedby) {
            this.taCreatedby = taCreatedby;
        }

        public String getTaCreatedbys() {
            return taCreatedbys;
        }

        public void setTaCreatedbys(String taCreatedbys) {
            this.taCreatedbys = taCreatedbys;
        }

        public int getTaTimetype() {
            return taTimetype;
        }

        public void setTaTimetype(int taTimetype) {
            this.taTimetype = taTimetype;
        }

        public int getTaDaynum() {
            return taDaynum;
        }

        public void setTaDaynum(int taDaynum) {
            this.taDaynum = taDaynum;
        }

        public int getTaType() {
            return taType;
        }

        public void setTaType(int taType) {
            this.taType = taType;
        }

        public int getTaGrade() {
            return taGrade;
        }

        public void setTaGrade(int taGrade) {
            this.taGrade = taGrade;
        }

        public int getTaCoid() {
            return taCoid;
        }

        public void setTaCoid(int taCoid) {
            this.taCoid = taCoid;
        }

        public boolean isTaIsdelete() {
            return taIsdelete;
        }

        public void setTaIsdelete(boolean taIsdelete) {
            this.taIsdelete = taIsdelete;
        }

        public int getWorkTotal() {
            return workTotal;
        }

        public void setWorkTotal(int workTotal) {
            this.workTotal = workTotal;
        }

        public boolean isIsrelook() {
            return isrelook;
        }

        public void setIsrelook(boolean isrelook) {
            this.isrelook = isrelook;
        }

        public String getReLookUrl() {
            return reLookUrl;
        }

        public void setReLookUrl(String reLookUrl) {
            this.reLookUrl = reLookUrl;
        }

        public boolean isIsstart() {
            return isstart;
        }

        public void setIsstart(boolean isstart) {
            this.isstart = isstart;
        }

        public String getResidueDays() {
            return residueDays;
        }

        public void setResidueDays(String residueDays) {
            this.residueDays = residueDays;
        }

        public int getTaskState() {
            return taskState;
        }

        public void setTaskState(int taskState) {
            this.taskState = taskState;
        }

        public int getSpeaker() {
            return speaker;
        }

        public void setSpeaker(int speaker) {
            this.speaker = speaker;
        }

        public String getSpeakerName() {
            return speakerName;
        }

        public void setSpeakerName(String speakerName) {
            this.speakerName = speakerName;
        }

        public int getSubmitWorkTotal() {
            return submitWorkTotal;
        }

        public void setSubmitWorkTotal(int submitWorkTotal) {
            this.submitWorkTotal = submitWorkTotal;
        }

        public int getIsCancel() {
            return isCancel;
        }

        public void setIsCancel(int isCancel) {
            this.isCancel = isCancel;
        }

        public Object getKeywords() {
            return keywords;
        }

        public void setKeywords(Object keywords) {
            this.keywords = keywords;
        }

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public int getTaskType() {
            return taskType;
        }

        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }

        public int getFinishTaskPercentage() {
            return finishTaskPercentage;
        }

        public void setFinishTaskPercentage(int finishTaskPercentage) {
            this.finishTaskPercentage = finishTaskPercentage;
        }

        public List<?> getTaskItems() {
            return taskItems;
        }

        /**
         * Keeps the passed list reference, so later changes to that list show through
         * getTaskItems.
         */
        public void setTaskItems(List<?> taskItems) {
            this.taskItems = taskItems;
        }
    }
}

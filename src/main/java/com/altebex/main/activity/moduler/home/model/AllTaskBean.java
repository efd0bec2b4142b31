/*
 * Holds a task list response: an int code, a String message, and a BodyBean whose List holds one
 * ResultBean per task. The outer class, BodyBean and ResultBean all implement Serializable, so the
 * whole graph can pass through Java serialization as long as the values placed in the Object and
 * List<?> fields are serializable too. Every member is a plain field whose getter and setter store
 * or return the value or reference as given, with no copying or validation. toString chains down
 * the three levels.
 */
package com.altebex.main.activity.moduler.home.model;

import java.io.Serializable;
import java.util.List;

public class AllTaskBean implements Serializable{

    /**
     * Defaults to 0 until setCode runs, so a fresh object cannot be told apart from one whose code
     * was set to 0.
     */
    private int code;
    /**
     * Null until setBody runs, so calling getBody().getResult() on a fresh instance throws
     * NullPointerException.
     */
    private BodyBean body;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // Concatenation prints null fields as the word null and calls body.toString. That in turn
        // prints each ResultBean through List.toString, so a list of many tasks gives a very long
        // string.
        return "AllTaskBean{" +
                "code=" + code +
                ", body=" + body +
                ", message='" + message + '\'' +
                '}';
    }

    /**
     * Serializable is required here as well: serializing an AllTaskBean also writes this nested
     * instance, and would throw NotSerializableException if this class did not implement it.
     */
    public static class BodyBean implements Serializable{
        /**
         * The same List reference is stored and returned, so a caller's changes to it show through
         * the bean. It stays null until set, and an empty list is kept as an empty list.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        @Override
        public String toString() {
            return "BodyBean{" +
                    "result=" + result +
                    '}';
        }

        /**
         * Static nested, so instances can be created without an outer AllTaskBean. Each entry in
         * BodyBean's list is one of these.
         */
        public static class ResultBean implements Serializable{

            private int taId;
            private String taName;
            /**
             * Typed as Object, as are taCoid, keywords and status, so any value can be stored. For
             * Java serialization, the value's runtime class must also be Serializable.
             */
            private Object taCreatedby;
            /**
             * long rather than int, like taBtime, taEtime and eTime, so values above 2147483647
             * fit without overflow.
             */
            private long taCreatedon;
            private long taBtime;
            private long taEtime;
            private int taGrade;
            private boolean taIsdelete;
            private Object taCoid;
            private int taTimetype;
            private int taType;
            private int taDaynum;
            private String taCreatedbys;
            private Object keywords;
            private Object status;
            private int workTotal;
            /**
             * workTotal and submitWorkTotal are independent ints; nothing here keeps one at or
             * below the other.
             */
            private int submitWorkTotal;
            /**
             * A plain int, and its setter has no range check, so nothing here holds it within 0 to
             * 100.
             */
            private int finishTaskPercentage;
            private int taskState;
            /**
             * With a wildcard element type, elements read back only as Object, and the setter
             * accepts a list of any element type.
             */
            private List<?> taskItems;
            private int myTaskState;
            private int speaker;
            /**
             * The boolean accessors for isrelook and isstart are named isIsrelook and isIsstart.
             * Bean tools that derive property names from accessors therefore see the properties
             * isrelook and isstart.
             */
            private boolean isrelook;
            private int taskType;
            /**
             * Held as a String rather than a number, so any arithmetic on it needs a parse by the
             * caller first.
             */
            private String residueDays;
            private String speakerName;
            private String reLookUrl;
            private boolean isstart;
            /**
             * isRead, isCancel, isHaveWork and isBegin are ints, not booleans. Their getters
             * therefore use the get prefix, and callers compare numbers rather than test a flag.
             */
            private int isRead;
            private int isCancel;
            private int isHaveWork;
            private int isBegin;
            /**
             * taskid and taId are separate fields with their own accessors, so setting one leaves
             * the other unchanged. timeType and taTimetype are separate in the same way.
             */
            private int taskid;
            private int timeType;
            /**
             * Its accessors are getETime and setETime. The JavaBeans Introspector keeps a name
             * whose first two letters are upper case unchanged, so the derived property is ETime,
             * not eTime.
             */
            private long eTime;
            private boolean allWatch;

            public int getSubmitWorkTotal() {
				return submitWorkTotal;
			}

			public void setSubmitWorkTotal(int submitWorkTotal) {
				this.submitWorkTotal = submitWorkTotal;
			}

			/**
			 * Uses the usual is prefix for a boolean getter, so bean tools see the property
			 * allWatch.
			 */
			public boolean isAllWatch() {
                return allWatch;
            }

            public void setAllWatch(boolean allWatch) {
                this.allWatch = allWatch;
            }

            public long getETime() {
                return eTime;
            }

            public void setETime(long eTime) {
                this.eTime = eTime;
            }

            public int getTimeType() {
                return timeType;
            }

            public void setTimeType(int timeType) {
                this.timeType = timeType;
            }

            public int getTaskid() {
                return taskid;
            }

            public void setTaskid(int taskid) {
                this.taskid = taskid;
            }

            public int getIsBegin() {
                return isBegin;
            }

            public void setIsBegin(int isBegin) {
                this.isBegin = isBegin;
            }

            public int getIsHaveWork() {
                return isHaveWork;
            }

            public void setIsHaveWork(int isHaveWork) {
                this.isHaveWork = isHaveWork;
            }

            public int getIsCancel() {
                return isCancel;
            }

            public void setIsCancel(int isCancel) {
                this.isCancel = isCancel;
            }

            public int getIsRead() {
                return isRead;
            }

            public boolean isIsstart() {
                return isstart;
            }

            public void setIsstart(boolean isstart) {
                this.isstart = isstart;
            }

            public String getReLookUrl() {
                return reLookUrl;
            }

            public void setReLookUrl(String reLookUrl) {
                this.reLookUrl = reLookUrl;
            }

            public String getSpeakerName() {
                return speakerName;
            }

            public void setSpeakerName(String speakerName) {
                this.speakerName = speakerName;
            }

            /**
             * This setter sits apart from getIsRead, but both read and write the same isRead
             * field.
             */
            public void setIsRead(int isRead) {
                this.isRead = isRead;
            }

            public String getResidueDays() {
                return residueDays;
            }

            public void setResidueDays(String residueDays) {
                this.residueDays = residueDays;
            }

            public int getTaskType() {
                return taskType;
            }

            public void setTaskType(int taskType) {
                this.taskType = taskType;
            }

            public boolean isIsrelook() {
                return isrelook;
            }

            public void setIsrelook(boolean isrelook) {
                this.isrelook = isrelook;
            }

            public int getSpeaker() {
                return speaker;
            }

            public void setSpeaker(int speaker) {
                this.speaker = speaker;
            }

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

            public Object getTaCreatedby() {
                return taCreatedby;
            }

            public void setTaCreatedby(Object taCreatedby) {
                this.taCreatedby = taCreatedby;
            }

            public long getTaCreatedon() {
                return taCreatedon;
            }

            public void setTaCreatedon(long taCreatedon) {
                this.taCreatedon = taCreatedon;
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

            public int getTaGrade() {
                return taGrade;
            }

            public void setTaGrade(int taGrade) {
                this.taGrade = taGrade;
            }

            public boolean isTaIsdelete() {
                return taIsdelete;
            }

            public void setTaIsdelete(boolean taIsdelete) {
                this.taIsdelete = taIsdelete;
            }

            public Object getTaCoid() {
                return taCoid;
            }

            public void setTaCoid(Object taCoid) {
                this.taCoid = taCoid;
            }

            public int getTaTimetype() {
                return taTimetype;
            }

            public void setTaTimetype(int taTimetype) {
                this.taTimetype = taTimetype;
            }

            public int getTaType() {
                return taType;
            }

            public void setTaType(int taType) {
                this.taType = taType;
            }

            public int getTaDaynum() {
                return taDaynum;
            }

            public void setTaDaynum(int taDaynum) {
                this.taDaynum = taDaynum;
            }

            public String getTaCreatedbys() {
                return taCreatedbys;
            }

            public void setTaCreatedbys(String taCreatedbys) {
                this.taCreatedbys = taCreatedbys;
            }

            public Object getKeywords() {
                return keywords;
            }

            public void setKeywords(Object keywords) {
                this.keywords = keywords;
            }

            public Object getStatus() {
                return status;
            }

            public void setStatus(Object status) {
                this.status = status;
            }

            public int getWorkTotal() {
                return workTotal;
            }

            public void setWorkTotal(int workTotal) {
                this.workTotal = workTotal;
            }


            public int getFinishTaskPercentage() {
                return finishTaskPercentage;
            }

            public void setFinishTaskPercentage(int finishTaskPercentage) {
                this.finishTaskPercentage = finishTaskPercentage;
            }

            public int getTaskState() {
                return taskState;
            }

            public void setTaskState(int taskState) {
                this.taskState = taskState;
            }

            public List<?> getTaskItems() {
                return taskItems;
            }

            public void setTaskItems(List<?> taskItems) {
                this.taskItems = taskItems;
            }

            @Override
            public String toString() {
                // Prints every declared field, with taskItems last. String fields are wrapped in
                // single quotes, but a null and the text null print alike: a null taName gives
                // taName='null', the same as the four-letter string. Object and list fields print
                // through their own toString, or as null.
                return "ResultBean{" +
                        "taId=" + taId +
                        ", taName='" + taName + '\'' +
                        ", taCreatedby=" + taCreatedby +
                        ", taCreatedon=" + taCreatedon +
                        ", taBtime=" + taBtime +
                        ", taEtime=" + taEtime +
                        ", taGrade=" + taGrade +
                        ", taIsdelete=" + taIsdelete +
                        ", taCoid=" + taCoid +
                        ", taTimetype=" + taTimetype +
                        ", taType=" + taType +
                        ", taDaynum=" + taDaynum +
                        ", taCreatedbys='" + taCreatedbys + '\'' +
                        ", keywords=" + keywords +
                        ", status=" + status +
                        ", workTotal=" + workTotal +
                        ", submitWorkTotal=" + submitWorkTotal +
                        ", finishTaskPercentage=" + finishTaskPercentage +
                        ", taskState=" + taskState +
                        ", myTaskState=" + myTaskState +
                        ", speaker=" + speaker +
                        ", isrelook=" + isrelook +
                        ", taskType=" + taskType +
                        ", residueDays='" + residueDays + '\'' +
                        ", speakerName='" + speakerName + '\'' +
                        ", reLookUrl='" + reLookUrl + '\'' +
                        ", isstart=" + isstart +
                        ", isRead=" + isRead +
                        ", isCancel=" + isCancel +
                        ", isHaveWork=" + isHaveWork +
                        ", isBegin=" + isBegin +
                        ", taskid=" + taskid +
                        ", timeType=" + timeType +
                        ", eTime=" + eTime +
                        ", allWatch=" + allWatch +
                        ", taskItems=" + taskItems +
                        '}';
            }
        }
    }
}

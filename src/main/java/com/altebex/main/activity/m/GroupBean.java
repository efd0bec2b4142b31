/*
 * Holds one response as a tree of mutable beans: GroupBean wraps a single ResultBean, which
 * carries company fields plus three lists of BannerUrlBean, NewNoticeBean and TaskListBean items.
 * Every class here is a plain getter/setter holder with no validation and no derived values. All
 * of them implement Serializable, so the whole tree, lists included, goes through Java
 * serialization as one object graph. toString walks the tree recursively, so printing the root
 * prints every nested item except the fields ResultBean leaves out.
 */
package com.altebex.main.activity.m;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in any nested class, so the JVM derives one from each
 * class shape; adding, removing or retyping a field changes it, and objects written with the old
 * shape then fail to deserialize.
 */
public class GroupBean implements Serializable {

    /**
     * Null until setResult is called; getResult hands back that same reference, so callers share
     * and can mutate it.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        // Replaces the whole result; passing null clears it, and the next getResult returns null.
        this.result = result;
    }

    /**
     * String concatenation turns a null result into the text null and otherwise calls
     * ResultBean.toString, which recurses into every list element.
     */
    @Override
    public String toString() {
        return "GroupBean{" +
                "result=" + result +
                '}';
    }

    /**
     * Serializing a GroupBean serializes this object too, which is why it and all three nested
     * item classes implement Serializable; a member that is not serializable would make
     * writeObject throw NotSerializableException.
     */
    public static class ResultBean implements Serializable {

        private String companyName;
        /**
         * An int, so it reads 0 when never set; the class attaches no meaning to any value.
         */
        private int isHaveNews;
        /**
         * The three lists are stored and returned as given, not copied, and stay null until set;
         * callers iterating them must handle null.
         */
        private List<BannerUrlBean> bannerUrl;
        private List<NewNoticeBean> newNotice;
        private List<TaskListBean> taskList;
        /**
         * Exposed through getIspublic and setIspublic, whose spelling differs from the field name;
         * search for those accessor names when changing this property.
         */
        private String isPublic;
        /**
         * Starts with a capital letter, and toString below leaves it out, so a printed ResultBean
         * never shows the logo value.
         */
        private String Logo;

        /**
         * Returns the stored list itself, so adding to it changes this bean's contents.
         */
        public List<BannerUrlBean> getBannerUrl() {
            return bannerUrl;
        }

        public String getCompanyName() {
            return companyName;
        }

        /**
         * Returns 0 both when the value was set to 0 and when it was never set, since an int field
         * cannot be null.
         */
        public int getIsHaveNews() {
            return isHaveNews;
        }

        public String getIspublic() {
            return isPublic;
        }

        public String getLogo() {
            return Logo;
        }

        public List<NewNoticeBean> getNewNotice() {
            return newNotice;
        }

        public List<TaskListBean> getTaskList() {
            return taskList;
        }

        public void setBannerUrl(List<BannerUrlBean> bannerUrl) {
            this.bannerUrl = bannerUrl;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setIsHaveNews(int isHaveNews) {
            this.isHaveNews = isHaveNews;
        }

        /**
         * Assigns without this. because the parameter ispublic does not shadow the field isPublic;
         * Java names are case-sensitive.
         */
        public void setIspublic(String ispublic) {
            isPublic = ispublic;
        }

        /**
         * Likewise logo and Logo are distinct names, so the bare assignment reaches the field.
         */
        public void setLogo(String logo) {
            Logo = logo;
        }

        public void setNewNotice(List<NewNoticeBean> newNotice) {
            this.newNotice = newNotice;
        }

        public void setTaskList(List<TaskListBean> taskList) {
            this.taskList = taskList;
        }

        /**
         * Prints companyName, isHaveNews, the three lists and isPublic; each list's toString
         * prints its elements through their own toString methods, so output grows with the number
         * of banners, notices and tasks.
         */
        @Override
        public String toString() {
            return "ResultBean{" +
                    "companyName='" + companyName + '\'' +
                    ", isHaveNews=" + isHaveNews +
                    ", bannerUrl=" + bannerUrl +
                    ", newNotice=" + newNotice +
                    ", taskList=" + taskList +
                    ", isPublic='" + isPublic + '\'' +
                    '}';
        }

        /**
         * One banner entry; its two strings are kept verbatim and its ints read 0 when never set.
         */
        public static class BannerUrlBean implements Serializable {

            private int cbId;
            /**
             * cbUrl and cbJumpUrl are kept exactly as set; no URL format is checked.
             */
            private String cbUrl;
            private int cbCoid;
            private String cbJumpUrl;

            public int getCbCoid() {
                return cbCoid;
            }

            public int getCbId() {
                return cbId;
            }

            public String getCbJumpUrl() {
                return cbJumpUrl;
            }

            public String getCbUrl() {
                return cbUrl;
            }

            public void setCbCoid(int cbCoid) {
                this.cbCoid = cbCoid;
            }

            public void setCbId(int cbId) {
                this.cbId = cbId;
            }

            public void setCbJumpUrl(String cbJumpUrl) {
                this.cbJumpUrl = cbJumpUrl;
            }

            public void setCbUrl(String cbUrl) {
                this.cbUrl = cbUrl;
            }

            /**
             * Strings appear in single quotes, so a null field prints as 'null'.
             */
            @Override
            public String toString() {
                return "BannerUrlBean{" +
                        "cbId=" + cbId +
                        ", cbUrl='" + cbUrl + '\'' +
                        ", cbCoid=" + cbCoid +
                        ", cbJumpUrl='" + cbJumpUrl + '\'' +
                        '}';
            }
        }

        /**
         * One notice entry with fifteen fields, all printed by toString; read and top are typed
         * Object, so they hold whatever value was set and print through that object's own
         * toString.
         */
        public static class NewNoticeBean implements Serializable{

            private int noId;
            private String noTitle;
            private int noType;
            /**
             * A long, so values past the int range fit; it reads 0 when never set.
             */
            private long noCreatedon;
            private int noCreatedby;
            /**
             * Boolean fields use is-prefixed getters, isNoIstop and isNoIsdelete, and read false
             * when never set.
             */
            private boolean noIstop;
            private String noContent;
            private boolean noIsdelete;
            private int noCoid;
            private String publishName;
            /**
             * An int, not a boolean like noIstop and noIsdelete, so any int is kept and it reads 0
             * when unset.
             */
            private int noIsRead;
            /**
             * Typed Object: Java serialization of the notice succeeds only if whatever is stored
             * here and in top is itself serializable or null.
             */
            private Object read;
            private Object top;
            private String typeName;
            private String noticeDescHtml;

            public int getNoCoid() {
                return noCoid;
            }

            public String getNoContent() {
                return noContent;
            }

            public int getNoCreatedby() {
                return noCreatedby;
            }

            public long getNoCreatedon() {
                return noCreatedon;
            }

            public int getNoId() {
                return noId;
            }

            public int getNoIsRead() {
                return noIsRead;
            }

            public String getNoTitle() {
                return noTitle;
            }

            public int getNoType() {
                return noType;
            }

            /**
             * Returned as stored; nothing here escapes or parses its markup.
             */
            public String getNoticeDescHtml() {
                return noticeDescHtml;
            }

            public String getPublishName() {
                return publishName;
            }

            public Object getRead() {
                return read;
            }

            public Object getTop() {
                return top;
            }

            public String getTypeName() {
                return typeName;
            }

            /**
             * Only reports the flag; the notice stays in newNotice whatever its value, since
             * nothing here filters the list.
             */
            public boolean isNoIsdelete() {
                return noIsdelete;
            }

            public boolean isNoIstop() {
                return noIstop;
            }

            public void setNoCoid(int noCoid) {
                this.noCoid = noCoid;
            }

            public void setNoContent(String noContent) {
                this.noContent = noContent;
            }

            public void setNoCreatedby(int noCreatedby) {
                this.noCreatedby = noCreatedby;
            }

            public void setNoCreatedon(long noCreatedon) {
                this.noCreatedon = noCreatedon;
            }

            public void setNoId(int noId) {
                this.noId = noId;
            }

            public void setNoIsRead(int noIsRead) {
                this.noIsRead = noIsRead;
            }

            public void setNoIsdelete(boolean noIsdelete) {
                this.noIsdelete = noIsdelete;
            }

            public void setNoIstop(boolean noIstop) {
                this.noIstop = noIstop;
            }

            public void setNoTitle(String noTitle) {
                this.noTitle = noTitle;
            }

            public void setNoType(int noType) {
                this.noType = noType;
            }

            public void setNoticeDescHtml(String noticeDescHtml) {
                this.noticeDescHtml = noticeDescHtml;
            }

            public void setPublishName(String publishName) {
                this.publishName = publishName;
            }

            public void setRead(Object read) {
                this.read = read;
            }

            public void setTop(Object top) {
                this.top = top;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            @Override
            public String toString() {
                return "NewNoticeBean{" +
                        "noId=" + noId +
                        ", noTitle='" + noTitle + '\'' +
                        ", noType=" + noType +
                        ", noCreatedon=" + noCreatedon +
                        ", noCreatedby=" + noCreatedby +
                        ", noIstop=" + noIstop +
                        ", noContent='" + noContent + '\'' +
                        ", noIsdelete=" + noIsdelete +
                        ", noCoid=" + noCoid +
                        ", publishName='" + publishName + '\'' +
                        ", noIsRead=" + noIsRead +
                        ", read=" + read +
                        ", top=" + top +
                        ", typeName='" + typeName + '\'' +
                        ", noticeDescHtml='" + noticeDescHtml + '\'' +
                        '}';
            }
        }

        /**
         * One task entry with thirty-six fields; toString prints all of them, in an order
         * different from the declarations.
         */
        public static class TaskListBean implements Serializable {

            private int isRead;
            private int taId;
            private String taName;
            /**
             * taCreatedby, taCoid, keywords and status are typed Object and taskItems is List<?>,
             * so they hold values of any type; serializing the task needs each stored value, and
             * each list element, to be serializable or null.
             */
            private Object taCreatedby;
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
            private int submitWorkTotal;
            private boolean allWatch;
            /**
             * Stored as given by the setter with no range check, and never computed from workTotal
             * or submitWorkTotal here.
             */
            private int finishTaskPercentage;
            private int taskState;
            private int myTaskState;
            private int speaker;
            /**
             * Held as a String rather than a number, so any arithmetic on it needs parsing by the
             * caller.
             */
            private String residueDays;
            private String speakerName;
            private String reLookUrl;
            /**
             * isstart and isrelook get the accessors isIsstart and isIsrelook, the usual is-prefix
             * added to a name that already starts with is.
             */
            private boolean isstart;
            private boolean isrelook;
            private int taskType;
            private int isCancel;
            private int isHaveWork;
            private int isBegin;
            private int timeType;
            private int taskid;
            /**
             * Exposed as getETime and setETime with a capital E; it is separate from taEtime, and
             * both read 0 when never set.
             */
            private long eTime;
            /**
             * Element type is unknown here, so readers must cast each item; the list is stored and
             * returned by reference.
             */
            private List<?> taskItems;

            public long getETime() {
                return eTime;
            }

            public int getFinishTaskPercentage() {
                return finishTaskPercentage;
            }

            public int getIsBegin() {
                return isBegin;
            }

            /**
             * isCancel, isHaveWork, isBegin and isRead are ints, not booleans, so they can carry
             * values other than 0 and 1.
             */
            public int getIsCancel() {
                return isCancel;
            }

            public int getIsHaveWork() {
                return isHaveWork;
            }

            public int getIsRead() {
                return isRead;
            }

            public Object getKeywords() {
                return keywords;
            }

            public int getMyTaskState() {
                return myTaskState;
            }

            public String getReLookUrl() {
                return reLookUrl;
            }

            public String getResidueDays() {
                return residueDays;
            }

            public int getSpeaker() {
                return speaker;
            }

            public String getSpeakerName() {
                return speakerName;
            }

            public Object getStatus() {
                return status;
            }

            public int getSubmitWorkTotal() {
                return submitWorkTotal;
            }

            /**
             * taBtime, taEtime, taCreatedon and eTime are longs and come back unchanged from what
             * was set.
             */
            public long getTaBtime() {
                return taBtime;
            }

            public Object getTaCoid() {
                return taCoid;
            }

            public Object getTaCreatedby() {
                return taCreatedby;
            }

            public String getTaCreatedbys() {
                return taCreatedbys;
            }

            public long getTaCreatedon() {
                return taCreatedon;
            }

            public int getTaDaynum() {
                return taDaynum;
            }

            public long getTaEtime() {
                return taEtime;
            }

            public int getTaGrade() {
                return taGrade;
            }

            public int getTaId() {
                return taId;
            }

            public String getTaName() {
                return taName;
            }

            public int getTaTimetype() {
                return taTimetype;
            }

            public int getTaType() {
                return taType;
            }

            public List<?> getTaskItems() {
                return taskItems;
            }

            public int getTaskState() {
                return taskState;
            }

            public int getTaskType() {
                return taskType;
            }

            public int getTaskid() {
                return taskid;
            }

            public int getTimeType() {
                return timeType;
            }

            public int getWorkTotal() {
                return workTotal;
            }

            public boolean isAllWatch() {
                return allWatch;
            }

            public boolean isIsrelook() {
                return isrelook;
            }

            public boolean isIsstart() {
                return isstart;
            }

            /**
             * As with notices, a task flagged here is not removed from taskList by this code.
             */
            public boolean isTaIsdelete() {
                return taIsdelete;
            }

            public void setAllWatch(boolean allWatch) {
                this.allWatch = allWatch;
            }

            public void setETime(long eTime) {
                this.eTime = eTime;
            }

            public void setFinishTaskPercentage(int finishTaskPercentage) {
                this.finishTaskPercentage = finishTaskPercentage;
            }

            public void setIsBegin(int isBegin) {
                this.isBegin = isBegin;
            }

            public void setIsCancel(int isCancel) {
                this.isCancel = isCancel;
            }

            public void setIsHaveWork(int isHaveWork) {
                this.isHaveWork = isHaveWork;
            }

            public void setIsRead(int isRead) {
                this.isRead = isRead;
            }

            public void setIsrelook(boolean isrelook) {
                this.isrelook = isrelook;
            }

            public void setIsstart(boolean isstart) {
                this.isstart = isstart;
            }

            public void setKeywords(Object keywords) {
                this.keywords = keywords;
            }

            public void setMyTaskState(int myTaskState) {
                this.myTaskState = myTaskState;
            }

            public void setReLookUrl(String reLookUrl) {
                this.reLookUrl = reLookUrl;
            }

            public void setResidueDays(String residueDays) {
                this.residueDays = residueDays;
            }

            public void setSpeaker(int speaker) {
                this.speaker = speaker;
            }

            public void setSpeakerName(String speakerName) {
                this.speakerName = speakerName;
            }

            public void setStatus(Object status) {
                this.status = status;
            }

            public void setSubmitWorkTotal(int submitWorkTotal) {
                this.submitWorkTotal = submitWorkTotal;
            }

            public void setTaBtime(long taBtime) {
                this.taBtime = taBtime;
            }

            public void setTaCoid(Object taCoid) {
                this.taCoid = taCoid;
            }

            public void setTaCreatedby(Object taCreatedby) {
                this.taCreatedby = taCreatedby;
            }

            public void setTaCreatedbys(String taCreatedbys) {
                this.taCreatedbys = taCreatedbys;
            }

            public void setTaCreatedon(long taCreatedon) {
                this.taCreatedon = taCreatedon;
            }

            public void setTaDaynum(int taDaynum) {
                this.taDaynum = taDaynum;
            }

            public void setTaEtime(long taEtime) {
                this.taEtime = taEtime;
            }

            public void setTaGrade(int taGrade) {
                this.taGrade = taGrade;
            }

            public void setTaId(int taId) {
                this.taId = taId;
            }

            public void setTaIsdelete(boolean taIsdelete) {
                this.taIsdelete = taIsdelete;
            }

            public void setTaName(String taName) {
                this.taName = taName;
            }

            public void setTaTimetype(int taTimetype) {
                this.taTimetype = taTimetype;
            }

            public void setTaType(int taType) {
                this.taType = taType;
            }

            /**
             * Accepts a list of any element type; a later getTaskItems returns this same list.
             */
            public void setTaskItems(List<?> taskItems) {
                this.taskItems = taskItems;
            }

            public void setTaskState(int taskState) {
                this.taskState = taskState;
            }

            public void setTaskType(int taskType) {
                this.taskType = taskType;
            }

            public void setTaskid(int taskid) {
                this.taskid = taskid;
            }

            public void setTimeType(int timeType) {
                this.timeType = timeType;
            }

            public void setWorkTotal(int workTotal) {
                this.workTotal = workTotal;
            }

            /**
             * Concatenates every field; taskItems prints through the list's own toString, so each
             * element's toString decides that part.
             */
            @Override
            public String toString() {
                return "TaskListBean{" +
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

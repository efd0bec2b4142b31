/*
 * Holds a company name and a List of MsgListBean entries inside one ResultBean. Each entry carries
 * int ids and type codes, matching text labels, task fields, and begin and end times. All three
 * classes implement Serializable, so the graph can go through Java serialization. Every accessor
 * stores or returns the given value or reference without copying or checks. ResultBean.toString
 * prints the list through List.toString, which calls MsgListBean.toString for each entry.
 */
package com.altebex.main.activity.moduler.home.model;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class has no toString of its own, so printing it shows the default Object form of
 * class name and hash code. result.toString gives the field text.
 */
public class ArticleBean  implements Serializable {

    /**
     * Null until setResult is called, so callers must check it before reading the company name or
     * the list.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested and Serializable, so instances can be created on their own and still be
     * written as part of an ArticleBean.
     */
    public static class ResultBean  implements Serializable {

        private String companyName;
        /**
         * The list reference is kept as given, so a caller's changes to it show through the bean;
         * it stays null until set.
         */
        private List<MsgListBean> msgList;

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public List<MsgListBean> getMsgList() {
            return msgList;
        }

        public void setMsgList(List<MsgListBean> msgList) {
            this.msgList = msgList;
        }

        @Override
        public String toString() {
            // Quotes companyName, so a null name prints as companyName='null', the same as the
            // text null.
            return "ResultBean{" +
                    "companyName='" + companyName + '\'' +
                    ", msgList=" + msgList +
                    '}';
        }

        public static class MsgListBean  implements Serializable{

            /**
             * The int fields here default to 0 until set, so an unset id reads as 0.
             */
            private int cmId;
            private int cmMemberid;
            /**
             * cmCreatedon is a long while cmCreatedby is an int, so only the first can hold values
             * above 2147483647.
             */
            private long cmCreatedon;
            private int cmCreatedby;
            private int cmMsgPromisesState;
            private int cmMsgtype;
            private int cmMsgcontenttype;
            private int cmMsgcontentid;
            private int cmMsgofflinetaskid;
            /**
             * msgTypeMessage and msgContentTypeMessage are kept alongside the int codes cmMsgtype
             * and cmMsgcontenttype. Nothing here ties a label to its code, so setting one leaves
             * the other as it was.
             */
            private String msgTypeMessage;
            private String msgContentTypeMessage;
            private String taskName;
            /**
             * myTaskState, taTimetype and taskState share names with fields of
             * AllTaskBean.BodyBean.ResultBean, but they are separate fields in a separate class,
             * and no code here copies between them.
             */
            private int myTaskState;
            private int taTimetype;
            private int taskState;
            private String createdName;
            /**
             * An int, not a boolean, so callers compare numbers rather than test a flag.
             */
            private int liveIsSpeaker;
            /**
             * beginTime and endTime are longs, and their setters do not check that the begin time
             * comes at or before the end time.
             */
            private long beginTime;
            private long endTime;

            public long getBeginTime() {
                return beginTime;
            }

            public void setBeginTime(long beginTime) {
                this.beginTime = beginTime;
            }

            public long getEndTime() {
                return endTime;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public int getCmId() {
                return cmId;
            }

            public void setCmId(int cmId) {
                this.cmId = cmId;
            }

            public int getCmMemberid() {
                return cmMemberid;
            }

            public void setCmMemberid(int cmMemberid) {
                this.cmMemberid = cmMemberid;
            }

            public long getCmCreatedon() {
                return cmCreatedon;
            }

            public void setCmCreatedon(long cmCreatedon) {
                this.cmCreatedon = cmCreatedon;
            }

            public int getCmCreatedby() {
                return cmCreatedby;
            }

            public void setCmCreatedby(int cmCreatedby) {
                this.cmCreatedby = cmCreatedby;
            }

            public int getCmMsgPromisesState() {
                return cmMsgPromisesState;
            }

            public void setCmMsgPromisesState(int cmMsgPromisesState) {
                this.cmMsgPromisesState = cmMsgPromisesState;
            }

            public int getCmMsgtype() {
                return cmMsgtype;
            }

            public void setCmMsgtype(int cmMsgtype) {
                this.cmMsgtype = cmMsgtype;
            }

            public int getCmMsgcontenttype() {
                return cmMsgcontenttype;
            }

            public void setCmMsgcontenttype(int cmMsgcontenttype) {
                this.cmMsgcontenttype = cmMsgcontenttype;
            }

            public int getCmMsgcontentid() {
                return cmMsgcontentid;
            }

            public void setCmMsgcontentid(int cmMsgcontentid) {
                this.cmMsgcontentid = cmMsgcontentid;
            }

            public int getCmMsgofflinetaskid() {
                return cmMsgofflinetaskid;
            }

            public void setCmMsgofflinetaskid(int cmMsgofflinetaskid) {
                this.cmMsgofflinetaskid = cmMsgofflinetaskid;
            }

            public String getMsgTypeMessage() {
                return msgTypeMessage;
            }

            public void setMsgTypeMessage(String msgTypeMessage) {
                this.msgTypeMessage = msgTypeMessage;
            }

            public String getMsgContentTypeMessage() {
                return msgContentTypeMessage;
            }

            public void setMsgContentTypeMessage(String msgContentTypeMessage) {
                this.msgContentTypeMessage = msgContentTypeMessage;
            }

            public String getTaskName() {
                return taskName;
            }

            public void setTaskName(String taskName) {
                this.taskName = taskName;
            }

            public int getMyTaskState() {
                return myTaskState;
            }

            public void setMyTaskState(int myTaskState) {
                this.myTaskState = myTaskState;
            }

            public int getTaTimetype() {
                return taTimetype;
            }

            public void setTaTimetype(int taTimetype) {
                this.taTimetype = taTimetype;
            }

            public int getTaskState() {
                return taskState;
            }

            public void setTaskState(int taskState) {
                this.taskState = taskState;
            }

            public String getCreatedName() {
                return createdName;
            }

            public void setCreatedName(String createdName) {
                this.createdName = createdName;
            }

            public int getLiveIsSpeaker() {
                return liveIsSpeaker;
            }

            public void setLiveIsSpeaker(int liveIsSpeaker) {
                this.liveIsSpeaker = liveIsSpeaker;
            }

            @Override
            public String toString() {
                // Prints fields in an order that differs from the declarations, starting with
                // taskState and cmMsgofflinetaskid. cmMsgPromisesState is not included, so its
                // value does not show in this text.
                return "MsgListBean{" +
                        "taskState=" + taskState +
                        ", cmMsgofflinetaskid=" + cmMsgofflinetaskid +
                        ", myTaskState=" + myTaskState +
                        ", taTimetype=" + taTimetype +
                        ", cmId=" + cmId +
                        ", cmMemberid=" + cmMemberid +
                        ", cmCreatedon=" + cmCreatedon +
                        ", cmCreatedby=" + cmCreatedby +
                        ", cmMsgtype=" + cmMsgtype +
                        ", cmMsgcontenttype=" + cmMsgcontenttype +
                        ", cmMsgcontentid=" + cmMsgcontentid +
                        ", msgTypeMessage='" + msgTypeMessage + '\'' +
                        ", msgContentTypeMessage='" + msgContentTypeMessage + '\'' +
                        ", taskName='" + taskName + '\'' +
                        ", beginTime=" + beginTime +
                        ", endTime=" + endTime +
                        ", createdName='" + createdName + '\'' +
                        ", liveIsSpeaker=" + liveIsSpeaker +
                        '}';
            }
        }
    }
}

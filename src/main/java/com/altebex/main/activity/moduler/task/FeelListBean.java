/*
 * A plain data holder for a loaded list of remarks. The outer object wraps one ResultBean, which
 * holds two int counts and a list of RemarkListBean entries. Each entry has ids, a name, a picture
 * reference, a creation time, text content, a status and a reply name and text.
 * ITaskDetailCommentView.onFeelListSuccess receives this object. There is no logic or validation:
 * until a setter runs, ints read 0, longs 0 and references null.
 */
package com.altebex.main.activity.moduler.task;

import java.util.List;

public class FeelListBean {

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Null until setResult is called, so getResult can return null on an object that was never
     * filled.
     */
    private ResultBean result;
    public static class ResultBean{
        /**
         * Read and written only through its getter and setter; no check ties it to the size of
         * remarkList.
         */
        private int memberSize;

        public int getCommentSize() {
            return commentSize;
        }

        public void setCommentSize(int commentSize) {
            this.commentSize = commentSize;
        }

        public int getMemberSize() {
            return memberSize;
        }

        public void setMemberSize(int memberSize) {
            this.memberSize = memberSize;
        }

        public List<RemarkListBean> getRemarkList() {
            return remarkList;
        }

        public void setRemarkList(List<RemarkListBean> remarkList) {
            this.remarkList = remarkList;
        }

        /**
         * Stored as given; no check ties it to remarkList.size().
         */
        private int commentSize;

        /**
         * setRemarkList keeps the reference it is passed rather than a copy, so later changes to
         * that list show through getRemarkList. The field is null until it is set.
         */
        private List<RemarkListBean> remarkList;

        public static class RemarkListBean{

            private int meid;
            private String meName;
            private String headPic;
            /**
             * A long, unlike the other numeric fields, which are int.
             */
            private long createdOn;
            private String content;
            private int commentStats;
            private int CM_ID;
            private String replyName;
            private String replyContent;

            public int getMeid() {
                return meid;
            }

            public void setMeid(int meid) {
                this.meid = meid;
            }

            public String getMeName() {
                return meName;
            }

            public void setMeName(String meName) {
                this.meName = meName;
            }

            public String getHeadPic() {
                return headPic;
            }

            public void setHeadPic(String headPic) {
                this.headPic = headPic;
            }

            public long getCreatedOn() {
                return createdOn;
            }

            public void setCreatedOn(long createdOn) {
                this.createdOn = createdOn;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getCommentStats() {
                return commentStats;
            }

            public void setCommentStats(int commentStats) {
                this.commentStats = commentStats;
            }

            public int getCM_ID() {
                return CM_ID;
            }

            public void setCM_ID(int CM_ID) {
                this.CM_ID = CM_ID;
            }

            public String getReplyName() {
                return replyName;
            }

            public void setReplyName(String replyName) {
                this.replyName = replyName;
            }

            public String getReplyContent() {
                return replyContent;
            }

            public void setReplyContent(String replyContent) {
                this.replyContent = replyContent;
            }

            @Override
            public String toString() {
                // Prints every field of the entry. String fields are wrapped in single quotes and
                // numbers are not, so a null name prints as meName='null'.
                return "RemarkListBean{" +
                        "meid=" + meid +
                        ", meName='" + meName + '\'' +
                        ", headPic='" + headPic + '\'' +
                        ", createdOn=" + createdOn +
                        ", content='" + content + '\'' +
                        ", commentStats=" + commentStats +
                        ", CM_ID=" + CM_ID +
                        ", replyName='" + replyName + '\'' +
                        ", replyContent='" + replyContent + '\'' +
                        '}';
            }
        }
    }
}

/*
 * Data holder for a reply with a status code, a message and a body listing records that hold ids,
 * content, member and reply names, and state flags. BodyBean and ResultBean follow the reply's
 * nesting and only store values through getters and setters. Unlike AllLiveBean, none of these
 * types implements Serializable or overrides toString.
 */
package com.altebex.main.activity.moduler.live.modle;

import java.util.List;

public class ExpersienceBean {

    private int code;
    /**
     * Typed as Object, so it can hold a string or any other value; callers must check the runtime
     * type before casting.
     */
    private Object message;
    /**
     * Null until set, so getBody().getResult() needs a null check first.
     */
    private BodyBean body;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        /**
         * The list reference is stored and returned as is, and is null when never set.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * Primitive fields default to 0 or false, and strings to null, when they are not set.
         */
        public static class ResultBean {

            private int lfId;
            private int lfMemberid;
            private int lfLiveid;
            /**
             * Held as a long, so values past the int range fit.
             */
            private long lfCreatedon;
            private String lfContent;
            private String memberName;
            private String memberHeadPic;
            private String replyName;
            private String replyContent;
            /**
             * An int rather than a boolean, so it can take more than two values, even though its
             * getter is named isSpeakerStatus.
             */
            private int speakerStatus;
            /**
             * The four flags from here on are booleans, read through is-prefixed getters.
             */
            private boolean lfIsdelete;
            private boolean lfIsgood;
            private boolean lfIstop;
            private boolean lfIsshow;

            public int getLfId() {
                return lfId;
            }

            public void setLfId(int lfId) {
                this.lfId = lfId;
            }

            public int getLfMemberid() {
                return lfMemberid;
            }

            public void setLfMemberid(int lfMemberid) {
                this.lfMemberid = lfMemberid;
            }

            public int getLfLiveid() {
                return lfLiveid;
            }

            public void setLfLiveid(int lfLiveid) {
                this.lfLiveid = lfLiveid;
            }

            public long getLfCreatedon() {
                return lfCreatedon;
            }

            public void setLfCreatedon(long lfCreatedon) {
                this.lfCreatedon = lfCreatedon;
            }

            public String getLfContent() {
                return lfContent;
            }

            public void setLfContent(String lfContent) {
                this.lfContent = lfContent;
            }

            public String getMemberName() {
                return memberName;
            }

            public void setMemberName(String memberName) {
                this.memberName = memberName;
            }

            public String getMemberHeadPic() {
                return memberHeadPic;
            }

            public void setMemberHeadPic(String memberHeadPic) {
                this.memberHeadPic = memberHeadPic;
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

            /**
             * Under JavaBeans naming the is prefix marks a getter only for boolean, so tools that
             * find properties by that rule will not see this one; direct calls work as usual.
             */
            public int isSpeakerStatus() {
                return speakerStatus;
            }

            public void setSpeakerStatus(int speakerStatus) {
                this.speakerStatus = speakerStatus;
            }

            public boolean isLfIsdelete() {
                return lfIsdelete;
            }

            public void setLfIsdelete(boolean lfIsdelete) {
                this.lfIsdelete = lfIsdelete;
            }

            public boolean isLfIsgood() {
                return lfIsgood;
            }

            public void setLfIsgood(boolean lfIsgood) {
                this.lfIsgood = lfIsgood;
            }

            public boolean isLfIstop() {
                return lfIstop;
            }

            public void setLfIstop(boolean lfIstop) {
                this.lfIstop = lfIstop;
            }

            public boolean isLfIsshow() {
                return lfIsshow;
            }

            /**
             * Stores the flag as given; no setter here checks one flag or links it to another.
             */
            public void setLfIsshow(boolean lfIsshow) {
                this.lfIsshow = lfIsshow;
            }
        }
    }
}

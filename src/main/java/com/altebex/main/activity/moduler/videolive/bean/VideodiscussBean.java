/*
 * Holds one response for a list of entries: a numeric code and a message at the top, and a body
 * whose result list carries one ResultBean per entry. Each class here is a plain mutable holder
 * with a no-argument constructor and a getter and setter for each field. None of them check, copy
 * or derive values. Until a setter runs, object fields are null, ints and the long are 0 and
 * booleans are false, so readers must allow for a null body, a null result list and null strings.
 */
package com.altebex.main.activity.moduler.videolive.bean;

import java.util.List;

public class VideodiscussBean {

    /**
     * Null until setBody is called, and getBody returns it as it is, so callers must check it
     * before reaching into the result list.
     */
    private BodyBean body;
    /**
     * Returned unchanged by getCode; this class gives no meaning to any value.
     */
    private int code;
    private String message;

    public BodyBean getBody() {
        return body;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class BodyBean {
        /**
         * Stored and returned by reference, not copied, so changes made through getResult alter
         * this bean; it stays null until setResult is called.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public static class ResultBean {

            private int lfAudioid;
            private String lfContent;
            /**
             * The only long field; every other numeric field is an int, so this one can hold
             * values beyond the int range.
             */
            private long lfCreatedon;
            private int lfId;
            private boolean lfIsdelete;
            private boolean lfIsquestion;
            private int lfMemberid;
            private int lfParentid;
            private String memberHeadPic;
            private String memberName;
            private boolean noSpeak;
            private String replyContent;
            /**
             * Declared between its own getter and setter rather than with the other fields, and
             * like the other ints it defaults to 0.
             */
            private int speakState;

            public int getSpeakState() {
                return speakState;
            }

            public void setSpeakState(int speakState) {
                this.speakState = speakState;
            }

            private int speakerId;
            private String speakerName;

            public int getLfAudioid() {
                return lfAudioid;
            }

            public String getLfContent() {
                return lfContent;
            }

            public long getLfCreatedon() {
                return lfCreatedon;
            }

            public int getLfId() {
                return lfId;
            }

            public int getLfMemberid() {
                return lfMemberid;
            }

            public int getLfParentid() {
                return lfParentid;
            }

            public String getMemberHeadPic() {
                return memberHeadPic;
            }

            public String getMemberName() {
                return memberName;
            }

            public String getReplyContent() {
                return replyContent;
            }

            public int getSpeakerId() {
                return speakerId;
            }

            public String getSpeakerName() {
                return speakerName;
            }

            /**
             * Boolean fields use the is-prefixed getter form, so isLfIsdelete, isLfIsquestion and
             * isNoSpeak are the readers for lfIsdelete, lfIsquestion and noSpeak.
             */
            public boolean isLfIsdelete() {
                return lfIsdelete;
            }

            public boolean isLfIsquestion() {
                return lfIsquestion;
            }

            public boolean isNoSpeak() {
                return noSpeak;
            }

            public void setLfAudioid(int lfAudioid) {
                this.lfAudioid = lfAudioid;
            }

            public void setLfContent(String lfContent) {
                this.lfContent = lfContent;
            }

            public void setLfCreatedon(long lfCreatedon) {
                this.lfCreatedon = lfCreatedon;
            }

            public void setLfId(int lfId) {
                this.lfId = lfId;
            }

            public void setLfIsdelete(boolean lfIsdelete) {
                this.lfIsdelete = lfIsdelete;
            }

            public void setLfIsquestion(boolean lfIsquestion) {
                this.lfIsquestion = lfIsquestion;
            }

            public void setLfMemberid(int lfMemberid) {
                this.lfMemberid = lfMemberid;
            }

            public void setLfParentid(int lfParentid) {
                this.lfParentid = lfParentid;
            }

            public void setMemberHeadPic(String memberHeadPic) {
                this.memberHeadPic = memberHeadPic;
            }

            public void setMemberName(String memberName) {
                this.memberName = memberName;
            }

            public void setNoSpeak(boolean noSpeak) {
                this.noSpeak = noSpeak;
            }

            public void setReplyContent(String replyContent) {
                this.replyContent = replyContent;
            }

            public void setSpeakerId(int speakerId) {
                this.speakerId = speakerId;
            }

            public void setSpeakerName(String speakerName) {
                this.speakerName = speakerName;
            }
        }
    }
}

/*
 * Wraps a list of ResultBean records. Each record is a flat set of int, long and String fields
 * with paired getters and setters and no logic. Every numeric field defaults to 0 and every string
 * to null when never set, so a caller cannot tell an unset value from a real 0.
 */
package com.altebex.main.activity.moduler.msgList;

import java.util.List;

public class MsgResultBean {
    /**
     * Null until setResult is called. getResult hands back the stored list itself, so changes a
     * caller makes to it are seen here.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Static nested, so records can be created without a MsgResultBean instance.
     */
    public static class ResultBean {
        private String alContent;
        /**
         * alCreatedon is the only long field; every other number here is an int, so only
         * alCreatedon can hold values past 2,147,483,647.
         */
        private long alCreatedon;
        private int alId;
        private int alMemberId;
        private int alOrder;
        private String alShortpicurl;
        /**
         * An int here, while Message keeps alTime as a String, so moving it into a Message needs a
         * conversion.
         */
        private int alTime;
        private int alType;
        private String alUuid;
        private String memberHeadPic;
        private String memberName;
        /**
         * An int here but a boolean in Message, so the caller must decide which int values mean
         * read.
         */
        private int isread;
        /**
         * alHeight and alWidth are ints that read 0 when never set, the same as ImageMsgBody's
         * height and width.
         */
        private int alHeight;
        private int alWidth;
        private int alSecond;
        private int alUpdataTime;

        public int getAlUpdataTime() {
            return alUpdataTime;
        }

        public void setAlUpdataTime(int alUpdataTime) {
            this.alUpdataTime = alUpdataTime;
        }

        public int getAlAudioid() {
            return alAudioid;
        }

        public void setAlAudioid(int alAudioid) {
            this.alAudioid = alAudioid;
        }

        /**
         * Declared between accessors but an ordinary field that defaults to 0 like the rest.
         */
        private int alAudioid;

        public int getAlSecond() {
            return alSecond;
        }

        public void setAlSecond(int alSecond) {
            this.alSecond = alSecond;
        }

        public int getAlHeight() {
            return alHeight;
        }

        public void setAlHeight(int alHeight) {
            this.alHeight = alHeight;
        }

        public int getAlWidth() {
            return alWidth;
        }

        public void setAlWidth(int alWidth) {
            this.alWidth = alWidth;
        }

        public int getIsread() {
            return isread;
        }

        public void setIsread(int isread) {
            this.isread = isread;
        }

        public String getAlContent() {
            return alContent;
        }

        public void setAlContent(String alContent) {
            this.alContent = alContent;
        }

        public long getAlCreatedon() {
            return alCreatedon;
        }

        public void setAlCreatedon(long alCreatedon) {
            this.alCreatedon = alCreatedon;
        }

        public int getAlId() {
            return alId;
        }

        public void setAlId(int alId) {
            this.alId = alId;
        }

        public int getAlMemberId() {
            return alMemberId;
        }

        public void setAlMemberId(int alMemberId) {
            this.alMemberId = alMemberId;
        }

        public int getAlOrder() {
            return alOrder;
        }

        public void setAlOrder(int alOrder) {
            this.alOrder = alOrder;
        }

        public String getAlShortpicurl() {
            return alShortpicurl;
        }

        public void setAlShortpicurl(String alShortpicurl) {
            this.alShortpicurl = alShortpicurl;
        }

        public int getAlTime() {
            return alTime;
        }

        public void setAlTime(int alTime) {
            this.alTime = alTime;
        }

        public int getAlType() {
            return alType;
        }

        public void setAlType(int alType) {
            this.alType = alType;
        }

        public String getAlUuid() {
            return alUuid;
        }

        public void setAlUuid(String alUuid) {
            this.alUuid = alUuid;
        }

        /**
         * memberHeadPic and memberName have the same names and String type as the fields in
         * Message.
         */
        public String getMemberHeadPic() {
            return memberHeadPic;
        }

        public void setMemberHeadPic(String memberHeadPic) {
            this.memberHeadPic = memberHeadPic;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }


    }
}

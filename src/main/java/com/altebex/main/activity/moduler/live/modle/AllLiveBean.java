/*
 * Plain data holder for a reply that carries a status code, a message and a body with a list of
 * live-session records. The nested BodyBean and ResultBean follow the reply's nesting, each with
 * bare getters and setters and a toString for readable dumps. Every level implements Serializable,
 * so a whole reply or a single record can pass through Java serialization.
 */
package com.altebex.main.activity.moduler.live.modle;

import java.io.Serializable;
import java.util.List;

/**
 * Holds only state: no method here does more than read, write or print fields, so any rule on the
 * values lives in the code that fills or uses them.
 */
public class AllLiveBean implements Serializable{

    /**
     * Status code of the reply; as an int it is 0 when never set.
     */
    private int code;
    /**
     * Null until set, so code that reads getBody().getResult() must check it first.
     */
    private BodyBean body;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored reference itself, so changes made through it show in this object.
     */
    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public String getMessage() {
        return message;
    }

    /**
     * message may be null, in which case toString prints message='null'.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Nests body.toString(), which in turn prints every ResultBean, so the text for a full reply
     * can be long.
     */
    @Override
    public String toString() {
        return "AllLiveBean{" +
                "code=" + code +
                ", body=" + body +
                ", message='" + message + '\'' +
                '}';
    }

    /**
     * Serializable like the outer class. Serializing the result list also needs the list's runtime
     * class to be serializable, which ArrayList is.
     */
    public static class BodyBean implements Serializable{
        /**
         * Records keep the order they were set in; this is null, not empty, when no list has been
         * assigned.
         */
        private List<ResultBean> result;

        /**
         * Hands out the stored list itself, so adding or removing items through it changes this
         * body.
         */
        public List<ResultBean> getResult() {
            return result;
        }

        /**
         * Keeps the caller's list rather than a copy, so later changes by the caller show up here.
         */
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
         * One live-session record with its speaker, creator, replay, stream and state fields.
         * Primitive fields default to 0 or false, and strings to null, when they are never set.
         */
        public static class ResultBean implements Serializable{

            /**
             * Record id; it is 0 when never set.
             */
            private int liId;
            private String liName;
            private int liSpeaker;
            /**
             * The creation and start times are long, so values beyond the int range fit.
             */
            private long liCreatedon;
            private long liStartTime;
            private int liCreatedby;
            /**
             * Some yes/no fields are booleans (liIsrelook, liIsallwatch, liIsstart), while others
             * such as liIsDelete, liIsSpeaker, isHelp and isNoSpeak are ints. Code reading the int
             * ones has to compare them against a value rather than test them directly.
             */
            private boolean liIsrelook;
            private String liLogo;
            private String liDescription;
            private boolean liIsallwatch;
            private int liCoid;
            private boolean liIsstart;
            private int liState;
            private int liIsDelete;
            private String lhRelook;
            private int lhVideotime;
            private int liIsSpeaker;
            /**
             * userName, userLogo and userPost are independent strings; none is derived from
             * another or from the speaker fields.
             */
            private String userName;
            private String userLogo;
            private String userPost;
            private String liDescHtml;
            /**
             * The stream addresses are plain strings stored as given; nothing here checks their
             * format.
             */
            private String stream;
            private String publishurl;
            private String rtmp;
            private String hls;
            private String hdl;
            /**
             * speakerName, speakerHeadPic and speakerPost are kept apart from liSpeaker, which is
             * an int; nothing in this class links the number to these strings.
             */
            private String speakerName;
            private String speakerHeadPic;
            private String speakerPost;
            private int isHelp;
            private int isNoSpeak;
            /**
             * itemtype, type and studyNum have getters and setters but are left out of toString's
             * text.
             */
            private int itemtype;
            /**
             * type is a separate int from itemtype, and each is stored as given.
             */
            private int type;
            private int studyNum;

            public int getLiId() {
                return liId;
            }

            /**
             * Setters store the value as given, with no range or null check, so any int, negatives
             * included, can be put into the id fields.
             */
            public void setLiId(int liId) {
                this.liId = liId;
            }

            public String getLiName() {
                return liName;
            }

            public void setLiName(String liName) {
                this.liName = liName;
            }

            public int getLiSpeaker() {
                return liSpeaker;
            }

            public void setLiSpeaker(int liSpeaker) {
                this.liSpeaker = liSpeaker;
            }

            /**
             * getLiCreatedon and getLiStartTime return the raw long with no conversion.
             */
            public long getLiCreatedon() {
                return liCreatedon;
            }

            public void setLiCreatedon(long liCreatedon) {
                this.liCreatedon = liCreatedon;
            }

            public long getLiStartTime() {
                return liStartTime;
            }

            public void setLiStartTime(long liStartTime) {
                this.liStartTime = liStartTime;
            }

            public int getLiCreatedby() {
                return liCreatedby;
            }

            public void setLiCreatedby(int liCreatedby) {
                this.liCreatedby = liCreatedby;
            }

            /**
             * Boolean fields use the is prefix for their getters, as JavaBeans naming does, while
             * the int flags keep the get prefix.
             */
            public boolean isLiIsrelook() {
                return liIsrelook;
            }

            public void setLiIsrelook(boolean liIsrelook) {
                this.liIsrelook = liIsrelook;
            }

            public String getLiLogo() {
                return liLogo;
            }

            public void setLiLogo(String liLogo) {
                this.liLogo = liLogo;
            }

            public String getLiDescription() {
                return liDescription;
            }

            public void setLiDescription(String liDescription) {
                this.liDescription = liDescription;
            }

            public boolean isLiIsallwatch() {
                return liIsallwatch;
            }

            public void setLiIsallwatch(boolean liIsallwatch) {
                this.liIsallwatch = liIsallwatch;
            }

            public int getLiCoid() {
                return liCoid;
            }

            public void setLiCoid(int liCoid) {
                this.liCoid = liCoid;
            }

            public boolean isLiIsstart() {
                return liIsstart;
            }

            public void setLiIsstart(boolean liIsstart) {
                this.liIsstart = liIsstart;
            }

            public int getLiState() {
                return liState;
            }

            public void setLiState(int liState) {
                this.liState = liState;
            }

            public int getLiIsDelete() {
                return liIsDelete;
            }

            /**
             * setLiIsDelete takes any int; the class does not limit it to 0 or 1.
             */
            public void setLiIsDelete(int liIsDelete) {
                this.liIsDelete = liIsDelete;
            }

            public String getLhRelook() {
                return lhRelook;
            }

            public void setLhRelook(String lhRelook) {
                this.lhRelook = lhRelook;
            }

            public int getLhVideotime() {
                return lhVideotime;
            }

            public void setLhVideotime(int lhVideotime) {
                this.lhVideotime = lhVideotime;
            }

            public int getLiIsSpeaker() {
                return liIsSpeaker;
            }

            public void setLiIsSpeaker(int liIsSpeaker) {
                this.liIsSpeaker = liIsSpeaker;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserLogo() {
                return userLogo;
            }

            public void setUserLogo(String userLogo) {
                this.userLogo = userLogo;
            }

            public String getUserPost() {
                return userPost;
            }

            public void setUserPost(String userPost) {
                this.userPost = userPost;
            }

            public String getLiDescHtml() {
                return liDescHtml;
            }

            public void setLiDescHtml(String liDescHtml) {
                this.liDescHtml = liDescHtml;
            }

            public String getStream() {
                return stream;
            }

            public void setStream(String stream) {
                this.stream = stream;
            }

            public String getPublishurl() {
                return publishurl;
            }

            public void setPublishurl(String publishurl) {
                this.publishurl = publishurl;
            }

            public String getRtmp() {
                return rtmp;
            }

            public void setRtmp(String rtmp) {
                this.rtmp = rtmp;
            }

            public String getHls() {
                return hls;
            }

            public void setHls(String hls) {
                this.hls = hls;
            }

            public String getHdl() {
                return hdl;
            }

            public void setHdl(String hdl) {
                this.hdl = hdl;
            }

            public String getSpeakerName() {
                return speakerName;
            }

            public void setSpeakerName(String speakerName) {
                this.speakerName = speakerName;
            }

            public String getSpeakerHeadPic() {
                return speakerHeadPic;
            }

            public void setSpeakerHeadPic(String speakerHeadPic) {
                this.speakerHeadPic = speakerHeadPic;
            }

            public String getSpeakerPost() {
                return speakerPost;
            }

            public void setSpeakerPost(String speakerPost) {
                this.speakerPost = speakerPost;
            }

            public int getIsHelp() {
                return isHelp;
            }

            public void setIsHelp(int isHelp) {
                this.isHelp = isHelp;
            }

            public int getIsNoSpeak() {
                return isNoSpeak;
            }

            public void setIsNoSpeak(int isNoSpeak) {
                this.isNoSpeak = isNoSpeak;
            }

            public int getItemtype() {
                return itemtype;
            }

            public void setItemtype(int itemtype) {
                this.itemtype = itemtype;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getStudyNum() {
                return studyNum;
            }

            public void setStudyNum(int studyNum) {
                this.studyNum = studyNum;
            }

            /**
             * String fields are quoted and numbers and booleans are left bare; a null string
             * prints as 'null' inside the quotes.
             */
            @Override
            public String toString() {
                return "ResultBean{" +
                        "liId=" + liId +
                        ", liName='" + liName + '\'' +
                        ", liSpeaker=" + liSpeaker +
                        ", liCreatedon=" + liCreatedon +
                        ", liStartTime=" + liStartTime +
                        ", liCreatedby=" + liCreatedby +
                        ", liIsrelook=" + liIsrelook +
                        ", liLogo='" + liLogo + '\'' +
                        ", liDescription='" + liDescription + '\'' +
                        ", liIsallwatch=" + liIsallwatch +
                        ", liCoid=" + liCoid +
                        ", liIsstart=" + liIsstart +
                        ", liState=" + liState +
                        ", liIsDelete=" + liIsDelete +
                        ", lhRelook='" + lhRelook + '\'' +
                        ", lhVideotime=" + lhVideotime +
                        ", liIsSpeaker=" + liIsSpeaker +
                        ", userName='" + userName + '\'' +
                        ", userLogo='" + userLogo + '\'' +
                        ", userPost='" + userPost + '\'' +
                        ", liDescHtml='" + liDescHtml + '\'' +
                        ", stream='" + stream + '\'' +
                        ", publishurl='" + publishurl + '\'' +
                        ", rtmp='" + rtmp + '\'' +
                        ", hls='" + hls + '\'' +
                        ", hdl='" + hdl + '\'' +
                        ", speakerName='" + speakerName + '\'' +
                        ", speakerHeadPic='" + speakerHeadPic + '\'' +
                        ", speakerPost='" + speakerPost + '\'' +
                        ", isHelp=" + isHelp +
                        ", isNoSpeak=" + isNoSpeak +
                        '}';
            }
        }
    }
}

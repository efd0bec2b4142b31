/*
 * Describes a list of live sessions inside a response envelope: a status code, an untyped message,
 * and a body whose result is a list of session records. Each record has ids, names, flags, times,
 * speaker details and a stream string. Every class in the tree implements Serializable, so a whole
 * VideoBean can be written out as one object graph. Each level overrides toString, so printing the
 * top object prints everything below it. Values are only stored and read back; nothing is checked
 * or derived.
 */
package com.altebex.main.activity.moduler.videolive.bean;

import java.io.Serializable;
import java.util.List;

public class VideoBean implements Serializable {

    /**
     * Defaults to 0 when never set, so a zero code cannot be distinguished from an absent one.
     */
    private int code;
    private BodyBean body;
    /**
     * Declared as Object; Java serialization of this bean succeeds only if the value held here is
     * itself Serializable or null.
     */
    private Object message;

    public int getCode() {
        return code;
    }

    public BodyBean getBody() {
        return body;
    }

    public Object getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    /**
     * Must stay Serializable along with ResultBean, because the outer bean's serialized form
     * includes this body and its list.
     */
    public static class BodyBean implements Serializable {
        /**
         * A list rather than the single record held by VideoDetailsBean's body. It is null until
         * setResult runs, and the list instance must itself be serializable for the whole bean to
         * serialize.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * Delegates to the list's own toString, which prints each record through
         * ResultBean.toString. A body with an empty list prints BodyBean{result=[]}, and one with
         * no list prints BodyBean{result=null}.
         */
        @Override
        public String toString() {
            return "BodyBean{" +
                    "result=" + result +
                    '}';
        }

        /**
         * One session record. Boolean flags default to false, int fields to 0 and strings to null,
         * so an absent value looks the same as a false or zero one.
         */
        public static class ResultBean implements Serializable {
            private int liId;
            private String liName;
            private int liSpeaker;
            /**
             * liCreatedon and liStarttime are long while the other numbers are int, so they hold
             * values beyond the int range without overflow.
             */
            private long liCreatedon;
            private int liCreatedby;
            private boolean liIsrelook;
            private String liLogo;
            private String liDescription;
            private boolean liIsallwatch;
            private int liCoid;
            private boolean liIsstart;
            /**
             * Kept as a raw int with no mapping to named states here.
             */
            private int liState;
            /**
             * Only a stored flag; records marked true stay in the list unless something outside
             * filters them.
             */
            private boolean liIsdelete;
            private long liStarttime;
            private String speakerName;
            private int studyNum;
            private String liDescHtml;
            /**
             * liIsSpeaker, isHelp and isNoSpeak are ints while the other flags are booleans, so
             * callers compare these against numbers rather than test them directly.
             */
            private int liIsSpeaker;
            /**
             * Kept as an opaque string; nothing here parses it.
             */
            private String stream;
            private String speakerPost;
            private String speakerHeadPic;
            private int isHelp;
            private int isNoSpeak;
            private boolean liIsLocalRead;

            public int getLiId() {
                return liId;
            }

            public String getLiName() {
                return liName;
            }

            public int getLiSpeaker() {
                return liSpeaker;
            }

            public long getLiCreatedon() {
                return liCreatedon;
            }

            public int getLiCreatedby() {
                return liCreatedby;
            }

            public boolean isLiIsrelook() {
                return liIsrelook;
            }

            public String getLiLogo() {
                return liLogo;
            }

            public String getLiDescription() {
                return liDescription;
            }

            public boolean isLiIsallwatch() {
                return liIsallwatch;
            }

            public int getLiCoid() {
                return liCoid;
            }

            public boolean isLiIsstart() {
                return liIsstart;
            }

            public int getLiState() {
                return liState;
            }

            public boolean isLiIsdelete() {
                return liIsdelete;
            }

            public long getLiStarttime() {
                return liStarttime;
            }

            public String getSpeakerName() {
                return speakerName;
            }

            public int getStudyNum() {
                return studyNum;
            }

            public String getLiDescHtml() {
                return liDescHtml;
            }

            public int getLiIsSpeaker() {
                return liIsSpeaker;
            }

            public String getStream() {
                return stream;
            }

            public String getSpeakerPost() {
                return speakerPost;
            }

            public String getSpeakerHeadPic() {
                return speakerHeadPic;
            }

            public int getIsHelp() {
                return isHelp;
            }

            public int getIsNoSpeak() {
                return isNoSpeak;
            }

            public boolean isLiIsLocalRead() {
                return liIsLocalRead;
            }

            public void setLiId(int liId) {
                this.liId = liId;
            }

            public void setLiName(String liName) {
                this.liName = liName;
            }

            public void setLiSpeaker(int liSpeaker) {
                this.liSpeaker = liSpeaker;
            }

            public void setLiCreatedon(long liCreatedon) {
                this.liCreatedon = liCreatedon;
            }

            public void setLiCreatedby(int liCreatedby) {
                this.liCreatedby = liCreatedby;
            }

            public void setLiIsrelook(boolean liIsrelook) {
                this.liIsrelook = liIsrelook;
            }

            public void setLiLogo(String liLogo) {
                this.liLogo = liLogo;
            }

            public void setLiDescription(String liDescription) {
                this.liDescription = liDescription;
            }

            public void setLiIsallwatch(boolean liIsallwatch) {
                this.liIsallwatch = liIsallwatch;
            }

            public void setLiCoid(int liCoid) {
                this.liCoid = liCoid;
            }

            public void setLiIsstart(boolean liIsstart) {
                this.liIsstart = liIsstart;
            }

            public void setLiState(int liState) {
                this.liState = liState;
            }

            public void setLiIsdelete(boolean liIsdelete) {
                this.liIsdelete = liIsdelete;
            }

            public void setLiStarttime(long liStarttime) {
                this.liStarttime = liStarttime;
            }

            public void setSpeakerName(String speakerName) {
                this.speakerName = speakerName;
            }

            public void setStudyNum(int studyNum) {
                this.studyNum = studyNum;
            }

            public void setLiDescHtml(String liDescHtml) {
                this.liDescHtml = liDescHtml;
            }

            public void setLiIsSpeaker(int liIsSpeaker) {
                this.liIsSpeaker = liIsSpeaker;
            }

            public void setStream(String stream) {
                this.stream = stream;
            }

            public void setSpeakerPost(String speakerPost) {
                this.speakerPost = speakerPost;
            }

            public void setSpeakerHeadPic(String speakerHeadPic) {
                this.speakerHeadPic = speakerHeadPic;
            }

            public void setIsHelp(int isHelp) {
                this.isHelp = isHelp;
            }

            public void setIsNoSpeak(int isNoSpeak) {
                this.isNoSpeak = isNoSpeak;
            }

            public void setLiIsLocalRead(boolean liIsLocalRead) {
                this.liIsLocalRead = liIsLocalRead;
            }

            /**
             * Wraps each string field in single quotes and prints nulls as the word null, so an
             * unset name shows as liName='null'. The output lists every field, so any field added
             * to the class must also be added here to appear.
             */
            @Override
            public String toString() {
                return "ResultBean{" +
                        "liId=" + liId +
                        ", liName='" + liName + '\'' +
                        ", liSpeaker=" + liSpeaker +
                        ", liCreatedon=" + liCreatedon +
                        ", liCreatedby=" + liCreatedby +
                        ", liIsrelook=" + liIsrelook +
                        ", liLogo='" + liLogo + '\'' +
                        ", liDescription='" + liDescription + '\'' +
                        ", liIsallwatch=" + liIsallwatch +
                        ", liCoid=" + liCoid +
                        ", liIsstart=" + liIsstart +
                        ", liState=" + liState +
                        ", liIsdelete=" + liIsdelete +
                        ", liStarttime=" + liStarttime +
                        ", speakerName='" + speakerName + '\'' +
                        ", studyNum=" + studyNum +
                        ", liDescHtml='" + liDescHtml + '\'' +
                        ", liIsSpeaker=" + liIsSpeaker +
                        ", stream='" + stream + '\'' +
                        ", speakerPost='" + speakerPost + '\'' +
                        ", speakerHeadPic='" + speakerHeadPic + '\'' +
                        ", isHelp=" + isHelp +
                        ", isNoSpeak=" + isNoSpeak +
                        ", liIsLocalRead=" + liIsLocalRead +
                        '}';
            }
        }
    }

    /**
     * Builds the text from code, the body's toString and the message's own toString; a fresh bean
     * prints VideoBean{code=0, body=null, message=null}.
     */
    @Override
    public String toString() {
        return "VideoBean{" +
                "code=" + code +
                ", body=" + body +
                ", message=" + message +
                '}';
    }
}

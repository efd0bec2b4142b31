/*
 * Describes one live session in detail inside a response envelope: a status code, a String
 * message, and a body whose result is a single session record rather than a list. The record
 * repeats the session fields of VideoBean's records, adds feelTotal and lhVideotime, and owns a
 * list of picture entries. Each picture entry has its own id, audio id, picture address, creator,
 * creation time, delete flag and order. Callers walk getBody().getResult() and then
 * getAudioPics(), and any step can be null if that level was never set. Unlike VideoBean, none of
 * these classes is Serializable or overrides toString.
 */
package com.altebex.main.activity.moduler.videolive.bean;

import java.util.List;

public class VideoDetailsBean {

    /**
     * Left at 0 if never set, which is indistinguishable from an explicit 0.
     */
    private int code;
    /**
     * Null until set; the whole detail record is reachable only through it.
     */
    private BodyBean body;
    /**
     * A String here, while VideoBean and DetaileBean hold their message as Object, so code moving
     * values between them must convert.
     */
    private String message;

    public int getCode() {
        return code;
    }

    public BodyBean getBody() {
        return body;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class BodyBean {

        /**
         * Holds a single record, so a caller that handled VideoBean's list reads this one directly
         * instead of indexing.
         */
        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        /**
         * Defaults apply to every field that is not set: false for booleans, 0 for ints and longs,
         * and null for strings and the picture list.
         */
        public static class ResultBean {

            private int liId;
            private String liName;
            private int liSpeaker;
            /**
             * The two time fields are long, giving room past the int range; lhVideotime below is
             * only an int.
             */
            private long liCreatedon;
            private int liCreatedby;
            private boolean liIsrelook;
            private String liLogo;
            private String liDescription;
            private boolean liIsallwatch;
            private int liCoid;
            private boolean liIsstart;
            private int liState;
            private boolean liIsdelete;
            private long liStarttime;
            private String speakerName;
            private int studyNum;
            private String liDescHtml;
            private int liIsSpeaker;
            /**
             * feelTotal and lhVideotime have no field in VideoBean's record, so they are available
             * only through this detail response.
             */
            private int feelTotal;
            /**
             * isHelp and isNoSpeak are ints, unlike the boolean flags above, so they are tested by
             * value, not as true or false.
             */
            private int isHelp;
            private String speakerHeadPic;
            private String speakerPost;
            private int lhVideotime;
            private String stream;
            private int isNoSpeak;
            /**
             * Its accessors come before the rest, and audioPics is declared among the methods
             * below; member order in a class has no effect on behavior.
             */
            private boolean liIsLocalRead;

            public boolean isLiIsLocalRead() {
                return liIsLocalRead;
            }

            public void setLiIsLocalRead(boolean liIsLocalRead) {
                this.liIsLocalRead = liIsLocalRead;
            }

            public int getIsNoSpeak() {
                return isNoSpeak;
            }

            public void setIsNoSpeak(int isNoSpeak) {
                this.isNoSpeak = isNoSpeak;
            }

            /**
             * Null until setAudioPics runs; getAudioPics returns this same list, so changes made
             * through the returned reference change this record.
             */
            private List<AudioPicsBean> audioPics;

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

            public int getFeelTotal() {
                return feelTotal;
            }

            public int getIsHelp() {
                return isHelp;
            }

            public String getSpeakerHeadPic() {
                return speakerHeadPic;
            }

            public String getSpeakerPost() {
                return speakerPost;
            }

            /**
             * Returned as stored; no unit is fixed or converted in this class.
             */
            public int getLhVideotime() {
                return lhVideotime;
            }

            public String getStream() {
                return stream;
            }

            public List<AudioPicsBean> getAudioPics() {
                return audioPics;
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

            public void setFeelTotal(int feelTotal) {
                this.feelTotal = feelTotal;
            }

            public void setIsHelp(int isHelp) {
                this.isHelp = isHelp;
            }

            public void setSpeakerHeadPic(String speakerHeadPic) {
                this.speakerHeadPic = speakerHeadPic;
            }

            public void setSpeakerPost(String speakerPost) {
                this.speakerPost = speakerPost;
            }

            public void setLhVideotime(int lhVideotime) {
                this.lhVideotime = lhVideotime;
            }

            public void setStream(String stream) {
                this.stream = stream;
            }

            /**
             * Stores the list reference as given; passing null clears the pictures, and
             * getAudioPics then returns null.
             */
            public void setAudioPics(List<AudioPicsBean> audioPics) {
                this.audioPics = audioPics;
            }

            /**
             * One picture entry. auId, auPicurl and auOrder match fields of PicBean.ResultBean,
             * but this type has no selection flag and adds a creator, a creation time and a delete
             * flag.
             */
            public static class AudioPicsBean {

                private int auId;
                private int auAudioid;
                private String auPicurl;
                private int auCreatedby;
                /**
                 * Creation time is held as a long, while the creator id beside it is an int.
                 */
                private long auCreatedon;
                /**
                 * A stored flag only; entries marked true are kept in audioPics like any other.
                 */
                private boolean auIsdelete;
                /**
                 * Stored as an int alongside auId; neither value is checked for uniqueness within
                 * a list.
                 */
                private int auOrder;

                public int getAuId() {
                    return auId;
                }

                public int getAuAudioid() {
                    return auAudioid;
                }

                public String getAuPicurl() {
                    return auPicurl;
                }

                public int getAuCreatedby() {
                    return auCreatedby;
                }

                public long getAuCreatedon() {
                    return auCreatedon;
                }

                public boolean isAuIsdelete() {
                    return auIsdelete;
                }

                /**
                 * Returns the raw order value; callers that need the pictures in sequence must
                 * sort audioPics by it themselves.
                 */
                public int getAuOrder() {
                    return auOrder;
                }

                public void setAuId(int auId) {
                    this.auId = auId;
                }

                public void setAuAudioid(int auAudioid) {
                    this.auAudioid = auAudioid;
                }

                public void setAuPicurl(String auPicurl) {
                    this.auPicurl = auPicurl;
                }

                public void setAuCreatedby(int auCreatedby) {
                    this.auCreatedby = auCreatedby;
                }

                public void setAuCreatedon(long auCreatedon) {
                    this.auCreatedon = auCreatedon;
                }

                public void setAuIsdelete(boolean auIsdelete) {
                    this.auIsdelete = auIsdelete;
                }

                public void setAuOrder(int auOrder) {
                    this.auOrder = auOrder;
                }
            }
        }
    }
}

/*
 * Holds one response made of an int code, a message string and a body whose single result object
 * carries the strings, numbers and flags of one live entry. Callers reach that entry through
 * getBody().getResult(), and each step can return null because every object field starts null
 * until its setter is called. No method checks, converts or derives anything. Setters store
 * exactly the value given, and getters hand back that same field, so a reader always sees the last
 * value written.
 */
package com.altebex.main.activity.moduler.live.modle;

public class LiveExplainBean {

    /**
     * Null until setBody is called, so a caller must check getBody() before calling getResult() on
     * it or it will get a NullPointerException.
     */
    private BodyBean body;
    /**
     * Defaults to 0 when never set, so a missing code cannot be told apart from a real 0; no range
     * is enforced.
     */
    private int code;
    /**
     * Stays null unless set; it is never filled in from code or body.
     */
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

    /**
     * Wraps exactly one ResultBean, unlike ShutUpBean.BodyBean, which wraps a list of results.
     */
    public static class BodyBean {

        /**
         * Null until setResult is called; a body built without it still returns normally from
         * getBody().
         */
        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        /**
         * Mutable record of one live entry whose fields are all independent: setting one never
         * changes another, and none is computed from the rest.
         */
        public static class ResultBean {

            /**
             * Declared long, like liStartTime, so values above the int maximum of 2147483647 fit;
             * the other numeric fields are int and cannot hold such values.
             */
            private long liCreatedon;
            private String liName;
            private int liSpeaker;
            private int liId;
            private int liScreen;
            /**
             * An int rather than a boolean, as are isHelp, isNoSpeak and liIsSpeaker, so callers
             * compare these against numbers; the class itself gives no meaning to any value.
             */
            private int liIsDelete;
            private int isHelp;
            private String publishurl;
            private String lhRelook;
            /**
             * Boolean fields default to false, so an unset flag reads the same as an explicit
             * false.
             */
            private boolean liIsallwatch;
            private boolean liIsrelook;
            /**
             * An int, while the nearby isallnospeak and isonenospeak are booleans; changing any of
             * these types also changes the signatures of its getter and setter.
             */
            private int isNoSpeak;
            private boolean iscloselive;
            private boolean isallnospeak;
            private boolean isonenospeak;
            private String userLogo;
            private int liCoid;
            /**
             * Long for the same reason as liCreatedon; it defaults to 0 when not set.
             */
            private long liStartTime;
            private String hls;
            private String userName;
            private String stream;
            private String userPost;
            private String hdl;
            /**
             * An int, so it defaults to 0 and cannot exceed 2147483647.
             */
            private int lhVideotime;
            private String liLogo;
            private int liCreatedby;
            private int liIsSpeaker;
            private String rtmp;
            /**
             * Held apart from liDescription; setting one of the two never updates the other.
             */
            private String liDescHtml;
            private int liState;
            private String speakerName;
            private String liDescription;
            private String speakerPost;
            private boolean liIsstart;
            /**
             * Its getter and setter sit after every other setter, at the end of the class.
             */
            private String speakerHeadPic;

            /**
             * Each getter returns its field directly with no copy and no null handling.
             */
            public long getLiCreatedon() {
                return liCreatedon;
            }

            public String getLiName() {
                return liName;
            }

            public int getLiSpeaker() {
                return liSpeaker;
            }

            public int getLiId() {
                return liId;
            }

            public int getLiScreen() {
                return liScreen;
            }

            public int getLiIsDelete() {
                return liIsDelete;
            }

            public int getIsHelp() {
                return isHelp;
            }

            public String getPublishurl() {
                return publishurl;
            }

            public String getLhRelook() {
                return lhRelook;
            }

            /**
             * Boolean getters use the is prefix in front of the full field name, which gives names
             * such as isLiIsallwatch and isIscloselive.
             */
            public boolean isLiIsallwatch() {
                return liIsallwatch;
            }

            public boolean isLiIsrelook() {
                return liIsrelook;
            }

            public int getIsNoSpeak() {
                return isNoSpeak;
            }

            public boolean isIscloselive() {
                return iscloselive;
            }

            public boolean isIsallnospeak() {
                return isallnospeak;
            }

            public boolean isIsonenospeak() {
                return isonenospeak;
            }

            public String getUserLogo() {
                return userLogo;
            }

            public int getLiCoid() {
                return liCoid;
            }

            public long getLiStartTime() {
                return liStartTime;
            }

            public String getHls() {
                return hls;
            }

            public String getUserName() {
                return userName;
            }

            public String getStream() {
                return stream;
            }

            public String getUserPost() {
                return userPost;
            }

            public String getHdl() {
                return hdl;
            }

            public int getLhVideotime() {
                return lhVideotime;
            }

            public String getLiLogo() {
                return liLogo;
            }

            public int getLiCreatedby() {
                return liCreatedby;
            }

            public int getLiIsSpeaker() {
                return liIsSpeaker;
            }

            public String getRtmp() {
                return rtmp;
            }

            public String getLiDescHtml() {
                return liDescHtml;
            }

            public int getLiState() {
                return liState;
            }

            public String getSpeakerName() {
                return speakerName;
            }

            public String getLiDescription() {
                return liDescription;
            }

            public String getSpeakerPost() {
                return speakerPost;
            }

            public boolean isLiIsstart() {
                return liIsstart;
            }

            /**
             * Each setter assigns without validation, so null strings, negative ints or any long
             * are accepted and later read back unchanged.
             */
            public void setLiCreatedon(long liCreatedon) {
                this.liCreatedon = liCreatedon;
            }

            public void setLiName(String liName) {
                this.liName = liName;
            }

            public void setLiSpeaker(int liSpeaker) {
                this.liSpeaker = liSpeaker;
            }

            public void setLiId(int liId) {
                this.liId = liId;
            }

            public void setLiScreen(int liScreen) {
                this.liScreen = liScreen;
            }

            public void setLiIsDelete(int liIsDelete) {
                this.liIsDelete = liIsDelete;
            }

            public void setIsHelp(int isHelp) {
                this.isHelp = isHelp;
            }

            public void setPublishurl(String publishurl) {
                this.publishurl = publishurl;
            }

            public void setLhRelook(String lhRelook) {
                this.lhRelook = lhRelook;
            }

            public void setLiIsallwatch(boolean liIsallwatch) {
                this.liIsallwatch = liIsallwatch;
            }

            public void setLiIsrelook(boolean liIsrelook) {
                this.liIsrelook = liIsrelook;
            }

            public void setIsNoSpeak(int isNoSpeak) {
                this.isNoSpeak = isNoSpeak;
            }

            public void setIscloselive(boolean iscloselive) {
                this.iscloselive = iscloselive;
            }

            public void setIsallnospeak(boolean isallnospeak) {
                this.isallnospeak = isallnospeak;
            }

            public void setIsonenospeak(boolean isonenospeak) {
                this.isonenospeak = isonenospeak;
            }

            public void setUserLogo(String userLogo) {
                this.userLogo = userLogo;
            }

            public void setLiCoid(int liCoid) {
                this.liCoid = liCoid;
            }

            public void setLiStartTime(long liStartTime) {
                this.liStartTime = liStartTime;
            }

            public void setHls(String hls) {
                this.hls = hls;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setStream(String stream) {
                this.stream = stream;
            }

            public void setUserPost(String userPost) {
                this.userPost = userPost;
            }

            public void setHdl(String hdl) {
                this.hdl = hdl;
            }

            public void setLhVideotime(int lhVideotime) {
                this.lhVideotime = lhVideotime;
            }

            public void setLiLogo(String liLogo) {
                this.liLogo = liLogo;
            }

            public void setLiCreatedby(int liCreatedby) {
                this.liCreatedby = liCreatedby;
            }

            public void setLiIsSpeaker(int liIsSpeaker) {
                this.liIsSpeaker = liIsSpeaker;
            }

            public void setRtmp(String rtmp) {
                this.rtmp = rtmp;
            }

            public void setLiDescHtml(String liDescHtml) {
                this.liDescHtml = liDescHtml;
            }

            public void setLiState(int liState) {
                this.liState = liState;
            }

            public void setSpeakerName(String speakerName) {
                this.speakerName = speakerName;
            }

            public void setLiDescription(String liDescription) {
                this.liDescription = liDescription;
            }

            public void setSpeakerPost(String speakerPost) {
                this.speakerPost = speakerPost;
            }

            public void setLiIsstart(boolean liIsstart) {
                this.liIsstart = liIsstart;
            }

            /**
             * The getter and setter for speakerHeadPic act like the rest: no copy, no check.
             */
            public String getSpeakerHeadPic() {
                return speakerHeadPic;
            }

            public void setSpeakerHeadPic(String speakerHeadPic) {
                this.speakerHeadPic = speakerHeadPic;
            }
        }
    }
}

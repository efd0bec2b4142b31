/*
 * Carries one message record as six strings: a user id, the text, a type, a unique id, a live type
 * and a header image. No field is parsed or checked, so ids and types are compared as text, and
 * any field left unset reads back as null.
 */
package com.altebex.main.activity.moduler.live.modle;

public class LiveMessageBean {

    private String userid;
    private String message;
    /**
     * Kept as free text; this class defines no fixed set of allowed values.
     */
    private String type;
    private String uniqueid;
    private String liveType;
    private String userHeaderImg;

    public String getUserid() {
        return userid;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    public String getUniqueid() {
        return uniqueid;
    }

    public String getLiveType() {
        return liveType;
    }

    public String getUserHeaderImg() {
        return userHeaderImg;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUniqueid(String uniqueid) {
        this.uniqueid = uniqueid;
    }

    public void setLiveType(String liveType) {
        this.liveType = liveType;
    }

    public void setUserHeaderImg(String userHeaderImg) {
        this.userHeaderImg = userHeaderImg;
    }
}

// Stand-in for the Aliyun player SDK's InfoBean (vendor SDK, not on a registry): one player info
// event, e.g. CurrentPosition with the position in ms as extra value.
package com.aliyun.player.bean;

public class InfoBean {

    private InfoCode code;
    private long extraValue;

    public void setCode(InfoCode code) {
        this.code = code;
    }

    public InfoCode getCode() {
        return code;
    }

    public void setExtraValue(long extraValue) {
        this.extraValue = extraValue;
    }

    public long getExtraValue() {
        return extraValue;
    }
}

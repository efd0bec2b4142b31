package com.aliyun.player.bean;

// Stand-in for the Aliyun player SDK's ErrorInfo (vendor SDK, not on a registry): a player error
// with its message.
public class ErrorInfo {

    private String msg;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "ErrorInfo{msg=" + msg + "}";
    }
}

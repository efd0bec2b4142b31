// Stand-in for the Aliyun player SDK's ErrorInfo (vendor SDK, not on a registry): a player error
// with its message.
package com.aliyun.player.bean;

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

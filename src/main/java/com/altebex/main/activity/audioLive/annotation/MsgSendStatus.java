/*
 * Plain int constants for a message's send state, numbered 0 to 3, with SENDING last.
 */
package com.altebex.main.activity.audioLive.annotation;

public class MsgSendStatus {

    public static final int DEFAULT = 0;//默认是未发送
    public static final int SENT = 1;
    public static final int  FAILED= 2;
    public static final int SENDING=3;
}

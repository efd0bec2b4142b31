/*
 * Integer codes 0 to 4 naming the kind of content a chat message carries.
 */
package com.altebex.main.activity.audioLive.annotation;

public class MsgTypeState {

//    文本
    public static final int TEXT = 0;
//    语音
    public static final int VOICE = 1;
//    图片
    public static final int IMAGE = 2;
   /* 视频 */
    public static final int VIDEO = 3;
    /* 组主动换*/
    public static final int GROUPHeader = 4;

}

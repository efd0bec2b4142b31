package com.altebex.main.activity.moduler.msgList;

/**
 * Declaration order fixes ordinal() and values(); inserting a constant shifts every later ordinal.
 */
public enum MsgType {
    //文字消息
    TEXT,
    //音频
    AUDIO,
    //视频
    VIDEO,
    //图片
    IMAGE,
    //文件
    FILE,
    //位置
    LOCATION,
    //自定义消息
    CUSTOMCREATGROUP

}

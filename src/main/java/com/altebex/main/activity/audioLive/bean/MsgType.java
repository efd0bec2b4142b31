package com.altebex.main.activity.audioLive.bean;

/**
 * The ordinals follow MsgTypes up to FILE (0 to 4). LOCATION has no MsgTypes counterpart, so
 * CUSTOMCREATGROUP is ordinal 6 here but 5 in MsgTypes.
 */
public enum MsgType {

    /**
     * Text message.
     */
    TEXT,

    /**
     * Voice message.
     */
    AUDIO,

    /**
     * Video message.
     */
    VIDEO,

    IMAGE,

    /* 文件*/
    FILE,

    LOCATION,

    CUSTOMCREATGROUP
}

/*
 * Private int codes 0 to 5, each built from the one before, e.g. FILE = IMAGE + 1 = 4.
 */
package com.altebex.main.activity.audioLive.bean;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class MsgTypes {
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.FIELD, ElementType.PARAMETER})
    @interface MessageType {
    }

    private static final int TEXT = 0;
    private static final int AUDIO = TEXT + 1;
    /**
     * VIDEO is 2 and IMAGE is 3 here, the reverse of MsgTypeState, so codes from the two classes
     * differ.
     */
    private static final int VIDEO = AUDIO + 1;
    private static final int IMAGE = VIDEO + 1;
    private static final int FILE = IMAGE + 1;

    private static final int CUSTOMCREATGROUP = FILE + 1;
}

/*
 * Parameter-only marker with source retention, so it is checked in source but absent from class
 * files.
 */
package com.altebex.main.activity.audioLive.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER})
@Retention(RetentionPolicy.SOURCE)
public @interface MsgType {}

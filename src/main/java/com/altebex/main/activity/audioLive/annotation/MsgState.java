/*
 * Marker for parameters only; source retention means the compiler drops it, so it never reaches
 * runtime.
 */
package com.altebex.main.activity.audioLive.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER})
@Retention(RetentionPolicy.SOURCE)
public @interface MsgState {}

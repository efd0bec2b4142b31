/*
 * Marks a field, with an optional name string; runtime retention lets reflection read it on loaded
 * classes.
 */
package com.altebex.main.activity.audioLive.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Autowired {
    String value() default "";
}

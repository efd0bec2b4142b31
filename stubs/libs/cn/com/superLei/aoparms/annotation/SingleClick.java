// Stand-in for AopArms (cn.com.superLei.aoparms.annotation.SingleClick): marks a click handler whose repeated
// clicks on the given view ids within value ms are to be dropped (acts only where the aspect is woven in).
package cn.com.superLei.aoparms.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface SingleClick {
    int[] ids() default {};

    long value() default 1000;
}

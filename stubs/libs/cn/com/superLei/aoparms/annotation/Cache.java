// Stand-in for AopArms (cn.com.superLei.aoparms.annotation.Cache): marks a method whose result the cache
// aspect stores; key empty means "method name and its arguments".
package cn.com.superLei.aoparms.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Cache {
    String key() default "";
}

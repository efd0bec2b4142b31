// Stand-in for AopArms (cn.com.superLei.aoparms.aspect.CacheAspect): runs a @Cache method through its join
// point and stores the result in ArmsCache under "method(param=value|...)" (the parameters after the first,
// which is the value being cached), or under the annotation's key.
package cn.com.superLei.aoparms.aspect;

import cn.com.superLei.aoparms.AopArms;
import cn.com.superLei.aoparms.annotation.Cache;
import cn.com.superLei.aoparms.common.utils.ArmsCache;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;

import java.io.Serializable;

public class CacheAspect {
    private static final CacheAspect INSTANCE = new CacheAspect();

    public static CacheAspect aspectOf() {
        return INSTANCE;
    }

    public Object cacheMethod(ProceedingJoinPoint joinPoint, Cache cache) throws Throwable {
        Object result = joinPoint.proceed();
        if (AopArms.getContext() == null) return result;
        String key = cache != null && cache.key().length() > 0 ? cache.key() : keyOf(joinPoint);
        if (result instanceof Serializable) {
            ArmsCache.get(AopArms.getContext()).put(key, (Serializable) result);
        } else if (result == null) {
            ArmsCache.get(AopArms.getContext()).remove(key);
        }
        return result;
    }

    private static String keyOf(ProceedingJoinPoint joinPoint) {
        MethodSignature signature = (MethodSignature) joinPoint.getSignature();
        String[] names = signature.getParameterNames();
        Object[] args = joinPoint.getArgs();
        StringBuilder sb = new StringBuilder(signature.getName()).append('(');
        for (int i = 1; i < args.length; i++) {
            if (i > 1) sb.append('|');
            sb.append(names != null && i < names.length ? names[i] : "arg" + i).append('=').append(args[i]);
        }
        return sb.append(')').toString();
    }
}

/*
 * Wraps the arguments of CsMineFragment.CacheUserMessageData as an AspectJ around-closure so the
 * cache aspect can proceed into the plain body. run unpacks the state array by position and calls
 * cacheUserMessageDataBody.
 */
package com.altebex.main.activity.moduler.home.fragment;

import com.altebex.main.activity.moduler.home.model.UserMessageBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class CacheUserMessageDataClosure extends AroundClosure {

    public CacheUserMessageDataClosure(Object[] args) {

        super(args);
    }

    @Override
    public Object run(Object[] args) {

        Object[] state = this.state;
        return CsMineFragment.cacheUserMessageDataBody((CsMineFragment) state[0], (UserMessageBean) state[1], Conversions.intValue(state[2]), Conversions.intValue(state[3]), (JoinPoint) state[4]);
    }
}

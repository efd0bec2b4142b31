/*
 * Carries the seven arguments of one StudytaskActivity.CacheStudyTask call through CacheAspect;
 * run unboxes the stored state array and invokes cacheStudyTaskBody, so its slot order must match
 * the array that CacheStudyTask builds.
 */
package com.altebex.main.activity.moduler.document.ui.activity;

import com.altebex.main.activity.moduler.document.ui.model.StudyTaskBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class CacheStudyTaskClosure extends AroundClosure {
    public CacheStudyTaskClosure(Object[] array) {
        super(array);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return StudytaskActivity.cacheStudyTaskBody((StudytaskActivity) state[0], (StudyTaskBean) state[1], Conversions.intValue(state[2]), Conversions.intValue(state[3]), Conversions.intValue(state[4]), Conversions.intValue(state[5]), (JoinPoint) state[6]);
    }
}

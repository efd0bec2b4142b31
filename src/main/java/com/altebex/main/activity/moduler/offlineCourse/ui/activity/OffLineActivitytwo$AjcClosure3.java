package com.altebex.main.activity.moduler.offlineCourse.ui.activity;

import com.altebex.main.activity.moduler.offlineCourse.mode.TaskListBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Runs the survey task cache body when the cache aspect proceeds.
 */
public class OffLineActivitytwo$AjcClosure3 extends AroundClosure  {
    public OffLineActivitytwo$AjcClosure3(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = ((Object[])this.state);
        // The state layout is target, body, six arguments, then the join point, and it must match
        // closureArgs in CacheSurveyTaskList.
        Object ret = OffLineActivitytwo.CacheSurveyTaskList_aroundBody2((OffLineActivitytwo) state[0],(TaskListBean.BodyBean) state[1],Conversions.intValue(state[2]),Conversions.intValue(state[3]),Conversions.intValue(state[4]),Conversions.intValue(state[5]),(String) state[6],Conversions.intValue(state[7]),(JoinPoint) state[8]);
        return ret == null ? null : ret;
    }
}

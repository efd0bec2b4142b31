/*
 * Keeps the arguments of one call to OffLineActivitytwo.cacheSurveyTaskListBody in the
 * AroundClosure state array; when AspectJ around advice proceeds, run unpacks that array and calls
 * the body with it.
 */
package com.altebex.main.activity.moduler.offlineCourse.ui.activity;

import com.altebex.main.activity.moduler.offlineCourse.mode.TaskListBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class CacheSurveyTaskListClosure extends AroundClosure  {
    public CacheSurveyTaskListClosure(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots must match the body's parameters: the activity, the task list body, four ints, a
        // String, an int, and the JoinPoint last; the ints are stored boxed and unboxed here.
        return OffLineActivitytwo.cacheSurveyTaskListBody((OffLineActivitytwo) state[0],(TaskListBean.BodyBean) state[1],Conversions.intValue(state[2]),Conversions.intValue(state[3]),Conversions.intValue(state[4]),Conversions.intValue(state[5]),(String) state[6],Conversions.intValue(state[7]),(JoinPoint) state[8]);
    }
}

package com.altebex.main.activity.moduler.document.ui.activity;

import com.altebex.main.activity.moduler.document.ui.model.StudyTaskBean;

import q.b.b.c_2;
import q.b.c.b.a_2;
import q.b.c.b.e_2;

public class CacheStudyTaskClosure extends a_2 {
    public CacheStudyTaskClosure(Object[] array) {
        super(array);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // State indices 0 to 6 must match the array filled in StudytaskActivity.CacheStudyTask.
        return StudytaskActivity.cacheStudyTaskBody((StudytaskActivity) state[0], (StudyTaskBean) state[1], e_2.f(state[2]), e_2.f(state[3]), e_2.f(state[4]), e_2.f(state[5]), (c_2) state[6]);
    }
}

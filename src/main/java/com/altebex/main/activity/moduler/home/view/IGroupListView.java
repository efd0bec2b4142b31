/*
 * Callback contract through which a home screen receives each result separately: group data, class
 * page-view counts, update info, pop-up, task, ranking, guide flag and new-course data, plus two
 * AllCompBeantwo body deliveries. Each success has its own method, so results can arrive
 * independently and in any order.
 */
package com.altebex.main.activity.moduler.home.view;

import com.altebex.main.activity.m.GroupBean;
import com.altebex.main.activity.moduler.course.m.NewCourseBean;
import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.moduler.home.model.AllTaskBean;
import com.altebex.main.activity.moduler.home.model.HomePopUpBean;
import com.altebex.main.activity.moduler.home.model.UpdateBean;
import com.altebex.main.activity.moduler.log.modle.IntResultBean;
import com.altebex.main.activity.moduler.mine.modle.AllCompBeantwo;
import com.altebex.main.activity.moduler.mine.modle.RankBean;

public interface IGroupListView {
    void onLiveSuccess(GroupBean groupBean);
    void onClassPVSuccess(PVNumBean classPVNum);
    void onCpSuccess(AllCompBeantwo.BodyBean classPVNum);
    void onUpdate(UpdateBean.BodyBean classPVNum);
    /**
     * Carries the same AllCompBeantwo body type as onCpSuccess, so an implementer can tell the two
     * deliveries apart.
     */
    void onCpSuccesstwo(AllCompBeantwo.BodyBean classPVNum);
    void onHomePopUpSuccess(HomePopUpBean homePopUpBean);
    void onTaskSuccess(AllTaskBean.BodyBean bodyBean);
    void onRankingSuccess(RankBean bodyBean);
    void onGuideSuccess(IntResultBean bodyBean);
    void onNewCourseSuccess(NewCourseBean newCourseBean);
    /**
     * All failures share this one method, told apart only by the int type code.
     */
    void onError(int type);

}

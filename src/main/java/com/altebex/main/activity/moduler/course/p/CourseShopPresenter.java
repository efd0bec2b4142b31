/*
 * Fetches one page of the course mall with sorting and optional filters, passing the
 * CourseShopBean result to onCourseShopSuccess and errors to onError.
 */
package com.altebex.main.activity.moduler.course.p;

import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.course.lister.ICourseShopView;
import com.altebex.main.activity.moduler.course.m.CourseShopBean;
import com.altebex.main.activity.response.SubscriberCallBack;

public class CourseShopPresenter extends BasePresenter<ICourseShopView> {
    public CourseShopPresenter(ICourseShopView view) {
        super(view);
    }

    public void getCourseMall(int classType, int pagesize, int page, int sort, Integer textid, String name) {
        // The service takes name before textid, the reverse of this method's parameter order.
        // textid is a boxed Integer, so a null is passed on as is.
        addSubscription(mApiService.getCourseMall(classType, pagesize, page, sort, name, textid), new SubscriberCallBack<CourseShopBean>() {
            @Override
            protected void onError(int code) {
                mView.onError(code);
            }

            @Override
            protected void onSuccess(CourseShopBean bean) {
                mView.onCourseShopSuccess(bean);
            }
        });
    }
}

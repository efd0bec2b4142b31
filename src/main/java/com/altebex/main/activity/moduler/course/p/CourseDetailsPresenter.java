/*
 * Presenter for a course detail screen. It sends watch-progress reports, loads course details, and
 * drives a payment flow that creates a recharge order and checks an order. Each method registers
 * one service call with addSubscription. Watch reports and details share the view's onError, while
 * the two payment calls report failures through their own error callbacks so the view can tell
 * them apart. Every watch report carries the fixed source string "android".
 */
package com.altebex.main.activity.moduler.course.p;

import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.course.lister.ICourseDetails;
import com.altebex.main.activity.moduler.course.m.CourseDetalisBean;
import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.moduler.mine.pay.PayResultIntBean;
import com.altebex.main.activity.moduler.mine.pay.csPayWXBean;
import com.altebex.main.activity.response.SubscriberCallBack;

import java.util.Map;

public class CourseDetailsPresenter extends BasePresenter<ICourseDetails> {
    public CourseDetailsPresenter(ICourseDetails view) {
        super(view);
    }

    /**
     * Always sends through addWatchClassone, whatever whType is. Both callbacks are empty, so the
     * response and any error code are dropped and the view is never notified.
     */
    public void addWatchClasstwo(int whPartid, int whClassid, int whMemberid, int whType, int whTaskId, int whTaskItemId, int whWatchtime, int whTotalTime) {
        addSubscription(mApiService.addWatchClassone(whPartid, whClassid, whMemberid, whTaskId, whType, whTaskItemId, whWatchtime, whTotalTime, "android"), new SubscriberCallBack<PVNumBean>() {
            @Override
            protected void onError(int code) {

            }

            @Override
            protected void onSuccess(PVNumBean pvNumBean) {

            }
        });
    }

    public void addWatchClass(int whPartid, int whClassid, int whMemberid, int whType, int whTaskId, int whTaskItemId, int whWatchtime, int whTotalTime) {
        // whType picks the endpoint: 1 uses addWatchClassone, which also carries whTaskId; 2 uses
        // addWatchClass, which omits whTaskId. Any other value sends nothing and calls no view
        // method.
        if (whType == 1) {
            addSubscription(mApiService.addWatchClassone(whPartid, whClassid, whMemberid, whTaskId, whType, whTaskItemId, whWatchtime, whTotalTime, "android"), new SubscriberCallBack<PVNumBean>() {
                @Override
                protected void onError(int code) {
                    mView.onError(code);
                }

                @Override
                protected void onSuccess(PVNumBean pvNumBean) {
                    mView.onaddSuccess(pvNumBean);
                }
            });
        } else if (whType == 2) {
            addSubscription(mApiService.addWatchClass(whPartid, whClassid, whMemberid, whType, whTaskItemId, whWatchtime, whTotalTime, "android"), new SubscriberCallBack<PVNumBean>() {
                @Override
                protected void onError(int code) {
                    mView.onError(code);
                }

                @Override
                protected void onSuccess(PVNumBean pvNumBean) {
                    mView.onaddSuccess(pvNumBean);
                }
            });
        }
    }

    public void getCourseDetails(int partid, int classid, int memberid, int type) {
        addSubscription(mApiService.getCourseMessage(partid, classid, memberid, type), new SubscriberCallBack<CourseDetalisBean>() {
            @Override
            protected void onError(int code) {
                mView.onError(code);
            }

            @Override
            protected void onSuccess(CourseDetalisBean courseDetalisBean) {
                mView.onCourseSuccess(courseDetalisBean);
            }
        });
    }

    /**
     * The map is passed to the service unchanged as the order parameters; on success the view
     * receives the csPayWXBean.
     */
    public void rechargeOrder(Map<String, Object> map) {
        addSubscription(mApiService.rechargeOrder(map), new SubscriberCallBack<csPayWXBean>() {
            @Override
            protected void onError(int code) {
                mView.onrechargeOrdeError(code);
            }

            @Override
            protected void onSuccess(csPayWXBean bean) {
                mView.onrechargeOrderSuccess(bean);
            }
        });
    }

    /**
     * The map is forwarded as given; success and failure go to the check-order callbacks, which
     * are separate from those used by rechargeOrder.
     */
    public void checkOrder(Map<String, Object> map) {
        addSubscription(mApiService.checkOrder(map), new SubscriberCallBack<PayResultIntBean>() {
            @Override
            protected void onError(int code) {
                mView.onCheckOrderOrdeError(code);
            }

            @Override
            protected void onSuccess(PayResultIntBean bean) {
                mView.onCheckOrderSuccess(bean);
            }
        });
    }
}

/*
 * Fetches one page of remarks for an offline item and forwards the result to the view.
 * getOffLineRemarkList registers the request with addSubscription, and the callback passes either
 * the numeric error code or the response body to the matching mView method.
 */
package com.altebex.main.activity.moduler.tab;

import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.offlineCourse.mode.TaskRemarkBean;
import com.altebex.main.activity.response.SubscriberCallBack;

public class OffLineDetailCommentPresenter extends BasePresenter<IOffLineCommentDetails> {

    public OffLineDetailCommentPresenter(IOffLineCommentDetails mView) {
        super(mView);
    }

    public void getOffLineRemarkList(int otid, int page) {
        // The page size is fixed at 10, so callers page through remarks by changing only page.
        addSubscription(mApiService.getOffLineRemarkList(otid, page, 10), new SubscriberCallBack<TaskRemarkBean.BodyBean>() {
            @Override
            protected void onError(int code) {
                mView.onErrorLineRemarkList(code);
            }

            @Override
            protected void onSuccess(TaskRemarkBean.BodyBean t) {
                mView.onSuccessLineRemarkList(t);

            }
        });
    }


}

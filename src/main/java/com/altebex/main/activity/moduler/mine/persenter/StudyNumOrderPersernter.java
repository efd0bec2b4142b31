/*
 * Loads a page of a unit's score records for an IStudyNumOrderview, filtered by change type and
 * given a sort value, and reports the error code or the OrderBean to the view.
 */
package com.altebex.main.activity.moduler.mine.persenter;

import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.mine.modle.OrderBean;
import com.altebex.main.activity.moduler.mine.view.IStudyNumOrderview;
import com.altebex.main.activity.response.SubscriberCallBack;

public class StudyNumOrderPersernter extends BasePresenter<IStudyNumOrderview> {
    public StudyNumOrderPersernter(IStudyNumOrderview view) {
        super(view);
    }

    /**
     * The five arguments go to getUserScoreOrder in order; sort is the only addition over the
     * getUserScore request in CreditPersernter.
     */
    public void getUserScoreOrder(int unitId,int changeTypeId,int page,int pageSize,int sort) {

        addSubscription(mApiService.getUserScoreOrder(unitId,changeTypeId,page,pageSize,sort), new SubscriberCallBack<OrderBean>() {
            @Override
            protected void onError(int code) {
                mView.onError(code);
            }

            @Override
            protected void onSuccess(OrderBean data) {
                mView.onSuccess(data);
            }
        });
    }
}

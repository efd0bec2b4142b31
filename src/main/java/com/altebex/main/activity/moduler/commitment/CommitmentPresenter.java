/*
 * Fetches commitment lists and list counts through the shared API service and hands each reply to
 * an ICommitmentView. Each request is registered with addSubscription, and its callback forwards a
 * success to the matching view method, while every error goes to onError.
 */
package com.altebex.main.activity.moduler.commitment;

import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.commitment.bean.BasicCountBean;
import com.altebex.main.activity.moduler.commitment.bean.CommitmentBean;
import com.altebex.main.activity.response.SubscriberCallBack;

public class CommitmentPresenter extends BasePresenter<ICommitmentView> {
    public CommitmentPresenter(ICommitmentView view) {
        super(view);
    }


    /**
     * 获取列表，fields 不参与请求
     */
    public void getBasic(int memberId, int type,
                         String fields, int pageNum,
                         int pageSize) {
        // The request uses memberId, type, pageNum and pageSize, in that order; fields is never
        // sent.
        addSubscription(mApiService.getBasicList( memberId,   type,
        pageNum,
         pageSize), new SubscriberCallBack<CommitmentBean>() {
            @Override
            protected void onError(int error) {
                // Both requests report failures through this same onError(int), so the view cannot
                // tell which call failed.
                mView.onError(error);
            }

            @Override
            protected void onSuccess(CommitmentBean baseModel) {
                mView.onSuccess(baseModel);
            }
        });
    }
    /**
     * 获取列表数量
     */
    public void getBasicListCount(int type) {
        addSubscription(mApiService.getBasicListCount(  type  ), new SubscriberCallBack<BasicCountBean>() {
            @Override
            protected void onError(int error) {
                mView.onError(error);
            }

            @Override
            protected void onSuccess(BasicCountBean baseModel) {
                // Counts have their own callback, so a list view can update totals apart from the
                // page data.
                mView.onBasicCountSuccess(baseModel);
            }
        });
    }


}

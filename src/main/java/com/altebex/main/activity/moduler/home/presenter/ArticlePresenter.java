/*
 * Loads article lists, the company list and a member's permission check for an IArticleListView.
 * Each request is registered through addSubscription, so cancel can drop them together. Every
 * failure calls the view's onError without the code, while each success goes to its own view
 * callback.
 */
package com.altebex.main.activity.moduler.home.presenter;

import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.moduler.home.model.ArticleBean;
import com.altebex.main.activity.moduler.home.view.IArticleListView;
import com.altebex.main.activity.moduler.mine.modle.AllCompBeantwo;
import com.altebex.main.activity.response.SubscriberCallBack;

public class ArticlePresenter extends BasePresenter<IArticleListView> {

   public ArticlePresenter(IArticleListView mView) {
      super(mView);
   }

   public void getNewMessage(int page, int rows, int companyId, int type) {
      addSubscription(mApiService.getNewMessage(page, rows, companyId, type), new SubscriberCallBack<ArticleBean>() {
         @Override
         protected void onError(int code) {
            mView.onError();
         }

         @Override
         protected void onSuccess(ArticleBean groupBean) {
            mView.onLiveSuccess(groupBean);
         }
      });
   }
   public void getAllCompany(int companyId) {
      addSubscription(mApiService.getAllCompany(companyId), new SubscriberCallBack<AllCompBeantwo.BodyBean>() {
         @Override
         protected void onError(int code) {
            mView.onError();
         }

         @Override
         protected void onSuccess(AllCompBeantwo.BodyBean groupBean) {
            mView.onCpSuccess(groupBean);

            LogUtils.e("AllTaskPresenter", "" + groupBean.getResult().size());

         }
      });
   }
   /**
    * The response does not supply memberId or cid. Both are passed back to onCheckSuccess beside
    * the result, so the view knows which member and company were checked.
    */
   public void checkPowerAction(int cid,final int memberId) {
      addSubscription(mApiService.checkPowerAction(cid,memberId), new SubscriberCallBack<PVNumBean>() {
         @Override
         protected void onError(int code) {
            mView.onError();
         }

         @Override
         protected void onSuccess(PVNumBean pving) {
            mView.onCheckSuccess(pving,memberId,cid);

         }
      });
   }


   /**
    * Unsubscribes all pending requests but keeps the composite, so later calls can still add new
    * ones. It does nothing if the composite is null or holds nothing.
    */
   public void cancel() {
      if (mCompositeSubscription != null) {
         if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.clear();
         }
      }
   }
}

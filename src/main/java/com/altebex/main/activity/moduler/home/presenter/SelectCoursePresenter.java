/*
 * Saves a course to a member's collection. saveCourseCollect sends the course, member and company
 * ids as strings and passes the server's integer result to the ISelectCourseView through
 * onSelectSuccess. On failure it calls onError and drops the error code.
 */
package com.altebex.main.activity.moduler.home.presenter;

import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.home.view.ISelectCourseView;
import com.altebex.main.activity.moduler.task.TskResultIntBean;
import com.altebex.main.activity.response.SubscriberCallBack;

public class SelectCoursePresenter extends BasePresenter<ISelectCourseView> {
   public SelectCoursePresenter(ISelectCourseView mView) {
      super(mView);
   }

   public void saveCourseCollect(String prourlid, String memberid, String coid) {
      addSubscription(mApiService.saveCourseCollect(prourlid, memberid, coid), new SubscriberCallBack<TskResultIntBean>() {
         @Override
         protected void onError(int code) {

            mView.onError();
         }

         @Override
         protected void onSuccess(TskResultIntBean testBean) {

            mView.onSelectSuccess(testBean);
         }
      });
   }
}

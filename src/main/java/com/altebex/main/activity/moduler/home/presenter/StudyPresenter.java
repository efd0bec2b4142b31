/*
 * Drives the home study screen of an IGroupListView. Each public method except cancel starts one
 * API request through the inherited addSubscription and routes its result to a matching view
 * callback. The requests cover the upgrade check, home pop-up, ranking, task list, course views,
 * course list, company list, home data and the guide flag. Unlike the other home presenters, every
 * failure here passes the numeric error code to onError. cancel drops any requests still pending.
 */
package com.altebex.main.activity.moduler.home.presenter;

import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.m.GroupBean;
import com.altebex.main.activity.moduler.course.m.NewCourseBean;
import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.home.model.AllTaskBean;
import com.altebex.main.activity.moduler.home.model.HomePopUpBean;
import com.altebex.main.activity.moduler.home.model.UpdateBean;
import com.altebex.main.activity.moduler.home.view.IGroupListView;
import com.altebex.main.activity.moduler.log.modle.IntResultBean;
import com.altebex.main.activity.moduler.mine.modle.AllCompBeantwo;
import com.altebex.main.activity.moduler.mine.modle.RankBean;
import com.altebex.main.activity.response.SubscriberCallBack;

public class StudyPresenter extends BasePresenter<IGroupListView> {
   public StudyPresenter(IGroupListView mView) {
      super(mView);
   }

   /**
    * 获取更新的
    *
    * @param versionName
    */
   public void getUpdate(String versionName) {
      // The platform argument is always the literal "Android", so only versionName changes from
      // call to call.
      addSubscription(mApiService.getYunxueUpgrade("Android", versionName), new SubscriberCallBack<UpdateBean.BodyBean>() {
         @Override
         protected void onError(int code) {
            mView.onError(code);
            LogUtils.e("getUpdate IS onError==", "" + code);
         }

         @Override
         protected void onSuccess(UpdateBean.BodyBean groupBean) {
            mView.onUpdate(groupBean);
         }
      });
   }


   /**
    * 首页弹窗
    *
    * @param memberId
    */
   public void homePopUp(String memberId) {
      addSubscription(mApiService.homePopUp(memberId), new SubscriberCallBack<HomePopUpBean>() {
         @Override
         protected void onError(int code) {
            mView.onError(code);
            LogUtils.e("getUpdate IS onError==", "" + code);
         }

         @Override
         protected void onSuccess(HomePopUpBean groupBean) {
            mView.onHomePopUpSuccess(groupBean);
         }
      });
   }

   /**
    * orderType is a boxed Integer passed to the API unchanged, and the ranking comes back whole
    * through onRankingSuccess.
    */
   public void getSeniority(int memberId, int companyId, Integer orderType) {
      addSubscription(mApiService.getSeniority(memberId, companyId, orderType), new SubscriberCallBack<RankBean>() {
         @Override
         protected void onError(int code) {
            mView.onError(code);
         }

         @Override
         protected void onSuccess(RankBean groupBean) {
            mView.onRankingSuccess(groupBean);
         }
      });
   }

   public void getAllTask(int page, int rows) {

      // This uses the same endpoint as AllTaskPresenter.getAllTask, but the company id comes from
      // MainActivity.coid rather than shared preferences, and the result goes to onTaskSuccess.
      // Both ids are turned into strings when the call is made, so a memberId of 15 is sent as
      // "15".
      addSubscription(mApiService.getAllTask("" + MainActivity.memberId, "" + MainActivity.coid, page, rows), new SubscriberCallBack<AllTaskBean.BodyBean>() {
         @Override
         protected void onError(int code) {
            mView.onError(code);
         }

         @Override
         protected void onSuccess(AllTaskBean.BodyBean groupBean) {

            mView.onTaskSuccess(groupBean);
         }
      });
   }

   public void addClassPV(int proUrlId, int memberId) {
      // Records a view of course proUrlId by memberId and passes the returned PVNumBean to
      // onClassPVSuccess unchanged.
      addSubscription(mApiService.addClassPV(proUrlId, memberId), new SubscriberCallBack<PVNumBean>() {
         @Override
         protected void onError(int code) {
            mView.onError(code);

         }

         @Override
         protected void onSuccess(PVNumBean groupBean) {
            mView.onClassPVSuccess(groupBean);

         }
      });
   }

   //  新课程中心
   public void getNewCourseList(int page, int rows, int companyId, int memberId) {

      // The fifth API argument is always 0 here. Only page, rows, companyId and memberId come from
      // the caller.
      addSubscription(mApiService.getNewCourseList(page, rows, companyId, memberId, 0), new SubscriberCallBack<NewCourseBean>() {
         @Override
         protected void onError(int code) {
            mView.onError(code);
         }

         @Override
         protected void onSuccess(NewCourseBean groupBean) {

            mView.onNewCourseSuccess(groupBean);
         }
      });
   }

   /**
    * clear() unsubscribes every request still running but keeps the composite usable, so the
    * presenter can issue new requests afterwards. A null or empty composite is left alone.
    */
   public void cancel() {
      if (mCompositeSubscription != null) {
         if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.clear();
         }
      }
   }


   public void getAllCompany(int companyId) {
      addSubscription(mApiService.getAllCompany(companyId), new SubscriberCallBack<AllCompBeantwo.BodyBean>() {
         @Override
         protected void onError(int code) {

            mView.onError(code);
         }

         @Override
         protected void onSuccess(AllCompBeantwo.BodyBean groupBean) {
            mView.onCpSuccess(groupBean);

         }
      });
   }

   /**
    * Sends the same company-list request as getAllCompany but reports through onCpSuccesstwo, so
    * the view can handle the two call sites with separate callbacks.
    */
   public void getAllCompanytwo(int companyId) {
      addSubscription(mApiService.getAllCompany(companyId), new SubscriberCallBack<AllCompBeantwo.BodyBean>() {
         @Override
         protected void onError(int code) {

            mView.onError(code);
         }

         @Override
         protected void onSuccess(AllCompBeantwo.BodyBean groupBean) {
            mView.onCpSuccesstwo(groupBean);

            String size = "" + groupBean.getResult().size();
         }
      });
   }

   public void getMainMessage(String memeberId, String coid) {
      String s = "当前请求的企业大学coid==" + coid;
      String m = "当前请求的企业大学memberId==" + memeberId;
      // memeberId and coid are sent as given, and the home-page GroupBean goes to onLiveSuccess.
      addSubscription(mApiService.getMainMessage(memeberId, coid), new SubscriberCallBack<GroupBean>() {
         @Override
         protected void onError(int code) {

            mView.onError(code);
         }

         @Override
         protected void onSuccess(GroupBean groupBean) {
            mView.onLiveSuccess(groupBean);

         }
      });
   }

   /**
    * 发送更新状态，告诉后台更新为已看过
    *
    * @param memberId
    */

   public void updateHelpDisplay(int memberId) {
      // The IntResultBean reply goes straight to onGuideSuccess. Nothing is stored here, so the
      // view decides what to do with the result.
      addSubscription(mApiService.updateHelpDisplay(memberId), new SubscriberCallBack<IntResultBean>() {
         @Override
         protected void onError(int code) {
            mView.onError(code);
         }

         @Override
         protected void onSuccess(IntResultBean groupBean) {
            mView.onGuideSuccess(groupBean);
         }
      });
   }
}

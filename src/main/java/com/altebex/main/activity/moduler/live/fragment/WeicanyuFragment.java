/*
 * Shows the users of one live session who are counted as offline, fetched by the session id kept
 * in shared preferences. initView builds the list, the adapter and the pull-to-refresh hook.
 * doBusiness and each pull refresh call OnAndOffLineUsers, which sends the request off the main
 * thread and handles the reply on it. The reply refills the shared list and the count label, or
 * swaps the list for the empty-state layout when nobody is offline.
 */
package com.altebex.main.activity.moduler.live.fragment;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.base.BaseFragment;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.live.adpter.PersonAdaptertwo;
import com.altebex.main.activity.moduler.live.modle.LivePersonBean;
import com.altebex.main.activity.Utils.SharedPreferencesUtils;
import com.altebex.main.activity.response.ResultResponse;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WeicanyuFragment extends BaseFragment {

    @BindView(R.id.xrcyc)
    XRecyclerView xrcyc;
    @BindView(R.id.relative_no)
    RelativeLayout relative_no;
    @BindView(R.id.tv_person_number)
    TextView tv_person_number;
    PersonAdaptertwo adapter;
    /**
     * Backing data for the adapter; each reply clears and refills it in place, and it is never
     * reassigned.
     */
    List<LivePersonBean.BodyBean.ResultBean.OfflinelistBean> list = new ArrayList<>();


    @Override
    public void doBusiness(Context context) {
        showLoading();
        // The stored LiveID is cast to int, falling back to -1 when nothing is saved, and is
        // appended to the URL owned by YetParticipant.
        OnAndOffLineUsers(YetParticipant.url, (int) SharedPreferencesUtils.getParam(getContext(), "LiveID", -1));

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void initView(View view) {
        showLoading();
        adapter = new PersonAdaptertwo(list, getContext());
        xrcyc.setLayoutManager(new LinearLayoutManager(getContext()));
        // The later calls override these: the final state is pull refresh on and load more off.
        xrcyc.setPullRefreshEnabled(true);
        xrcyc.setLoadingMoreEnabled(true);
        xrcyc.setAdapter(adapter);
        xrcyc.setPullRefreshEnabled(true);
        xrcyc.setLoadingMoreEnabled(false);
        xrcyc.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull refresh repeats the same request and reads LiveID again each time.
                OnAndOffLineUsers(YetParticipant.url, (int) SharedPreferencesUtils.getParam(getContext(), "LiveID", -1));
            }

            @Override
            public void onLoadMore() {

            }
        });

    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_manage_live;

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private void OnAndOffLineUsers(String url, int liveid) {

        String s = url + liveid;
        // The URL is the base plus the id, so a base ending in getOnAndOffLineUsers/ with id 42
        // becomes getOnAndOffLineUsers/42. The call runs on the IO scheduler and the callbacks on
        // the Android main thread, so they may touch views.
        ApiRetrofit.getInstance().getApiService().getOnAndOffLineUsers(url + liveid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<LivePersonBean.BodyBean>>() {
                    @Override
                    public void onCompleted() {
                        clearLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        clearLoading();
                        // refreshComplete also ends the pull-refresh state on failure, so the
                        // header does not stay in its refreshing state.
                        xrcyc.refreshComplete();
                        String error = e.toString() + "==";

                    }

                    @Override
                    public void onNext(ResultResponse<LivePersonBean.BodyBean> response) {
                        clearLoading();
                        xrcyc.refreshComplete();
                        list.clear();
                        String bodyText = response.body + "==";
                        String codeText = response.code + "==";
                        // Only the offline list is shown; the online list is read just to build
                        // the total below.
                        List<LivePersonBean.BodyBean.ResultBean.OfflinelistBean> offlinelist = response.body.getResult().getOfflinelist();
                        List<LivePersonBean.BodyBean.ResultBean.OnlinelistBean> onlinelist = response.body.getResult().getOnlinelist();
                        if (offlinelist.size() > 0) {
                            list.addAll(offlinelist);
                            adapter.notifyDataSetChanged();
                        } else {
                            // With no offline users the list is hidden and the empty-state layout
                            // is shown in its place.
                            xrcyc.setVisibility(View.GONE);
                            relative_no.setVisibility(View.VISIBLE);

                        }
                        int i = offlinelist.size() + onlinelist.size();
                        // The label shows the offline count over everyone, so 3 offline and 5
                        // online give 3/8.
                        tv_person_number.setText("未参与人数:" + offlinelist.size() + "/" + i);

                    }
                });

    }

}

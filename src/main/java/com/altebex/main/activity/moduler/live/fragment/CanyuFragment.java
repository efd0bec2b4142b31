/*
 * Shows the users of one live session, taking its ID from the "LiveID" preference that the live
 * list fragments write when an item is tapped. doBusiness and pull-to-refresh both call
 * OnAndOffLineUsers, which fetches on the io scheduler and handles the reply on the main thread.
 * Only online users go into the list. The counter shows online users over online plus offline, and
 * an empty online list swaps the recycler for relative_no.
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
import com.altebex.main.activity.moduler.live.adpter.PersonAdapter;
import com.altebex.main.activity.moduler.live.modle.LivePersonBean;
import com.altebex.main.activity.Utils.SharedPreferencesUtils;
import com.altebex.main.activity.response.ResultResponse;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CanyuFragment extends BaseFragment {

    @BindView(R.id.xrcyc)
    XRecyclerView xrcyc;
    @BindView(R.id.relative_no)
    RelativeLayout relative_no;
    @BindView(R.id.tv_person_number)
    TextView tv_person_number;
    PersonAdapter adapter;
    /**
     * Holds the adapter's data; onNext clears and refills it on every reply, so a result replaces
     * the earlier one rather than being appended.
     */
    List<LivePersonBean.BodyBean.ResultBean.OnlinelistBean> list = new ArrayList<>();

    /**
     * Builds the request path by appending the live ID to url as text, so url "x/" with ID 42
     * gives "x/42". With no stored LiveID, the default -1 is appended.
     */
    private void OnAndOffLineUsers(String url, int livId) {
        String path = url + livId;
        ApiRetrofit.getInstance().getApiService().getOnAndOffLineUsers(url + livId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<LivePersonBean.BodyBean>>() {
                    @Override
                    public void onCompleted() {
                        clearLoading();
                    }

                    @Override
                    public void onError(Throwable s) {
                        // Ends the pull-refresh animation and the loading indicator on failure, so
                        // the list can be pulled again.
                        xrcyc.refreshComplete();
                        clearLoading();
                        String ss = s.toString() + "==";
                    }

                    @Override
                    public void onNext(ResultResponse<LivePersonBean.BodyBean> rrr) {
                        clearLoading();
                        xrcyc.refreshComplete();
                        list.clear();
                        String data = rrr.body + "==";
                        String code = rrr.code + "==";
                        List<LivePersonBean.BodyBean.ResultBean.OfflinelistBean> off = rrr.body.getResult().getOfflinelist();
                        List<LivePersonBean.BodyBean.ResultBean.OnlinelistBean> infolist = rrr.body.getResult().getOnlinelist();
                        if (infolist.size() > 0) {
                            list.addAll(infolist);
                            adapter.notifyDataSetChanged();
                        } else {
                            xrcyc.setVisibility(View.GONE);
                            relative_no.setVisibility(View.VISIBLE);

                        }
                        // Worked example: 3 online and 5 offline users give all = 8, so the
                        // counter ends in 3/8.
                        int all = infolist.size() + off.size();
                        tv_person_number.setText("未参与人数:" + infolist.size() + "/" + all);
                    }
                });
    }


    @Override
    public int bindLayout() {
        return R.layout.fragment_manage_live;
    }

    @Override
    public void initView(View view) {
        showLoading();
        adapter = new PersonAdapter(list, getContext());
        xrcyc.setLayoutManager(new LinearLayoutManager(getContext()));
        xrcyc.setAdapter(adapter);
        xrcyc.setPullRefreshEnabled(true);
        // Load more is off because the request takes no page number; only pull-to-refresh reloads.
        xrcyc.setLoadingMoreEnabled(false);
        xrcyc.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Rereads LiveID on each refresh, so a live chosen after the fragment was created
                // is picked up.
                OnAndOffLineUsers(YetParticipant.url, (Integer) SharedPreferencesUtils.getParam(getContext(), "LiveID", -1));
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {
        showLoading();
        OnAndOffLineUsers(YetParticipant.url, (Integer) SharedPreferencesUtils.getParam(getContext(), "LiveID", -1));
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}

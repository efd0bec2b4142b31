/*
 * Shows, in a grid with a count label, the users of one live session who are counted as online.
 * initView wires the grid to a YetReplyAdapter over the list field. doBusiness issues one request
 * for the session's on- and offline users, and onNext refills the list with the online entries and
 * sets the label. The class also owns the request URL that WeicanyuFragment reuses.
 */
package com.altebex.main.activity.moduler.live.fragment;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.base.BaseFragment;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.live.adpter.YetReplyAdapter;
import com.altebex.main.activity.moduler.live.modle.LivePersonBean;
import com.altebex.main.activity.moduler.live.modle.YetPartBean;
import com.altebex.main.activity.Utils.SharedPreferencesUtils;
import com.altebex.main.activity.response.ResultResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class YetParticipant extends BaseFragment {


    /**
     * The base path is read once, when the class loads, from the backend.url system property or
     * its fallback; callers append the live id to it.
     */
    public static String url = System.getProperty("backend.url", "https://api.learning.example/") + "co_api/live/getOnAndOffLineUsers/";
    private GridView gridview_yetreply;
    private TextView text_size;
    private YetReplyAdapter yetReplyAdapter;
    /**
     * onNext refills this list in place rather than replacing it, so the list passed to the
     * adapter in initView is the one that receives the new data.
     */
    List<LivePersonBean.BodyBean.ResultBean.OnlinelistBean> list = new ArrayList<>();

    private boolean isfrist = false;
    private int startlive;
    private List<YetPartBean.ResultBean> onlinelistBeans = new ArrayList<>();

    @Override
    public void doBusiness(Context context) {
        // Runs the request once; this fragment sets up no pull refresh of its own.
        OnAndOffLineUsers(url, (int) SharedPreferencesUtils.getParam(getContext(), "LiveID", -1));

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void initView(View view) {
        gridview_yetreply = view.findViewById(R.id.gridview_yetreply);
        text_size = view.findViewById(R.id.text_size);
        // Stays blank until the first reply arrives.
        text_size.setText("");

        yetReplyAdapter = new YetReplyAdapter();
        yetReplyAdapter.setlist(getContext(), list);
        gridview_yetreply.setAdapter(yetReplyAdapter);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_yetparticipation;

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private void OnAndOffLineUsers(String url, int liveid) {

        String s = url + liveid;
        // The reply is handled on the main thread. onNext uses the adapter and the text view set
        // up in initView, so initView must have run first.
        ApiRetrofit.getInstance().getApiService().getOnAndOffLineUsers(url + liveid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<LivePersonBean.BodyBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.toString() + "==";

                    }

                    @Override
                    public void onNext(ResultResponse<LivePersonBean.BodyBean> response) {
                        String bodyText = response.body + "==";
                        String codeText = response.code + "==";
                        List<LivePersonBean.BodyBean.ResultBean.OfflinelistBean> offlinelist = response.body.getResult().getOfflinelist();
                        List<LivePersonBean.BodyBean.ResultBean.OnlinelistBean> onlinelist = response.body.getResult().getOnlinelist();
                        list.clear();
                        list.addAll(onlinelist);
                        yetReplyAdapter.notifyDataSetChanged();
                        // The total counts both lists, so 4 online and 2 offline show 4/6.
                        int i = offlinelist.size() + onlinelist.size();
                        text_size.setText("已参与人数:" + onlinelist.size() + "/" + i);

                    }
                });

    }

}

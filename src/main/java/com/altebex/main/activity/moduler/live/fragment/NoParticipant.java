/*
 * Shows, in a grid, the people who did not take part in a live session, with a count of them
 * against everyone. initView wires the adapter to the shared list field. doBusiness then requests
 * the online and offline users for the live id that MnotLive_Fragment stored under "LiveID", using
 * YetParticipant.url as the prefix. The reply's offline list is appended to the shared list and
 * the label shows offline over total. No presenter is used; the request goes straight to the API
 * service.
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
import com.altebex.main.activity.moduler.live.adpter.NoParticAdapter;
import com.altebex.main.activity.moduler.live.modle.LivePersonBean;
import com.altebex.main.activity.Utils.SharedPreferencesUtils;
import com.altebex.main.activity.response.ResultResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NoParticipant extends BaseFragment {

    private GridView gridview_noreply;
    private TextView text_size;
    private String groupId;
    private boolean isfrist=false;
    NoParticAdapter noParticAdapter;
    List<LivePersonBean.BodyBean.ResultBean.OfflinelistBean> list=new ArrayList<>();
    private int liveid;

    @Override
    public int bindLayout() {
        return R.layout.fragment_yetparticipation;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The previous hint is read before super updates it; nothing else in the fragment depends
        // on the change.
        boolean userVisibleHint = getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(View v) {
        gridview_noreply =(GridView) v.findViewById(R.id.gridview_yetreply);
        text_size =(TextView) v.findViewById(R.id.text_size);
        // The label stays empty until the first reply arrives and fills in the count.
        text_size.setText("");
        noParticAdapter=new NoParticAdapter();
        // The adapter is given the list field itself, so appending to list and notifying is enough
        // to refresh the grid.
        noParticAdapter.setlist(getContext(),list);
        gridview_noreply.setAdapter(noParticAdapter);
    }

    @Override
    public void doBusiness(Context mContext) {
        // If no live was ever chosen, the default -1 is used and the request is made for id -1;
        // the stored value must be an Integer for the cast to work.
        OnAndOffLineUsers(YetParticipant.url,(Integer) SharedPreferencesUtils.getParam(getContext(), "LiveID",-1));

    }

    @Override
    public void widgetClick(View v) {

    }
    /**
     * 直播管理中的接口
     * @param urlPrefix
     * @param liveId
     */
    private void OnAndOffLineUsers(String urlPrefix, int liveId) {
        // The request path is the prefix with the id appended, so a prefix followed by 42 asks for
        // live 42.
        String ss=urlPrefix+liveId;
        ApiRetrofit.getInstance().getApiService().getOnAndOffLineUsers(urlPrefix+liveId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<LivePersonBean.BodyBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String ss = e.toString() + "==";
                    }

                    @Override
                    public void onNext(ResultResponse<LivePersonBean.BodyBean> value) {
                        String ss = value.body + "==";
                        String s1 = value.code + "==";

                        // value.body, getResult() and both lists must be non-null, because they
                        // are used without checks.
                        List<LivePersonBean.BodyBean.ResultBean.OfflinelistBean> offlinelist = value.body.getResult().getOfflinelist();//未参与名单
                        List<LivePersonBean.BodyBean.ResultBean.OnlinelistBean> onlinelist = value.body.getResult().getOnlinelist();//已参与名单
                        // Entries are appended without clearing, so each reply adds to whatever
                        // the grid already shows.
                        list.addAll(offlinelist);
                        noParticAdapter.notifyDataSetChanged();
                        // The total counts both groups, so 3 offline and 5 online give the label
                        // "未参与人数:3/8".
                        int sum=offlinelist.size()+onlinelist.size();
                        text_size.setText("未参与人数:"+offlinelist.size()+"/"+sum);
                    }

                });
    }

}

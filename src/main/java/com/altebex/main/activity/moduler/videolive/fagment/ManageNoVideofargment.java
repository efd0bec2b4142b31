/*
 * Shows a paged list of video entries from the presenter, with pull-to-refresh and load-more, and
 * lets the user open, re-edit, delete or switch the visibility of each row. The fields isupdown
 * and pageIndex are the shared paging state: every request path sets them before calling
 * getAudioList, and onSuccess reads isupdown to decide whether the reply replaces the list
 * (rebuilding the adapter, or showing the empty view) or is appended to it. Delete and switch go
 * straight to the API from a confirmation dialog; on a 200 code they reset to the first page and
 * reload. The fragment is registered on EventBus from the first of initView, setUserVisibleHint or
 * onResume until onDestroy, and a matching String event also triggers a first-page reload.
 */
package com.altebex.main.activity.moduler.videolive.fagment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.base.BaseFragment;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.live.activity.CreatliveTwoAct;
import com.altebex.main.activity.moduler.videolive.IView.IAllvideo;
import com.altebex.main.activity.moduler.videolive.adapter.AllVideoAdaptertwo;
import com.altebex.main.activity.moduler.videolive.bean.VideoBean;
import com.altebex.main.activity.moduler.videolive.presenter.AllVideoPresenter;
import com.altebex.main.activity.moduler.videolive.view.ManageAllVideoActivity;
import com.altebex.main.activity.moduler.videolive.view.VideoDetailActivitytwo;
import com.altebex.main.activity.response.ResultResponse;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ManageNoVideofargment extends BaseFragment<AllVideoPresenter> implements IAllvideo {
    @BindView(R.id.video_xrecyc)
    XRecyclerView video_xrecyc;
    @BindView(R.id.relative_no)
    RelativeLayout relative_no;
    /**
     * Holds the dialog built last by createClearCatchDialog; its button listeners dismiss it
     * through this field.
     */
    private Dialog mShareDialog;
    /**
     * Kept so onDestroyView can cancel a switch or delete request still in flight; each new
     * request overwrites the previous handle.
     */
    private Subscription switchSubscription;
    private Subscription deleteSubscription;


    /**
     * Created only by setadapter, which runs when a first-page reply has items, so it stays null
     * until then.
     */
    AllVideoAdaptertwo allVideoAdapter;

    @Override
    public int bindLayout() {
        return R.layout.fragment_video;
    }

    @Override
    public void initView(View view) {

        // Guarded because setUserVisibleHint and onResume register too, and EventBus throws when
        // the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * Shared with the adapter by reference, so rows change by editing this list and then calling
     * notifyDataSetChanged; click positions index into it directly.
     */
    List<VideoBean.BodyBean.ResultBean> list = new ArrayList<>();
    /**
     * One-based number of the last requested page; load-more increments it before asking and
     * onError rolls it back.
     */
    int pageIndex = 1;
    int isupdown = 1;// 1  初始化/刷新   2 上拉加载
    boolean isopen = false;

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);

        // Starts in refresh mode so the first reply replaces the list and builds the adapter.
        isupdown = 1;
        list.clear();
        mPresenter.getAudioList(0, 1);


        // Only the layout manager and the refresh and load-more flags are set here; the adapter
        // and its listeners are attached in setadapter once data arrives.
        video_xrecyc.setLayoutManager(new LinearLayoutManager(getContext()));
        video_xrecyc.setPullRefreshEnabled(true);
        video_xrecyc.setLoadingMoreEnabled(true);
    }

    /**
     * Builds a fresh adapter over the shared list and attaches all listeners again; onSuccess
     * calls it on every non-empty first page, so each refresh replaces the adapter.
     */
    private void setadapter() {
        allVideoAdapter = new AllVideoAdaptertwo(list, getContext());
        video_xrecyc.setAdapter(allVideoAdapter);
        video_xrecyc.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isupdown = 1;
                pageIndex = 1;
                mPresenter.getAudioList(0, pageIndex);
            }

            @Override
            public void onLoadMore() {
                isupdown = 2;
                // From page 1 this asks for page 2; with isupdown at 2 the reply is appended
                // instead of replacing the rows.
                pageIndex = pageIndex + 1;
                mPresenter.getAudioList(0, pageIndex);
            }
        });

        allVideoAdapter.setOnItemClickListener(new com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                Intent toVideoDetail = new Intent(getContext(), VideoDetailActivitytwo.class);
                // The detail screen receives the entry id under the key ID.
                toVideoDetail.putExtra("ID", list.get(position).getLiId());
                getActivity().startActivity(toVideoDetail);

            }
        });

        allVideoAdapter.setRecyclerViewOnItemClickListener(new AllVideoAdaptertwo.ViewOnItemClickListener() {

            /**
             *
             * @param v 点击的控件组件
             * @param vName 其值和控件一一对应
             * @param position item的位置
             */
            @Override
            public void onClick(View v, AllVideoAdaptertwo.ViewName vName, int position) {
                switch (vName) {
                    case delete:
                        //删除
                    {
                        // Mode 9 builds the delete dialog; its branch never reads isOn.
                        createClearCatchDialog(getActivity(), "是否删除语音微课？", 9, list.get(position).getLiId(), true, position);
                    }
                    break;
                    case chaange:
                        //二次编辑
                    {
                        Intent intent = new Intent(getActivity(), CreatliveTwoAct.class);
                        // The edit URL is the static url of ManageAllVideoActivity with the entry
                        // id appended as an lid parameter.
                        intent.putExtra("url", ManageAllVideoActivity.url + "&lid=" + list.get(position).getLiId());
                        intent.putExtra("type", "video");
                        intent.putExtra("asd", "bj");
                        getActivity().startActivity(intent);


                    }


                    break;
                    case isshow:
                        //显示隐藏
                        if (list.get(position).isLiIsstart()) {
                            createClearCatchDialog(getActivity(), "直播关闭后学员端无法观看此直播", 1, list.get(position).getLiId(), false, position);

                        } else {
                            createClearCatchDialog(getActivity(), "直播开启后学员端可进行观看此直播", 1, list.get(position).getLiId(), true, position);

                        }
                        break;
                }

            }
        });
    }

    /**
     * Every String event reaches this method, and only the matching value acts. Being sticky, a
     * sticky String posted before registration is delivered on register, which can be in
     * setUserVisibleHint before the view and presenter exist, or before the first non-empty page
     * has built the adapter.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void userEventBus(String evenBusTesd) {
        // Paging is reset and rows cleared before the reload so the reply takes the first-page
        // branch in onSuccess.
        if (evenBusTesd.equals("ManagerAllVideofargment")) {
            list.clear();
            if (allVideoAdapter != null) {
                allVideoAdapter.notifyDataSetChanged();
            }
            if (mPresenter != null) {
                pageIndex = 1;
                isupdown = 1;
                mPresenter.getAudioList(0, 1);
            }
        }

    }

    @Override
    protected AllVideoPresenter createPresenter() {
        return new AllVideoPresenter(this);
    }

    @Override
    public void onSuccess(VideoBean.BodyBean bodyBean) {
        LogUtils.e(TAG, "onSuccess");
        clearLoading();
        // A null result would throw at the size checks below.
        List<VideoBean.BodyBean.ResultBean> getlist = bodyBean.getResult();

        if (isupdown == 1) {


            // An empty first page hides the list and shows the empty-state layout; any adapter
            // already attached stays in place.
            if (getlist.size() > 0) {

                list.clear();
                list.addAll(getlist);
                setadapter();
                video_xrecyc.refreshComplete();
                video_xrecyc.setVisibility(View.VISIBLE);
                relative_no.setVisibility(View.GONE);
            } else {
                video_xrecyc.refreshComplete();
                video_xrecyc.setVisibility(View.GONE);
                relative_no.setVisibility(View.VISIBLE);
            }

        }
        if (isupdown == 2) {
            list.addAll(getlist);

            //接口不能判断是否有下一页，不足一页视为没有更多
            if (getlist.size() < 10) {

                video_xrecyc.setFootViewText("拼命加载中".toString(), "".toString());
                video_xrecyc.setNoMore(true);
            } else {
                video_xrecyc.loadMoreComplete();
            }
            // The adapter exists here because load-more is only wired up by setadapter, which also
            // creates it.
            allVideoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(int errorCode) {
        clearLoading();
        // Ends the refresh spinner in either mode; for load-more the page number is rolled back so
        // the next attempt asks for the same page, e.g. a failed page 3 leaves pageIndex at 2.
        video_xrecyc.refreshComplete();
        if (isupdown == 2) {
            pageIndex--;
            video_xrecyc.loadMoreComplete();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops delivery of a pending switch or delete reply, whose callbacks touch the list, the
        // adapter and the context.
        if (switchSubscription != null) {
            switchSubscription.unsubscribe();
        }
        if (deleteSubscription != null) {
            deleteSubscription.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here rather than in onDestroyView keeps the subscription alive while the
        // view is rebuilt.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Paging is reset where the list is reloaded, not on visibility changes.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //重新加载第一页
        pageIndex = 1;
        isupdown = 1;
        // Since onResume follows onActivityCreated, the first display sends two first-page
        // requests, and both replies take the refresh branch.
        mPresenter.getAudioList(0, pageIndex);

    }

    /**
     * 创建自定义弹窗
     *
     * @param yesOrno 1 直播开关  9 删除
     */
    public void createClearCatchDialog(Context context, String txt, final int yesOrno, int id, boolean isOn, int position) {
        // Each call builds a new dialog and replaces mShareDialog; only modes 1 and 9 attach
        // button listeners.
        mShareDialog = new Dialog(context, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(false);
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(context, R.layout.dialog_clear_catch, null);
        TextView tedone = view.findViewById(R.id.te_1);
        TextView tewo = view.findViewById(R.id.tv_dialog_rigth);
        TextView weo = view.findViewById(R.id.tv_dialog_left);
        LinearLayout linear_closezb = view.findViewById(R.id.linear_closezb);
        //取消
        RelativeLayout rl_queding = view.findViewById(R.id.rl_cancel);
        //确定
        RelativeLayout rl_cancel = view.findViewById(R.id.rl_ok);

        if (yesOrno == 1) {
            tedone.setText(txt);
            linear_closezb.setVisibility(View.GONE);

            tewo.setText("取消");
            weo.setText("确定");
            // The listener on the view with id rl_cancel sends the request, while the one on rl_ok
            // only dismisses.
            rl_queding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    showLoading();
                    // This fragment's own handler does not act on this value, since it matches a
                    // different string.
                    EventBus.getDefault().post("ManageNoVideofargment");


                    startandstop(id, 1, isOn);
                    // The dialog closes before the reply arrives; on success the loading state is
                    // cleared only by the reload's onSuccess or onError.
                    mShareDialog.dismiss();
                }
            });
            rl_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mShareDialog.dismiss();
                }

            });
        }

        if (yesOrno == 9) {
            //文字
            tedone.setText(txt);
            linear_closezb.setVisibility(View.GONE);

            tewo.setText("取消");
            weo.setText("确定");

            rl_queding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    showLoading();

                    EventBus.getDefault().post("ManageNoVideofargment");

                    deleteAudioLive(id);
                    mShareDialog.dismiss();
                }
            });
            rl_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mShareDialog.dismiss();
                }

            });
        }

// 使设置好的布局应用到Window
        window.setContentView(view);
        // Width fills the screen and height wraps the content, applied after the content view is
        // set.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        mShareDialog.show();
    }

    /**
     * @param isOn 表示即将改变成   开
     */
    private void startandstop(int id, int type, boolean isOn) {
        // The request runs on the IO scheduler and callbacks come back on the main thread, so
        // onNext can touch the list and adapter directly.
        switchSubscription = ApiRetrofit.getInstance().getApiService()
                .startandstopvideo(id, type, isOn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        clearLoading();
                        Toast.makeText(getContext(), "设置失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> response) {

                        // Only code 200 counts as success; any other code is reported like a
                        // network failure. On success the rows are cleared at once and page 1 is
                        // reloaded.
                        if (200 == response.code) {
                            pageIndex = 1;
                            isupdown = 1;
                            list.clear();
                            // The adapter is set here because this dialog can only be opened from
                            // one of its rows.
                            allVideoAdapter.notifyDataSetChanged();
                            mPresenter.getAudioList(0, 1);

                        } else {

                            clearLoading();
                            Toast.makeText(getContext(), "设置失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    private void deleteAudioLive(int id) {
        // Same flow as startandstop, with an extra toast once the reload has been requested.
        deleteSubscription = ApiRetrofit.getInstance().getApiService()
                .deleteAudioLive(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        clearLoading();
                        Toast.makeText(getContext(), "删除失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> response) {


                        if (200 == response.code) {
                            pageIndex = 1;
                            isupdown = 1;
                            list.clear();
                            allVideoAdapter.notifyDataSetChanged();
                            mPresenter.getAudioList(0, pageIndex);
                            Toast.makeText(getContext(), "已删除", Toast.LENGTH_SHORT).show();

                        } else {

                            clearLoading();
                            Toast.makeText(getContext(), "删除失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}

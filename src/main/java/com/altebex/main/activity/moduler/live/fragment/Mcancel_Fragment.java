/*
 * Shows lives of list type "3" in a pull-to-refresh, load-more XRecyclerView, fetching them page
 * by page through LivePresenter. A refresh that returns nothing switches to an empty-state layout.
 * The fields list, pageIndex and isupdown are shared by every loader: each caller clears or
 * extends the list, sets isupdown, then asks the presenter. onSuccess and onError read isupdown to
 * decide whether the response replaces or appends rows. Page 1 is reloaded on pager visibility, on
 * resume, on a matching EventBus string, and after successful start or delete requests sent
 * through ApiRetrofit from confirmation dialogs.
 */
package com.altebex.main.activity.moduler.live.fragment;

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
import com.altebex.main.activity.moduler.live.activity.ManageLiveExplainActivity;
import com.altebex.main.activity.moduler.live.adpter.MliveAdapter;
import com.altebex.main.activity.moduler.live.modle.AllLiveBean;
import com.altebex.main.activity.moduler.live.modle.SetExperBena;
import com.altebex.main.activity.moduler.live.pressnter.LivePresenter;
import com.altebex.main.activity.Utils.SharedPreferencesUtils;
import com.altebex.main.activity.moduler.live.view.IAllLiveview;
import com.altebex.main.activity.response.ResultResponse;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/*
 * 直播
 * 已取消的直播
 * */
public class Mcancel_Fragment extends BaseFragment<LivePresenter> implements IAllLiveview {
    @BindView(R.id.xrcyc)
    XRecyclerView xrcyc;
    @BindView(R.id.relative_no)
    RelativeLayout relative_no;

    /**
     * Holds the last visibility reported by setUserVisibleHint. onViewCreated and onResume reload
     * only while it is true.
     */
    boolean isopen = false;
    MliveAdapter LiveAdapter;
    /**
     * Backing list owned by this fragment and handed to MliveAdapter, so every change here is
     * followed by a notify call on the adapter.
     */
    List<AllLiveBean.BodyBean.ResultBean> list = new ArrayList<>();
    /**
     * One-based page number. onRefresh resets it to 1, onLoadMore raises it before requesting, and
     * onError lowers it after a failed load-more.
     */
    int pageIndex = 1;
    /**
     * Mode of the pending request: 1 means the response replaces the list, 2 means it is appended
     * to it.
     */
    int isupdown = 1;

    /**
     * Kept in a field so the click listeners built in createClearCatchDialog can dismiss it. Each
     * call replaces the previous dialog.
     */
    private Dialog mShareDialog;


    @Override
    public void doBusiness(Context mContext) {

    }


    @Override
    public int bindLayout() {
        return R.layout.fragment_ing_live;
    }

    @Override
    protected LivePresenter createPresenter() {
        return new LivePresenter(this);
    }

    @Override
    public void initView(View view) {

        // Guarded because initView can run again when the view is recreated, while the
        // subscription lasts until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

// 使用系统自带的（最简单最方便的方式）
        xrcyc.setLayoutManager(new LinearLayoutManager(getContext()));


        xrcyc.setPullRefreshEnabled(true);//是否启用下拉刷新功能
        xrcyc.setLoadingMoreEnabled(true);//是否启用上拉加载更多功能

        LiveAdapter = new MliveAdapter(list, getContext());

        LiveAdapter.setHasStableIds(true);
        xrcyc.setAdapter(LiveAdapter);
        LiveAdapter.setOnItemClickListener(new RecyclerViewOnItemClickListener());
        LiveAdapter.setRecyclerViewOnItemClickListener(new MliveAdapter.ViewOnItemClickListener() {
            @Override
            public void onClick(View view, MliveAdapter.ViewName viewName, int position) {
                switch (viewName) {
                    case isshow:
                        // Only a live in state 5 gets the start confirmation. Tapping this control
                        // on a row in any other state does nothing.
                        if (list.get(position).getLiState() == 5) {
                            createClearCatchDialog(getActivity(), "直播开启后学员端可进行观看此直播", 5, list.get(position).getLiId(), true);

                        }
                        break;

                    case chaange:
                        // Editing is refused for every row in this list.
                        Toast.makeText(getContext(), "直播已取消，无法编辑", Toast.LENGTH_SHORT).show();
                        break;
                    case delete:
                        // Type 9 selects the delete variant of the confirmation dialog.
                        createClearCatchDialog(getActivity(), "确定删除此直播吗？", 9, list.get(position).getLiId(), true);

                        break;
                    default:
                        break;
                }
            }
        });
        xrcyc.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // Switches to append mode and asks for the next page, for example moving from page
                // 2 to page 3.
                isupdown = 2;
                pageIndex++;
                mPresenter.getLiveList("3", pageIndex);
            }

            @Override
            public void onRefresh() {
                // Restarts from page 1 in replace mode. Unlike the other reload paths it does not
                // clear list first, so old rows stay until the response arrives.
                pageIndex = 1;
                isupdown = 1;

                mPresenter.getLiveList("3", 1);
            }
        });
    }


    @Override
    public void widgetClick(View v) {

    }


    @Override
    public void onLiveSuccess(AllLiveBean.BodyBean bean) {


    }

    @Override
    public void onSuccess(AllLiveBean.BodyBean bean) {
        List<AllLiveBean.BodyBean.ResultBean> result = bean.getResult();
        // Refresh branch. A non-empty first page replaces all rows and shows the recycler. An
        // empty one hides the recycler and shows relative_no, leaving any old rows in list.
        if (isupdown == 1) {
            if (result.size() > 0) {
                // The adapter is told about the clear before the new rows are added, then notified
                // again once they are in place.
                list.clear();
                LiveAdapter.notifyDataSetChanged();
                list.addAll(result);
                xrcyc.refreshComplete();
                xrcyc.setVisibility(View.VISIBLE);
                relative_no.setVisibility(View.GONE);
                LiveAdapter.notifyDataSetChanged();


            } else {

                xrcyc.refreshComplete();
                xrcyc.setVisibility(View.GONE);
                relative_no.setVisibility(View.VISIBLE);

            }

        }
        // Load-more branch. Rows are appended, and a page shorter than 10 marks the end: 7 rows
        // sets no-more with the footer text, while 10 rows completes loading so another page can
        // be requested.
        if (isupdown == 2) {
            list.addAll(result);

            if (result.size() < 10) {
                xrcyc.setFootViewText("拼命加载中", "");
                xrcyc.setNoMore(true);
            } else {
                xrcyc.loadMoreComplete();
            }

            LiveAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public void onError(int erro) {
        // An error clears the loading state and stops the refresh indicator; the list is left as
        // it was. A page raised by load-more is lowered again so the same page is asked next time.
        clearLoading();
        xrcyc.refreshComplete();
        if (isupdown == 2) {
            pageIndex--;
            xrcyc.loadMoreComplete();
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every new view starts at page 1. Rows are reloaded only when the tab was already marked
        // visible and a presenter exists, as when the view is rebuilt for the visible page.
        pageIndex = 1;
        if (isopen && mPresenter != null) {
            list.clear();
            LiveAdapter.notifyDataSetChanged();
            isupdown = 1;
            mPresenter.getLiveList("3", 1);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override

    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView. It is done here rather than in onDestroyView,
        // so the subscription outlives view recreation.
        EventBus.getDefault().unregister(this);


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.e("未开始直播==onHiddenChanged", isopen + "");

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The pager can call this before initView has run. The presenter check keeps an early call
        // from requesting data before the fragment is set up.
        super.setUserVisibleHint(isVisibleToUser);
        pageIndex = 1;
        isopen = isVisibleToUser;

        LogUtils.e("未开始直播==onResume", "onResume" + isopen);
        if (isopen) {

            if (mPresenter != null) {
                list.clear();
                LiveAdapter.notifyDataSetChanged();
                isupdown = 1;
                mPresenter.getLiveList("3", 1);
            }
        }
        if (!isopen) {

            boolean registered = EventBus.getDefault().isRegistered(this);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming while visible always starts over from page 1 in replace mode.
        pageIndex = 1;
        LogUtils.e("未开始直播==onResume", "onResume" + isopen);
        if (isopen) {
            list.clear();
            LiveAdapter.notifyDataSetChanged();
            isupdown = 1;
            mPresenter.getLiveList("3", 1);
        }

    }

    /**
     * Opens the detail screen for the tapped row, passing its id as "ID" and its state as
     * "LiState". The id is also saved in SharedPreferences under "LiveID".
     */
    class RecyclerViewOnItemClickListener implements BaseRecyclerViewAdapter.OnItemClickListener {

        @Override
        public void onItemClick(View view, Object viewModel, int position) {

            LogUtils.e("atg", "setOnItemClickListener");


            Intent intent = new Intent(getContext(), ManageLiveExplainActivity.class);

            intent.putExtra("ID", list.get(position).getLiId());
            SharedPreferencesUtils.setParam(getContext(), "LiveID", list.get(position).getLiId());
            intent.putExtra("LiState", list.get(position).getLiState());
            startActivity(intent);


        }
    }


    private void getlist(List<AllLiveBean.BodyBean.ResultBean> list1) {
        if (list1.size() > 0) {
            for (int i = 0; i < list1.size(); i++) {
                // 保留可回看的直播以及状态为 4 或 5 的直播，其余移除
                if (list1.get(i).isLiIsstart() && list1.get(i).isLiIsrelook()) {
                } else {
                    if (list1.get(i).getLiState() == 4) {
                    } else {
                        if (list1.get(i).getLiState() == 5) {
                        } else {
                            list1.remove(i);

                        }

                    }
                }
            }


        }
    }

    /**
     * Runs on the main thread, so it can update the adapter directly. Only the string
     * "Malllive_Fragment" reloads page 1; any other string posted on the bus is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(String event) {
        if (event.equals("Malllive_Fragment")) {
            list.clear();
            LiveAdapter.notifyDataSetChanged();
            pageIndex = 1;
            isupdown = 1;
            mPresenter.getLiveList("3", 1);
        }
    }

    /**
     * 系统自带的Dialog
     *
     * @param mContext
     */
    public void createClearCatchDialog(final Context mContext, String te, int type, int liveid, boolean isStart) {
        // Builds a centered, full-width confirmation dialog whose behaviour depends on type: 5
        // wires the start request, 9 wires the delete request, and any other value shows the
        // layout without button listeners. Touching outside does not close it, but the back key
        // does.
        this.mShareDialog = new Dialog(mContext, R.style.dialog_bottom_full);
        this.mShareDialog.setCanceledOnTouchOutside(false);
        this.mShareDialog.setCancelable(true);
        Window window = this.mShareDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(mContext, R.layout.dialog_clear_catch, null);
        TextView te_1 = view.findViewById(R.id.te_1);
        TextView tv_dialog_rigth = view.findViewById(R.id.tv_dialog_rigth);
        TextView tv_dialog_left = view.findViewById(R.id.tv_dialog_left);
        LinearLayout linear_closezb = view.findViewById(R.id.linear_closezb);
        RelativeLayout rl_cancel = view.findViewById(R.id.rl_cancel);
        RelativeLayout rl_ok = view.findViewById(R.id.rl_ok);
        // In both variants rl_ok only dismisses the dialog, while rl_cancel sends the request and
        // then dismisses.
        if (type == 5) {
            te_1.setText(te);
            linear_closezb.setVisibility(View.GONE);
            tv_dialog_rigth.setText("取消");
            tv_dialog_left.setText("确定");
            rl_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mShareDialog.dismiss();
                }
            });
            rl_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends start type 1 with isStart true for this live, then posts a string
                    // event before dismissing. The list reloads only when the request reports
                    // success.
                    startandstop(liveid, 1, true);
                    EventBus.getDefault().post("");

                    mShareDialog.dismiss();
                }
            });
        }
        if (type == 9) {
            te_1.setText(te);
            linear_closezb.setVisibility(View.GONE);
            tv_dialog_rigth.setText("取消");
            tv_dialog_left.setText("确定");
            rl_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mShareDialog.dismiss();
                }
            });
            rl_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteLive(liveid);
                    mShareDialog.dismiss();
                }
            });
        }
        // The content is set after the listeners are attached, and the width is applied before
        // show, so the dialog spans the screen and wraps its height.
        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.mShareDialog.show();
    }

    /**
     * 修改直播开启状态
     *
     * @param liveId
     */
    private void startandstop(int liveId, int starttype, boolean isStart) {
        // The request runs on the IO scheduler and its result arrives on the main thread, so
        // onNext can update the adapter and show a toast directly.
        ApiRetrofit.getInstance().getApiService().startandstop(liveId, starttype, isStart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<SetExperBena.BodyBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String e1 = e.toString() + "==";

                    }

                    @Override
                    public void onNext(ResultResponse<SetExperBena.BodyBean> infoResultResponse) {
                        // Success is read from body.isResult(). On true the list is cleared and
                        // page 1 is fetched in replace mode; otherwise a failure toast is shown
                        // and the rows stay as they were.
                        if (infoResultResponse.body.isResult()) {
                            list.clear();
                            LiveAdapter.notifyDataSetChanged();
                            pageIndex = 1;

                            isupdown = 1;
                            mPresenter.getLiveList("3", 1);
                        } else {
                            Toast.makeText(getActivity(), "设置失败", Toast.LENGTH_SHORT).show();

                        }


                    }
                });
    }

    private void deleteLive(int liveId) {
        // Uses the same threading as startandstop, but success is judged by response code 200
        // rather than a body flag.
        ApiRetrofit.getInstance().getApiService().deleteLive(liveId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String e1 = e.toString() + "==";

                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> infoResultResponse) {
                        String e1 = infoResultResponse.code + "==";
                        if (infoResultResponse.code == 200) {

                            list.clear();
                            LiveAdapter.notifyDataSetChanged();
                            pageIndex = 1;

                            isupdown = 1;
                            mPresenter.getLiveList("3", 1);
                            Toast.makeText(getActivity(), "已删除", Toast.LENGTH_SHORT).show();

                        } else {
                            Toast.makeText(getActivity(), "删除失败", Toast.LENGTH_SHORT).show();

                        }

                    }
                });
    }
}

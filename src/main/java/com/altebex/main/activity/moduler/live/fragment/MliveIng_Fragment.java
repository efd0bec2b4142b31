/*
 * Shows a paged, pull-to-refresh list of live sessions, opens a detail screen for a tapped row,
 * and closes or deletes a session after a confirmation dialog. Pages come from
 * MlivePresenter.getLiveList and return through onSuccess or onError. isupdown marks the pending
 * request as a refresh (1) or a load-more (2), so the callback replaces or appends rows, and
 * pageIndex holds the last page asked for. Close and delete call the API service directly and, on
 * code 200, clear the list and reload page 1. Loading starts in setUserVisibleHint, or in
 * onViewCreated if the fragment was shown first.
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
import com.altebex.main.activity.moduler.live.pressnter.MlivePresenter;
import com.altebex.main.activity.Utils.SharedPreferencesUtils;
import com.altebex.main.activity.moduler.live.view.IAllLiveview;
import com.altebex.main.activity.response.ResultResponse;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 直播进行中
 */
public class MliveIng_Fragment extends BaseFragment<MlivePresenter> implements IAllLiveview {

    /**
     * Filled by the generated view binding, so it is null before binding and after unbind.
     */
    @BindView(R.id.xrcyc)
    XRecyclerView xrcyc;
    /**
     * Empty-state view, shown instead of the recycler when a refresh returns no rows.
     */
    @BindView(R.id.relative_no)
    RelativeLayout relative_no;
    MliveAdapter LiveAdapter;
    /**
     * Shared by reference with MliveAdapter and changed in place, so each change needs
     * notifyDataSetChanged before the adapter shows it.
     */
    List<AllLiveBean.BodyBean.ResultBean> list = new ArrayList<>();
    /**
     * Last page requested: reset to 1 on refresh, reload and visibility change, and raised before
     * each load-more.
     */
    int pageIndex = 1;
    /**
     * Kind of request in flight: 0 before any load, 1 for a page-1 reload, 2 for a load-more.
     * onSuccess ignores results while it is 0.
     */
    int isupdown = 0;
    /**
     * Replaced on each createClearCatchDialog call; the button listeners dismiss the dialog
     * through this field.
     */
    private Dialog mShareDialog;

    @Override
    public int bindLayout() {
        return R.layout.fragment_ing_live;
    }

    @Override
    protected MlivePresenter createPresenter() {
        return new MlivePresenter(this);
    }

    /**
     * Last visibility passed to setUserVisibleHint, read by onViewCreated to load data when the
     * fragment was shown before its views existed.
     */
    boolean isopen = false;


    @Override
    public void initView(View v) {
        xrcyc.setLayoutManager(new LinearLayoutManager(getContext()));
        xrcyc.setPullRefreshEnabled(true);
        xrcyc.setLoadingMoreEnabled(true);
        // The adapter gets the same list instance that the callbacks below fill and clear.
        LiveAdapter = new MliveAdapter(list, getContext());
        LiveAdapter.setHasStableIds(true);
        xrcyc.setAdapter(LiveAdapter);
        LiveAdapter.setOnItemClickListener(new com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, Object item, int position) {
                LogUtils.e("atg","setOnItemClickListener" );
                Intent intent = new Intent(getContext(), ManageLiveExplainActivity.class);
                // Positions index the shared list directly, so the list must match what the
                // adapter shows when the tap arrives.
                intent.putExtra("ID", list.get(position).getLiId());//直播id
                // The session id is saved under the preference key "LiveID" as well as sent as the
                // "ID" extra.
                SharedPreferencesUtils.setParam(getContext(),"LiveID",list.get(position).getLiId());//直播id
                intent.putExtra("LiState", list.get(position).getLiState());//直播状态
                startActivity(intent);
            }
        });
        LiveAdapter.setRecyclerViewOnItemClickListener(new MliveAdapter.ViewOnItemClickListener() {
            @Override
            public void onClick(View v, MliveAdapter.ViewName iv, int index) {
                // Row buttons: isshow asks to close the session (dialog type 4), chaange only
                // shows a toast that editing is unavailable while live, and delete asks to delete
                // it (dialog type 9).
                switch (iv) {
                    case isshow://关闭直播间
                        createClearCatchDialog(getActivity(), "是否关闭当前直播间", 4, list.get(index).getLiId(), true);
                        break;
                    case chaange://编辑
                        Toast.makeText(getActivity(), "直播中无法编辑", Toast.LENGTH_SHORT).show();
                        break;
                    case delete://删除
                        createClearCatchDialog(getActivity(), "确定删除此直播吗？", 9, list.get(index).getLiId(), true);
                        break;
                }
            }
        });
        xrcyc.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-down always reloads page 1 and marks the request as a refresh, so onSuccess
                // replaces the rows.
                pageIndex = 1;
                isupdown = 1;
                mPresenter.getLiveList("1", 1);
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the call; onError lowers it again if the load fails.
                isupdown = 2;
                pageIndex++;
                mPresenter.getLiveList("1", pageIndex);
            }
        });
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {
        // Only resets paging; the first load happens in setUserVisibleHint or onViewCreated.
        pageIndex = 1;
    }

    // 确认弹窗：4=关闭直播，9=删除直播
    public void createClearCatchDialog(Context context, String content, int type, int liveid, boolean cancelable) {
        // Builds a centered, full-width confirmation dialog. Type 4 binds the action to closelive
        // and type 9 to deleteLive; any other type shows the layout with no listeners. The back
        // key can cancel it, but touches outside cannot.
        mShareDialog = new Dialog(context, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(false);//点击外面是否可以关闭=true可以
        mShareDialog.setCancelable(true);//点击返回键是否可以关闭=true可以
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(context, R.layout.dialog_clear_catch, null);
        TextView te_1 = view.findViewById(R.id.te_1);
        TextView tv_dialog_rigth = view.findViewById(R.id.tv_dialog_rigth);
        TextView tv_dialog_left = view.findViewById(R.id.tv_dialog_left);
        LinearLayout linear_closezb = view.findViewById(R.id.linear_closezb);
        RelativeLayout rl_cancel = view.findViewById(R.id.rl_cancel);
        RelativeLayout rl_ok = view.findViewById(R.id.rl_ok);
        // Here rl_ok only dismisses, while rl_cancel runs the action with liveid and then
        // dismisses.
        if (type == 4) {
            te_1.setText(content);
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
                public void onClick(View view) {
                    closelive(liveid);
                    mShareDialog.dismiss();
                }
            });
        }
        // Same layout as type 4; only the action bound to rl_cancel differs.
        if (type == 9) {
            te_1.setText(content);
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
                public void onClick(View view) {
                    deleteLive(liveid);
                    mShareDialog.dismiss();
                }
            });
        }
        window.setContentView(view);
        // The dialog spans the screen width and wraps its content in height.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mShareDialog.show();
    }

    /**
     * 关闭直播间
     */
    private void closelive(int liveID) {
        // The request runs on an IO thread and its result is handled on the main thread. A code
        // other than 200 shows a toast with that code; a network error gives the user no feedback.
        ApiRetrofit.getInstance().getApiService().closeLive(liveID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> result) {
                        String s = result.code + "==";
                        // On success the list is emptied at once and page 1 is reloaded as a
                        // refresh, so the closed session drops out of view.
                        if (result.code == 200) {
                            list.clear();
                            LiveAdapter.notifyDataSetChanged();
                            pageIndex = 1;
                            isupdown = 1;
                            mPresenter.getLiveList("1", 1);
                        } else {
                            Toast.makeText(getActivity(), "设置失败" + result.code, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        String s = e.toString() + "==";
                    }
                });
    }


    /**
     * 设置
     */
    private void startandstop(int LiType, int LiId, boolean isstart) {
        ApiRetrofit.getInstance().getApiService().startandstop(LiType, LiId, isstart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<SetExperBena.BodyBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResultResponse<SetExperBena.BodyBean> result) {
                        if (result.body.isResult()) {
                            list.clear();
                            LiveAdapter.notifyDataSetChanged();
                            mPresenter.getLiveList("1", 1);
                        } else {
                            Toast.makeText(getActivity(), "设置失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        String s = e.toString() + "==";
                    }
                });
    }

    /**
     * 删除直播间
     */
    private void deleteLive(int LiveID) {
        // Same flow as closelive but through deleteLive; only a 200 code reloads, and network
        // errors are not shown.
        ApiRetrofit.getInstance().getApiService().deleteLive(LiveID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> result) {
                        String s = result.code + "==";
                        if (result.code == 200) {
                            list.clear();
                            LiveAdapter.notifyDataSetChanged();
                            pageIndex = 1;
                            isupdown = 1;
                            mPresenter.getLiveList("1", 1);
                            // The toast appears once the reload request is sent, before its result
                            // arrives.
                            Toast.makeText(getActivity(), "已删除", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), "删除失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        String s = e.toString() + "==";

                    }
                });
    }


    @Override
    public void onLiveSuccess(AllLiveBean.BodyBean result) {

    }


    @Override
    public void onError(int errorCode) {
        // Both indicators are ended: refreshComplete runs for any failed request, loadMoreComplete
        // only for a failed load-more.
        clearLoading();
        xrcyc.refreshComplete();
        // A failed load-more undoes its page raise. For example, if page 3 fails, pageIndex goes
        // back to 2, so the next pull-up asks for page 3 again.
        if (isupdown == 2) {
            pageIndex--;
            xrcyc.loadMoreComplete();
        }
    }

    @Override
    public void onSuccess(AllLiveBean.BodyBean result) {
        List<AllLiveBean.BodyBean.ResultBean> result1 = result.getResult();
        // Refresh: a non-empty page replaces all rows and shows the recycler; an empty page hides
        // it and shows relative_no.
        if (isupdown == 1) {
            if (result1.size() > 0) {
                list.clear();
                LiveAdapter.notifyDataSetChanged();
                list.addAll(result1);
                xrcyc.setVisibility(View.VISIBLE);
                relative_no.setVisibility(View.GONE);
                xrcyc.refreshComplete();
                LiveAdapter.notifyDataSetChanged();
            } else {
                xrcyc.refreshComplete();
                xrcyc.setVisibility(View.GONE);
                relative_no.setVisibility(View.VISIBLE);
            }
        }
        // Load-more appends rows. A page shorter than 10 rows, for example 7, marks the end and
        // stops further loading, while a page of exactly 10 only ends the footer spinner.
        if (isupdown == 2) {
            list.addAll(result1);
            if (result1.size() < 10) {
                xrcyc.setFootViewText("拼命加载中", "");
                xrcyc.setNoMore(true);
            } else {
                xrcyc.loadMoreComplete();
            }
            LiveAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // pageIndex is reset on every visibility change, whether the fragment is shown or hidden.
        pageIndex = 1;
        isopen = isVisibleToUser;
        // The presenter check skips calls made before it exists; when shown, the list is cleared
        // and page 1 is requested as a refresh.
        if (isVisibleToUser && mPresenter != null) {
            isupdown = 1;
            list.clear();
            LiveAdapter.notifyDataSetChanged();
            mPresenter.getLiveList("1", 1);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Covers setUserVisibleHint(true) arriving before the views existed, so the first load
        // runs once they do.
        if (isopen && mPresenter != null) {
            isupdown = 1;
            list.clear();
            LiveAdapter.notifyDataSetChanged();
            mPresenter.getLiveList("1", 1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("直播ing==onResume", isopen + "");
    }

    @Override
    public void onHiddenChanged(boolean hide) {
        super.onHiddenChanged(hide);
        LogUtils.e("直播中==onHiddenChanged", isopen + "");
    }
}

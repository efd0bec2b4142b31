/*
 * Shows a paged, pull-to-refresh list of video items fetched through AllVideoPresenter with type
 * 3, and lets the user delete an item or switch one on from a confirmation dialog. Each load
 * reports back to onSuccess or onError. Those read isupdown to decide whether the page replaces
 * the list (1, refresh) or is appended (2, load more), while pageIndex tracks the page to ask for.
 * Delete and switch-on requests go straight to the API service; on response code 200 they clear
 * the list and reload page 1 through the same presenter path. A sticky EventBus string naming
 * ManagerAllVideofargment triggers the same page-1 reload while the fragment is registered, from
 * onResume until onDestroy.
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
import com.altebex.main.activity.moduler.videolive.IView.IAllvideo;
import com.altebex.main.activity.moduler.videolive.adapter.AllVideoAdaptertwo;
import com.altebex.main.activity.moduler.videolive.bean.VideoBean;
import com.altebex.main.activity.moduler.videolive.presenter.AllVideoPresenter;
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
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ManageCancelVideofargment extends BaseFragment<AllVideoPresenter> implements IAllvideo {
    /**
     * Mode of the pending load: 1 means the next result replaces the list, 2 means it is appended
     * as the next page; both presenter callbacks branch on it.
     */
    int isupdown = 1;
    boolean isopen = false;
    /**
     * Backing list shared with the adapter; click positions index into it directly, so it must
     * match what the adapter shows.
     */
    List<VideoBean.BodyBean.ResultBean> list = new ArrayList<>();
    @BindView(R.id.video_xrecyc)
    XRecyclerView video_xrecyc;
    @BindView(R.id.relative_no)
    RelativeLayout relative_no;
    AllVideoAdaptertwo allVideoAdapter;
    private Dialog mShareDialog;

    @Override
    protected AllVideoPresenter createPresenter() {
        return new AllVideoPresenter(this);
    }

    /**
     * Page number of the latest load-more request; refresh paths reset it to 1 and onError steps
     * it back after a failed load-more.
     */
    int pageIndex = 1;

    @Override
    public int bindLayout() {
        return R.layout.fragment_video;
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public void widgetClick(View v) {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // State is reset before the first request so its result is handled as a refresh. No
        // adapter is attached here; setadapter runs only once a refresh returns items.
        pageIndex = 1;
        isupdown = 1;
        list.clear();
        mPresenter.getAudioList(3, 1);
        video_xrecyc.setLayoutManager(new LinearLayoutManager(getContext()));
        video_xrecyc.setPullRefreshEnabled(true);
        video_xrecyc.setLoadingMoreEnabled(true);
    }

    /**
     * Builds a new adapter over list and registers all listeners again; onSuccess calls it on
     * every non-empty refresh, so each such refresh gets a fresh adapter and listener set.
     */
    private void setadapter() {
        allVideoAdapter = new AllVideoAdaptertwo(list, getContext());
        video_xrecyc.setAdapter(allVideoAdapter);
        video_xrecyc.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                isupdown = 1;
                mPresenter.getAudioList(3, 1);
            }

            @Override
            public void onLoadMore() {
                // Trace: after page 1 the first load-more asks for page 2; if that fails, onError
                // returns pageIndex to 1, so the next attempt asks for page 2 again.
                isupdown = 2;
                pageIndex++;
                mPresenter.getAudioList(3, pageIndex);
            }
        });
        allVideoAdapter.setOnItemClickListener(new com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object o, int position) {
                Intent intent = new Intent(getContext(), VideoDetailActivitytwo.class);
                // The detail screen receives the item's id under the key "ID".
                intent.putExtra("ID", list.get(position).getLiId());
                getActivity().startActivity(intent);
            }
        });
        allVideoAdapter.setRecyclerViewOnItemClickListener(new AllVideoAdaptertwo.ViewOnItemClickListener() {
            @Override
            public void onClick(View v, AllVideoAdaptertwo.ViewName viewName, int position) {
                switch (viewName) {
                    case delete:
                        // Delete goes through dialog code 9 with the item's id.
                        createClearCatchDialog(getActivity(), "是否删除语音微课？", 9, list.get(position).getLiId(), true, position);
                        break;
                    case chaange:
                        Toast.makeText(getContext(), "直播已取消无法进行编辑", Toast.LENGTH_SHORT).show();
                        break;
                    case isshow:
                        // The switch-on dialog is offered only for items whose state is 4; taps on
                        // items in any other state do nothing.
                        if (4==list.get(position).getLiState()){
                            createClearCatchDialog(getActivity(), "直播开启后学员端可进行观看此直播", 1, list.get(position).getLiId(), true, position);
                        }
                        break;
                }
            }
        });
    }

    /**
     * code selects the action: 1 calls startandstop with state 1 and the given open flag, 9
     * deletes the item. Any other code shows the dialog with its layout defaults and no click
     * handlers. position is accepted but not read.
     */
    public void createClearCatchDialog(Context context, String title, int code, int listid, boolean open, int position) {
        mShareDialog = new Dialog(context, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(false);
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        // 可以在此设置显示动画
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(context, R.layout.dialog_clear_catch, null);
        TextView te_1 = view.findViewById(R.id.te_1);
        TextView tv_dialog_rigth = view.findViewById(R.id.tv_dialog_rigth);
        TextView tv_dialog_left = view.findViewById(R.id.tv_dialog_left);
        LinearLayout linear_closezb = view.findViewById(R.id.linear_closezb);
        RelativeLayout rl_cancel = view.findViewById(R.id.rl_cancel);
        RelativeLayout rl_ok = view.findViewById(R.id.rl_ok);
        if (code == 1) {
            te_1.setText(title);
            linear_closezb.setVisibility(View.GONE);
            tv_dialog_rigth.setText("取消");
            tv_dialog_left.setText("确定");
            rl_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // rl_cancel carries the confirming action and rl_ok only dismisses. The
                    // loading shown here is cleared by the request's failure path or, after
                    // success, by the reload's onSuccess or onError. The posted event name differs
                    // from the one userEventBus listens for, so it does not reload this fragment.
                    showLoading();
                    EventBus.getDefault().postSticky("ManageCancelVideofargment");
                    startandstop(listid, 1, open);
                    mShareDialog.dismiss();
                }
            });
            rl_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mShareDialog.dismiss();
                }
            });

        }
        if (code == 9) {
            te_1.setText(title);
            linear_closezb.setVisibility(View.GONE);
            tv_dialog_rigth.setText("取消");
            tv_dialog_left.setText("确定");
            rl_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoading();
                    EventBus.getDefault().postSticky("ManageCancelVideofargment");
                    deleteAudioLive(listid);
                    mShareDialog.dismiss();
                }
            });
            rl_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mShareDialog.dismiss();
                }
            });

        }

        // Content and size are set after the listeners, so the shown dialog spans the full width
        // and wraps its height.
        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mShareDialog.show();
    }

    /**
     * 开启关闭直播接口
     *
     * @param liveid
     * @param state
     * @param open
     */
    private void startandstop(int liveid, int state, boolean open) {
        // On code 200 the list is emptied and page 1 reloaded in refresh mode, leaving
        // clearLoading to the reload's onSuccess or onError. Any other code, or a transport error,
        // clears loading and shows a failure toast.
        ApiRetrofit.getInstance().getApiService().startandstopvideo(liveid, state, open)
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
                    public void onNext(ResultResponse<JSONObject> result) {
                        if (200 == result.code) {
                            pageIndex = 1;
                            isupdown = 1;
                            list.clear();
                            // Notifying right after clearing keeps the adapter from binding
                            // positions that no longer exist while the reload is pending.
                            allVideoAdapter.notifyDataSetChanged();
                            mPresenter.getAudioList(3, 1);
                        } else {
                            clearLoading();
                            Toast.makeText(getContext(), "设置失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void deleteAudioLive(int id) {
        ApiRetrofit.getInstance().getApiService().deleteAudioLive(id)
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
                    public void onNext(ResultResponse<JSONObject> result) {
                        // Same reload path as startandstop, plus a confirmation toast.
                        if (200 == result.code) {
                            pageIndex = 1;
                            isupdown = 1;
                            list.clear();
                            allVideoAdapter.notifyDataSetChanged();
                            mPresenter.getAudioList(3, 1);
                            Toast.makeText(getContext(), "已删除", Toast.LENGTH_SHORT).show();
                        } else {
                            clearLoading();
                            Toast.makeText(getContext(), "删除失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void onSuccess(VideoBean.BodyBean body) {
        LogUtils.e(TAG, "onSuccess");
        clearLoading();
        final List<VideoBean.BodyBean.ResultBean> listvideo = body.getResult();
        if (isupdown == 1) {//下拉刷新
            // An empty refresh hides the recycler and shows relative_no instead; the adapter is
            // not rebuilt.
            if (listvideo.size() > 0) {
                list.clear();
                list.addAll(listvideo);
                setadapter();
                video_xrecyc.refreshComplete();
            } else {
                video_xrecyc.setVisibility(View.GONE);
                relative_no.setVisibility(View.VISIBLE);
            }

        }
        if (isupdown == 2) {//上拉加载
            list.addAll(listvideo);
            // A page of fewer than 10 items ends paging: a third page returning 7 items sets
            // no-more, while a full page of 10 allows the next load-more.
            if (listvideo.size() < 10) {
                video_xrecyc.setFootViewText("拼命加载中", "");
                video_xrecyc.setNoMore(true);
            } else {
                video_xrecyc.loadMoreComplete();
            }
            // Appended items show through the existing adapter, which exists only if an earlier
            // refresh returned items.
            allVideoAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onError(int code) {
        clearLoading();
        video_xrecyc.refreshComplete();
        // A failed load-more steps pageIndex back so the next onLoadMore asks for the same page
        // again; refreshComplete runs in either mode.
        if (isupdown == 2) {
            pageIndex--;
            video_xrecyc.loadMoreComplete();
        }
    }

    /**
     * Because the subscription is sticky, an event posted before registration is still delivered
     * once registered, in onResume, before the first non-empty page has built the adapter. This
     * reload asks type 3, as this list's own loads do.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void userEventBus(String event) {
        if (event.equals("ManagerAllVideofargment")) {
            // pageIndex and isupdown are not reset here, so the result is handled in whichever
            // mode was last set; after a load-more it is appended.
            list.clear();
            if (allVideoAdapter != null) {
                allVideoAdapter.notifyDataSetChanged();
            }
            mPresenter.getAudioList(3, 1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check avoids registering twice when the fragment resumes again, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only in onDestroy keeps events arriving while the fragment is paused.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}

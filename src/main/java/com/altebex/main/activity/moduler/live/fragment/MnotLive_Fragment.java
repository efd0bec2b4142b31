/*
 * Shows a paged list of live sessions that the presenter fetches with the argument "0", and lets
 * the user open, edit, switch on or off, or delete each one. Pull-to-refresh and load-more on the
 * XRecyclerView call getLiveList. The result comes back through onSuccess or onError, which read
 * the shared fields pageIndex and isupdown to decide whether the page replaces the list or extends
 * it. Switching and deleting are confirmed in a dialog, then sent straight to the API service, and
 * on success the list is cleared and page one is fetched again. Becoming visible, onResume and the
 * EventBus string "Malllive_Fragment" also reload page one.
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

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.base.BaseFragment;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.live.activity.CreatliveTwoAct;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MnotLive_Fragment extends BaseFragment<MlivePresenter> implements IAllLiveview {
    /**
     * The adapter is built over the list field itself, so every change to list must be followed by
     * notifyDataSetChanged before the view redraws.
     */
    MliveAdapter LiveAdapter;
    @BindView(R.id.xrcyc)
    XRecyclerView xrcyc;
    @BindView(R.id.relative_no)
    RelativeLayout relative_no;
    /**
     * Last value passed to setUserVisibleHint; onViewCreated, setUserVisibleHint and onResume
     * reload page one only while it is true.
     */
    boolean isopen=false;
    /**
     * Backing data shared with LiveAdapter; the positions handed to the click callbacks index
     * straight into this list.
     */
    List<AllLiveBean.BodyBean.ResultBean> list = new ArrayList<>();
    /**
     * Page number of the latest request: reset to 1 by refresh and visibility changes, raised by
     * load-more, and lowered again by onError after a failed load-more.
     */
    int pageIndex=1;
    /**
     * Mode of the pending request, read when the reply arrives: 1 means a refresh whose page
     * replaces list, 2 means a load-more whose page is appended. It must be set before each
     * getLiveList call.
     */
    int isupdown=1;
    /**
     * Holds the most recent confirm dialog; each call to createClearCatchDialog replaces it, and
     * the click handlers dismiss whatever it holds then.
     */
    private Dialog mShareDialog;
    /**
     * Built once when the fragment object is created, from the system property backend.url or its
     * default, plus coid and member id from shared preferences. The live id is appended per item,
     * so id 42 ends the string with "&lid=42".
     */
    String url=System.getProperty("backend.url", "https://live.example/") + "co_teacher/static/index.html?coid="+ExamAdminApplication.sharedPreferences.readCoid()+"&memberid="+ExamAdminApplication.sharedPreferences.readMemberId()+"&lid=";
    /**
     * Builds a centred, full-width confirm dialog in which type selects the action: 3 stops a
     * live, 5 starts it, 9 deletes it. In each of these, rl_cancel runs the action and rl_ok only
     * dismisses. Any other type shows the layout as inflated, with no text set and no click
     * handlers.
     */
    public void createClearCatchDialog(Context context, String tet, final int type, final int id, final boolean open) {
        mShareDialog = new Dialog(context, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(false);
        mShareDialog.setCancelable(true);
        Window windows = mShareDialog.getWindow();
        windows.setGravity(Gravity.CENTER);
        View view = View.inflate(context, R.layout.dialog_clear_catch, null);
        TextView te_1 = (TextView) view.findViewById(R.id.te_1);
        TextView tv_dialog_rigth = (TextView) view.findViewById(R.id.tv_dialog_rigth);
        TextView tv_dialog_left = (TextView) view.findViewById(R.id.tv_dialog_left);
        LinearLayout linear_closezb = (LinearLayout) view.findViewById(R.id.linear_closezb);
        RelativeLayout rl_cancel = (RelativeLayout) view.findViewById(R.id.rl_cancel);
        RelativeLayout rl_ok = (RelativeLayout) view.findViewById(R.id.rl_ok);
        if (type == 3) {
            te_1.setText(tet);
            linear_closezb.setVisibility(View.GONE);
            tv_dialog_rigth.setText("取消");
            tv_dialog_left.setText("确定");
            rl_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mShareDialog.dismiss();
                }
            });

            rl_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //结束直播
                    EventBus.getDefault().post("MnotLive_Fragment");
                    // The constant 1 is passed through to the service unchanged; false asks the
                    // server to switch the live off.
                    startandstop(id,1,false);
                    mShareDialog.dismiss();
                }
            });

        }
        if (type == 5) {
            te_1.setText(tet);
            linear_closezb.setVisibility(View.GONE);
            tv_dialog_rigth.setText("取消");
            tv_dialog_left.setText("确定");
            rl_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mShareDialog.dismiss();
                }
            });

            rl_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //开启直播
                    startandstop(id,1,true);
                    mShareDialog.dismiss();
                }
            });

        }
        if (type == 9) {
            te_1.setText(tet);
            linear_closezb.setVisibility(View.GONE);
            tv_dialog_rigth.setText("取消");
            tv_dialog_left.setText("确定");
            rl_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mShareDialog.dismiss();
                }
            });

            rl_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //删除
                    deleteLive(id);
                    mShareDialog.dismiss();
                }
            });

        }
        // The content is set only after all listeners are wired; setLayout after setContentView
        // makes the window match the screen width and wrap its content height.
        windows.setContentView(view);
        windows.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mShareDialog.show();


    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_ing_live;
    }
    @Override
    protected MlivePresenter createPresenter() {
        return new MlivePresenter(this);
    }
    @Override
    public void initView(View view) {
        // The guard is needed because initView and onResume both register, and EventBus throws if
        // the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        xrcyc.setLayoutManager(new LinearLayoutManager(getContext()));
        xrcyc.setPullRefreshEnabled(true);
        xrcyc.setLoadingMoreEnabled(true);
        LiveAdapter = new MliveAdapter(list, getContext());
        LiveAdapter.setHasStableIds(true);
        xrcyc.setAdapter(LiveAdapter);

        LiveAdapter.setOnItemClickListener(new com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                LogUtils.e("atg","setOnItemClickListener");
                AllLiveBean.BodyBean.ResultBean  b= (AllLiveBean.BodyBean.ResultBean) data;
                // A state-0 live can be opened only once it has been started; any other state
                // opens directly.
                if (b.getLiState()==0){
                    if (b.isLiIsstart()){
                        Intent intent = new Intent(getContext(), ManageLiveExplainActivity.class);
                        intent.putExtra("ID", list.get(position).getLiId());
                        // Stores the chosen id under "LiveID", which NoParticipant later reads to
                        // know which live's participants to request.
                        SharedPreferencesUtils.setParam(getContext(), "LiveID", list.get(position).getLiId());
                        intent.putExtra("LiState", list.get(position).getLiState());
                        startActivity(intent);
                    }else {
                        ToastUtils.showToast(getContext(), "无法编辑");
                    }
                }else {
                    Intent intent = new Intent(getContext(), ManageLiveExplainActivity.class);
                    intent.putExtra("ID", list.get(position).getLiId());
                    SharedPreferencesUtils.setParam(getContext(), "LiveID", list.get(position).getLiId());
                    intent.putExtra("LiState", list.get(position).getLiState());
                    startActivity(intent);
                }

            }
        });
        LiveAdapter.setRecyclerViewOnItemClickListener(new MliveAdapter.ViewOnItemClickListener() {
            @Override
            public void onClick(View v, MliveAdapter.ViewName viewName, int position) {
                switch (viewName) {
                    case isshow:
                        // The current start flag picks the dialog: a started live gets the stop
                        // confirmation (type 3), and a stopped one gets the start confirmation
                        // (type 5).
                        if (list.get(position).isLiIsstart()) {
                            createClearCatchDialog(getActivity(), "直播关闭后学员端无法观看此直播", 3, list.get(position).getLiId(),false);
                        } else {
                            createClearCatchDialog(getActivity(), "直播开启后学员端可进行观看此直播", 5, list.get(position).getLiId(),true);
                        }
                        break;
                    case chaange:
                        // Both branches open the edit screen with the per-item url; only a state-0
                        // live also gets the extra "asd" set to "bj".
                        if (list.get(position).getLiState()==0){
                            Intent intent=new Intent(getContext(), CreatliveTwoAct.class);
                            intent.putExtra("url",url+list.get(position).getLiId());
                            intent.putExtra("asd","bj");
                            getActivity().startActivity(intent);
                        }else {
                            Intent intent=new Intent(getContext(), CreatliveTwoAct.class);
                            intent.putExtra("url",url+list.get(position).getLiId());
                            getActivity().startActivity(intent);
                        }
                        break;
                    case delete:
                        createClearCatchDialog(getActivity(), "确定删除此直播吗？", 9,list.get(position).getLiId(),true);
                        break;
                }


            }
        });
        xrcyc.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh always asks for page 1 in replace mode, whatever page load-more had
                // reached.
                pageIndex = 1;
                isupdown = 1;
                mPresenter.getLiveList("0", 1);
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request is sent, so a failed load-more has to
                // undo the increment, which onError does.
                isupdown = 2;
                pageIndex++;
                mPresenter.getLiveList("0", pageIndex);
            }
        });

    }

    /**
     * 直播管理中的接口
     */
    private void startandstop(int liveid, int i, boolean b) {
        // The request runs on an IO thread and its result is delivered on the main thread, so
        // onNext can touch the adapter directly.
        ApiRetrofit.getInstance().getApiService().startandstop(liveid,i, b)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<SetExperBena.BodyBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only builds a local string; the list and screen stay as
                        // they were.
                        String ss = e.toString() + "==";
                    }

                    @Override
                    public void onNext(ResultResponse<SetExperBena.BodyBean> value) {
                        // On success the list is emptied at once, so the screen shows nothing
                        // until the refetched page one arrives in onSuccess.
                        if (value.body.isResult()) {
                            list.clear();
                            LiveAdapter.notifyDataSetChanged();
                            pageIndex = 1;
                            isupdown = 1;
                            mPresenter.getLiveList("0", 1);

                        }else {
                            Toast.makeText(getActivity(), "设置失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                });
    }
    /**
     * 直播管理中的接口
     */
    private void deleteLive( int liveId) {

        ApiRetrofit.getInstance().getApiService().deleteLive(liveId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String ss = e.toString() + "==";
                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> value) {
                        String ss = value.code + "==";
                        // Only code 200 counts as a deletion; any other code leaves the list
                        // untouched and shows 删除失败.
                        if (value.code==200){
                            list.clear();
                            LiveAdapter.notifyDataSetChanged();
                            pageIndex = 1;
                            isupdown = 1;
                            mPresenter.getLiveList("0", 1);
                            Toast.makeText(getActivity(), "已删除", Toast.LENGTH_SHORT).show();

                        }else {
                            Toast.makeText(getActivity(), "删除失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                });
    }


    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Covers the case where setUserVisibleHint(true) arrived before the presenter existed and
        // so skipped its load; the view now exists, so page one is fetched here.
        if (isopen) {
            if (mPresenter != null) {
                list.clear();
                LiveAdapter.notifyDataSetChanged();
                isupdown = 1;
                mPresenter.getLiveList("0", 1);
            }

        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The page resets on every hint change, hidden or shown, so a later load-more starts
        // counting from page 1 again.
        pageIndex = 1;
        isopen = isVisibleToUser;
        LogUtils.e("未开始直播==onResume", "onResume"+isopen);
        if (isopen) {
            // The hint can arrive before the presenter is created, in which case the load is
            // skipped here and left to onViewCreated.
            if (mPresenter != null) {
                list.clear();
                LiveAdapter.notifyDataSetChanged();
                isupdown = 1;
                mPresenter.getLiveList("0", 1);
            }

        }
    }
    @Override
    public void onError(int errorCode) {
        // On failure the loading state is ended and the list is left as it was. A page raised by
        // load-more is lowered again so the same page is asked next time.
        clearLoading();
        xrcyc.refreshComplete();
        if (isupdown == 2) {
            pageIndex--;
            xrcyc.loadMoreComplete();
        }
    }
    @Override
    public void onSuccess(AllLiveBean.BodyBean allView) {

        // getResult() must not be null, because size() is called on it without a check.
        List<AllLiveBean.BodyBean.ResultBean> list2 = allView.getResult();

            // In refresh mode a non-empty page replaces the list and shows the recycler. An empty
            // page hides the recycler and shows relative_no, without clearing list, so earlier
            // entries stay in memory.
            if (isupdown == 1) {
                if (list2.size() > 0) {
                    list.clear();
                    LiveAdapter.notifyDataSetChanged();
                    list.addAll(list2);
                    xrcyc.refreshComplete();
                    LiveAdapter.notifyDataSetChanged();
                    xrcyc.setVisibility(View.VISIBLE);
                    relative_no.setVisibility(View.GONE);
                } else {
                    xrcyc.refreshComplete();
                    xrcyc.setVisibility(View.GONE);
                    relative_no.setVisibility(View.VISIBLE);
                }
            }

            if (isupdown == 2) {
                list.addAll(list2);
                // A page shorter than 10 rows, say 7, is taken as the last one, and the footer is
                // set to no-more so load-more stops. A full page of 10 only ends the loading
                // state, so another page can be asked for.
                if (list2.size() < 10) {
                    xrcyc.setFootViewText("拼命加载中", "");
                    xrcyc.setNoMore(true);
                } else {
                    xrcyc.loadMoreComplete();
                }
                LiveAdapter.notifyDataSetChanged();
            }


    }

    @Override
    public void onLiveSuccess(AllLiveBean.BodyBean dynamicView) {

    }
    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
      // Unlike setUserVisibleHint, this path does not check mPresenter for null before loading.
      pageIndex=1;
        LogUtils.e("未开始直播==onResume", "onResume"+isopen);
        if (isopen) {
             list.clear();
                LiveAdapter.notifyDataSetChanged();
                isupdown = 1;
                mPresenter.getLiveList("0", 1);

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

        super.onHiddenChanged(hidden);
        LogUtils.e("未开始直播==onHiddenChanged", ""+isopen);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The only unregister point; it pairs with the guarded registrations in initView and
        // onResume.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(String eventBus) {
        String message = "userEventBus: " + eventBus.toString();
        // This reload runs even while the fragment is not visible, since isopen is not checked
        // here.
        if (eventBus.equals("Malllive_Fragment")) {
            pageIndex = 1;
            isupdown = 1;
            list.clear();
            LiveAdapter.notifyDataSetChanged();
            mPresenter.getLiveList("0", 1);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}

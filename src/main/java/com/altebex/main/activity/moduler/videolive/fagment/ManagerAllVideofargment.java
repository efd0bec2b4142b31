/*
 * Shows a manager's paged list of video and live items and lets each row be opened for detail,
 * switched on or off, deleted, or opened for editing. Two fields steer every load: pageIndex is
 * the page asked for, and isupdown says whether the result replaces the list (1) or is appended to
 * it (2). The reload paths set both before calling getALlAudioList, except the event handler, and
 * onSuccess and onError read them back. The adapter, with its refresh, load-more and click
 * listeners, is only built when a non-empty page 1 arrives. Row actions pass through a confirm
 * dialog to a direct network call, and a 200 reply clears the list and reloads page 1.
 */
package com.altebex.main.activity.moduler.videolive.fagment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.altebex.main.activity.base.BaseFragment;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.live.activity.CreatliveTwoAct;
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

public class ManagerAllVideofargment extends BaseFragment<AllVideoPresenter> implements IAllvideo {
    @BindView(R.id.video_xrecyc)
    XRecyclerView video_xrecyc;
    AllVideoAdaptertwo allVideoAdapter;
    /**
     * Rows in display order; every position handed to the adapter callbacks indexes into this
     * list, so it must match what the adapter shows. Replace mode clears and refills it, append
     * mode adds to its end.
     */
    List<VideoBean.BodyBean.ResultBean> list = new ArrayList<>();
    /**
     * 1-based page number of the latest request. Load more raises it by one, a failed load more
     * lowers it again, and each reset sets it back to 1.
     */
    int pageIndex = 1;
    /**
     * Load mode read by onSuccess and onError: 1 replaces the list with page 1, 2 appends the
     * returned page.
     */
    int isupdown = 1;
    @BindView(R.id.relative_no)
    RelativeLayout relative_no;
    /**
     * Last visibility passed to setUserVisibleHint; only read there, to decide whether to reload.
     */
    boolean isopen = false;
    /**
     * Holds the dialog most recently built by createClearCatchDialog; each call replaces it, and
     * the button handlers dismiss through this field.
     */
    private Dialog mShareDialog;
    /**
     * Edit page address, fixed when the fragment is created: the backend base from the backend.url
     * system property or its default, plus the stored coid and member id. The edit branch appends
     * a row's liId, so id 42 gives an address ending in &lid=42.
     */
    String url =System.getProperty("backend.url", "https://app.example/") + "co_teacher/static/addAudio.html?coid=" + ExamAdminApplication.sharedPreferences.readCoid() + "&memberid=" + ExamAdminApplication.sharedPreferences.readMemberId()+"&lid=";
    @Override
    protected AllVideoPresenter createPresenter() {
        return new AllVideoPresenter(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_video;
    }

    @Override
    public void widgetClick(View view) {

    }

    @Override
    public void initView(View view) {
        // EventBus throws if the same subscriber registers twice, so every register in this class
        // is guarded; initView, onResume and setUserVisibleHint can all run for one instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }



    }


    @Override
    public void doBusiness(Context mContext) {


    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // First load: page 1 in replace mode. Only the layout manager and refresh flags are set
        // here; the adapter waits for a non-empty page 1 in onSuccess.
        pageIndex = 1;
        isupdown = 1;
        list.clear();
        mPresenter.getALlAudioList(pageIndex);
        video_xrecyc.setLayoutManager(new LinearLayoutManager(getContext()));
        video_xrecyc.setPullRefreshEnabled(true);
        video_xrecyc.setLoadingMoreEnabled(true);

    }
    /**
     * Builds a new adapter over list and installs its loading and click listeners. onSuccess calls
     * it for each non-empty page 1, so every refresh replaces the adapter and its listeners rather
     * than reusing them.
     */
    private void setadapter() {
            allVideoAdapter = new AllVideoAdaptertwo(list, getContext());
            video_xrecyc.setAdapter(allVideoAdapter);
            video_xrecyc.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    // Pull to refresh starts over at page 1 in replace mode.
                    pageIndex = 1;
                    isupdown = 1;
                    mPresenter.getALlAudioList(pageIndex);
                }

                @Override
                public void onLoadMore() {
                    // Append mode with the next page; onError gives the page number back if this
                    // request fails.
                    isupdown = 2;
                    pageIndex = pageIndex + 1;
                    mPresenter.getALlAudioList(pageIndex);
                }
            });
        allVideoAdapter.setOnItemClickListener(new com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object o, int position) {
                Intent intent = new Intent(getContext(), VideoDetailActivitytwo.class);
                // The detail screen receives the row's liId under the key ID.
                intent.putExtra("ID", list.get(position).getLiId());
                getActivity().startActivity(intent);
            }
        });

            allVideoAdapter.setRecyclerViewOnItemClickListener(new AllVideoAdaptertwo.ViewOnItemClickListener() {
                @Override
                public void onClick(View v, AllVideoAdaptertwo.ViewName viewName, int position) {

                    // viewName tells which control in the row was tapped; position indexes into
                    // list.
                    switch (viewName) {


                        case isshow:
                            // liState picks the dialog: type 1 is sent for states 0, 1 and 4, type
                            // 2 for state 2, and state 3 or any other value shows nothing. The
                            // boolean passed on becomes ischoose in startandstop.
                            switch (list.get(position).getLiState())
                            {
                                case 0:
                                    // For state 0 the flag sent is the opposite of isLiIsstart:
                                    // true gives false, false gives true.
                                    if(list.get(position).isLiIsstart()==true)
                                    {
                                        createClearCatchDialog(getActivity(), "直播关闭后学员端无法观看此直播", 1, list.get(position).getLiId(), false, position);
                                    }
                                    else
                                    {
                                        createClearCatchDialog(getActivity(), "直播开启后学员端可进行观看此直播", 1, list.get(position).getLiId(), true, position);
                                    }


                                    break;
                                case 1:
                                    createClearCatchDialog(getActivity(), "是否关闭当前直播间", 1, list.get(position).getLiId(), false, position);
                                    break;
                                case 2:
                                    // Same inversion for state 2 with isLiIsrelook: a row with it
                                    // true sends false.
                                    if(list.get(position).isLiIsrelook()==true)
                                    {
                                        createClearCatchDialog(getActivity(), "是否关闭当前回放", 2, list.get(position).getLiId(), false, position);
                                    }
                                    else
                                    {
                                        createClearCatchDialog(getActivity(), "是否打开当前回放", 2, list.get(position).getLiId(), true, position);
                                    }

                                    break;
                                case 3:

                                    break;
                                case 4:
                                    // State 4 always sends true, with no flag check.
                                    createClearCatchDialog(getActivity(), "直播开启后学员端可进行观看此直播", 1, list.get(position).getLiId(), true, position);
                                    break;
                            }
                            break;
                        case delete:
                            // Type 9 routes the confirm button to deleteAudioLive, which sends
                            // only the id.
                            createClearCatchDialog(getActivity(), "是否删除语音微课？", 9, list.get(position).getLiId(), true, position);
                            break;
                        case chaange:
                            // Only rows in state 0 can be edited; any other state shows a toast
                            // and returns before the edit page opens.
                            if(list.get(position).getLiState()!=0)
                            {

                                Toast.makeText(getContext(),"直播已经开始或完毕无法进行编辑",Toast.LENGTH_SHORT).show();
                                return;
                            }
                            Intent intent=new Intent(getActivity(), CreatliveTwoAct.class);
                            // The edit page gets url with this row's liId appended, plus two fixed
                            // extras.
                            intent.putExtra("url",url+list.get(position).getLiId());
                            intent.putExtra("type","video");
                            intent.putExtra("asd","bj");
                            getActivity().startActivity(intent);
                            break;

                    }

                }
            });
    }

    /**
     * Reloads page 1 on every resume in replace mode, dropping any pages appended before.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        pageIndex = 1;
        isupdown = 1;
        mPresenter.getALlAudioList(pageIndex);

    }

    /**
     * The list is left as it was. A failed load more gives its page number back so the next try
     * asks for it again.
     */
    @Override
    public void onError(int code) {
        clearLoading();
        // Stops the pull-refresh indicator in either mode; the load-more footer is only reset in
        // append mode.
        video_xrecyc.refreshComplete();
        if (isupdown == 2) {
            pageIndex--;
            video_xrecyc.loadMoreComplete();
        }
    }

    @Override
    public void onSuccess(VideoBean.BodyBean bodyBean) {
        LogUtils.e(TAG,"onSuccess");
        clearLoading();
        List<VideoBean.BodyBean.ResultBean> resultBeanList = bodyBean.getResult();
        // An empty page 1 hides the recycler and shows relative_no. In that case `list` keeps
        // whatever it held before. A later non-empty page 1 shows the recycler again.
        if (isupdown == 1) {
            if (resultBeanList.size()>0){
                list.clear();
                list.addAll(resultBeanList);
                // A non-empty page 1 rebuilds the adapter and its listeners through setadapter.
                setadapter();
                video_xrecyc.refreshComplete();
                video_xrecyc.setVisibility(View.VISIBLE);
                relative_no.setVisibility(View.GONE);
            }else {
                video_xrecyc.setVisibility(View.GONE);
                relative_no.setVisibility(View.VISIBLE);
            }

        }
        // Append mode is only entered from onLoadMore, which setadapter installs, so
        // allVideoAdapter already exists here.
        if (isupdown == 2) {
            list.addAll(resultBeanList);
            // A page shorter than 10 rows is taken as the last one: 7 rows marks the list as
            // having no more, while exactly 10 just ends this load and allows another.
            if (resultBeanList.size() < 10) {
                video_xrecyc.setFootViewText("拼命加载中", "");
                video_xrecyc.setNoMore(true);
            } else {
                video_xrecyc.loadMoreComplete();
            }
            allVideoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registrations made in initView, onResume and setUserVisibleHint.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Can run before the view and presenter exist, hence the null check. pageIndex is reset to
        // 1 on every call, hidden or shown, but a request is sent only when shown.
        super.setUserVisibleHint(isVisibleToUser);
        pageIndex = 1;
        isopen = isVisibleToUser;
        LogUtils.e("全部直播==", isVisibleToUser + "");
        if (isopen == true) {
            if (mPresenter != null) {
                isupdown = 1;
                mPresenter.getALlAudioList(pageIndex);
            }

        }

        // Registers even while hidden, so sticky string events reach this fragment before it is
        // first shown.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    /**
     * Sticky, so a matching event posted before registration is still delivered, on register:
     * that can be in setUserVisibleHint before the view and presenter exist, or before the first
     * non-empty page has built the adapter. pageIndex and isupdown are not reset here; the page-1
     * response follows the current mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void userEventBus(String event) {
        // Both event strings are handled the same way: empty the list at once, then ask for page
        // 1.
        if (event.equals("ManageNoVideofargment")) {
                list.clear();
                if (allVideoAdapter != null) {
                    allVideoAdapter.notifyDataSetChanged();
                }
                if (mPresenter != null) {
                    // Passes page 1 directly rather than pageIndex.
                    mPresenter.getALlAudioList(1);
                }
        }
        if(event.equals("ManageCancelVideofargment")){
            list.clear();
            if (allVideoAdapter != null) {
                allVideoAdapter.notifyDataSetChanged();
            }
            if (mPresenter != null) {
                mPresenter.getALlAudioList(1);
            }
        }

    }

    /**
     * content 提示的内容
     * type 带有取消确定的
     * 还有一个就是底部有取消和确定的
     */
    public void createClearCatchDialog(Context mContext, String content, int type, int livid, boolean ischoose, int position) {

        // A new dialog is built on every call and stored in mShareDialog.
        mShareDialog = new Dialog(mContext, R.style.dialog_bottom_full);
        //点击外部不能取消
        mShareDialog.setCanceledOnTouchOutside(false);
        //可以返回键取消
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        //居中显示
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(mContext, R.layout.dialog_clear_catch, null);
        TextView te_1 = view.findViewById(R.id.te_1);
        TextView tv_dialog_rigth = view.findViewById(R.id.tv_dialog_rigth);
        TextView tv_dialog_left = view.findViewById(R.id.tv_dialog_left);
        LinearLayout linear_closezb = view.findViewById(R.id.linear_closezb);
        RelativeLayout rl_cancel = view.findViewById(R.id.rl_cancel);
        RelativeLayout rl_ok = view.findViewById(R.id.rl_ok);


        // In every handled type rl_cancel carries the action and rl_ok only dismisses. A type
        // other than 1, 2 or 9 leaves both without listeners, so only the back key closes the
        // dialog.
        if (type == 1) {
            te_1.setText(content);
            linear_closezb.setVisibility(View.GONE);
            tv_dialog_rigth.setText("取消");
            tv_dialog_left.setText("确定");
            rl_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoading();
                        // Posted sticky, so EventBus keeps it and hands it to String subscribers
                        // that register later; this class's own handler acts only on two other
                        // strings, so the event has no effect here.
                        EventBus.getDefault().postSticky("ManagerAllVideofargment");
                        startandstop(livid, 1, ischoose);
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
        // Replay toggle: same layout as type 1, but no event is posted before startandstop is
        // called with type 2.
        if (type == 2) {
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
                public void onClick(View v) {
                    showLoading();
                    startandstop(livid, 2, ischoose);
                    mShareDialog.dismiss();
                }
            });
        }
        // Delete confirm: posts the same sticky event as type 1, then calls deleteAudioLive.
        if (type == 9) {
            te_1.setText(content);
            linear_closezb.setVisibility(View.GONE);
            tv_dialog_rigth.setText("取消");
            tv_dialog_left.setText("确定");
            rl_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoading();
                        EventBus.getDefault().postSticky("ManagerAllVideofargment");
                        deleteAudioLive(livid);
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

        window.setContentView(view);
        // Stretches the dialog to the screen width and sizes its height to the content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mShareDialog.show();
    }





    /**
     * Only code 200 counts as success; it clears `list` and reloads page 1 in replace mode. A
     * thrown error closes the loading dialog and shows a toast, with no reload.
     */
    private void deleteAudioLive(int lid) {
        ApiRetrofit.getInstance().getApiService().deleteAudioLive(lid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onNext(ResultResponse<JSONObject> jsonObjectResultResponse) {
                        if (200 == jsonObjectResultResponse.code) {
                            pageIndex = 1;
                            isupdown = 1;
                            list.clear();
                            // Deleting is only reachable from an adapter row, so allVideoAdapter
                            // is set. On success the loading indicator is left up here; onSuccess
                            // and onError, which handle page loads, both call clearLoading.
                            allVideoAdapter.notifyDataSetChanged();
                            mPresenter.getALlAudioList(1);
                            Toast.makeText(getContext(), "已删除", Toast.LENGTH_SHORT).show();
                        } else {
                            clearLoading();
                            Toast.makeText(getContext(), "删除失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        clearLoading();
                        Toast.makeText(getContext(), "删除失败", Toast.LENGTH_SHORT).show();
                    }

                });
    }


    /**
     * Sends the row id, the type chosen in the dialog (1 for the live toggle, 2 for the replay
     * toggle) and ischoose. A 200 reply is handled as in deleteAudioLive but without a toast; any
     * other code or a thrown error closes the loading indicator and shows a failure toast.
     */
    private void startandstop(int lid, int type, boolean ischoose) {
        ApiRetrofit.getInstance().getApiService().startandstopvideo(lid, type, ischoose)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onNext(ResultResponse<JSONObject> jsonObjectResultResponse) {
                        if (200 == jsonObjectResultResponse.code) {
                            pageIndex = 1;
                            isupdown = 1;
                            list.clear();
                            allVideoAdapter.notifyDataSetChanged();
                            mPresenter.getALlAudioList(1);
                        } else {
                            clearLoading();
                            Toast.makeText(getContext(), "设置失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        clearLoading();
                        Toast.makeText(getContext(), "设置失败", Toast.LENGTH_SHORT).show();
                    }

                });
    }
}

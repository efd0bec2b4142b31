/*
 * Shows a list of live sessions in a recycler view with pull-to-refresh and load-more, filled page
 * by page through MallLivePresenter, which answers through onSuccess or onError. The fields
 * pageIndex and isupdown record the page that was asked for and whether the rows should be
 * replaced (1) or appended (2), and onSuccess and onError read them back. Row buttons open a
 * confirmation dialog whose sysc code picks one backend call, and a success clears the rows and
 * reloads page 1 in replace mode. onResume and two EventBus string messages trigger the same
 * reload.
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
import com.altebex.main.activity.base.BaseFragment;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.live.activity.CreatliveTwoAct;
import com.altebex.main.activity.moduler.live.activity.ManageLiveExplainActivity;
import com.altebex.main.activity.moduler.live.adpter.MliveAdapter;
import com.altebex.main.activity.moduler.live.modle.AllLiveBean;
import com.altebex.main.activity.moduler.live.modle.SetExperBena;
import com.altebex.main.activity.moduler.live.pressnter.MallLivePresenter;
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

public class Malllive_Fragment extends BaseFragment<MallLivePresenter> implements IAllLiveview {

    @BindView(R.id.xrcyc)
    XRecyclerView xrcyc;
    @BindView(R.id.relative_no)
    RelativeLayout relative_no;

    /**
     * Created in initView over the same list instance, so rows change by mutating list and then
     * calling notifyDataSetChanged; it is null until initView has run.
     */
    MliveAdapter LiveAdapter;
    /**
     * Shared with the adapter and only cleared, filled or appended in place, never reassigned, so
     * the adapter keeps seeing the current rows.
     */
    List<AllLiveBean.BodyBean.ResultBean> list = new ArrayList<>();
    /**
     * 1-based page number of the latest request; onLoadMore increments it before asking, and
     * onError steps it back when an append fails.
     */
    int pageIndex = 1;
    /**
     * Request mode read by onSuccess and onError: 1 replaces the rows with the result, 2 appends
     * it.
     */
    int isupdown = 1;
    /**
     * Holds the last visibility hint; the local variable of the same name in the isshow branch
     * holds a live state instead and does not touch this field.
     */
    boolean isopen = false;
    /**
     * Built once when the fragment is constructed, from the backend.url system property (or its
     * default) plus the coid and memberid read from shared preferences. The chaange action appends
     * a live id after lid=, so id 42 gives a URL ending in "&lid=42".
     */
    String url = System.getProperty("backend.url", "https://teacher.example/") + "co_teacher/static/index.html?coid=" + ExamAdminApplication.sharedPreferences.readCoid() + "&memberid=" + ExamAdminApplication.sharedPreferences.readMemberId() + "&lid=";
    /**
     * Holds the dialog most recently built by createClearCatchDialog, and each click handler
     * dismisses whatever instance this field holds at click time.
     */
    private Dialog mShareDialog;


    /**
     * Asks the backend to close live liveid on an IO thread and handles the reply on the main
     * thread; code 200 reloads page 1, and any other code shows a toast that includes the code.
     */
    private void closelive(int liveid) {
        ApiRetrofit.getInstance().getApiService().closeLive(liveid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors stop here and leave the rows and the paging state unchanged.
                        String a = e + "==";
                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> stringResultResponse) {
                        String a = stringResultResponse.code + "==";
                        // Clearing first leaves the list empty until the presenter answers, and
                        // resetting isupdown to 1 makes onSuccess replace the rows instead of
                        // appending to stale ones.
                        if (stringResultResponse.code == 200) {
                            list.clear();
                            LiveAdapter.notifyDataSetChanged();
                            pageIndex =1;
                            isupdown =1;
                            mPresenter.getLiveList(pageIndex);
                        } else {
                            Toast.makeText(getActivity(), "设置失败" + stringResultResponse.code, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Deletes live liveid for the sysc 9 dialog; on code 200 it reloads page 1 the same way as the
     * other calls and then shows a confirmation toast.
     */
    private void deleteLive(int liveid) {
        ApiRetrofit.getInstance().getApiService().deleteLive(liveid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String a = e + "==";
                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> stringResultResponse) {
                        String a = stringResultResponse.code + "==";
                        if (stringResultResponse.code == 200) {
                            list.clear();
                            LiveAdapter.notifyDataSetChanged();
                            pageIndex =1;
                            isupdown =1;
                            mPresenter.getLiveList(pageIndex);
                            Toast.makeText(getActivity(), "已删除", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), "删除失败", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    /**
     * Base path for endlive, read from the same backend.url property as url but with a different
     * default.
     */
    String endurl = System.getProperty("backend.url", "https://api.example/") + "co_api/live/endlive";

    /**
     * Builds the request path as url/id/1, so endurl with id "42" becomes
     * ".../co_api/live/endlive/42/1"; the sysc 4 dialog calls it.
     */
    private void endlive(String url, String id) {
        ApiRetrofit.getInstance().getApiService().endlive(url + "/" + id + "/1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String a = e + "==";
                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> stringResultResponse) {
                        String a = stringResultResponse.code + "==";

                        // Only code 200 leads to the reload; other codes end here without a toast.
                        if (stringResultResponse.code == 200) {
                            if (stringResultResponse.code == 200) {
                                list.clear();
                                LiveAdapter.notifyDataSetChanged();
                                pageIndex =1;
                                isupdown =1;
                                mPresenter.getLiveList(pageIndex);
                            } else {
                                Toast.makeText(getActivity(), "设置失败" + stringResultResponse.code, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }



    /**
     * Sends a status and a replay flag for live liid. The sysc 1 and 2 dialogs send status 2 to
     * switch replay off or on, and the sysc 3 and 5 dialogs send status 1 with false or true.
     */
    private void startandstop(int liid, int status, boolean isrelook) {
        ApiRetrofit.getInstance().getApiService().startandstop(liid, status, isrelook)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<SetExperBena.BodyBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String a = e + "==";
                    }

                    @Override
                    public void onNext(ResultResponse<SetExperBena.BodyBean> stringResultResponse) {
                        // Success is judged by the body's result flag rather than the response
                        // code; true clears the rows and reloads page 1.
                        if (stringResultResponse.body.isResult()) {

                            list.clear();
                            LiveAdapter.notifyDataSetChanged();
                            pageIndex =1;
                            isupdown =1;
                            mPresenter.getLiveList(pageIndex);
                        } else {
                            Toast.makeText(getActivity(), "设置失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    /**
     * Builds and shows a centred confirmation dialog for live liveid. Each handled sysc value (1,
     * 2, 3, 4, 5, 9) sets the title text and wires one backend action; any other value shows the
     * layout with no text set and no click handlers.
     */
    public void createClearCatchDialog(Context mContext, String title, int sysc, int liveid, boolean isliveing) {
        mShareDialog = new Dialog(mContext, R.style.dialog_bottom_full);
        // Outside touches don't close it but the back key does, so the two buttons and back are
        // the only ways out.
        mShareDialog.setCanceledOnTouchOutside(false);
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(mContext, R.layout.dialog_clear_catch, null);

        TextView tv_content = view.findViewById(R.id.te_1);
        TextView tv_dialog_rigth = view.findViewById(R.id.tv_dialog_rigth);
        TextView tv_dialog_left = view.findViewById(R.id.tv_dialog_left);
        LinearLayout linear_closezb = view.findViewById(R.id.linear_closezb);
        RelativeLayout rl_cancel = view.findViewById(R.id.rl_cancel);
        RelativeLayout rl_ok = view.findViewById(R.id.rl_ok);

        // In every branch the confirming action sits on rl_cancel and rl_ok only dismisses, even
        // though the button labels are set here.
        if (sysc == 1) {
            tv_content.setText(title);
            linear_closezb.setVisibility(View.GONE);
            tv_dialog_rigth.setText("取消");
            tv_dialog_left.setText("确定");

            rl_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // sysc 1 is chosen when replay is on and receives false, so this sends status
                    // 2 with false to switch replay off.
                    startandstop(liveid, 2, isliveing);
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

        if (sysc == 2) {
            tv_content.setText(title);
            linear_closezb.setVisibility(View.GONE);
            tv_dialog_rigth.setText("取消");
            tv_dialog_left.setText("确定");

            rl_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //重新打开
                    startandstop(liveid, 2, isliveing);
                    // sysc 2 is chosen when replay is off and receives true, so the call above
                    // sends status 2 with true.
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


        if (sysc == 3) {
            tv_content.setText(title);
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
                    //关闭直播
                    EventBus.getDefault().post("Malllive_Fragment");
                    // sysc 3 is chosen for a state-0 live whose start flag is set; it sends status
                    // 1 with false.
                    startandstop(liveid, 1, false);
                    mShareDialog.dismiss();
                }
            });
        }

        if (sysc == 5) {

            tv_content.setText(title);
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
                    //开启直播
                    String a = TAG;
                    EventBus.getDefault().post("Malllive_Fragment");
                    // sysc 5 sends status 1 with true, for a state-0 live that is not started and
                    // for state 5.
                    startandstop(liveid, 1, true);
                    mShareDialog.dismiss();
                }
            });
        }

        if (sysc == 4) {
            tv_content.setText(title);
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
                    // The id is turned into a string because endlive puts it into the request
                    // path.
                    endlive(endurl, liveid + "");
                    mShareDialog.dismiss();
                }
            });
        }

        if (sysc == 9) {

            tv_content.setText(title);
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
                    // The list reloads only after the server confirms the deletion, not when the
                    // dialog closes.
                    deleteLive(liveid);
                    mShareDialog.dismiss();
                }
            });
        }

        // The content is set after all the branches have attached their listeners; the width fills
        // the screen and the height wraps the layout.
        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mShareDialog.show();

    }


    @Override
    public void widgetClick(View v) {

    }


    @Override
    public int bindLayout() {
        return R.layout.fragment_all_live;
    }

    @Override
    protected MallLivePresenter createPresenter() {
        // The presenter gets this fragment as its view, so its results come back through
        // onSuccess, onError and onLiveSuccess.
        return new MallLivePresenter(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initView(View mRoot) {
        // The guard matters because onResume registers too, and EventBus throws if the same
        // subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        xrcyc.setLayoutManager(new LinearLayoutManager(getContext()));
        xrcyc.setPullRefreshEnabled(true);
        xrcyc.setLoadingMoreEnabled(true);

        LiveAdapter = new MliveAdapter(list, getContext());
        // Stable ids tell the recycler that item ids identify rows across notifyDataSetChanged
        // calls.
        LiveAdapter.setHasStableIds(true);
        xrcyc.setAdapter(LiveAdapter);



        // Tapping a row opens ManageLiveExplainActivity with the live id and state, and also
        // stores the id under "LiveID" in shared preferences.
        LiveAdapter.setOnItemClickListener(new com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {

                LogUtils.e("asd","setOnItemClickListener");
                Intent miFt = new Intent(getContext(), ManageLiveExplainActivity.class);
                // position is used directly as an index into list, which is the adapter's own
                // list.
                miFt.putExtra("ID",list.get(position).getLiId());
                miFt.putExtra("LiState",list.get(position).getLiState());
                SharedPreferencesUtils.setParam(getContext(),"LiveID",list.get(position).getLiId());
                startActivity(miFt);
                LogUtils.e("Alllive_FragmentID",list.get(position).getLiId()+"");
                LogUtils.e("Alllive_FragmentLiState",list.get(position).getLiState()+"");
            }
        });



        // Dispatches the row buttons: isshow picks a dialog from the live state and flags, chaange
        // opens the editor or shows a toast, and delete asks to confirm deletion.
        LiveAdapter.setRecyclerViewOnItemClickListener(new MliveAdapter.ViewOnItemClickListener() {
            @Override
            public void onClick(View view, MliveAdapter.ViewName action, int position) {
                switch (action) {
                    case isshow:

                        // This local shadows the isopen field.
                        int isopen = list.get(position).getLiState();
                        // State 2 or 3 picks sysc 1 or 2 from the replay flag, state 0 picks sysc
                        // 3 or 5 from the start flag, state 1 picks sysc 4, and state 5 picks sysc
                        // 5; any other state opens nothing.
                        if (isopen == 2 || isopen == 3) {

                            if (list.get(position).isLiIsrelook()) {
                                createClearCatchDialog(getActivity(), "是否关闭当前回放", 1, list.get(position).getLiId(), false);
                            } else {
                                createClearCatchDialog(getActivity(), "是否打开当前回放", 2, list.get(position).getLiId(), true);
                            }


                        } else if (isopen == 0) {
                            if (list.get(position).isLiIsstart()) {
                                createClearCatchDialog(getActivity(), "直播关闭后学员端无法观看此直播", 3, list.get(position).getLiId(), true);
                            } else {
                                createClearCatchDialog(getActivity(), "直播开启后学员端可进行观看此直播", 5, list.get(position).getLiId(), false);

                            }

                        } else if (isopen == 1) {

                            createClearCatchDialog(getActivity(), "是否关闭当前直播间", 4, list.get(position).getLiId(), true);

                        } else if(list.get(position).getLiState() == 5) {
                            //取消状态的直播
                            createClearCatchDialog(getActivity(), "直播开启后学员端可进行观看此直播", 5, list.get(position).getLiId(), true);

                        }


                        break;
                    case chaange:
                        // Only state 0 opens CreatliveTwoAct, with url plus the live id; states 1,
                        // 2, 3 and 5 show a toast and other states do nothing.
                        if (list.get(position).getLiState() == 0) {
                            Intent intent = new Intent(getContext(), CreatliveTwoAct.class);
                            intent.putExtra("url", url + list.get(position).getLiId());
                            intent.putExtra("type", "live");
                            intent.putExtra("asd", "bj");
                            getActivity().startActivity(intent);
                        }else if(list.get(position).getLiState() == 1 ){
                            Toast.makeText(getActivity(), "直播中无法编辑", Toast.LENGTH_SHORT).show();
                        }else if(list.get(position).getLiState() == 2 ){
                            Toast.makeText(getActivity(), "直播已结束，无法编辑", Toast.LENGTH_SHORT).show();
                        }else if(list.get(position).getLiState() == 3 ){
                            Toast.makeText(getActivity(), "直播已结束，无法编辑", Toast.LENGTH_SHORT).show();
                        }else if(list.get(position).getLiState() == 5){
                            Toast.makeText(getActivity(), "直播已取消，无法编辑", Toast.LENGTH_SHORT).show();
                        }

                        break;
                    case delete:
                        createClearCatchDialog(getActivity(), "确定删除此直播吗？", 9, list.get(position).getLiId(), true);
                        break;
                }

            }
        });



        // Pull-to-refresh restarts at page 1 in replace mode without clearing the list first, so
        // the old rows stay visible until the reply arrives.
        xrcyc.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                pageIndex = 1;
                isupdown = 1;

                mPresenter.getLiveList(pageIndex);

            }

            @Override
            public void onLoadMore() {

                // Setting append mode and advancing the page before the request lets onError roll
                // the page back if it fails.
                isupdown = 2;
                pageIndex++;
                mPresenter.getLiveList(pageIndex);


            }
        });

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The loading indicator stays up until onSuccess or onError calls clearLoading.
        showLoading();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the subscription added in initView or onResume.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Runs on every resume: it re-registers if needed, empties the rows and asks for page 1 in
     * replace mode, so returning from the editor or details screen shows fresh data.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        isupdown = 1;
        pageIndex = 1;
        list.clear();
        LiveAdapter.notifyDataSetChanged();
        mPresenter.getLiveList(pageIndex);
    }

    @Override
    public void onError(int code) {
        clearLoading();
        // refreshComplete runs in either mode, so a failed pull-to-refresh also stops its spinner.
        xrcyc.refreshComplete();
        if (isupdown == 2) {
            // Undoes the increment from onLoadMore: if page 3 fails, pageIndex returns to 2 and
            // the next load-more asks for 3 again.
            pageIndex--;
            xrcyc.loadMoreComplete();
        }
    }

    @Override
    public void onSuccess(AllLiveBean.BodyBean bean) {
        clearLoading();

        LogUtils.e(TAG, "onSuccess");

        // Branches on isupdown, which was set by whichever path made the request.
        List<AllLiveBean.BodyBean.ResultBean> resultBeans = bean.getResult();
        if (isupdown == 1) {

            // An empty page 1 hides the recycler and shows the relative_no placeholder instead of
            // rows.
            if (resultBeans.size() > 0) {
                list.clear();
                xrcyc.setVisibility(View.VISIBLE);
                relative_no.setVisibility(View.GONE);
                LiveAdapter.notifyDataSetChanged();
                list.addAll(resultBeans);
                xrcyc.refreshComplete();
                LiveAdapter.notifyDataSetChanged();
            } else {
                xrcyc.refreshComplete();
                xrcyc.setVisibility(View.GONE);
                relative_no.setVisibility(View.VISIBLE);
            }
        }

        if (isupdown == 2) {
            list.addAll(resultBeans);
            // A page shorter than 10 rows is treated as the last one: with 7 rows, setNoMore stops
            // further load-more until the next refresh.
            if (resultBeans.size() < 10) {
                xrcyc.setFootViewText("拼命加载中", "");
                xrcyc.setNoMore(true);
            } else {
                xrcyc.loadMoreComplete();
            }

            LiveAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Left empty; this screen loads only through getLiveList and onSuccess.
     */
    @Override
    public void onLiveSuccess(AllLiveBean.BodyBean bean) {

    }


    /**
     * Paging and the rows stay as they are, so the next load-more asks for the page after the
     * last one loaded.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only this field changes; the list and paging are left as they are.
        this.isopen = isVisibleToUser;
        LogUtils.e("全部直播==Malllive_Fragment>>", isVisibleToUser + "");
    }

    /**
     * Runs on the main thread, so the adapter can be updated directly. Page 1 is requested with
     * pageIndex and isupdown reset, so onSuccess replaces the rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(String msg) {

        String a = "userEventBus: " + msg.toString();

        // The two messages are handled the same way, and any other string, including
        // "Malllive_Fragment", is ignored.
        if (msg.equals("MnotLive_Fragment")) {
            pageIndex = 1;
            isupdown = 1;
            list.clear();
            LiveAdapter.notifyDataSetChanged();
            mPresenter.getLiveList(1);

        }

        if (msg.equals("Mcancel_Fragment")) {
            pageIndex = 1;
            isupdown = 1;
            list.clear();
            LiveAdapter.notifyDataSetChanged();
            mPresenter.getLiveList(1);

        }



    }




}

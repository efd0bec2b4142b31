/*
 * Shows a paged, pull-to-refresh list of live video entries and lets the user open, close or
 * delete one. Results from the presenter's getAudioList reach onSuccess or onError, which either
 * replace or extend the shared list depending on isupdown and pageIndex. setadapter runs when a
 * non-empty first page arrives. It wires the refresh, load-more and per-row click handlers. Row
 * actions open a confirmation dialog that calls the server directly and, on success, clears the
 * list and reloads page one.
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

import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ManagePlayingVideofargment extends BaseFragment<AllVideoPresenter>implements IAllvideo {

    @BindView(R.id.relative_no)
    RelativeLayout relative_no;
    @BindView(R.id.video_xrecyc)
    XRecyclerView video_xrecyc;

    AllVideoAdaptertwo allVideoAdapter;

    /**
     * Backing list shared with the adapter; positions from the click callbacks index into it, so
     * it must stay in the adapter's order.
     */
    List<VideoBean.BodyBean.ResultBean> list = new ArrayList<>();
    private Dialog mShareDialog;

    /**
     * Last page requested: refresh resets it to 1, and each load-more increments it before
     * requesting.
     */
    int pageIndex = 1;
    /**
     * Request mode read by onSuccess and onError: 1 replaces the list with the first page, 2
     * appends a further page.
     */
    int isupdown = 1;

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
    public void onResume() {
        super.onResume();
    }       @Override

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paging is reset and the list emptied before asking for page one, so a recreated view
        // starts from page one instead of appending to stale rows.
        isupdown = 1;
        pageIndex = 1;
        list.clear();
        mPresenter.getAudioList(1,1);
        video_xrecyc.setLayoutManager(new LinearLayoutManager(getContext()));
        video_xrecyc.setPullRefreshEnabled(true);   //刷新
        video_xrecyc.setLoadingMoreEnabled(true);   //加载
    }

    @Override
    protected AllVideoPresenter createPresenter() {
        return new AllVideoPresenter(this);
    }

    @Override
    public void onSuccess(VideoBean.BodyBean body) {
        LogUtils.e(TAG,"onSuccess");
        clearLoading();
        List<VideoBean.BodyBean.ResultBean> result = body.getResult();
        // Refresh mode: a non-empty page replaces all rows and rebuilds the adapter, while an
        // empty page hides the list and shows the empty-state layout instead.
        if (isupdown == 1) {
            if (result.size() > 0) {
                list.clear();
                list.addAll(result);
                setadapter();
                video_xrecyc.refreshComplete();
            } else {
                video_xrecyc.setVisibility(View.GONE);
                relative_no.setVisibility(View.VISIBLE);
            }
        }
        // Load-more mode appends the page, and a page shorter than 10 items is taken as the last
        // one, so further loading is switched off; for example, page 3 returning 4 items stops
        // paging, while 10 items keeps it open.
        if (isupdown == 2) {
            list.addAll(result);
            if (result.size() < 10) {
                video_xrecyc.setFootViewText("拼命加载中", "");
                video_xrecyc.setNoMore(true);
            } else {
                video_xrecyc.loadMoreComplete();
            }
            // The adapter exists here because mode 2 is only set by the load-more listener, which
            // setadapter registers after creating the adapter.
            allVideoAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onError(int error) {
        // Ends the refresh spinner. In load-more mode the page counter is stepped back so the next
        // load-more asks for the same page again; for example, a failure on page 3 leaves
        // pageIndex at 2.
        clearLoading();
        video_xrecyc.refreshComplete();
        if (isupdown == 2) {
            pageIndex--;
            video_xrecyc.loadMoreComplete();
        }
    }

    /**
     * Builds a new adapter over the shared list each time a first page succeeds, and registers the
     * refresh/load-more listener and both row click listeners on it.
     */
    private void setadapter() {
        allVideoAdapter = new AllVideoAdaptertwo(list, getContext());
        video_xrecyc.setAdapter(allVideoAdapter);
        video_xrecyc.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Only resets the counters and requests page one; onSuccess in mode 1 then
                // replaces the rows.
                pageIndex = 1;
                isupdown = 1;
                mPresenter.getAudioList(1,1);
            }

            @Override
            public void onLoadMore() {
                isupdown = 2;
                // The counter advances before the request; onError undoes it if the request fails.
                pageIndex++  ;
                mPresenter.getAudioList(1,pageIndex);
            }
        });
        allVideoAdapter.setOnItemClickListener(new com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                Intent intent = new Intent(getContext(), VideoDetailActivitytwo.class);
                // Opens the detail screen, passing the row's live ID as the ID extra.
                intent.putExtra("ID", list.get(position).getLiId());
                getActivity().startActivity(intent);
            }
        });
        allVideoAdapter.setRecyclerViewOnItemClickListener(new AllVideoAdaptertwo.ViewOnItemClickListener() {
            @Override
            public void onClick(View v, AllVideoAdaptertwo.ViewName viewName, int position) {
                // Row sub-view actions: chaange only shows a toast, while isshow and delete open
                // the confirmation dialog with type 1 or 9 and the row's ID.
                switch (viewName) {
                    case  chaange:
            Toast.makeText(getContext(),"直播已开始无法进行编辑", Toast.LENGTH_SHORT).show();
                        break;
                    case  isshow:
                        createClearCatchDialog(getActivity(),"是否关闭当前直播间",1,list.get(position).getLiId(),false,position);
                        break;
                    case  delete:
                        createClearCatchDialog(getActivity(),"是否删除语音微课？",9,list.get(position).getLiId(),true,position);
                        break;
                }
            }
        });

    }


    private void deleteAudioLive(int liveid) {
        // Calls the delete endpoint on an IO thread and handles the reply on the main thread. Only
        // code 200 counts as success: it clears the rows and reloads page one, leaving the loading
        // indicator for that reload's onSuccess or onError to clear. Any other code, or a thrown
        // error, clears loading and shows a failure toast.
        ApiRetrofit.getInstance().getApiService().deleteAudioLive(liveid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        clearLoading();
                        Toast.makeText(getContext(),"删除失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> responses) {
                        if (responses.code == 200) {
                            pageIndex = 1;
                            isupdown = 1;
                            // Emptying the list and notifying first means the view stops showing
                            // the old rows while page one reloads.
                            list.clear();
                            allVideoAdapter.notifyDataSetChanged();
                            mPresenter.getAudioList(1,1);
                            Toast.makeText(getContext(),"已删除", Toast.LENGTH_SHORT).show();
                        } else {
                            clearLoading();
                            Toast.makeText(getContext(),"删除失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    //关闭直播
    private void startandstop(int liveid,int state ,boolean isliving) {

        // Sends state and the row's isliving flag. The reply is handled like a deletion, reloading
        // page one on code 200, but no success toast is shown.
        ApiRetrofit.getInstance().getApiService().startandstopvideo(liveid, state,isliving)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        clearLoading();
                        Toast.makeText(getContext(),"设置失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> responses) {
                        if (responses.code == 200) {
                            pageIndex = 1;
                            isupdown = 1;
                            list.clear();
                            allVideoAdapter.notifyDataSetChanged();
                            mPresenter.getAudioList(1,1);
                        } else {
                            clearLoading();
                            Toast.makeText(getContext(),"设置失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    boolean  isopen =false;

    /**
     * Builds and shows a centred, full-width confirmation dialog. typel picks the action: 1 calls
     * startandstop with state 1, and 9 calls deleteAudioLive. Any other value shows the dialog
     * with no click handlers set.
     */
    public void createClearCatchDialog(Context context, String tilitle, int typel, int liveid,boolean isliveing,int position) {
        mShareDialog = new Dialog(context, R.style.dialog_bottom_full);
        // Touching outside does not close the dialog, but the back key does.
        mShareDialog.setCanceledOnTouchOutside(false);
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(context, R.layout.dialog_clear_catch, null);

        TextView te_1 = view.findViewById(R.id.te_1);
        TextView tv_dialog_rigth = view.findViewById(R.id.tv_dialog_rigth);
        TextView tv_dialog_left = view.findViewById(R.id.tv_dialog_left);

        LinearLayout linear_closezb = view.findViewById(R.id.linear_closezb);

        RelativeLayout rl_cancel = view.findViewById(R.id.rl_cancel);
        RelativeLayout rl_ok = view.findViewById(R.id.rl_ok);

        //关闭直播
        if (typel == 1) {
            te_1.setText(tilitle);
            linear_closezb.setVisibility(View.GONE);
            tv_dialog_rigth.setText("取消");
            tv_dialog_left.setText("确定");
            rl_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping rl_cancel performs the action: it shows loading, fires the request
                    // and closes the dialog without waiting for the reply; rl_ok only dismisses.
                    showLoading();
                    startandstop(liveid,1,isliveing);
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

        //删除

        if (typel == 9) {
            te_1.setText(tilitle);
            linear_closezb.setVisibility(View.GONE);
            tv_dialog_rigth.setText("取消");
            tv_dialog_left.setText("确定");
            rl_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    showLoading();

                    deleteAudioLive(liveid);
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
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mShareDialog.show();
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Paging is reset where the list is reloaded, not on visibility changes.
    }
}

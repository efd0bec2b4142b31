/*
 * Shows a paged, pull-to-refresh list of finished video lives and lets the user open one, switch
 * its replay on or off, or delete it. The presenter fetches pages and calls back onSuccess or
 * onError. isupdown tells those callbacks whether the answer belongs to a refresh, which replaces
 * the list, or a load-more, which appends to it. Replay toggling and deletion go through a
 * confirmation dialog and call the API directly. On a 200 code they reset paging and reload page 1
 * through the presenter.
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

public class ManageFinishVideofargment extends BaseFragment<AllVideoPresenter> implements IAllvideo {

    @BindView(R.id.video_xrecyc)
    XRecyclerView video_xrecyc;
    @BindView(R.id.relative_no)
    RelativeLayout relative_no;
    AllVideoAdaptertwo allVideoAdapter;

    /**
     * Backing rows for the adapter; item positions reported by the adapter index straight into it.
     * It is passed to each new adapter and is only cleared or appended to, never reassigned.
     */
    List<VideoBean.BodyBean.ResultBean> list = new ArrayList<>();
    /**
     * This is the last page requested. onLoadMore increments it before asking, and the first load,
     * refresh, and a successful toggle or delete reset it to 1.
     */
    int pageIndex = 1;
    // 1: refresh, 2: load more
    int isupdown=1;

    @Override
    protected AllVideoPresenter createPresenter() {
        return new AllVideoPresenter(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_video;
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Paging state is reset and page 1 requested before the recycler gets its layout manager.
        // The adapter and the loading listener are only attached later, by setadapter, once a
        // non-empty first page arrives.
        super.onActivityCreated(savedInstanceState);
        isupdown=1;
        pageIndex = 1;
        list.clear();
        mPresenter.getAudioList(2, 1);
        video_xrecyc.setLayoutManager(new LinearLayoutManager(getContext()));
        video_xrecyc.setPullRefreshEnabled(true);
        video_xrecyc.setLoadingMoreEnabled(true);
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void onError(int code) {
        clearLoading();
        video_xrecyc.refreshComplete();
        // Only a failed load-more undoes the increment made in onLoadMore, so a retry asks for the
        // same page again; e.g. pageIndex 3 failing drops back to 2, and the next load-more
        // requests 3 again.
        if (isupdown == 2) {
            pageIndex--;
            video_xrecyc.loadMoreComplete();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void widgetClick(View v) {
    }

    @Override
    public void onSuccess(VideoBean.BodyBean bodyBean) {
        clearLoading();
        // The result list is used without a null check, so the presenter must deliver a list,
        // possibly empty.
        List<VideoBean.BodyBean.ResultBean> result = bodyBean.getResult();
        // A refresh with rows replaces the whole list and rebuilds the adapter; an empty page 1
        // hides the recycler and shows the empty view instead.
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
        // isupdown is only set to 2 by the loading listener installed in setadapter, so by the
        // time a load-more answer arrives allVideoAdapter has been created.
        if (isupdown == 2) {
            // A page shorter than 10 rows is taken as the last one and load-more is turned off;
            // e.g. a page of 4 rows ends paging, while a full page of 10 keeps it on. The rows are
            // appended in either case.
            if (result.size() < 10) {
                video_xrecyc.setFootViewText("拼命加载中", "");
                video_xrecyc.setNoMore(true);
            } else {
                video_xrecyc.loadMoreComplete();
            }
            list.addAll(result);
            allVideoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Paging is reset where the list is reloaded, not on visibility changes.
    }

    private void setadapter() {

        // A new adapter is built on every successful refresh, so the loading listener and both
        // click listeners are registered again each time.
        allVideoAdapter = new AllVideoAdaptertwo(list, getContext());

        video_xrecyc.setAdapter(allVideoAdapter);
        video_xrecyc.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh always asks for page 1 and resets the counter, so the following
                // load-more asks for page 2.
                pageIndex = 1;
                isupdown=1;
                mPresenter.getAudioList(2, 1);
            }

            @Override
            public void onLoadMore() {
                isupdown=2;
                pageIndex++;
                mPresenter.getAudioList(2, pageIndex);
            }
        });
        allVideoAdapter.setOnItemClickListener(new com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {

                Intent intent = new Intent(getContext(), VideoDetailActivitytwo.class);
                // position is used directly as an index into list, so list must hold the same
                // rows, in the same order, as the adapter shows.
                intent.putExtra("ID", list.get(position).getLiId());
                getActivity().startActivity(intent);
            }
        });
        allVideoAdapter.setRecyclerViewOnItemClickListener(new AllVideoAdaptertwo.ViewOnItemClickListener() {
            @Override
            public void onClick(View view, AllVideoAdaptertwo.ViewName viewName, int position) {
                // isshow passes the opposite of the current isLiIsrelook as the requested replay
                // state. chaange only shows a toast, because a finished live cannot be edited.
                // delete asks to confirm removal. The dialog code 2 selects the toggle path and 9
                // the delete path.
                switch (viewName) {
                    case isshow:
                        if(list.get(position).isLiIsrelook()){
                            /** 是否关闭回放*/
                            createClearCatchDialog(getActivity(), "是否关闭当前回放", 2, list.get(position).getLiId(), false, position);
                        }else {
                            /** 是否开启回放*/
                            createClearCatchDialog(getActivity(), "是否开启当前回放", 2, list.get(position).getLiId(), true, position);
                        }
                        break;
                    case chaange:
                        Toast.makeText(getContext(), "直播已结束无法进行编辑", Toast.LENGTH_SHORT).show();
                        break;
                    case delete:
                        createClearCatchDialog(getActivity(), "是否删除语音微课？", 9, list.get(position).getLiId(), true, position);
                        break;

                }

            }
        });

    }
    /**
     * The API is called on the io scheduler and the reply is handled on the main thread; the
     * dialog always passes 2 as type. On a 200 code the loading indicator stays up until the
     * presenter's onSuccess or onError clears it. Any other code, or an error, clears it here and
     * shows a failure toast.
     */
    private void startandstop(int liveid, int type, boolean isliveing) {
        ApiRetrofit.getInstance()
                .getApiService()
                .startandstopvideo(liveid, type, isliveing)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<JSONObject>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                clearLoading();
                Toast.makeText(getContext(), "设置失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(ResultResponse<JSONObject> jsonObjectResultResponse) {
                if (200 == jsonObjectResultResponse.code) {
                    pageIndex = 1;
                    isupdown=1;
                    // The list is cleared before the refetch and the adapter is told, so no rows
                    // are shown until the response arrives.
                    list.clear();
                    allVideoAdapter.notifyDataSetChanged();

                    mPresenter.getAudioList(2, 1);
                } else {
                    clearLoading();
                    Toast.makeText(getContext(), "设置失败", Toast.LENGTH_SHORT).show();
                }

            }
        });


    }

    /**
     * Same flow as startandstop, but for removal: on a 200 code it resets paging, empties the
     * list, reloads page 1 and shows a toast confirming the deletion. A non-200 code or an error
     * clears loading and shows a failure toast.
     */
    private void deleteAudioLive(int id) {

        ApiRetrofit.getInstance()
                .getApiService()
                .deleteAudioLive(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<JSONObject>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                clearLoading();
                Toast.makeText(getContext(), "删除失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(ResultResponse<JSONObject> jsonObjectResultResponse) {
                if (200 == jsonObjectResultResponse.code) {
                    pageIndex = 1;
                    isupdown=1;
                    list.clear();
                    allVideoAdapter.notifyDataSetChanged();
                    mPresenter.getAudioList(2, 1);

                    Toast.makeText(getContext(), "已删除", Toast.LENGTH_SHORT).show();
                } else {
                    clearLoading();
                    Toast.makeText(getContext(), "删除失败", Toast.LENGTH_SHORT).show();
                }

            }
        });


    }
    boolean isopen=false;
    /**
     * Most recently built dialog; the button listeners dismiss it through this field rather than
     * through a local reference.
     */
    private Dialog mShareDialog;

    /**
     * Builds a centred, full-width confirmation dialog that shows name as its message. isshow 2
     * wires it to startandstop with isliveing, and 9 wires it to deleteAudioLive. For any other
     * value no message is set and no listeners are attached. In both wired cases rl_cancel shows
     * loading, starts the request and dismisses, while rl_ok only dismisses. Touches outside do
     * not close it, but the back key does.
     */
    public void createClearCatchDialog(final Context context, String name, int isshow, final int liveid, final boolean isliveing, final int position) {
        mShareDialog = new Dialog(context, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(false);
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(context, R.layout.dialog_clear_catch, null);
        TextView te_1 = (TextView) view.findViewById(R.id.te_1);
        TextView tv_dialog_cancel = (TextView) view.findViewById(R.id.tv_dialog_rigth);
        TextView tv_dialog_clear = (TextView) view.findViewById(R.id.tv_dialog_left);
        LinearLayout linear_closezb = (LinearLayout) view.findViewById(R.id.linear_closezb);
        RelativeLayout rl_cancel=  (RelativeLayout) view.findViewById(R.id.rl_cancel);
        RelativeLayout rl_ok= (RelativeLayout) view.findViewById(R.id.rl_ok);
        if(isshow==2){

            te_1.setText(name);
            linear_closezb.setVisibility(View.GONE);
            tv_dialog_cancel.setText("取消");
            tv_dialog_clear.setText("确定");
            rl_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoading();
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
        if(isshow==9){

            te_1.setText(name);
            linear_closezb.setVisibility(View.GONE);
            tv_dialog_cancel.setText("取消");
            tv_dialog_clear.setText("确定");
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
        // The inflated view becomes the window content, then width is set to match the parent and
        // height to wrap the content before the dialog is shown.
        window.setContentView(view);

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mShareDialog.show();
    }
}

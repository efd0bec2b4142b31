/*
 * Shows a paged, pull-to-refresh list of live entries loaded through LivePresenter.getLiveList
 * with "0" as the first argument, and opens LiveExplainActivitytwo for a tapped entry.
 * Pull-to-refresh, becoming visible and resuming all set pageIndex to 1 and isupdown to 1, so
 * onSuccess replaces the list. Load-more sets isupdown to 2 and raises pageIndex, so onSuccess
 * appends. The presenter calls back into onSuccess or onError, and both read isupdown to tell
 * which kind of request finished. The adapter holds the same list object that these callbacks
 * change in place.
 */
package com.altebex.main.activity.moduler.live.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.base.BaseFragment;
import com.altebex.main.activity.moduler.live.activity.LiveExplainActivitytwo;
import com.altebex.main.activity.moduler.live.adpter.LiveAdapter;
import com.altebex.main.activity.moduler.live.modle.AllLiveBean;
import com.altebex.main.activity.moduler.live.pressnter.LivePresenter;
import com.altebex.main.activity.Utils.SharedPreferencesUtils;
import com.altebex.main.activity.moduler.live.view.IAllLiveview;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class NotLive_Fragment extends BaseFragment<LivePresenter> implements IAllLiveview {
    @BindView(R.id.relative_no)
    RelativeLayout relative_no;
    @BindView(R.id.xrcyc)
    XRecyclerView xrcyc;
    /**
     * Built in initView over list, so every change to list shows up only after a notify call on
     * this adapter.
     */
    LiveAdapter LiveAdapter;
    List<AllLiveBean.BodyBean.ResultBean> list = new ArrayList<>();
    /**
     * Mirrors the last setUserVisibleHint value. onViewCreated and onResume reload only while it
     * is true.
     */
    boolean isopen = false;

    @Override
    public int bindLayout() {
        return R.layout.fragment_ing_live;

    }

    @Override
    public void initView(View view) {
        xrcyc.setLayoutManager(new LinearLayoutManager(getContext()));
        xrcyc.setPullRefreshEnabled(true);//设置刷新
        xrcyc.setLoadingMoreEnabled(true);
        LiveAdapter = new LiveAdapter(list, getContext());
        LiveAdapter.setHasStableIds(true);
        xrcyc.setAdapter(LiveAdapter);

        LiveAdapter.setOnItemClickListener(new com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object holder, int position) {
                // The position indexes list directly. The entry's id is both sent as the "ID"
                // extra and saved under "LiveID" in shared preferences before the activity starts.
                com.altebex.main.activity.Utils.LogUtils.e("atg", "setOnItemClickListener");
                Intent intent = new Intent(getContext(), LiveExplainActivitytwo.class);
                intent.putExtra("ID", list.get(position).getLiId());
                SharedPreferencesUtils.setParam(getContext(), "LiveID", list.get(position).getLiId());
                intent.putExtra("LiState", list.get(position).getLiState());
                startActivity(intent);


            }
        });


        xrcyc.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always asks for page 1 and resets pageIndex, so a later load-more asks
                // for page 2.
                pageIndex = 1;
                isupdown = 1;
                mPresenter.getLiveList("0", 1);
            }

            @Override
            public void onLoadMore() {
                // pageIndex is raised before the request. onError lowers it again if the page
                // fails.
                isupdown = 2;
                pageIndex++;
                mPresenter.getLiveList("0", pageIndex);
            }
        });

    }

    @Override
    public void onSuccess(AllLiveBean.BodyBean dataMeetListBean) {
        // isupdown says whether this page replaces the list (1) or extends it (2).
        List<AllLiveBean.BodyBean.ResultBean> result = dataMeetListBean.getResult();
        if (isupdown == 1) {
            if (result.size() > 0) {
                list.clear();
                // Tells the adapter the list is empty before it is refilled, so it never sees the
                // cleared state without a notify.
                LiveAdapter.notifyDataSetChanged();
                list.addAll(result);
                xrcyc.setVisibility(View.VISIBLE);
                relative_no.setVisibility(View.GONE);
                xrcyc.refreshComplete();
                LiveAdapter.notifyDataSetChanged();
            } else {
                // An empty first page hides the list and shows the relative_no placeholder instead
                // of clearing the old rows.
                xrcyc.setVisibility(View.GONE);
                relative_no.setVisibility(View.VISIBLE);
                xrcyc.refreshComplete();
            }
        }
        if (isupdown == 2) {
            list.addAll(result);
            // A page with fewer than 10 rows is taken as the last one. For example, 7 rows on page
            // 3 switch the footer to no-more, while exactly 10 rows leave load-more enabled.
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
    public void onLiveSuccess(AllLiveBean.BodyBean dataMeetListBean) {

    }


    /**
     * Works in place on the given list, so the caller sees the shortened result.
     */
    private void getlist(List<AllLiveBean.BodyBean.ResultBean> result) {
        if (result.size() > 0) {
            for (int i = 0; i < result.size(); i++) {
                // An entry is dropped when either isLiIsstart or isLiIsrelook is false. Each
                // remove shifts the later entries down one index.
                if (!result.get(i).isLiIsstart() || !result.get(i).isLiIsrelook()) {
                    result.remove(i);
                }
            }
        }

    }

    /**
     * 1-based page number that the load-more request sends.
     */
    int pageIndex = 1;
    /**
     * 1 means the pending request refreshes the list and 2 means it appends. onSuccess and onError
     * both branch on it.
     */
    int isupdown = 1;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pageIndex = 1;
        // Reloads only when the fragment was already marked visible and the presenter exists.
        if (isopen&&mPresenter!=null) {
            list.clear();
            LiveAdapter.notifyDataSetChanged();
            isupdown = 1;
            mPresenter.getLiveList("0", 1);
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        LogUtils.e("未开始直播==onHiddenChanged", isopen + "");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before the view and presenter exist, so the reload is guarded by the
        // mPresenter null check.
        pageIndex = 1;
        isopen = isVisibleToUser;
        LogUtils.e("未开始直播==onResume", "onResume" + isopen);
        if (isVisibleToUser&& mPresenter!=null) {
            list.clear();
            LiveAdapter.notifyDataSetChanged();
            isupdown = 1;
            mPresenter.getLiveList("0", 1);
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the refresh indicator on each resume, even when isopen is false and no request is
        // made.
        xrcyc.setRefreshing(true);
        LogUtils.e("未开始直播==onResume", "onResume" + isopen);
        if (isopen) {
            list.clear();
            LiveAdapter.notifyDataSetChanged();
            isupdown = 1;
            mPresenter.getLiveList("0", 1);
        }

    }

    @Override
    public void onError(int code) {
        // The list is left as it was. A pageIndex already raised by onLoadMore is lowered again
        // so the same page is requested next time.
        clearLoading();

        // Stops the refresh spinner whichever kind of request failed.
        xrcyc.refreshComplete();
        if (isupdown == 2) {
            pageIndex--;
            xrcyc.loadMoreComplete();
        }

    }


    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    protected LivePresenter createPresenter() {
        return new LivePresenter(this);
    }


}

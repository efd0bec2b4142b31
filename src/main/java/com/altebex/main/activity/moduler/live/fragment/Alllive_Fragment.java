/*
 * Shows a paged, pull-to-refresh list of all live sessions through AllLivePresenter, which answers
 * via onSuccess or onError. isupdown records whether the pending request is a refresh (1) or a
 * load-more (2), and pageIndex the last requested page; the callbacks use them to replace or
 * append rows and to roll the page back on failure. The layout manager, adapter and listeners are
 * rebuilt in every onResume, and visibility changes through setUserVisibleHint or onHiddenChanged
 * request page 1 again. Tapping a row saves its id under "LiveID" in shared preferences and opens
 * LiveExplainActivitytwo with its id and state.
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
import com.altebex.main.activity.moduler.live.pressnter.AllLivePresenter;
import com.altebex.main.activity.Utils.SharedPreferencesUtils;
import com.altebex.main.activity.moduler.live.view.IAllLiveview;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class Alllive_Fragment extends BaseFragment<AllLivePresenter> implements IAllLiveview {
    @BindView(R.id.xrcyc)
    XRecyclerView xrcyc;

    LiveAdapter LiveAdapter;
    /**
     * Shared with LiveAdapter, so every change to it is followed by notifyDataSetChanged.
     */
    List<AllLiveBean.BodyBean.ResultBean> list = new ArrayList<>();
    int pageIndex = 1;
    int isupdown = 1;
    //空页面
    @BindView(R.id.relative_no)
    RelativeLayout relative_no;
    /**
     * Mirrors the last value passed to setUserVisibleHint.
     */
    boolean isopen=false;

    @Override
    public int bindLayout() {
        return R.layout.fragment_all_live;
    }

    @Override
    protected AllLivePresenter createPresenter() {
        return new AllLivePresenter(this);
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
    public void onLiveSuccess(AllLiveBean.BodyBean pBodyBean) {

    }

    @Override
    public void onError(int code) {
        // On failure the refresh spinner stops; for a load-more the page steps back, e.g. a failed
        // request for page 3 leaves pageIndex at 2, so the next load-more asks for page 3 again.
        clearLoading();
        xrcyc.refreshComplete();
        if (isupdown == 2) {
            pageIndex--;
            xrcyc.loadMoreComplete();
        }
    }

    @Override
    public void onSuccess(AllLiveBean.BodyBean pBodyBean) {
        LogUtils.e(TAG, "onSuccess");
        List<AllLiveBean.BodyBean.ResultBean> result = pBodyBean.getResult();
        // A refresh with rows replaces the list; an empty refresh only hides the list and shows
        // the empty view.
        if (isupdown == 1) {
            if (result.size() > 0) {
                list.clear();
                LiveAdapter.notifyDataSetChanged();
                list.addAll(result);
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
        // A load-more appends; fewer than 10 rows is taken as the last page, e.g. 7 rows switch on
        // no-more, while exactly 10 leaves loading enabled and the next request decides.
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
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The page resets on every hide or show, but a new page 1 is requested only when the
        // fragment becomes shown and a presenter exists.
        pageIndex = 1;
        if (!hidden && mPresenter != null) {
            isupdown = 1;
            mPresenter.getLiveList(1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume resets paging to a page-1 refresh and rebuilds the layout manager, adapter
        // and listeners around the same list.
        xrcyc.setRefreshing(true);
        isupdown = 1;
        pageIndex = 1;
        list.clear();


        mPresenter.getLiveList(1);
        xrcyc.setLayoutManager(new LinearLayoutManager(getContext()));
        xrcyc.setPullRefreshEnabled(true);
        xrcyc.setLoadingMoreEnabled(true);
        LiveAdapter = new LiveAdapter(list, getContext());
        LiveAdapter.setHasStableIds(true);
        xrcyc.setAdapter(LiveAdapter);
        LiveAdapter.setOnItemClickListener(new com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                LogUtils.e("asd", "setOnItemClickListener");
                Intent intent = new Intent(getContext(), LiveExplainActivitytwo.class);
                intent.putExtra("ID", list.get(position).getLiId());
                intent.putExtra("LiState", list.get(position).getLiState());
                // The tapped row's id is stored under "LiveID" as well as passed in the intent.
                SharedPreferencesUtils.setParam(getContext(), "LiveID", list.get(position).getLiId());
                startActivity(intent);
                LogUtils.e("Alllive_FragmentID", list.get(position).getLiId() + "");
                LogUtils.e("Alllive_FragmentLiState", list.get(position).getLiState() + "");
            }
        });

//加载更多
        xrcyc.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh always restarts from page 1.
                pageIndex = 1;
                isupdown = 1;
                mPresenter.getLiveList(1);

            }

            @Override
            public void onLoadMore() {
                isupdown = 2;
                // The page is increased before the request so onError can undo it if the request
                // fails.
                pageIndex += 1;
                mPresenter.getLiveList(pageIndex);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }
    @Override
    public void setUserVisibleHint(boolean isopen) {
        super.setUserVisibleHint(isopen);
        pageIndex = 1;
        this.isopen=isopen;
        LogUtils.e("全部直播==", isopen+"");
        // When the fragment becomes visible and a presenter exists, the rows are cleared and page
        // 1 is requested as a refresh.
        if (isopen && mPresenter != null) {
            isupdown = 1;
            list.clear();
            LiveAdapter.notifyDataSetChanged();
            mPresenter.getLiveList( 1);
        }
    }



}

/*
 * Lists videos in a pull-to-refresh, load-more recycler view, fed page by page from
 * AllVideoPresenter through the IAllvideo callbacks. The isupdown flag records which kind of
 * request is in flight: 1 replaces the list and 2 appends to it. pageIndex holds the last page
 * asked for. Both are set before each request and read again in onSuccess and onError. Tapping a
 * row opens VideoDetailActivity for that video.
 */
package com.altebex.main.activity.moduler.videolive.fagment;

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
import com.altebex.main.activity.moduler.videolive.IView.IAllvideo;
import com.altebex.main.activity.moduler.videolive.adapter.AllVideoAdapter;
import com.altebex.main.activity.moduler.videolive.bean.VideoBean;
import com.altebex.main.activity.moduler.videolive.presenter.AllVideoPresenter;
import com.altebex.main.activity.moduler.videolive.view.VideoDetailActivity;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

//全部视频
public class PlayingVideofargment extends BaseFragment<AllVideoPresenter> implements IAllvideo {


    @BindView(R.id.video_xrecyc)
    XRecyclerView video_xrecyc;

    @BindView(R.id.relative_no)
    RelativeLayout relative_no;

    /**
     * Rows shown by the adapter. Each change here is followed by notifyDataSetChanged, and the
     * item click handler reads from this list by position.
     */
    List<VideoBean.BodyBean.ResultBean> list = new ArrayList<>();
    AllVideoAdapter allVideoAdapter;
    int pageIndex = 1;
    int isupdown = 1;
    boolean isopen = false;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Resets to a first-page load so that onSuccess replaces the list instead of appending to
        // it.
        isupdown = 1;
        pageIndex = 1;
        list.clear();
        // onSuccess uses allVideoAdapter, so the reply to this first request must arrive after the
        // adapter below is assigned.
        mPresenter.getAudioList(1, 1);


        video_xrecyc.setLayoutManager(new LinearLayoutManager(getContext()));
        video_xrecyc.setPullRefreshEnabled(true);
        video_xrecyc.setLoadingMoreEnabled(true);
        allVideoAdapter = new AllVideoAdapter(list, getContext());
        video_xrecyc.setAdapter(allVideoAdapter);
        video_xrecyc.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                isupdown = 2;
                // Example: with pages 1 and 2 shown, pageIndex goes to 3 and page 3 is requested;
                // if that fails, onError steps it back to 2.
                pageIndex = pageIndex + 1;
                mPresenter.getAudioList(1, pageIndex);
            }

            @Override
            public void onRefresh() {
                // A refresh restarts paging and asks for page 1 again, and its reply replaces the
                // whole list.
                pageIndex = 1;
                isupdown = 1;
                mPresenter.getAudioList(1, 1);
            }
        });

        allVideoAdapter.setOnItemClickListener(new com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object o, int position) {
                Intent intent = new Intent(getContext(), VideoDetailActivity.class);
                // The clicked row's getLiId value goes to the detail screen under the extra key
                // ID.
                intent.putExtra("ID", list.get(position).getLiId());
                getActivity().startActivity(intent);
            }
        });
    }


    @Override
    protected AllVideoPresenter createPresenter() {
        return new AllVideoPresenter(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_video;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void onError(int code) {
        // A failed load more gives its page number back so the next try asks for it again.
        clearLoading();
        // refreshComplete is called whatever the request kind was, so a failed first load or
        // refresh also stops the header spinner.
        video_xrecyc.refreshComplete();
        if (isupdown == 2) {
            pageIndex = pageIndex - 1;
            video_xrecyc.loadMoreComplete();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSuccess(VideoBean.BodyBean bean) {
        LogUtils.e(TAG, "onSuccess");
        List<VideoBean.BodyBean.ResultBean> gridViewList = bean.getResult();

        // On a first load or refresh, a non-empty page replaces the list. An empty page hides the
        // list and shows the relative_no view instead.
        if (isupdown == 1) {
            if (gridViewList.size() > 0) {
                list.clear();
                allVideoAdapter.notifyDataSetChanged();
                list.addAll(gridViewList);
                video_xrecyc.refreshComplete();
                allVideoAdapter.notifyDataSetChanged();
            } else {
                video_xrecyc.setVisibility(View.GONE);
                relative_no.setVisibility(View.VISIBLE);
            }

        }

        if (isupdown == 2) {
            list.addAll(gridViewList);
            // The presenter asks for 10 rows per page, so a shorter page is taken as the last one.
            // For example, appending 7 rows turns off further loads.
            if (gridViewList.size() < 10) {
                video_xrecyc.setFootViewText("拼命加载中", "");
                video_xrecyc.setNoMore(true);
            } else {
                video_xrecyc.loadMoreComplete();
            }
            allVideoAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Paging is reset where the list is reloaded, not on visibility changes.
    }
}

/*
 * Shows a paged, pull-to-refresh list of video entries from AllVideoPresenter and opens
 * VideoDetailActivity for a tapped entry. onActivityCreated resets paging, requests page 1 and
 * wires up the XRecyclerView, the adapter, the loading listener and the click handler. The
 * presenter then answers through onSuccess or onError. The isupdown flag records which kind of
 * request is pending, and both callbacks branch on it to replace or append rows and to settle the
 * header or footer.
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
import com.altebex.main.activity.base.BaseFragment;
import com.altebex.main.activity.moduler.videolive.IView.IAllvideo;
import com.altebex.main.activity.moduler.videolive.adapter.AllVideoAdapter;
import com.altebex.main.activity.moduler.videolive.bean.VideoBean;
import com.altebex.main.activity.moduler.videolive.presenter.AllVideoPresenter;
import com.altebex.main.activity.moduler.videolive.view.VideoDetailActivity;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FinishVideofargment extends BaseFragment<AllVideoPresenter> implements IAllvideo {
    @BindView(R.id.video_xrecyc)
    XRecyclerView video_xrecyc;
    /**
     * Backing rows handed to AllVideoAdapter. onSuccess changes this list and then calls
     * notifyDataSetChanged, and the click handler indexes into it by position.
     */
    List<VideoBean.BodyBean.ResultBean> list = new ArrayList<>();
    AllVideoAdapter allVideoAdapter;
    int pageIndex = 1;
    /**
     * Set to 1 before a first-page load or refresh and to 2 before a load-more, so onSuccess knows
     * whether to replace or append the reply.
     */
    int isupdown = 1;
    @BindView(R.id.relative_no)
    RelativeLayout relative_no;
    boolean isopen = false;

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
    public void doBusiness(Context context) {
    }

    @Override
    public void widgetClick(View v) {


    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isupdown = 1;
        pageIndex = 1;
        list.clear();
        mPresenter.getAudioList(2, 1);


        video_xrecyc.setLayoutManager(new LinearLayoutManager(getContext()));
        video_xrecyc.setPullRefreshEnabled(true);
        video_xrecyc.setLoadingMoreEnabled(true);
        allVideoAdapter = new AllVideoAdapter(list, getContext());
        video_xrecyc.setAdapter(allVideoAdapter);
        video_xrecyc.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                isupdown = 1;
                mPresenter.getAudioList(2, 1);
            }

            @Override
            public void onLoadMore() {
                // The flag is set before the request so the reply is appended. pageIndex goes up
                // first, so starting from page 1 this asks for page 2.
                isupdown = 2;
                pageIndex++;
                mPresenter.getAudioList(2, pageIndex);
            }
        });

        allVideoAdapter.setOnItemClickListener(new com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                Intent intent = new Intent(getContext(), VideoDetailActivity.class);
                // position is used as an index into list to pick the entry whose getLiId() is sent
                // to VideoDetailActivity under the "ID" extra.
                intent.putExtra("ID", list.get(position).getLiId());
                getActivity().startActivity(intent);

            }


        });

    }

    @Override
    public void onSuccess(VideoBean.BodyBean bean) {
        List<VideoBean.BodyBean.ResultBean> result = bean.getResult();
        // For a refresh reply, a non-empty page replaces every row. An empty page instead hides
        // the list and shows the relative_no placeholder, and refreshComplete is not called on
        // that path.
        if (isupdown == 1) {
            if (result.size() > 0) {
                list.clear();
                allVideoAdapter.notifyDataSetChanged();
                list.addAll(result);
                video_xrecyc.refreshComplete();
                allVideoAdapter.notifyDataSetChanged();
            } else {
                video_xrecyc.setVisibility(View.GONE);
                relative_no.setVisibility(View.VISIBLE);
            }
        }

        if (isupdown == 2) {
            // A load-more page with fewer than 10 entries is taken as the last one. With 7 results
            // the footer switches to no-more and later scrolls stop asking, while 10 or more just
            // ends the loading footer. In both cases the rows are appended.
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

    /**
     * Walks the given list by index and removes entries whose isLiIsrelook() is false, changing
     * that list in place.
     */
    private void clearlist(List<VideoBean.BodyBean.ResultBean> resultBean) {
        for (int i = 0; i < resultBean.size(); i++) {
            if (!resultBean.get(i).isLiIsrelook()) {
                resultBean.remove(i);
            }
        }
    }

    @Override
    public void onError(int error) {
        clearLoading();
        if (isupdown == 2) {
            // Undoes the increment made in onLoadMore. If the request for page 3 fails, pageIndex
            // goes back to 2 and the next load-more asks for page 3 again.
            pageIndex--;
            video_xrecyc.loadMoreComplete();
        }
        video_xrecyc.refreshComplete();
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Paging is reset where the list is reloaded, not on visibility changes.


    }


}

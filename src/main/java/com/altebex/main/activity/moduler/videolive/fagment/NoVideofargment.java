/*
 * Lists video entries fetched by the presenter's getAudioList, with 0 as its first argument and
 * the page number as its second, and opens VideoDetailActivity with an entry's id when it is
 * tapped. Each time onActivityCreated runs, it resets paging, empties the list, sends the first
 * request, and sets up the list, adapter and listeners. isupdown records whether the pending
 * request was a refresh or a load-more. onSuccess and onError use it to replace or append rows and
 * to roll back pageIndex.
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

public class NoVideofargment extends BaseFragment<AllVideoPresenter> implements IAllvideo {
    AllVideoAdapter allVideoAdapter;
    /**
     * Shared with the adapter, so edits here show after notifyDataSetChanged, and item clicks
     * index into it by position.
     */
    List<VideoBean.BodyBean.ResultBean> list = new ArrayList<>();
    int pageIndex = 1;
    /**
     * 1 while a refresh is pending, so the result replaces list; 2 while a load-more is pending,
     * so the result is appended.
     */
    int isupdown = 1;
    @BindView(R.id.video_xrecyc)
    XRecyclerView video_xrecyc;
    @BindView(R.id.relative_no)
    RelativeLayout relative_no;
    boolean isopen =false;
    private void clearlist(List<VideoBean.BodyBean.ResultBean> resultBeans){
        for(int i=0;i<resultBeans.size();i++){
            if (resultBeans.get(i).isLiIsstart()){
                resultBeans.remove(i);
            }
        }
    }
    @Override
    public int bindLayout() {
        return  R.layout.fragment_video;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    protected AllVideoPresenter createPresenter() {
        return new AllVideoPresenter(this);
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isupdown = 1;
        pageIndex = 1;
        list.clear();
        // Page 1 is requested directly, matching the pageIndex reset above.
        mPresenter.getAudioList(0,1);
        video_xrecyc.setLayoutManager(new LinearLayoutManager(getContext()));
        video_xrecyc.setPullRefreshEnabled(true);
        video_xrecyc.setLoadingMoreEnabled(true);
        allVideoAdapter = new AllVideoAdapter(list,getContext());
        video_xrecyc.setAdapter(allVideoAdapter);
        video_xrecyc.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                isupdown =2;
                pageIndex++;
                mPresenter.getAudioList(0,pageIndex);
            }

            @Override
            public void onRefresh() {
                pageIndex = 1;
                isupdown=1;
                mPresenter.getAudioList(0,1);
            }

        });
        allVideoAdapter.setOnItemClickListener(new com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View holder, Object object, int pos) {
                Intent intent = new Intent(getContext(), VideoDetailActivity.class);
                // pos indexes list directly, so it relies on list matching the adapter's current
                // rows.
                intent.putExtra("ID",list.get(pos).getLiId());
                getActivity().startActivity(intent);
            }
        });
    }

    @Override
    public void onError(int i) {
        clearLoading();
        video_xrecyc.refreshComplete();
        if (isupdown==2){
            // Rolls back the failed page so the next load-more asks for it again: if pageIndex 3
            // fails, it drops to 2 and the next onLoadMore requests 3.
            pageIndex--;
            video_xrecyc.loadMoreComplete();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }
    @Override
    public void onSuccess(VideoBean.BodyBean body) {
        LogUtils.e(TAG,"onSuccess");
        List<VideoBean.BodyBean.ResultBean> resultBeans = body.getResult();
        if (isupdown==1){
            if (resultBeans.size()>0){
                // Notifies the adapter of the emptied list before refilling it, then notifies
                // again once the new rows are in.
                list.clear();
                allVideoAdapter.notifyDataSetChanged();
                list.addAll(resultBeans);
                video_xrecyc.refreshComplete();
                allVideoAdapter.notifyDataSetChanged();
            }else {
                // An empty first page hides the list and shows the no-content layout instead.
                video_xrecyc.setVisibility(View.GONE);
                relative_no.setVisibility(View.VISIBLE);
            }
        }
        if (isupdown==2){
            // Fewer than 10 rows, for example 7, marks paging finished; 10 or more just closes the
            // footer so further pages can load.
            if (resultBeans.size()<10){
                video_xrecyc.setFootViewText("拼命加载中","");
                video_xrecyc.setNoMore(true);

            }else {
                video_xrecyc.loadMoreComplete();
            }
            list.addAll(resultBeans);
            allVideoAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Paging is reset where the list is reloaded, not on visibility changes.
    }
}

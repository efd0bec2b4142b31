/*
 * Shows a paged list of lives fetched through LivePresenter with first argument "1", with replies
 * coming back through the IAllLiveview callbacks. Pull-to-refresh and becoming visible both
 * request page 1, and so does view creation after an earlier visible hint; load-more requests the
 * next page. isupdown records which kind of request is in flight, so onSuccess either replaces or
 * appends the list. Tapping an item stores its ID under "LiveID" and opens LiveExplainActivitytwo
 * with that ID and its state.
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

public class LiveIng_Fragment extends BaseFragment<LivePresenter> implements IAllLiveview {

    @BindView(R.id.xrcyc)
    XRecyclerView xrcyc;
    LiveAdapter LiveAdapter;
    List<AllLiveBean.BodyBean.ResultBean> list = new ArrayList<>();;
    /**
     * Last page requested, starting at 1. Load more bumps it and onError rolls it back. isupdown
     * stays 0 until a request is made, and onSuccess ignores replies while it is 0.
     */
    int pageIndex = 1;
    // 1: 下拉刷新, 2: 加载更多
    int isupdown = 0;
    @BindView(R.id.relative_no)
    RelativeLayout relative_no;

    /**
     * Mirrors the latest setUserVisibleHint value, so onViewCreated can load page 1 for a fragment
     * that was shown before its view existed.
     */
    boolean isopen = false;
    @Override
    public int bindLayout() {
        return R.layout.fragment_ing_live;
    }

    @Override
    public void initView(View view) {
        xrcyc.setLayoutManager(new LinearLayoutManager(getContext()));
        xrcyc.setPullRefreshEnabled(true);
        xrcyc.setLoadingMoreEnabled(true);

        LiveAdapter = new LiveAdapter(list,getContext());

        LiveAdapter.setHasStableIds(true);
        xrcyc.setAdapter(LiveAdapter);


        LiveAdapter.setOnItemClickListener(new com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object o, int position) {
                LogUtils.e("atg","setOnItemClickListener");
                Intent intent = new Intent(getContext(), LiveExplainActivitytwo.class);
                intent.putExtra("ID",list.get(position).getLiId());

                // Stores the ID under "LiveID", the key CanyuFragment reads to fetch that live's
                // users.
                SharedPreferencesUtils.setParam(getContext(),"LiveID",list.get(position).getLiId());
                intent.putExtra("LiState",list.get(position).getLiState());
                startActivity(intent);
            }
        });
        xrcyc.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                isupdown=1;
                // Resetting pageIndex to 1 before the call makes the next load more ask for page
                // 2.
                mPresenter.getLiveList("1",pageIndex);
            }

            @Override
            public void onLoadMore() {
                isupdown = 2;
                pageIndex = pageIndex+1;
                mPresenter.getLiveList("1",pageIndex);
            }
        });

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    protected LivePresenter createPresenter() {
        return new LivePresenter(this);
    }
    private void getlist(List<AllLiveBean.BodyBean.ResultBean> items){
         if(items.size()>0){
            for (int i = 0;i<items.size();i++){
                if(!(items.get(i).isLiIsstart()&&items.get(i).isLiIsrelook())){
                     items.remove(i);
                 }
             }
         }
    }
    @Override
    public void onSuccess(AllLiveBean.BodyBean bean) {
        List<AllLiveBean.BodyBean.ResultBean> result = bean.getResult();

        // On refresh, a nonempty page replaces list and shows the recycler. An empty page ends the
        // refresh and swaps the recycler for relative_no.
        if(isupdown==1){
            if (result.size()>0){
                xrcyc.setVisibility(View.VISIBLE);
                relative_no.setVisibility(View.GONE);
                list.clear();
                LiveAdapter.notifyDataSetChanged();
                list.addAll(result);
                xrcyc.refreshComplete();
                LiveAdapter.notifyDataSetChanged();
            }else {
                xrcyc.refreshComplete();
                xrcyc.setVisibility(View.GONE);
                relative_no.setVisibility(View.VISIBLE);
            }
        }
        if(isupdown==2){
            list.addAll(result);
            // A page shorter than 10 items is taken as the last one. For example, 7 items turns
            // load more off with setNoMore(true), while 10 items just ends this load and allows
            // another.
            if(result.size()<10){
               xrcyc.setFootViewText("拼命加载中","");
                xrcyc.setNoMore(true);
            }else {
               xrcyc.loadMoreComplete();              // 加载更多回调
            }
            LiveAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLiveSuccess(AllLiveBean.BodyBean bean) {

    }

    @Override
    public void onError(int code) {
        clearLoading();
         xrcyc.refreshComplete();
        // A failed load more rolls pageIndex back, for example from 3 to 2, so the next load more
        // asks for page 3 again.
        if(isupdown==2){
            pageIndex = pageIndex-1;
            xrcyc.loadMoreComplete();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // isopen is true here only when setUserVisibleHint(true) came earlier. This covers the
        // load that setUserVisibleHint skips while mPresenter is null.
        if(isopen){
            if(mPresenter!=null){
                isupdown = 1;
                list.clear();
                LiveAdapter.notifyDataSetChanged();
                mPresenter.getLiveList("1",1);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every visibility change, shown or hidden, resets paging to page 1.
        pageIndex=1;
        isopen=isVisibleToUser;
        if(isVisibleToUser){
         if(mPresenter!=null){
             isupdown = 1;
             list.clear();
             LiveAdapter.notifyDataSetChanged();
             mPresenter.getLiveList("1",1);
         }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Puts the recycler into its refreshing state on each resume, with pageIndex reset to 1
        // alongside it.
        xrcyc.setRefreshing(true);
        pageIndex=1;
        LogUtils.e("直播中==onResume",""+isopen);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.e("直播中==onHiddenChanged",""+isopen);

    }


}

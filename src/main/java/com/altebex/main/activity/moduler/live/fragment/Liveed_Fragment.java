/*
 * Shows a paged list of lives fetched through LivePresenter with first argument "2", using the
 * same IAllLiveview callbacks and item-click flow as LiveIng_Fragment. Page 1 is requested on
 * pull-to-refresh, on a visible hint and on being unhidden. It is also requested in
 * onActivityCreated when a visible hint came first, while load-more asks for the next page.
 * isupdown tells onSuccess whether to replace list or hand the page to the adapter's
 * addItemsToLast.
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

import java.util.ArrayList;
import java.util.List;

public class Liveed_Fragment extends BaseFragment<LivePresenter> implements IAllLiveview {
    @BindView(R.id.xrcyc)
    com.zhouyou.recyclerview.XRecyclerView xrcyc;
    LiveAdapter LiveAdapter;
    List<AllLiveBean.BodyBean.ResultBean> list = new ArrayList<>();;
    int pageIndex = 1;
    // 1: 下拉刷新, 2: 加载更多
    int isupdown = 0;
    @BindView(R.id.relative_no)
    RelativeLayout relative_no;
    /**
     * Holds the last visibility hint, which onActivityCreated reads to start the first load when
     * the fragment was shown before that point.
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

        LiveAdapter = new com.altebex.main.activity.moduler.live.adpter.LiveAdapter(list,getContext());
        LiveAdapter.setHasStableIds(true);
        xrcyc.setAdapter(LiveAdapter);


        LiveAdapter.setOnItemClickListener(new com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object o, int position) {
                LogUtils.e("atg","setOnItemClickListener");
                Intent intent = new Intent(getContext(), LiveExplainActivitytwo.class);
                intent.putExtra("ID",list.get(position).getLiId());

                // Writes the tapped live's ID under "LiveID", the preference CanyuFragment reads
                // for its user query.
                SharedPreferencesUtils.setParam(getContext(),"LiveID",list.get(position).getLiId());
                intent.putExtra("LiState",list.get(position).getLiState());
                startActivity(intent);
            }
        });
        xrcyc.setLoadingListener(new com.zhouyou.recyclerview.XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                isupdown=1;
                // isupdown is set to 1 before the request, so the reply is treated as a
                // replacement of list.
                mPresenter.getLiveList("2",pageIndex);
            }

            @Override
            public void onLoadMore() {
                isupdown = 2;
                // pageIndex is advanced before the request, so a failure has to undo it, which
                // onError does.
                pageIndex = pageIndex+1;
                mPresenter.getLiveList("2",pageIndex);
            }
        });
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {
        // Only resets paging here; no request is sent, since loading starts from visibility
        // changes, onActivityCreated or refresh.
        pageIndex = 1;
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

        LogUtils.e(TAG,"onSuccess");
        List<AllLiveBean.BodyBean.ResultBean> result = bean.getResult();
        // While isupdown is still 0, neither branch runs, so such a reply changes nothing.
        if(isupdown==1){
            if(result.size()>0){
                list.clear();
                LiveAdapter.notifyDataSetChanged();
                list.addAll(result);
                xrcyc.refreshComplete();          // 刷新更多回调
                LiveAdapter.notifyDataSetChanged();
                xrcyc.setVisibility(View.VISIBLE);
                relative_no.setVisibility(View.GONE);
            }else {
                xrcyc.refreshComplete();
                xrcyc.setVisibility(View.GONE);
                relative_no.setVisibility(View.VISIBLE);
            }

        }
        if(isupdown==2){

            // Fewer than 10 items marks the end. A last page of 4 sets no-more, whereas a full
            // page of 10 finishes this load and leaves load more on.
            if(result.size()<10){
               xrcyc.setFootViewText("拼命加载中","");
                xrcyc.setNoMore(true);

            }else {
               xrcyc.loadMoreComplete();              // 加载更多回调
            }

            // This branch appends through the adapter's addItemsToLast instead of calling
            // list.addAll as LiveIng_Fragment does.
            LiveAdapter.addItemsToLast(result);

        }

    }

    @Override
    public void onLiveSuccess(AllLiveBean.BodyBean bean) {

    }

    @Override
    public void onError(int code) {
        clearLoading();
        // Only the animation matching the failed request is ended. A failed load more steps
        // pageIndex back, for example from 4 to 3, so a retry asks for page 4 again.
        if(isupdown==1){
            xrcyc.refreshComplete();
        }
        if(isupdown==2){
            pageIndex = pageIndex-1;
            xrcyc.loadMoreComplete();
        }
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // isopen is true only if setUserVisibleHint(true) ran earlier. In that case, once the
        // presenter exists, the list is cleared and page 1 is reloaded.
        if(isopen){
            if(mPresenter!=null){
                isupdown = 1;
                list.clear();
                LiveAdapter.notifyDataSetChanged();
                mPresenter.getLiveList("2",1);
            }
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Resets paging on every hint, visible or not, so the next load more after a reload asks
        // for page 2.
        pageIndex=1;
        LogUtils.e("直播结束==",""+isVisibleToUser);
        isopen=isVisibleToUser;
        if(isVisibleToUser){
            if(mPresenter!=null){
                isupdown = 1;
                list.clear();
                LiveAdapter.notifyDataSetChanged();
                mPresenter.getLiveList("2",1);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
         // Each resume shows the recycler's refreshing state; paging is left to the visibility
         // handlers.
         xrcyc.setRefreshing(true);


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Resets paging whenever the fragment is hidden or shown, and reloads page 1 when shown,
        // so load-more restarts from page 2.
        pageIndex=1;
        if(!hidden && mPresenter!=null){
            isupdown = 1;
            list.clear();
            LiveAdapter.notifyDataSetChanged();
            mPresenter.getLiveList("2",1);
        }


    }


}

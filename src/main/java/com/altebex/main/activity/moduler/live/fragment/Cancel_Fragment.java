/*
 * Shows a paged list of live sessions requested from LivePresenter with the fixed filter "3",
 * keeping only the rows getlist accepts. The adapter and listeners are set once in initView;
 * reloads of page 1 happen in onResume, setUserVisibleHint and onViewCreated, and only while
 * isopen, the last visibility hint, is true. isupdown (1 refresh, 2 load-more) and pageIndex drive
 * the replace-or-append logic in onSuccess and the page rollback in onError.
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

public class Cancel_Fragment extends BaseFragment<LivePresenter> implements IAllLiveview {

    @BindView(R.id.xrcyc)
    XRecyclerView xrcyc;
    @BindView(R.id.relative_no)
    RelativeLayout relative_no;
    LiveAdapter LiveAdapter;
    /**
     * Written only by setUserVisibleHint and false at first, so onResume and onViewCreated request
     * nothing until a visible hint has arrived.
     */
    boolean isopen=false;
    List<AllLiveBean.BodyBean.ResultBean> list = new ArrayList<>();
    int pageIndex = 1;
    int isupdown = 1;
    @Override
    public int bindLayout() {
        return R.layout.fragment_ing_live;
    }

    @Override
    protected LivePresenter createPresenter() {
        return new LivePresenter(this);
    }

    @Override
    public void initView(View view) {



        xrcyc.setLayoutManager(new LinearLayoutManager(getContext()));
        xrcyc.setPullRefreshEnabled(true);
        xrcyc.setLoadingMoreEnabled(true);
        LiveAdapter = new LiveAdapter(list, getContext());
        LiveAdapter.setHasStableIds(true);
        xrcyc.setAdapter(LiveAdapter);
        LiveAdapter.setOnItemClickListener(new com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                LogUtils.e("atg", "setOnItemClickListener");
                Intent intent = new Intent(getContext(), LiveExplainActivitytwo.class);
                intent.putExtra("ID", list.get(position).getLiId());
                SharedPreferencesUtils.setParam(getContext(), "LiveID", list.get(position).getLiId());
                intent.putExtra("LiState",  list.get(position).getLiState());
                startActivity(intent);
            }
        });
//加载更多
        xrcyc.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                isupdown = 1;
                mPresenter.getLiveList("3", 1);

            }

            @Override
            public void onLoadMore() {
                isupdown = 2;
                pageIndex += 1;
                mPresenter.getLiveList("3", pageIndex);
            }
        });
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
        // Same rollback as a failed load-more in the all-lives list: pageIndex steps back one page
        // so the next load-more retries it.
        clearLoading();
        xrcyc.refreshComplete();
        if (isupdown == 2) {
            pageIndex--;
            xrcyc.loadMoreComplete();
        }
    }

    @Override
    public void onSuccess(AllLiveBean.BodyBean pBodyBean) {
        List<AllLiveBean.BodyBean.ResultBean> result = pBodyBean.getResult();
        // getlist removes rows from result in place, so everything below sees only the kept rows.
        // The empty check counts kept rows; the paging check counts the rows the server sent.
        int receivedCount = result.size();
        getlist(result);
        // A refresh replaces the list when any rows were kept, otherwise it shows the empty view.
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
        if (isupdown == 2) {
            list.addAll(result);
            // For example, if the server sends 10 rows and getlist keeps 3, the list grows by 3
            // but loading stays enabled because 10 rows arrived.
            if (receivedCount < 10) {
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
        // Only logs; hiding or showing this fragment triggers no reload.
        LogUtils.e("未开始直播==onHiddenChanged",isopen+"");

    }

    @Override
    public void onResume() {
        super.onResume();
        xrcyc.setRefreshing(true);
        pageIndex = 1;
        LogUtils.e("未开始直播==onResume","onResume"+isopen);
        // Clears the rows and requests page 1 only while the last visibility hint was true.
        if (isopen){
            list.clear();
            LiveAdapter.notifyDataSetChanged();
            isupdown = 1;
            mPresenter.getLiveList("3" ,1);
        }
    }

    // 页面可见性变化时刷新列表
    @Override
    public void setUserVisibleHint(boolean isopen) {
        super.setUserVisibleHint(isopen);
        pageIndex = 1;
        this.isopen=isopen;
        LogUtils.e("未开始直播==onResume","onResume"+ this.isopen);
        if (isopen&&mPresenter != null){
            list.clear();
            LiveAdapter.notifyDataSetChanged();
            isupdown = 1;
            mPresenter.getLiveList( "3",1);
        }

    }
    //这时启动该页面就会调用该方法
    @Override
    public void onViewCreated( View view, @Nullable
            Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // Requests page 1 as on a visibility change when the view is created while the fragment is
        // already marked visible.
        pageIndex = 1;

        if (isopen&& mPresenter != null){
            list.clear();
            LiveAdapter.notifyDataSetChanged();
            isupdown = 1;
            mPresenter.getLiveList( "3",1);
        }
    }

    /*
数据分离
 */
    private void getlist(List<AllLiveBean.BodyBean.ResultBean> result) {
        if (result.size() > 0) {
            for (int i = 0; i < result.size(); i++) {
                if (result.get(i).isLiIsstart() == true && result.get(i).isLiIsrelook() == true) {

                } else {
                    if (result.get(i).getLiState() == 4 || result.get(i).getLiState() == 5) {

                    } else {
                        // The removal changes the response's own list, which onSuccess then uses
                        // directly.
                        result.remove(i);
                        // 删除后下一项移到当前位置
                        i--;
                    }
                }
            }
        }
    }
}

/*
 * Shows the same kind of paged VideoBean list as AllVideofargment, but every request goes through
 * getAudioList with 3 as its first argument and the page number as its second. Results arrive
 * through onSuccess and onError, and the isupdown flag, set before each request, chooses between
 * replacing the list (1) and appending to it (2). It has no visibility handling, so data is loaded
 * only when the activity is created, on pull-to-refresh and on load-more.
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
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 *直播
 */
public class CancelVideofargment extends BaseFragment<AllVideoPresenter> implements IAllvideo {
    @BindView(R.id.video_xrecyc)
    XRecyclerView video_xrecyc;
    @BindView(R.id.relative_no)
    RelativeLayout relative_no;
    AllVideoAdapter allVideoAdapter;

    @Override
    protected AllVideoPresenter createPresenter() {
        return new AllVideoPresenter(this);
    }

    /**
     * Shared by reference with AllVideoAdapter and changed in place, never reassigned.
     */
    List<VideoBean.BodyBean.ResultBean> list=new ArrayList<>();
    int pageIndex=1;
    int isupdown=1;
    boolean isopen=false;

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
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        pageIndex=1;
        isupdown=1;
        list.clear();
        // Sent before the adapter exists; onSuccess relies on allVideoAdapter being assigned
        // before the callback runs.
        mPresenter.getAudioList(3,1);
        video_xrecyc.setLayoutManager(new LinearLayoutManager(getContext()));
        video_xrecyc.setPullRefreshEnabled(true);
        video_xrecyc.setLoadingMoreEnabled(true);
        allVideoAdapter=new AllVideoAdapter(list,getContext());
        video_xrecyc.setAdapter(allVideoAdapter);
        video_xrecyc.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex=1;
                isupdown=1;
                mPresenter.getAudioList(3,1);
            }

            @Override
            public void onLoadMore() {
                isupdown=2;
                // Incremented before the request and decremented in onError if the request fails,
                // so a failed load of page 3 leaves pageIndex at 2.
                pageIndex++;
                mPresenter.getAudioList(3,pageIndex);
            }
        });
        allVideoAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                Intent intent=new Intent(getContext(), VideoDetailActivity.class);
                intent.putExtra("ID", list.get(position).getLiId());
                getActivity().startActivity(intent);
            }
        });
    }

    @Override
    public void onError(int error) {
        clearLoading();
        video_xrecyc.refreshComplete();
        if (isupdown==2){
            // Only a failed load-more rolls the page back; a refresh always uses page 1.
            pageIndex--;
            video_xrecyc.loadMoreComplete();
        }
    }

    @Override
    public void onSuccess(VideoBean.BodyBean bean) {
        LogUtils.e(TAG,"onSuccess");
        List<VideoBean.BodyBean.ResultBean> result = bean.getResult();
        if (isupdown==1){
            // An empty refresh hides the list and shows relative_no. A non-empty one replaces the
            // items, with a notify after the clear and another after the add.
            if (result.size()>0){
                list.clear();
                allVideoAdapter.notifyDataSetChanged();
                list.addAll(result);
                video_xrecyc.refreshComplete();
                allVideoAdapter.notifyDataSetChanged();
            }
            else {
                video_xrecyc.setVisibility(View.GONE);
                relative_no.setVisibility(View.VISIBLE);
            }

        }
        if (isupdown==2){
            // Results are appended before the footer is updated, and the single notify at the end
            // covers both steps. Fewer than 10 results marks no more pages: 4 results stop
            // loading, while 10 leave it open.
            list.addAll(result);
            if (result.size()<10) {
                video_xrecyc.setFootViewText("拼命加载中","");
                video_xrecyc.setNoMore(true);
            }
            else {
                video_xrecyc.loadMoreComplete();
            }
            allVideoAdapter.notifyDataSetChanged();
        }
    }

}

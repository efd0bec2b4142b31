/*
 * Shows a paged, pull-to-refresh list of VideoBean results and opens VideoDetailActivity for a
 * tapped item. Requests go through AllVideoPresenter, which answers through the IAllvideo
 * callbacks onSuccess and onError. The fragment keeps one list instance shared with
 * AllVideoAdapter, plus pageIndex and the isupdown flag. That flag is set before each request so
 * the callback knows whether to replace the list (1) or append to it (2). Page 1 is fetched when
 * the activity is created, on pull-to-refresh and each time the fragment becomes visible.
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
public class AllVideofargment extends BaseFragment<AllVideoPresenter> implements IAllvideo {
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
     * The same instance is handed to AllVideoAdapter, so it is changed in place and never
     * reassigned; once the adapter exists, each change is followed by notifyDataSetChanged.
     */
    List<VideoBean.BodyBean.ResultBean> list=new ArrayList<>();
    int pageIndex=1;
    /**
     * 1 means the pending request is a refresh of page 1 and 2 means a load of the next page;
     * onSuccess and onError branch on it.
     */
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
        // The request goes out before the adapter is created below; onSuccess uses
        // allVideoAdapter, so the callback must not run until this method has finished.
        mPresenter.getALlAudioList(1);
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
                mPresenter.getALlAudioList(1);
            }

            @Override
            public void onLoadMore() {
                isupdown=2;
                // pageIndex is advanced before the request and stepped back by onError if it
                // fails. For example, it goes from 1 to 2 here and returns to 1, so the next
                // attempt asks for page 2 again.
                pageIndex++;
                mPresenter.getALlAudioList(pageIndex);
            }
        });
        allVideoAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                Intent intent=new Intent(getContext(), VideoDetailActivity.class);
                // position indexes the shared list directly, and the item's getLiId value is
                // passed to the detail screen under the key ID.
                intent.putExtra("ID", list.get(position).getLiId());
                getActivity().startActivity(intent);
            }
        });
    }

    @Override
    public void onError(int error) {
        clearLoading();
        video_xrecyc.refreshComplete();
        // Only a failed load-more undoes the page increment; a failed refresh leaves pageIndex at
        // 1.
        if (isupdown==2){
            pageIndex--;
            video_xrecyc.loadMoreComplete();
        }
    }

    @Override
    public void onSuccess(VideoBean.BodyBean bean) {
        LogUtils.e(TAG,"onSuccess");
        LogUtils.e(TAG,"result.size="+bean.getResult().size());
        List<VideoBean.BodyBean.ResultBean> result = bean.getResult();
        // A non-empty refresh replaces the list and shows it again. An empty one hides the list
        // and shows relative_no.
        if (isupdown==1){
            if (result.size()>0){
                video_xrecyc.setVisibility(View.VISIBLE);
                relative_no.setVisibility(View.GONE);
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
            // Fewer than 10 results is taken as the last page: 7 results set no-more, while
            // exactly 10 only end the loading state so another page can be requested.
            if (result.size()<10) {
                video_xrecyc.setFootViewText("拼命加载中","");
                video_xrecyc.setNoMore(true);
            }
            else {
                video_xrecyc.loadMoreComplete();
            }
            list.addAll(result);
            allVideoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // pageIndex is reset on every hint, visible or not; the list is cleared and page 1
        // requested only when the fragment is visible and the presenter already exists.
        pageIndex=1;
        isopen=isVisibleToUser;
        LogUtils.e("全部直播==",isVisibleToUser+"");
        if (isopen) {
                if (mPresenter!=null){
                    isupdown=1;
                    list.clear();
                    allVideoAdapter.notifyDataSetChanged();
                    mPresenter.getALlAudioList(1);
                }
        }
    }

    private void clearlist(List<VideoBean.BodyBean.ResultBean> list){
        for (int i = 0; i <list.size(); i++) {
            if (!list.get(i).isLiIsrelook()||!list.get(i).isLiIsstart()){
                list.remove(i);
            }
        }
    }
}

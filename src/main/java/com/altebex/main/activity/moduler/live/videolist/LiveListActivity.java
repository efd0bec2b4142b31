/*
 * Shows a paged list of live sessions and opens the matching detail screen when one is tapped.
 * Pull-to-refresh and onResume both load page 1, and load-more asks for the next page, all through
 * LiveListPresenter.getLiveInfo. onLiveSuccess replaces or appends adapter data depending on
 * pageIndex and turns paging off when a page holds fewer than 10 items. onError ends the spinners
 * and undoes the page step of a failed load-more.
 */
package com.altebex.main.activity.moduler.live.videolist;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.moduler.live.activity.VideoLiveDetailsActivity;
import com.altebex.main.activity.moduler.live.activity.VoiceLiveDetailsActivity;
import com.altebex.main.activity.moduler.live.adpter.LiveListAdapter;
import com.altebex.main.activity.moduler.live.modle.AllLiveBean;
import com.altebex.main.activity.Utils.SharedPreferencesUtils;
import com.altebex.main.activity.moduler.live.view.IAllLiveview;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

public class LiveListActivity extends BaseActivity<LiveListPresenter> implements IAllLiveview, CustomAdapt {
    @BindView(R.id.ll_finish)
    LinearLayout ll_finish;

    @BindView(R.id.recyclerview_live)
    XRecyclerView recyclerviewLive;

    private LiveListAdapter liveAdapter;

    /**
     * Pages are 1-based: set to 1 for refresh and resume, raised before each load-more request,
     * and lowered again if that request fails.
     */
    int pageIndex=1;

    /**
     * This list is handed to the adapter, and item clicks read the session id by position from it.
     */
    List<AllLiveBean.BodyBean.ResultBean> livelistData=new ArrayList<>();

    @BindView(R.id.relative_no)
    RelativeLayout relative_no;

    @Override
    public int bindLayout() {
        return R.layout.activity_live_list;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initView(View view) {
        ImmersionBar.with(this).transparentStatusBar().statusBarColor(R.color.dominant_hue).init();
        setAdapter();
    }

    private void setAdapter() {
        recyclerviewLive.setLayoutManager(new LinearLayoutManager(this));
        recyclerviewLive.setPullRefreshEnabled(true);
        recyclerviewLive.setLoadingMoreEnabled(true);
        liveAdapter=new LiveListAdapter(livelistData,this);
        recyclerviewLive.setAdapter(liveAdapter);

        liveAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                AllLiveBean.BodyBean.ResultBean itemData=(AllLiveBean.BodyBean.ResultBean)item;
                // Type 3 opens the video screen and also stores its id under "LiveID" in shared
                // preferences; type 2 opens the voice screen; any other type does nothing.
                if(itemData.getType()==3){
                    //视频直播
                    LogUtils.e("atg","setOnItemClickListener");
                    Intent intent = new Intent(LiveListActivity.this, VideoLiveDetailsActivity.class);
                    intent.putExtra("ID", livelistData.get(position).getLiId());
                    SharedPreferencesUtils.setParam(LiveListActivity.this,"LiveID",livelistData.get(position).getLiId());
                    startActivity(intent);
                }else if(itemData.getType()==2){
                    //语音直播
                    Intent intent = new Intent(LiveListActivity.this, VoiceLiveDetailsActivity.class);
                    intent.putExtra("ID", livelistData.get(position).getLiId());
                    startActivity(intent);
                }
            }
        });

        recyclerviewLive.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex=1;
                mPresenter.getLiveInfo(pageIndex);
            }

            @Override
            public void onLoadMore() {
                // The counter moves before the response arrives, so onLiveSuccess and onError see
                // the page that was requested.
                pageIndex++;
                mPresenter.getLiveInfo(pageIndex);
            }
        });

    }

    @Override
    public void setListener() {

    }

    @Override
    public void initDataAfter() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground reloads from page 1 behind a loading dialog, which throws
        // away any pages loaded earlier.
        pageIndex=1;
        showLoading("加载中...");
        mPresenter.getLiveInfo(pageIndex);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected LiveListPresenter createPresenter() {
        return new LiveListPresenter(this);
    }

    @Override
    @OnClick({R.id.ll_finish})
    public void widgetClick(View view) {
        switch (view.getId()){
            case R.id.ll_finish:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(AllLiveBean.BodyBean bean) {

    }

    @Override
    public void onLiveSuccess(AllLiveBean.BodyBean bean) {
        clearLoading();

        List<AllLiveBean.BodyBean.ResultBean> result=bean.getResult();

        // The presenter asks for 10 per page, so a shorter page is taken as the last: a first page
        // of 7 items fills the list and disables load-more at once.
        if(pageIndex==1){
            if(result.size()>0){
                relative_no.setVisibility(View.GONE);

                liveAdapter.setListAll(result);
                recyclerviewLive.refreshComplete();
                if(result.size()<10){
                    recyclerviewLive.setFootViewText("拼命加载中","");
                    recyclerviewLive.setNoMore(true);
                }
            }else{
                // An empty first page shows the empty-state layout and clears the adapter contents.
                relative_no.setVisibility(View.VISIBLE);
                liveAdapter.setListAll(result);
                recyclerviewLive.refreshComplete();
            }
        }else{
            // Later pages append; for example, a third page of 4 items is added and paging stops,
            // while a full page of 10 just ends the load-more spinner.
            if(result.size()<10){
                recyclerviewLive.setFootViewText("拼命加载中","");
                recyclerviewLive.setNoMore(true);
            }else{
                recyclerviewLive.loadMoreComplete();
            }
            liveAdapter.addItemsToLast(result);
        }
    }

    @Override
    public void onError(int i) {
        // Errors clear the loading indicators and step pageIndex back so the failed page is retried.
        clearLoading();
        // A failed first page only ends the refresh, since pageIndex is already 1.
        if(pageIndex==1){
            recyclerviewLive.refreshComplete();
        }else{
            pageIndex--;
            recyclerviewLive.loadMoreComplete();
        }
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        // Used by AutoSize with isBaseOnWidth true: layouts are scaled so the screen width counts
        // as 375 dp.
        return 375;
    }
}

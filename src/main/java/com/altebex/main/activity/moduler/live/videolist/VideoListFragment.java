/*
 * Shows one tab of live videos in a list that supports pull-to-refresh and load-more. Pages come
 * from the presenter, and page 1 is also cached per member, company and state. That cached page is
 * shown on resume before the fresh request returns. onCreate turns the tab index into the state
 * and isAll values that every request sends. pageIndex and isupdown are shared between the request
 * triggers (resume, refresh, load-more) and the callbacks: SuccessVideoList reads isupdown to
 * replace or append, and onError reads pageIndex to tell which request failed.
 */
package com.altebex.main.activity.moduler.live.videolist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.superLei.aoparms.annotation.Cache;
import cn.com.superLei.aoparms.common.utils.ArmsCache;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.live.activity.VideoLiveDetailsActivity;
import com.altebex.main.activity.moduler.live.adpter.LiveAdapter;
import com.altebex.main.activity.moduler.live.modle.AllLiveBean;
import com.altebex.main.activity.Utils.SharedPreferencesUtils;
import com.altebex.main.activity.moduler.live.view.IAllLiveview;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class VideoListFragment extends LazyFragment<LiveListPresenter> implements IAllLiveview {
    private static final String TAG = "FragmentExtendLazy1";
    @BindView(R.id.relative_no)
    RelativeLayout relative_no;

    /**
     * Created in setAdapter around the same list object that the click listener reads rows from.
     */
    LiveAdapter LiveAdapter;
    @BindView(R.id.xrcyc)
    XRecyclerView xrcyc;
    List<AllLiveBean.BodyBean.ResultBean> list = new ArrayList<>();
    int pageIndex = 1;
    /**
     * Chooses how SuccessVideoList applies a result: 1 replaces the list and 2 appends to it;
     * resume, initView and onRefresh set 1, and onLoadMore sets 2.
     */
    int isupdown = 0; //1 下拉 2上拉
    boolean isopen = false;
    private int index;
    private int state;
    boolean isAll = true;
    /**
     * Stores the tab index in the arguments, which onCreate reads back; fragments made any other
     * way have no arguments for onCreate to read.
     */
    public static VideoListFragment newInstanceLive(int index) {
        VideoListFragment fragment = new VideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected LiveListPresenter createPresenter() {
        return new LiveListPresenter(this);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_ing_live;
    }

    @Override
    public void onSuccess(AllLiveBean.BodyBean bodyBean) {
        SuccessVideoList(bodyBean);
        if (pageIndex == 1) {
            // Only the first page is cached, so the cache holds what a refresh or a resume shows
            // first.
            CacheVideoLiveList(bodyBean, MainActivity.memberId, MainActivity.coid, 1, state, pageIndex);
        }
    }

    @Override
    public void onError(int erroe) {
        // pageIndex shows which request failed: 1 means the first load or a pull-down refresh,
        // anything higher means a load-more, whose page is lowered again to be asked next time.
        if (pageIndex == 1) {
            xrcyc.refreshComplete();
        } else {
            pageIndex--;
            xrcyc.loadMoreComplete();
        }

    }

    @Override
    public void onLiveSuccess(AllLiveBean.BodyBean bodyBean) {

    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // Both values must be set before the cache lookup, because the lookup key includes
        // pageIndex and SuccessVideoList replaces the list only when isupdown is 1.
        pageIndex = 1;
        isupdown = 1;
        // The cached page is shown at once, and the fresh page 1 requested next replaces it when
        // onSuccess runs.
        GetCacheVideoLiveList();
        // The state is sent as a string; page 1 is passed directly, matching the pageIndex just
        // reset.
        mPresenter.getLiveList(state + "", 1, isAll);
        String stx = (isAll + "--------------" + state);

    }

    @Override
    public void initView(View view) {
        pageIndex = 1;
        isupdown = 1;
        setAdapter();
        // Empties the list before any data arrives, so a recreated view starts without stale rows.
        list.clear();
    }

    private void setAdapter() {
        xrcyc.setLayoutManager(new LinearLayoutManager(this.getContext()));
        xrcyc.setPullRefreshEnabled(true);
        xrcyc.setLoadingMoreEnabled(true);
        LiveAdapter = new LiveAdapter(list, getContext());
        LiveAdapter.setHasStableIds(true);
        xrcyc.setAdapter(LiveAdapter);
        //绑定点击事件
        LiveAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object data, int position) {
                LogUtils.e("atg", "setOnItemClickListener");
                Intent intentlive = new Intent(getContext(), VideoLiveDetailsActivity.class);
                // Passes the row's id and live state to the detail screen; the id is also saved
                // under "LiveID" in shared preferences.
                intentlive.putExtra("ID", list.get(position).getLiId());
                SharedPreferencesUtils.setParam(getContext(), "LiveID", list.get(position).getLiId());
                intentlive.putExtra("LiState", list.get(position).getLiState());
                startActivity(intentlive);
            }
        });

        xrcyc.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                isupdown = 2;
                // The page is raised before the request is sent, and onError lowers it again if
                // that load fails.
                pageIndex++;
                mPresenter.getLiveList(state + "", pageIndex, isAll);
            }

            @Override
            public void onRefresh() {
                pageIndex = 1;
                isupdown = 1;
                mPresenter.getLiveList(state + "", pageIndex, isAll);
            }
        });
    }

    /**
     * 由缓存切面按参数保存返回的列表数据
     */
    @Cache
    public Object CacheVideoLiveList(AllLiveBean.BodyBean response, int memberId, int coid, int type, int state, int pageIndex) {
        return response;
    }

    /**
     * 获取本地回显数据
     */
    public void GetCacheVideoLiveList() {
        // The key lists the same method name and values that onSuccess passes to
        // CacheVideoLiveList (type fixed at 1, the current state and pageIndex), so the two must
        // be changed together.
        String keys = "CacheVideoLiveList(memberId=" + MainActivity.memberId + "|coid=" + MainActivity.coid
                + "|type=1|state=" + state + "|pageIndex=" + pageIndex + ")";
        AllLiveBean.BodyBean bodyBeans = (AllLiveBean.BodyBean) ArmsCache.get(getActivity()).getAsObject(keys);
        // A missing entry returns null, and then nothing is shown until the network result
        // arrives.
        if (bodyBeans != null) {
            SuccessVideoList(bodyBeans);
        }
    }

    /**
     * @param bodyBean 通知刷新列表
     */
    public void SuccessVideoList(AllLiveBean.BodyBean bodyBean) {
        List<AllLiveBean.BodyBean.ResultBean> resultBeanList = bodyBean.getResult();
        // Refresh mode: the result replaces the list. An empty one also shows the relative_no
        // placeholder.
        if (isupdown == 1) {
            if (resultBeanList.size() > 0) {
                relative_no.setVisibility(View.GONE);
                LiveAdapter.setListAll(resultBeanList);
                xrcyc.refreshComplete();
                // Fewer than 10 rows is taken as the last page; for example, a refresh returning 7
                // rows turns load-more off.
                if (resultBeanList.size() < 10) {
                    xrcyc.setNoMore(true);
                }
            } else {
                relative_no.setVisibility(View.VISIBLE);
                LiveAdapter.setListAll(resultBeanList);
                xrcyc.refreshComplete();
            }
        }
        // In load-more mode, a short page such as 4 rows sets the footer text and stops further
        // loads, while a full page of 10 just ends the spinner; either way the rows are appended.
        if (isupdown == 2) {
            if (resultBeanList.size() < 10) {
                xrcyc.setFootViewText("拼命加载中", "");
                xrcyc.setNoMore(true);
            } else {
                xrcyc.loadMoreComplete();
            }
            LiveAdapter.addItemsToLast(resultBeanList);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tab 0 means all lives, sent as state 4 with isAll true; any other tab i sends state i -
        // 1, so tab 3 asks for state 2.
        index = getArguments().getInt("index", -1);
        if (index == 0) {
            state = 4;
            isAll = true;
        } else {
            isAll = false;
            state = index - 1;
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}

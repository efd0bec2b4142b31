/*
 * Shows a paged, pull-to-refresh list of audio items for one tab, and opens a detail screen when
 * an item is tapped. onCreate turns the tab number from newInstanceLive into a state and an
 * all-items flag, and every request to VoiceListPresenter carries them. Each resume first shows
 * any cached page-one response, then asks for page one again. Results come back through onSuccess
 * or onError and are applied by successVoiceList. The loading listener and these callbacks share
 * pageIndex and isupdown, so both must be set before each request to say whether its result
 * replaces the list or extends it.
 */
package com.altebex.main.activity.moduler.videolive.view.voice;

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
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.live.activity.VoiceLiveDetailsActivity;
import com.altebex.main.activity.moduler.live.videolist.LazyFragment;
import com.altebex.main.activity.moduler.videolive.IView.IAllvideo;
import com.altebex.main.activity.moduler.videolive.adapter.AllVideoAdapter;
import com.altebex.main.activity.moduler.videolive.bean.VideoBean;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VoiceListFargment extends LazyFragment<VoiceListPresenter> implements IAllvideo {

    AllVideoAdapter allVideoAdapter;

    @BindView(R.id.video_xrecyc)
    XRecyclerView video_xrecyc;

    /**
     * Backing list handed to the adapter when it is built; item clicks read their position from
     * it.
     */
    List<VideoBean.BodyBean.ResultBean> list = new ArrayList<>();
    @BindView(R.id.relative_no)
    RelativeLayout relative_no;       /**无数据布局*/

    int pageIndex = 1;       /**分页*/
    int isupdown = 1;              /**  1是初始  2是上拉加载 */
    /**
     * When true the presenter calls the all-audio endpoint, which takes no state.
     */
    boolean isAll = true;
    /**
     * Set from the tab number in onCreate and sent with every non-all request.
     */
    private int state;
    private int index;  // fragment 进行判断
    /**
     * Stores the tab number under "index" in the arguments bundle, which onCreate reads back;
     * arguments are restored when Android recreates the fragment.
     */
    public static VoiceListFargment newInstanceLive(int indexx) {
        VoiceListFargment fragment = new VoiceListFargment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", indexx );
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_video;
    }

    @Override
    protected VoiceListPresenter createPresenter() {
        return new VoiceListPresenter(this);
    }


    @Override
    public void onClick(View v) {
    }

    /**
     * Paging and the list are reset before the adapter is built. EventBus registration is checked
     * first because onDestroyView unregisters while the same fragment instance can get a new view.
     */
    @Override
    public void initView(View view) {
        pageIndex = 1;
        isupdown = 1;
        list.clear();
        setAdapter();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    private void setAdapter() {

        allVideoAdapter = new AllVideoAdapter(list, getContext());
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getContext());
        gridLayoutManager.setAutoMeasureEnabled(true);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        video_xrecyc.setLayoutManager(gridLayoutManager);
        video_xrecyc.setPullRefreshEnabled(true);//下拉刷新
        video_xrecyc.setLoadingMoreEnabled(true);//上拉加载更多
        video_xrecyc.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // Load more moves to the next page and marks the result as an append; if the
                // request fails, onError steps pageIndex back.
                isupdown = 2;
                pageIndex++;
                mPresenter.getAudioList(state, pageIndex,isAll);
            }

            @Override
            public void onRefresh() {
                // Refresh restarts at page one and marks the result as a replacement.
                pageIndex = 1;
                isupdown = 1;
                mPresenter.getAudioList(state, pageIndex,isAll);
            }
        });
        video_xrecyc.setAdapter(allVideoAdapter);
        allVideoAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object obj, int position) {
                Intent intent = new Intent(getContext(), VoiceLiveDetailsActivity.class);
                // The tapped item's id goes to the detail activity under the "ID" extra.
                intent.putExtra("ID", list.get(position).getLiId());
                getActivity().startActivity(intent);
            }
        });
    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // A missing argument gives -1, which takes the else branch and yields state -2.
        index = getArguments().getInt("index", -1);
        // Tab 0 is the all-items tab. Any other tab n asks for state n - 1, so tab 3 requests
        // state 2. State 4 for tab 0 only affects the cache key, because the presenter's all-items
        // call takes no state.
        if ( index == 0){
            isAll = true;
            state = 4;
        }else {
            isAll = false;
            state = index - 1;
        }
    }


    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // Resetting to page one with isupdown 1 makes both the cached result and the fresh
        // response replace the list instead of appending to it.
        pageIndex = 1;
        isupdown = 1;
        GetCacheVoiceList();
        mPresenter.getAudioList(state, 1,isAll);
    }

    /**
     * 由缓存切面按参数缓存返回值
     */
    @Cache
    public Object CacheVoiceList(VideoBean.BodyBean response, int memberId, int coid, int state, int pageIndex) {
        // The body returns the response unchanged and uses none of the other arguments; per the
        // annotation, they tell cache entries apart.
        return response;
    }

    public void GetCacheVoiceList() {
        // The key repeats CacheVoiceList's name and parameter names with the current values, for
        // example "CacheVoiceList(memberId=5|coid=2|state=4|pageIndex=1)". It lines up with the
        // arguments onSuccess passes for the same tab and page.
        String cacheKey = "CacheVoiceList(memberId=" + MainActivity.memberId + "|coid=" + MainActivity.coid + "|state=" + state + "|pageIndex=" + pageIndex + ")";
        ArmsCache cacheManager = ArmsCache.get(getActivity());
        VideoBean.BodyBean bodyBean = (VideoBean.BodyBean) cacheManager.getAsObject(cacheKey);
        // A cached body is drawn at once; without one, the list is put into its refreshing state
        // while the network request runs.
        if (null != bodyBean) {
            successVoiceList(bodyBean);
        } else {
            if (video_xrecyc != null) {
                video_xrecyc.setRefreshing(true); //直接进入下拉刷新
            }
        }
    }
    @Override
    public void onSuccess(VideoBean.BodyBean bodyBean) {
        successVoiceList(bodyBean);
        // Only first-page responses are cached, matching the page-one key the resume path reads.
        if (pageIndex == 1) {
            CacheVoiceList(bodyBean, MainActivity.memberId, MainActivity.coid, state, pageIndex);
        }
    }

    public void successVoiceList(VideoBean.BodyBean bodyBean) {
        List<VideoBean.BodyBean.ResultBean> result = bodyBean.getResult();
        // Replacing: a result shorter than the presenter's page size of 10 means there is no
        // further page, so 7 items switch load-more off.
        if (isupdown == 1) {
            if (result.size() > 0) {
                relative_no.setVisibility(View.GONE);
                allVideoAdapter.setListAll(result);
                video_xrecyc.refreshComplete();
                if (result.size() < 10) {
                    //禁用上拉加载更多
                    video_xrecyc.setNoMore(true);
                }
            } else {
                //显示没有数据布局
                relative_no.setVisibility(View.VISIBLE);
                // An empty result still replaces the adapter contents, leaving the no-data layout
                // visible over an empty list.
                allVideoAdapter.setListAll(result);
                video_xrecyc.refreshComplete();
            }
        }
        if (isupdown == 2) {
            // Appending: fewer than 10 items marks the last page; otherwise the footer is reset so
            // that another page can be requested.
            if (result.size() < 10) {
                video_xrecyc.setFootViewText("拼命加载中", "");
                //禁用上拉加载更多
                video_xrecyc.setNoMore(true);
            } else {
                video_xrecyc.loadMoreComplete();
            }
            // New items are added after the existing ones in both cases.
            allVideoAdapter.addItemsToLast(result);

        }
    }


    @Override
    public void onError(int code) {
        // A failed first page only stops the spinner. A failed later page steps pageIndex back,
        // for example from 3 to 2, so the next load-more asks for page 3 again.
        if (pageIndex == 1) {
            video_xrecyc.refreshComplete();//关掉下拉刷新
        } else {
            pageIndex--;
            video_xrecyc.loadMoreComplete();//加载更多失败
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView, so no events arrive while the fragment has no
        // view.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String text) {
        // Acts only on the "NetWorkThrowable" string and only while the list view is bound. It
        // stops the spinner that matches the current page but leaves pageIndex unchanged.
        if (text.equals("NetWorkThrowable") && null != video_xrecyc) {     // 接受到消息后 关闭刷新
            if (pageIndex == 1) {
                video_xrecyc.refreshComplete();//关掉下拉刷新
            } else {
                video_xrecyc.loadMoreComplete();//加载更多失败
            }

        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }
}

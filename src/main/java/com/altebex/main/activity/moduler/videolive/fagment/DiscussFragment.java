/*
 * Pages the live's experience list through VideoComPresenter.getFeelList. initView reads the
 * arguments, attaches the adapter over list and loads page 1; pull to refresh resets pageindex and
 * load more increments it, and both then go through load. onFeelListSuccess replaces the list on
 * page 1 and appends on later pages, marks the end when a page is short, and shows rela_no when
 * the list is empty.
 */
package com.altebex.main.activity.moduler.videolive.fagment;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.altebex.main.activity.R;
import com.altebex.main.activity.base.BaseFragment;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.task.FeelListBean;
import com.altebex.main.activity.moduler.videolive.IView.IvideoCom;
import com.altebex.main.activity.moduler.videolive.adapter.DiscussAdaptertwo;
import com.altebex.main.activity.moduler.videolive.presenter.VideoComPresenter;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程评论 tab of a video live: the live's experiences (feel list), 10 a page. Arguments: "ID"
 * the live, "issp" whether the member is its speaker, "ishelp" whether the member helps run it.
 */
public class DiscussFragment extends BaseFragment<VideoComPresenter> implements IvideoCom {

    private static final int PAGE_SIZE = 10;

    XRecyclerView recyclerView;
    RelativeLayout rela_no;
    private DiscussAdaptertwo adapter;
    private List<FeelListBean.ResultBean.RemarkListBean> list = new ArrayList<>();
    private int pageindex = 1;
    private int liveId;

    @Override
    public int bindLayout() {
        return R.layout.fragment_recycler_view;
    }

    @Override
    protected VideoComPresenter createPresenter() {
        return new VideoComPresenter(this);
    }

    @Override
    public void initView(View view) {
        recyclerView = view.findViewById(R.id.recyc);
        rela_no = view.findViewById(R.id.rela_no);
        // Without arguments, issp, ishelp and liveId all stay 0.
        int issp = 0, ishelp = 0;
        if (getArguments() != null) {
            liveId = getArguments().getInt("ID");
            issp = getArguments().getInt("issp");
            ishelp = getArguments().getInt("ishelp");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        // The adapter is built on list itself, so onFeelListSuccess changes list in place and only
        // needs notifyDataSetChanged.
        adapter = new DiscussAdaptertwo(list, getContext(), issp, ishelp);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageindex = 1;
                load();
            }

            @Override
            public void onLoadMore() {
                pageindex++;
                load();
            }
        });
        // The first load, page 1, runs after the adapter is attached.
        load();
    }

    private void load() {
        // Only pageindex, liveId and MainActivity.coid vary between calls; the other arguments are
        // fixed.
        mPresenter.getFeelList(0, PAGE_SIZE, pageindex, 0, 2, liveId, MainActivity.coid);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onFeelListSuccess(FeelListBean feelListBean) {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        // A null result or remark list counts as an empty page.
        List<FeelListBean.ResultBean.RemarkListBean> res = feelListBean.getResult() == null ? null : feelListBean.getResult().getRemarkList();
        if (res == null) {
            res = new ArrayList<>();
        }
        // pageindex is 1 after a refresh or the first load, so the old rows are dropped; on later
        // pages they are kept and the new rows appended.
        if (pageindex == 1) {
            list.clear();
        }
        list.addAll(res);
        // For example, a page of 7 rows is fewer than 10, so the footer shows no more; a full page
        // of 10 leaves loading more open.
        if (res.size() < PAGE_SIZE) {
            recyclerView.setNoMore(true);
        }
        // The placeholder follows the whole list, not the page, so an empty later page keeps the
        // earlier rows visible.
        rela_no.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int state) {
        // Both indicators are closed because either a refresh or a load more may have started the
        // failed request.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }
}

/*
 * Loads the member list in initView through CommmentStatePresenter, using the static
 * LandLiveCommentActivity.audioId and MainActivity.coid, so both must be set before this view is
 * built. The reply arrives in onSuccess, which fills CommentLandLiveAdapter over listBeanList on
 * page 1 or appends on later pages, and toggles the empty image. Pull to refresh resets pageIndex
 * to 1 and requests again; onError only clears the loading state.
 */
package com.altebex.main.activity.moduler.videolive.fagment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.altebex.main.activity.R;
import com.altebex.main.activity.base.BaseFragment;
import com.altebex.main.activity.moduler.course.model.WatchBean;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.videolive.IView.ICommentStateView;
import com.altebex.main.activity.moduler.videolive.adapter.CommentLandLiveAdapter;
import com.altebex.main.activity.moduler.videolive.presenter.CommmentStatePresenter;
import com.altebex.main.activity.moduler.videolive.view.LandLiveCommentActivity;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.divider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 已评论: the members of LandLiveCommentActivity.audioId who wrote an experience, in one request
 * (the landscape twin of NoCommentLandLiveFragment, which lists those who did not).
 */
public class CommentLandLiveFragment extends BaseFragment<CommmentStatePresenter> implements ICommentStateView {

    XRecyclerView xrecyclerviewRead;
    ImageView imgQuesheng;
    int pageIndex = 1;
    /**
     * With a page of 10000 a single request carries the list, and loading more starts switched off
     * below.
     */
    int pageSize = 10000;
    private CommentLandLiveAdapter readAdapter;
    private List<WatchBean.BodyBean.ResultBean.ListBean> listBeanList = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.fragment_join_comment;
    }

    @Override
    public void initView(View view) {
        xrecyclerviewRead = view.findViewById(R.id.xrecyclerview_read);
        imgQuesheng = view.findViewById(R.id.img_quesheng);
        showLoading();
        // coid is turned into a String by concatenating it with an empty string.
        mPresenter.getLIveFeelMemberList(LandLiveCommentActivity.audioId, true, MainActivity.coid + "", pageIndex, pageSize);
        xrecyclerviewRead.setLayoutManager(new LinearLayoutManager(getContext()));
        xrecyclerviewRead.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).build());
        xrecyclerviewRead.setPullRefreshEnabled(true);
        xrecyclerviewRead.setLoadingMoreEnabled(false);
        xrecyclerviewRead.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // Runs only once loading more is enabled. pageIndex then advances by one, and
                // onSuccess appends the next page.
                pageIndex++;
                mPresenter.getLIveFeelMemberList(LandLiveCommentActivity.audioId, true, MainActivity.coid + "", pageIndex, pageSize);
            }

            @Override
            public void onRefresh() {
                // Going back to page 1 makes onSuccess replace the rows rather than append them.
                pageIndex = 1;
                mPresenter.getLIveFeelMemberList(LandLiveCommentActivity.audioId, true, MainActivity.coid + "", pageIndex, pageSize);
                // The refresh header closes right away, before the reply arrives.
                xrecyclerviewRead.refreshComplete();
            }
        });
        // listBeanList starts empty; rows come only through onSuccess.
        readAdapter = new CommentLandLiveAdapter(listBeanList, getContext());
        xrecyclerviewRead.setAdapter(readAdapter);
    }

    @Override
    protected CommmentStatePresenter createPresenter() {
        return new CommmentStatePresenter(this);
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void onSuccess(WatchBean.BodyBean body) {
        // Loading is cleared first, so it ends even when the reply is empty and the method returns
        // early.
        clearLoading();
        xrecyclerviewRead.loadMoreComplete();
        // A null body, result or list leaves both the rows and the empty image as they were.
        if (body == null || body.getResult() == null || body.getResult().getList() == null) {
            return;
        }
        List<WatchBean.BodyBean.ResultBean.ListBean> list = body.getResult().getList();
        if (pageIndex == 1) {
            readAdapter.setListAll(list);
            // With fewer than pageSize rows, for example 37 of 10000, the footer is enabled and
            // marked as having no more.
            if (list.size() < pageSize) {
                xrecyclerviewRead.setLoadingMoreEnabled(true);
                xrecyclerviewRead.setNoMore(true);
            }
            // An empty first page shows the placeholder image, and any row hides it.
            imgQuesheng.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        } else if (list.size() > 0) {
            // A later page is appended only when it is non-empty, so an empty later page changes
            // nothing.
            readAdapter.addItemsToLast(list);
            if (list.size() < pageSize) {
                xrecyclerviewRead.setNoMore(true);
            }
        }
        // Runs after both branches so the list redraws whatever the adapter calls changed.
        readAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int i) {
        // Only the loading state is cleared; rows already shown stay.
        clearLoading();
    }
}

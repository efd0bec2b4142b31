/*
 * Lists the comments for CommentActivity.audioId, read together with MainActivity.coid from static
 * fields, through CommmentStatePresenter, which replies through onSuccess or onError. Views are
 * bound with ButterKnife in onCreateView and unbound in onDestroyView. initView shows the loading
 * indicator, sends the page-1 request and sets up the list with pull-to-refresh and load-more both
 * off. onSuccess hides the indicator and either hands page 1 to the adapter or appends later
 * pages.
 */
package com.altebex.main.activity.moduler.videolive.fagment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.altebex.main.activity.R;
import com.altebex.main.activity.base.BaseFragment;
import com.altebex.main.activity.moduler.course.model.WatchBean;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.videolive.IView.ICommentStateView;
import com.altebex.main.activity.moduler.videolive.adapter.CommentAdapter;
import com.altebex.main.activity.moduler.videolive.presenter.CommmentStatePresenter;
import com.altebex.main.activity.moduler.videolive.view.CommentActivity;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;
import com.zhouyou.recyclerview.divider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论
 */
public class CommentFragment extends BaseFragment<CommmentStatePresenter> implements ICommentStateView {

    //    下拉刷新
    @BindView(R.id.xrecyclerview_read)
    XRecyclerView xrecyclerviewRead;

    //     无数据提示
    @BindView(R.id.img_quesheng)
    ImageView imgQuesheng;
    Unbinder unbinder;
    int pageIndex = 1;
    /**
     * Each request asks for up to 10000 entries, so a single request covers any comment list
     * shorter than that; the later-page check in onSuccess uses 10 instead of this value.
     */
    int pageSize = 10000;
    private CommentAdapter readAdapter;
    private List<WatchBean.BodyBean.ResultBean.ListBean> listBeanList = new ArrayList<>();

    @Override
    protected CommmentStatePresenter createPresenter() {
        return new CommmentStatePresenter(CommentFragment.this);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_join_comment;
    }

    @Override
    public void initView(View view) {
        showLoading();
        // The request is sent before the adapter is created below; onSuccess calls readAdapter, so
        // the reply must not be handled until initView returns.
        mPresenter.getCommentMemList(CommentActivity.audioId, true, pageIndex, pageSize, MainActivity.coid + "");
        xrecyclerviewRead.setLayoutManager(new LinearLayoutManager(getContext()));
        xrecyclerviewRead.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).build());
        xrecyclerviewRead.setPullRefreshEnabled(false);
        xrecyclerviewRead.setLoadingMoreEnabled(false);
        xrecyclerviewRead.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                mPresenter.getCommentMemList(CommentActivity.audioId, true, pageIndex, pageSize, MainActivity.coid + "");
                // refreshComplete is called right after the request is sent, without waiting for
                // the reply.
                xrecyclerviewRead.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                mPresenter.getCommentMemList(CommentActivity.audioId, true, pageIndex, pageSize, MainActivity.coid + "");
            }
        });
        readAdapter = new CommentAdapter(listBeanList, getContext());
        xrecyclerviewRead.setAdapter(readAdapter);
        readAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewInflate = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so that onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(CommentFragment.this, viewInflate);
        return viewInflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onError(int error) {
        clearLoading();
    }

    @Override
    public void onSuccess(WatchBean.BodyBean bean) {
        clearLoading();//关闭加载动画
        // Ends any load-more state before the result is examined, whatever page arrived.
        xrecyclerviewRead.loadMoreComplete();
        // A null bean skips all list and visibility work and leaves only the loading indicator
        // cleared.
        if (bean != null) {
            if (pageIndex == 1) {
                final List<WatchBean.BodyBean.ResultBean.ListBean> listAll = bean.getResult().getList();
                //跳转进来刷新集合
                readAdapter.setListAll(listAll);

                // Load-more is switched on only together with no-more. For example, 25 comments
                // (below 10000) re-enable it but mark the end at once, while 10000 or more leave
                // it disabled.
                if (bean.getResult().getList().size() < pageSize) {
                    xrecyclerviewRead.setLoadingMoreEnabled(true);
                    xrecyclerviewRead.setNoMore(true);
                }
                // The empty-state image follows page 1 only: it is shown for zero comments and
                // hidden otherwise.
                if (bean.getResult().getList().size() == 0) {
                    imgQuesheng.setVisibility(View.VISIBLE);
                } else {
                    imgQuesheng.setVisibility(View.GONE);
                }
            } else {
                //加载更多
                if (bean.getResult().getList().size() > 0 && bean != null) {
                    final List<WatchBean.BodyBean.ResultBean.ListBean> listAll = bean.getResult().getList();
                    readAdapter.addItemsToLast(listAll);
                    // Later pages use 10 as the threshold: 6 comments mark no more, while 10 or
                    // more leave the footer as it is.
                    if (bean.getResult().getList().size() < 10) {
                        xrecyclerviewRead.setFootViewText("拼命加载中", "");
                        xrecyclerviewRead.setNoMore(true);
                    }
                } else {
                    // An empty later page only ends the loading state and does not mark no more.
                    xrecyclerviewRead.loadMoreComplete();
                }
            }

            readAdapter.notifyDataSetChanged();

        }
    }
}

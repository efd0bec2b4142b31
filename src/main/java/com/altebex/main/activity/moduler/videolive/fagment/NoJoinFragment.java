/*
 * Shows a list of members fetched by the presenter's getMsgMemList for the static audioId of
 * JoinActivity, with 2 passed as its second argument, and shows a placeholder image when the list
 * is empty. initView sends the first request with pageIndex 1 and wires up the adapter and list.
 * Responses arrive through onSuccess, which replaces the adapter's rows on page 1 and appends them
 * on later pages, or through onError, which only clears the loading state. ButterKnife binds the
 * views in onCreateView and releases them in onDestroyView.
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
import com.altebex.main.activity.moduler.videolive.IView.IJoinStateView;
import com.altebex.main.activity.moduler.videolive.adapter.JoinAdapter;
import com.altebex.main.activity.moduler.videolive.bean.JoinBean;
import com.altebex.main.activity.moduler.videolive.presenter.JoinStatePresenter;
import com.altebex.main.activity.moduler.videolive.view.JoinActivity;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.divider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class NoJoinFragment extends BaseFragment<JoinStatePresenter> implements IJoinStateView {
    Unbinder unbinder;
    @BindView(R.id.xrecyclerview_read)
    XRecyclerView xrecyclerviewRead;
    @BindView(R.id.img_quesheng)
    ImageView imgQuesheng;
    /**
     * 1 makes the next response replace the adapter's rows; higher values append.
     */
    int pageIndex = 1;
    /**
     * A first page shorter than this, such as 40 rows out of 10000, marks the list as having no
     * more.
     */
    int pageSize = 10000;
    private JoinAdapter readAdapter;
    private List<JoinBean.ResultBean.MsgMemListBean> listBeanList = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.fragment_join_comment;
    }

    @Override
    public void initView(View view) {
        // The loading state is cleared in onSuccess and onError.
        showLoading();
        mPresenter.getMsgMemList(JoinActivity.audioId, 2, pageIndex, pageSize);

        // The adapter is given listBeanList, which starts empty; rows arrive through setListAll
        // and addItemsToLast in onSuccess.
        readAdapter = new JoinAdapter(listBeanList, getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Lets the layout manager measure the list to its content height.
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerviewRead.setLayoutManager(linearLayoutManager);
        xrecyclerviewRead.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).build());
        // Both pull refresh and load more start disabled, so neither gesture triggers the listener
        // until onSuccess enables loading more, and onSuccess marks no more at the same time.
        xrecyclerviewRead.setPullRefreshEnabled(false);
        xrecyclerviewRead.setLoadingMoreEnabled(false);
        xrecyclerviewRead.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                pageIndex++;
                mPresenter.getMsgMemList(JoinActivity.audioId, 2, pageIndex, pageSize);
            }

            @Override
            public void onRefresh() {
                pageIndex = 1;
                mPresenter.getMsgMemList(JoinActivity.audioId, 2, pageIndex, pageSize);
                // The refresh indicator is closed as soon as the request is sent.
                xrecyclerviewRead.refreshComplete();
            }

        });
        xrecyclerviewRead.setAdapter(readAdapter);
        readAdapter.setOnItemClickListener(new com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View holder, Object object, int pos) {

            }
        });
    }

    @Override
    protected JoinStatePresenter createPresenter() {
        return new JoinStatePresenter(this);
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onSuccess(JoinBean bean) {
        clearLoading();
        // Every response closes the load-more footer first, before the rows are applied.
        xrecyclerviewRead.loadMoreComplete();
        if (bean != null) {
            if (pageIndex == 1) {
                List<JoinBean.ResultBean.MsgMemListBean> resultBeans = bean.getResult().getMsgMemList();
                readAdapter.setListAll(resultBeans);
                // A short first page turns on loading more only to show the end-of-list footer
                // through setNoMore.
                if (bean.getResult().getMsgMemList().size() < pageSize) {
                    xrecyclerviewRead.setLoadingMoreEnabled(true);
                    xrecyclerviewRead.setNoMore(true);
                }
                if (bean.getResult().getMsgMemList().size() == 0) {
                    imgQuesheng.setVisibility(View.VISIBLE);
                } else {
                    imgQuesheng.setVisibility(View.GONE);
                }
            } else {
                if (bean.getResult().getMsgMemList().size() > 0 && bean != null) {
                    List<JoinBean.ResultBean.MsgMemListBean> listBeans = bean.getResult().getMsgMemList();
                    readAdapter.addItemsToLast(listBeans);
                    // Later pages use a fixed threshold of 10: a page of 7 rows ends paging after
                    // it is appended.
                    if (bean.getResult().getMsgMemList().size() < 10) {
                        xrecyclerviewRead.setFootViewText("拼命加载中", "");
                        xrecyclerviewRead.setNoMore(true);
                    }
                } else {
                    // An empty later page leaves the rows unchanged and just closes the footer.
                    xrecyclerviewRead.loadMoreComplete();
                }

            }
            readAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onError(int i) {
        // Unlike a successful empty response, a failure leaves the placeholder's visibility as it
        // was.
        clearLoading();
    }
}

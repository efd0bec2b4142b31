/*
 * Shows the member list returned for CommentActivity.audioId with the flag false, fetched for
 * MainActivity.coid in one request of up to 10000 rows, and shows a placeholder image when that
 * list is empty. Pull refresh and load more are switched off in initView, so the first request is
 * normally the only one. pageIndex decides in onSuccess whether the rows replace the adapter's
 * data or are added after it. The ButterKnife binding made in onCreateView is kept in unbinder and
 * released in onDestroyView.
 */
package com.altebex.main.activity.moduler.videolive.fagment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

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
import com.zhouyou.recyclerview.divider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class NoCommentFragment extends BaseFragment<CommmentStatePresenter> implements ICommentStateView {
    @BindView(R.id.xrecyclerview_read)
    XRecyclerView xrecyclerviewRead;
    private CommentAdapter readAdapter;
    private List<WatchBean.BodyBean.ResultBean.ListBean> listBeanList = new ArrayList<>();
    Unbinder unbinder;
    @BindView(R.id.img_quesheng)
    ImageView imgQuesheng;
    int pageIndex = 1;
    /**
     * Page size large enough that one request is meant to bring back the whole list; onSuccess
     * compares page 1 against it.
     */
    int pageSize = 10000;
    @Override
    public int bindLayout() {
        return R.layout.fragment_join_comment;
    }

    @Override
    public void initView(View mView) {
        // The loading indicator is cleared in onSuccess or onError.
        showLoading();
        mPresenter.getCommentMemList(CommentActivity.audioId,false,pageIndex,pageSize, ""+ MainActivity.coid);
        xrecyclerviewRead.setLayoutManager(new LinearLayoutManager(getContext()));
        xrecyclerviewRead.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).build());
        xrecyclerviewRead.setPullRefreshEnabled(false);
        xrecyclerviewRead.setLoadingMoreEnabled(false);
        xrecyclerviewRead.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                mPresenter.getCommentMemList(CommentActivity.audioId,false,pageIndex,pageSize, ""+MainActivity.coid);
                // The refresh indicator stops as soon as the request is sent, not when its result
                // arrives.
                xrecyclerviewRead.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Next page; onSuccess appends any page after the first.
                pageIndex++;
                mPresenter.getCommentMemList(CommentActivity.audioId,false,pageIndex,pageSize, ""+MainActivity.coid);

            }
        });
        // The adapter is built over listBeanList, but onSuccess updates it through setListAll and
        // addItemsToLast.
        readAdapter = new CommentAdapter(listBeanList, getContext());
        xrecyclerviewRead.setAdapter(readAdapter);
        readAdapter.setOnItemClickListener(new com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object o, int position) {

            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    protected CommmentStatePresenter createPresenter() {
        return new CommmentStatePresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onError(int code) {
        clearLoading();
        // getContext is null once the fragment is detached; the toast is skipped then.
        if (getContext() != null) {
            Toast.makeText(getContext(), "加载失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccess(WatchBean.BodyBean bodyBean) {
        clearLoading();
        // Ends any load-more footer before the result is looked at.
        xrecyclerviewRead.loadMoreComplete();
        if (bodyBean != null) {
            if (pageIndex==1){
                List<WatchBean.BodyBean.ResultBean.ListBean> resultBeanList=bodyBean.getResult().getList();

                readAdapter.setListAll(resultBeanList);

                // A short first page, such as 37 rows against 10000, turns load more on but marks
                // it as having no more, so the footer shows the end state instead of loading.
                if (bodyBean.getResult().getList().size()<pageSize){
                    xrecyclerviewRead.setLoadingMoreEnabled(true);
                    xrecyclerviewRead.setNoMore(true);
                }

                // The placeholder shows only for an empty first page.
                if (bodyBean.getResult().getList().size()==0){
                    imgQuesheng.setVisibility(View.VISIBLE);
                }else {
                    imgQuesheng.setVisibility(View.GONE);
                }

            }else{
                // Later pages use a threshold of 10 rather than pageSize: 7 appended rows end
                // paging, while an empty page only ends the current load.
                if (bodyBean.getResult().getList().size() > 0 && bodyBean != null) {
                    List<WatchBean.BodyBean.ResultBean.ListBean> resultBeanList=bodyBean.getResult().getList();

                    readAdapter.addItemsToLast(resultBeanList);
                    if (bodyBean.getResult().getList().size() < 10) {
                        xrecyclerviewRead.setFootViewText("拼命加载中", "");
                        xrecyclerviewRead.setNoMore(true);
                    }
                } else {
                    xrecyclerviewRead.loadMoreComplete();
                }
            }
            // Refreshes the whole list after either branch.
            readAdapter.notifyDataSetChanged();
        }
    }

}

/*
 * Shows a list of members fetched by the presenter's getLIveFeelMemberList, keyed by the static
 * audioId of LandLiveCommentActivity and the static coid of MainActivity, and shows a placeholder
 * image when there are none. onCreateView binds the views, and initView sends the first request
 * and wires up the list. Responses come back through onSuccess and onError, which replace or
 * append to the adapter's rows according to pageIndex. Pull to refresh resets pageIndex to 1 and
 * reloads, load more increments it and appends, and onDestroyView releases the bindings.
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
import com.altebex.main.activity.moduler.videolive.adapter.CommentLandLiveAdapter;
import com.altebex.main.activity.moduler.videolive.presenter.CommmentStatePresenter;
import com.altebex.main.activity.moduler.videolive.view.LandLiveCommentActivity;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.divider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class NoCommentLandLiveFragment extends BaseFragment<CommmentStatePresenter> implements ICommentStateView {

    Unbinder unbinder;
    @BindView(R.id.xrecyclerview_read)
    XRecyclerView xrecyclerviewRead;
    /**
     * Page number sent with each request; 1 makes the next response replace the whole list, and
     * any higher value makes it append.
     */
    int pageIndex = 1;
    /**
     * Asks for up to 10000 rows per page, so a first page shorter than this marks the list as
     * complete.
     */
    int pageSize = 10000;
    @BindView(R.id.img_quesheng)
    ImageView imgQuesheng;
    private CommentLandLiveAdapter readAdapter;
    private List<WatchBean.BodyBean.ResultBean.ListBean> listBeanList = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.fragment_join_comment;
    }

    @Override
    public void initView(View view) {
        // The loading state is cleared in onSuccess and onError.
        showLoading();
        // pageIndex is still 1 here, so this response replaces the adapter's contents.
        mPresenter.getLIveFeelMemberList(LandLiveCommentActivity.audioId,false, MainActivity.coid+"",pageIndex,pageSize);
        xrecyclerviewRead.setLayoutManager(new LinearLayoutManager(getContext()));
        xrecyclerviewRead.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).build());
        xrecyclerviewRead.setPullRefreshEnabled(true);
        // Load more starts off; onSuccess turns it on only together with setNoMore, so the footer
        // shows the end-of-list state.
        xrecyclerviewRead.setLoadingMoreEnabled(false);
        xrecyclerviewRead.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                pageIndex++;
                mPresenter.getLIveFeelMemberList(LandLiveCommentActivity.audioId,false, MainActivity.coid+"",pageIndex,pageSize);
            }

            @Override
            public void onRefresh() {
                pageIndex = 1;

                mPresenter.getLIveFeelMemberList(LandLiveCommentActivity.audioId,false, MainActivity.coid+"",pageIndex,pageSize);
                // Ends the pull indicator right after sending the request, without waiting for the
                // response.
                xrecyclerviewRead.refreshComplete();
            }

        });
        readAdapter = new CommentLandLiveAdapter(listBeanList,getContext());
        xrecyclerviewRead.setAdapter(readAdapter);
        readAdapter.setOnItemClickListener(new com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View holder, Object object, int pos) {

            }
        });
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater,container,savedInstanceState);
        // The Unbinder is kept so onDestroyView can null the bound views again.
        unbinder = ButterKnife.bind(this,view);
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onSuccess(WatchBean.BodyBean body) {
        clearLoading();
        // Ends any load-more footer state on every response, whatever its content.
        xrecyclerviewRead.loadMoreComplete();
        if (body != null){
            if (pageIndex == 1){
                List<WatchBean.BodyBean.ResultBean.ListBean> resultBeans = body.getResult().getList();
                readAdapter.setListAll(resultBeans);
                // With pageSize 10000, a first page of, say, 25 rows is short, so loading more is
                // enabled only to mark the list as having no more.
                if (body.getResult().getList().size()<pageSize){
                    xrecyclerviewRead.setLoadingMoreEnabled(true);
                    xrecyclerviewRead.setNoMore(true);
                }
                if (body.getResult().getList().size() == 0){
                    imgQuesheng.setVisibility(View.VISIBLE);
                }else {
                    imgQuesheng.setVisibility(View.GONE);
                }
            }else {
                if (body.getResult().getList().size()>0 && body != null){
                    List<WatchBean.BodyBean.ResultBean.ListBean> listBeans= body.getResult().getList();
                    readAdapter.addItemsToLast(listBeans);
                    // Later pages end paging when fewer than 10 rows arrive: 7 appended rows set
                    // no more, while 10 or more leave it open.
                    if (body.getResult().getList().size()<10){
                        xrecyclerviewRead.setFootViewText("拼命加载中","");
                        xrecyclerviewRead.setNoMore(true);
                    }
                }else {
                    // An empty later page appends nothing and only ends the load-more state.
                    xrecyclerviewRead.loadMoreComplete();
                }

            }
            readAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onError(int i) {
        clearLoading();
        xrecyclerviewRead.loadMoreComplete();
        // Shows the placeholder only when nothing has loaded; rows loaded earlier stay visible
        // after a failed reload.
        if (readAdapter.getItemCount() == 0){
            imgQuesheng.setVisibility(View.VISIBLE);
        }
    }
}

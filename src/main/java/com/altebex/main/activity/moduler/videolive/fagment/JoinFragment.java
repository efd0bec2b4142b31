/*
 * Lists the members that JoinStatePresenter returns for the id held in JoinActivity.audioId, with
 * a placeholder image when the list is empty. initView sends the first request and sets up the
 * XRecyclerView and JoinAdapter. The presenter answers through onSuccess, which replaces the rows
 * for page 1 and appends them for later pages. Pull-to-refresh and load-more start disabled, and
 * onSuccess turns load-more back on only to mark the list as finished. onCreateView binds the
 * views and onDestroyView releases them.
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

public class JoinFragment extends BaseFragment<JoinStatePresenter>  implements IJoinStateView {
    @BindView(R.id.xrecyclerview_read)
    XRecyclerView xrecyclerviewRead;

    Unbinder unbinder;

    @BindView(R.id.img_quesheng)
    ImageView imgQuesheng;

    private JoinAdapter readAdapter;
    int pageIndex = 1;
    /**
     * Requested page size. A first page with fewer entries than this, such as 25, is treated as
     * the whole list.
     */
    int pageSize = 10000;
    private List<JoinBean.ResultBean.MsgMemListBean> listBeanList=new ArrayList<>();

    @Override
    protected JoinStatePresenter createPresenter() {
        return new JoinStatePresenter(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_join_comment;
    }

    @Override
    public void initView(View view) {
        // The second argument, 1, is passed unchanged in every request this fragment sends.
        mPresenter.getMsgMemList(JoinActivity.audioId,1,pageIndex,pageSize);
        xrecyclerviewRead.setLayoutManager(new LinearLayoutManager(getContext()));
        xrecyclerviewRead.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).build());
        xrecyclerviewRead.setPullRefreshEnabled(false);
        xrecyclerviewRead.setLoadingMoreEnabled(false);
        readAdapter = new JoinAdapter(listBeanList,getContext());
        xrecyclerviewRead.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                mPresenter.getMsgMemList(JoinActivity.audioId,1,pageIndex,pageSize);
                // refreshComplete runs right after the request is sent, so the header closes
                // without waiting for onSuccess.
                xrecyclerviewRead.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                mPresenter.getMsgMemList(JoinActivity.audioId,1,pageIndex,pageSize);

            }
        });
        xrecyclerviewRead.setAdapter(readAdapter);
        readAdapter.setOnItemClickListener(new com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter.OnItemClickListener() {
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

    /**
     * Errors are dropped: pageIndex keeps its increment, and the placeholder and footer stay as
     * they were.
     */
    @Override
    public void onError(int error) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can clear the bound fields once the base class has
        // torn the view down.
        unbinder = ButterKnife.bind(this, view);


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }


    @Override
    public void onSuccess(JoinBean joinBean) {
        clearLoading();
        // The load-more footer is settled first on every reply, before the branch below decides
        // whether more pages exist.
        xrecyclerviewRead.loadMoreComplete();
        if (joinBean!=null){
            if (pageIndex==1){
                List<JoinBean.ResultBean.MsgMemListBean> result = joinBean.getResult().getMsgMemList();
                readAdapter.setListAll(result);
                // Enabling load-more and then calling setNoMore together shows the end-of-list
                // footer instead of letting further scrolls fetch more pages.
                if (joinBean.getResult().getMsgMemList().size()<pageSize){
                    xrecyclerviewRead.setLoadingMoreEnabled(true);
                    xrecyclerviewRead.setNoMore(true);
                }
                if(joinBean.getResult().getMsgMemList().size()==0){
                    imgQuesheng.setVisibility(View.VISIBLE);
                }else {
                    imgQuesheng.setVisibility(View.GONE);
                }
            }else {
                // Later pages are appended only when they are non-empty. A page with fewer than 10
                // entries marks the end, and an empty page just closes the loading footer.
                if (joinBean.getResult().getMsgMemList().size()>0&&joinBean!=null){
                    List<JoinBean.ResultBean.MsgMemListBean> result = joinBean.getResult().getMsgMemList();

                    readAdapter.addItemsToLast(result);
                    if (joinBean.getResult().getMsgMemList().size() < 10) {
                        xrecyclerviewRead.setFootViewText("拼命加载中", "");
                        xrecyclerviewRead.setNoMore(true);
                    }
                }else {
                    xrecyclerviewRead.loadMoreComplete();
                }

            }
            // Runs after both branches so the adapter redraws whatever change setListAll or
            // addItemsToLast made.
            readAdapter.notifyDataSetChanged();
        }


    }
}

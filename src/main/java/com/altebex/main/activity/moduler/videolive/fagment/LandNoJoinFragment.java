/*
 * Shows LandLiveJoinActivity.OnlineList through LandOnJoinAdapter, with a placeholder image when
 * that list is empty. Like LandJoinFragment, it builds its rows from the activity's static list
 * instead of sending a request. Its refresh and load-more listeners pass 2 as the second argument,
 * where the other fragments pass 1, but both gestures are disabled. onSuccess and onError are
 * empty, so presenter replies leave the rows unchanged. Views are bound in onCreateView and
 * released in onDestroyView.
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
import com.altebex.main.activity.moduler.videolive.adapter.LandOnJoinAdapter;
import com.altebex.main.activity.moduler.videolive.bean.JoinBean;
import com.altebex.main.activity.moduler.videolive.presenter.JoinStatePresenter;
import com.altebex.main.activity.moduler.videolive.view.JoinActivity;
import com.altebex.main.activity.moduler.videolive.view.LandLiveJoinActivity;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.divider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class LandNoJoinFragment extends BaseFragment<JoinStatePresenter> implements IJoinStateView {
    @BindView(R.id.xrecyclerview_read)
    XRecyclerView xrecyclerviewRead;

    Unbinder unbinder;

    @BindView(R.id.img_quesheng)
    ImageView imgQuesheng;

    private LandOnJoinAdapter readAdapter;
    int pageIndex = 1;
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
        // The placeholder is shown when OnlineList is empty or when
        // LandLiveJoinActivity.offlineList is null. The check runs once, while the view is being
        // built.
        if (LandLiveJoinActivity.OnlineList.size()==0||LandLiveJoinActivity.offlineList==null){
            imgQuesheng.setVisibility(View.VISIBLE);
        }else {
            imgQuesheng.setVisibility(View.GONE);
        }
        readAdapter = new LandOnJoinAdapter(LandLiveJoinActivity.OnlineList,getContext());
        LinearLayoutManager linearLayoutManager =new LinearLayoutManager(getContext());
        // Auto-measure lets the manager size the list to its content. The vertical orientation is
        // the same as LinearLayoutManager's default.
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerviewRead.setLayoutManager(linearLayoutManager);
        xrecyclerviewRead.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).build());
        xrecyclerviewRead.setPullRefreshEnabled(false);
        xrecyclerviewRead.setLoadingMoreEnabled(false);
        xrecyclerviewRead.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                // The second argument is 2 here, unlike the 1 used in JoinFragment and
                // LandJoinFragment.
                mPresenter.getMsgMemList(JoinActivity.audioId,2,pageIndex,pageSize);
                // The refresh header closes straight after the request is sent, not when a reply
                // arrives.
                xrecyclerviewRead.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                mPresenter.getMsgMemList(JoinActivity.audioId,2,pageIndex,pageSize);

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

    @Override
    public void onError(int error) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder from ButterKnife.bind is stored so onDestroyView can clear the view fields.
        unbinder = ButterKnife.bind(this, view);


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }


    /**
     * Replies are ignored, so the rows stay those of the OnlineList given to the adapter.
     */
    @Override
    public void onSuccess(JoinBean joinBean) {

    }
}

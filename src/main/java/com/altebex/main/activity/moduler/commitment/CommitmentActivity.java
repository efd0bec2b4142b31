/*
 * Lists the current member's commitments in two tabs: those the member started (type 0) and those
 * linked to them (type 1). The list uses pull-to-refresh and loads more in pages of 20. Every load
 * goes through the presenter with MainActivity.memberId, and results come back in onSuccess,
 * onError and onBasicCountSuccess. pageIndex is the shared state: onResume, refresh and tab
 * switches reset it to 1, load-more raises it, and onSuccess reads it to choose between replacing
 * and appending rows. Tapping a row opens the details screen.
 */
package com.altebex.main.activity.moduler.commitment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.altebex.main.activity.R;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.moduler.commitment.bean.BasicCountBean;
import com.altebex.main.activity.moduler.commitment.bean.CommitmentBean;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

public class CommitmentActivity extends BaseActivity<CommitmentPresenter> implements ICommitmentView, CustomAdapt {

    @BindView(R.id.xry_tasklist)
    XRecyclerView xrecyclerview;

    @BindView(R.id.swiperefreshlayout)
    SmartRefreshLayout swipeRefreshLayout;

    @BindView(R.id.relative_no)
    RelativeLayout relativeNo;

    @BindView(R.id.ntsv)
    NestedScrollView nestedScrollView;
    private CommitmentAdapter commitmentAdapter;
    /**
     * This is the page currently requested. onSuccess compares it with 1 to choose between
     * replacing and appending, and onError rolls it back so a failed page can be asked for again.
     */
    int pageIndex = 1;
    int type = 0;//0是我发起的 1是我关联的

    @BindView(R.id.view_line1)
    View viewLine1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.rl_1)
    RelativeLayout rl1;

    @BindView(R.id.view_line2)
    View viewLine2;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.rl_2)
    RelativeLayout rl2;

    /**
     * This backing list is handed to the adapter, but on page one onSuccess points this field at
     * the list returned by the server.
     */
    private List<CommitmentBean.ResultBean> studyTaskBeans = new ArrayList<>();

    @Override
    protected CommitmentPresenter createPresenter() {
        return new CommitmentPresenter(this); //创建presenter
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_commitment; //布局id
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initView(View view) {
        ImmersionBar.with(this).transparentStatusBar().statusBarColor(R.color.act).init();
        // Both creators are static, so they set the default header and footer for
        // SmartRefreshLayout app-wide, not just on this screen.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.white, R.color.black);//全局设置主题颜色
                return new ClassicsHeader(context);
            }
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                ClassicsFooter footer = new ClassicsFooter(context);
                footer.setAccentColor(Color.parseColor("#4b9afb"));
                return footer;
            }
        });
        setListAdapter();
        // Stops the list from dispatching nested scroll events to its parents.
        xrecyclerview.setNestedScrollingEnabled(false);
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh reloads the tab counts as well as page one, and it passes 1 directly,
                // which matches the pageIndex it has just reset.
                pageIndex = 1;
                mPresenter.getBasicListCount(MainActivity.memberId);
                mPresenter.getBasic(type,MainActivity.memberId, "", 1, 20);
            }
        });
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // pageIndex is raised before the request so that onSuccess sees a value above 1
                // and appends; onError undoes the step if the load fails.
                pageIndex = pageIndex + 1;
                mPresenter.getBasic(type,MainActivity.memberId, "", pageIndex, 20);
            }
        });

    }

    @Override
    public void initDataAfter() {

    }

    @Override
    public void setListener() {

    }

    private void setListAdapter() {
        commitmentAdapter = new CommitmentAdapter(studyTaskBeans, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setAutoMeasureEnabled(true);
        manager.setOrientation(RecyclerView.VERTICAL);
        xrecyclerview.setLayoutManager(manager);
        // XRecyclerView's own refresh and load-more are turned off, so only the surrounding
        // SmartRefreshLayout drives paging.
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLoadingMoreEnabled(false);
        // Returning false consumes no touch, so every event goes on to normal handling.
        xrecyclerview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        xrecyclerview.setAdapter(commitmentAdapter);
        commitmentAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object data, int position) {
                CommitmentBean.ResultBean bean = (CommitmentBean.ResultBean) data;
                Intent registerIntent = new Intent(CommitmentActivity.this, CommitmentDetailsActivity.class);
                // actionId carries the member id, not a field of the row; cnId is the tapped row's
                // atId.
                registerIntent.putExtra("actionId",MainActivity.memberId);//memberId
                registerIntent.putExtra("cnId",bean.getAtId());
                startActivity(registerIntent);
            }
        });
    }

    @Override
    @OnClick(value = {R.id.rl_1, R.id.rl_2, R.id.tv_newcreate, R.id.ll_finish})
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.ll_finish:
                finish();
                break;
            case R.id.tv_newcreate:
                startActivity(new Intent(CommitmentActivity.this,NewCreateActivity.class));
                break;
            // Each tab branch sets type first and then restyles both tabs. It then resets
            // pageIndex to 1 and requests page one, so onSuccess replaces the list; the tab counts
            // are not reloaded here.
            case R.id.rl_1:
                type = 0;
                viewLine1.setVisibility(View.VISIBLE);
                viewLine2.setVisibility(View.INVISIBLE);

                tv1.setTextColor(Color.parseColor("#FF4B9AFB"));
                tv2.setTextColor(Color.parseColor("#FF666666"));
                pageIndex = 1;
                showLoading("");
                mPresenter.getBasic(type,MainActivity.memberId, "", pageIndex, 20);
                break;
            case R.id.rl_2:
                type = 1;
                tv2.setTextColor(Color.parseColor("#FF4B9AFB"));
                tv1.setTextColor(Color.parseColor("#FF666666"));
                viewLine1.setVisibility(View.INVISIBLE);
                viewLine2.setVisibility(View.VISIBLE);
                pageIndex = 1;
                showLoading("");
                mPresenter.getBasic(type,MainActivity.memberId, "", pageIndex, 20);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen returns it reloads the counts and page one of the last chosen tab,
        // so the list reflects changes made on screens opened from here.
        studyTaskBeans.clear();
        showLoading("");
        pageIndex = 1;
        mPresenter.getBasicListCount(MainActivity.memberId);
        mPresenter.getBasic(type,MainActivity.memberId, "", 1, 20);
    }

    @Override
    public void onSuccess(CommitmentBean commitmentBean) {
        // Load-more is turned back on after each success and off again when a page returns fewer
        // than 20 items. For example, a page of 7 means no further page is requested.
        swipeRefreshLayout.setEnableLoadMore(true);
        clearLoading();
        if (commitmentBean != null) {
            if (pageIndex == 1) {
                studyTaskBeans.clear();
                swipeRefreshLayout.finishRefresh(true);
                // On page one the server's list becomes the backing list, and the empty-state view
                // shows only if that list has no items.
                studyTaskBeans = commitmentBean.getResult();
                commitmentAdapter.setListAll(studyTaskBeans);
                if (studyTaskBeans.size() == 0) {
                    relativeNo.setVisibility(View.VISIBLE);
                } else {
                    relativeNo.setVisibility(View.GONE);
                }
                if (studyTaskBeans.size() < 20) {
                    swipeRefreshLayout.setEnableLoadMore(false);//将不会再触发加载更多事件
                }
            } else {
                commitmentAdapter.addItemsToLast(commitmentBean.getResult());
                if (commitmentBean.getResult().size() < 20) {
                    swipeRefreshLayout.setEnableLoadMore(false);//将不会再触发加载更多事件
                }
                // This ends the footer animation, while page-one results end the header animation
                // through finishRefresh.
                swipeRefreshLayout.finishLoadMore();
            }
        } else {
            // A null body shows the empty-state view and leaves the current rows and pageIndex as
            // they are.
            relativeNo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(int code) {
        clearLoading();
        swipeRefreshLayout.finishRefresh(false);
        swipeRefreshLayout.finishLoadMore(false);
        // Rolls back a failed load-more: if page 3 fails, pageIndex returns to 2 so the next
        // load-more asks for 3 again. The value is never lowered below 1.
        if (pageIndex > 1) {
            pageIndex--;
        }
    }

    @Override
    public void onBasicCountSuccess(BasicCountBean commitmentBean) {
        clearLoading();
        if (commitmentBean!=null){
            // The counts appear in the tab labels, for example 我发起的 (4); getResult() is
            // dereferenced, so it must not be null.
            tv1.setText("我发起的 ("+commitmentBean.getResult().getFound()+")");
            tv2.setText("我关联的 ("+commitmentBean.getResult().getRelation()+")");
        }
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }
    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}

/*
 * Lists offline items in a pull-to-refresh, load-more list of ten per page, and opens a detail
 * screen when one is tapped. Each request goes through OffLinePresenter with the memberId and coid
 * values held statically on MainActivity. Results come back to onSuccess or onError, which read
 * pageIndex to decide whether to replace the list or append to it. onResume resets to page 1,
 * fetches and rebuilds the adapter, so every return to the screen reloads from the start.
 */
package com.altebex.main.activity.moduler.offlineCourse.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.offlineCourse.Iview.IOffLineView;
import com.altebex.main.activity.moduler.offlineCourse.mode.OffLineBean;
import com.altebex.main.activity.moduler.offlineCourse.presenter.OffLinePresenter;
import com.altebex.main.activity.moduler.offlineCourse.ui.adapter.OffLineAdapter;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

//线下的界面
public class OffLineActivity extends BaseActivity<OffLinePresenter> implements IOffLineView {

    @BindView(R.id.toolbar_title_text)
    Toolbar toolbarTitleText;
    @BindView(R.id.icon_finish)
    LinearLayout iconFinish;
    @BindView(R.id.te_title)
    TextView teTitle;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    private OffLineAdapter offLineAdapter;
    /**
     * Backing list for the adapter; a page-1 result replaces this reference with the response's
     * list, while later pages add to it.
     */
    private List<OffLineBean.ResultBean> offLineBeanList = new ArrayList<>();
    /**
     * Page last requested, starting at 1; results and errors are read against it, so it must be
     * set before each request.
     */
    int pageIndex = 1;
    @BindView(R.id.img_quesheng)
    ImageView imgQuesheng;

    /**
     * Builds a new adapter over whatever list offLineBeanList points at now, so it must rerun
     * whenever that field is given a new list. A tap opens OffLineDerailsActivity with the item's
     * OtId under "Otid" and a taskId of 0.
     */
    private void setListadapter() {
        offLineAdapter = new OffLineAdapter(offLineBeanList, OffLineActivity.this);
        xrecyclerview.setAdapter(offLineAdapter);
        offLineAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, Object item, int position) {
                OffLineBean.ResultBean resultBean = (OffLineBean.ResultBean) item;
                Intent intent = new Intent(mContext, OffLineDerailsActivity.class);
                intent.putExtra("Otid", resultBean.getOtId());
                intent.putExtra("taskId", 0);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected OffLinePresenter createPresenter() {
        // The presenter gets this activity as its IOffLineView and reports back through onSuccess
        // and onError.
        return new OffLinePresenter(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_off_line;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initView(View view) {
        ImmersionBarUtil.ImmersionBarWHITE(this);
        // Drops the toolbar's default start and end insets so its content reaches the edges.
        toolbarTitleText.setContentInsetsAbsolute(0, 0);
        // The title comes from the caller's "TITLE" extra; with none, the text is left empty.
        teTitle.setText(getIntent().getStringExtra("TITLE"));
        xrecyclerview.setLayoutManager(new LinearLayoutManager(this));
        xrecyclerview.setPullRefreshEnabled(true);
        xrecyclerview.setLoadingMoreEnabled(true);
        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1 with a page size of 10, and its result
                // replaces every loaded page.
                pageIndex = 1;
                mPresenter.getAllOffLine(MainActivity.memberId, MainActivity.coid, 1, 10);
            }

            @Override
            public void onLoadMore() {
                // Advances before the request so onSuccess appends; onError steps back if this
                // page fails.
                pageIndex = pageIndex + 1;
                mPresenter.getAllOffLine(MainActivity.memberId, MainActivity.coid, pageIndex, 10);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reloads page 1 and creates the adapter, so offLineAdapter exists before any
        // result reaches notifyDataSetChanged.
        showLoading("正在加载中...");
        pageIndex = 1;
        mPresenter.getAllOffLine(MainActivity.memberId, MainActivity.coid, pageIndex, 10);
        setListadapter();
    }

    @Override
    public void initDataAfter() {
    }

    @Override
    public void onSuccess(OffLineBean bean) {
        clearLoading();
        // Page 1 replaces the list. A non-empty result hides the placeholder image and rebuilds
        // the adapter over the new list, an empty one shows the placeholder, and a null one leaves
        // the list cleared.
        if (pageIndex == 1) {
            offLineBeanList.clear();
            xrecyclerview.refreshComplete();
            if (bean.getResult() != null) {
                offLineBeanList = bean.getResult();
                if (offLineBeanList.size() > 0) {
                    imgQuesheng.setVisibility(View.GONE);
                    setListadapter();
                } else {
                    imgQuesheng.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Later pages append. If pages 1 and 2 give 10 items each and page 3 gives 4, the list
            // holds 24 and, since 4 < 10, the footer switches to no-more; a full page of 10 keeps
            // load-more on.
            if (bean.getResult() != null) {
                offLineBeanList.addAll(bean.getResult());
            }
            //不足一页时表示没有更多数据
            if (bean.getResult() == null || bean.getResult().size() < 10) {
                xrecyclerview.setFootViewText("拼命加载中", "");
                xrecyclerview.setNoMore(true);
            } else {
                xrecyclerview.loadMoreComplete();
            }
        }
        offLineAdapter.notifyDataSetChanged();

    }

    @Override
    public void onError() {
        clearLoading();
        // A failed load-more undoes its increment, so the retry asks for the same page: failing at
        // page 3 leaves pageIndex at 2 and the next load-more requests 3 again. A failed page 1
        // only ends the refresh.
        if (pageIndex > 1) {
            pageIndex = pageIndex - 1;
            xrecyclerview.loadMoreComplete();
        } else {
            xrecyclerview.refreshComplete();
        }
    }

    @Override
    public void setListener() {
        // Sends icon_finish clicks to this activity; widgetClick then closes the screen.
        iconFinish.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.icon_finish:
                finish();
                break;

        }
    }
}

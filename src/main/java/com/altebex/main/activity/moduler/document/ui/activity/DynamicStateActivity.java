/*
 * Shows a paged list of DynamicStateBean.ResultBean entries fetched through DynamicStatePresenter
 * and opens a viewer for the tapped entry. initView clears the list, shows a loading indicator,
 * requests page 1 and then wires the XRecyclerView. Pull-to-refresh resets pageindex to 1 and
 * load-more increments it before each request. The presenter answers through onSuccess, which
 * replaces the items on page 1 or appends them otherwise and marks the end when a page is short,
 * or through onError, which rolls back a failed load-more. pageindex is the state these listeners
 * and callbacks share.
 */
package com.altebex.main.activity.moduler.document.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.moduler.course.activity.CoursePlayerActivity;
import com.altebex.main.activity.moduler.document.data.DynamicStateBean;
import com.altebex.main.activity.moduler.document.ui.IView.IDyStateView;
import com.altebex.main.activity.moduler.document.ui.adapter.DynamicStateAdapter;
import com.altebex.main.activity.moduler.document.ui.persenter.DynamicStatePresenter;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class DynamicStateActivity extends BaseActivity<DynamicStatePresenter> implements IDyStateView {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.toolbar_title_text)
    Toolbar toolbarTitleText;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;

    private DynamicStateAdapter dynamicStateAdapter;
    /**
     * Backing list handed to the adapter when it is constructed; initView empties it before the
     * first request.
     */
    private List<DynamicStateBean.ResultBean> dynamicStateBeanList = new ArrayList<>();
    /**
     * Next page to request, counted from 1: onRefresh resets it, onLoadMore advances it before
     * asking, onError undoes that advance, and onSuccess reads it to choose between replacing and
     * appending.
     */
    private int pageindex = 1;
    /**
     * Sent with every request, and also the threshold onSuccess uses: a page with fewer entries
     * than this is treated as the last one.
     */
    private int pagesize = 10;

    /**
     * Creates the adapter over dynamicStateBeanList, turns on pull-to-refresh and load-more paging
     * on the XRecyclerView, and installs the click routing that opens each entry.
     */
    private void setRecyclerViewAdapter() {
        dynamicStateAdapter = new DynamicStateAdapter(dynamicStateBeanList, this);
        xrecyclerview.setLayoutManager(new LinearLayoutManager(this));
        xrecyclerview.setRefreshProgressStyle(22);
        xrecyclerview.setLoadingMoreProgressStyle(0);
        xrecyclerview.setFootViewText("拼命加载中", "已经全部");
        xrecyclerview.setPullRefreshEnabled(true);
        xrecyclerview.setLoadingMoreEnabled(true);
        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh starts over at page 1 so that onSuccess replaces the items instead of
                // appending to them.
                pageindex = 1;
                mPresenter.getFileStatusHistroy(MainActivity.coid, pageindex, pagesize);
                xrecyclerview.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Advancing before the request makes onSuccess see pageindex > 1 and append; e.g.
                // with pages 1 and 2 shown this asks for page 3, and onError sets it back to 2 if
                // the call fails.
                pageindex++;
                mPresenter.getFileStatusHistroy(MainActivity.coid, pageindex, pagesize);
            }
        });
        xrecyclerview.setAdapter(dynamicStateAdapter);
        dynamicStateAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object Bean, int position) {
                // The cast relies on the adapter holding only DynamicStateBean.ResultBean items,
                // which are the only lists given to setListAll and addItemsToLast here.
                DynamicStateBean.ResultBean bean = (DynamicStateBean.ResultBean) Bean;
                // An entry whose getFhType() is 2 gets the deleted-file toast without its file
                // type being checked; any other entry opens only when isFiIsDelete() is false and
                // otherwise gets the same toast.
                if (bean.getFhType() == 2) {
                    ToastUtils.showToast(mContext, "文件已被删除");
                } else if (!bean.isFiIsDelete()) {
                    // Routes by getFiFiletype(): 1 opens PDFActivity with the file id, 2, 3, 4 and
                    // 8 open DocumentDetailsActivity with identical extras, 5 opens
                    // ImageDetailsActivity, and 6 and 7 open CoursePlayerActivity; any other value
                    // opens nothing.
                    switch (bean.getFiFiletype()) {
                        case 1:
                            Intent wordintent = new Intent(mContext, PDFActivity.class);
                            wordintent.putExtra("URL", bean.getFiUrl());
                            wordintent.putExtra("name", bean.getFileName());
                            wordintent.putExtra("FiId", bean.getFhFlieid());
                            // watchType 2 goes to every viewer except CoursePlayerActivity, which
                            // instead receives document=1 and the raw file type.
                            wordintent.putExtra("watchType", 2);
                            wordintent.putExtra("FiSize", bean.getFiSize());
                            startActivity(wordintent);
                            break;
                        case 2:
                            Intent wordintent1 = new Intent(mContext, DocumentDetailsActivity.class);
                            wordintent1.putExtra("URL", bean.getFiUrl());
                            wordintent1.putExtra("watchType", 2);
                            wordintent1.putExtra("FiSize", bean.getFiSize());
                            wordintent1.putExtra("FiName", bean.getFileName());
                            startActivity(wordintent1);
                            break;
                        case 3:
                            Intent wordintent2 = new Intent(mContext, DocumentDetailsActivity.class);
                            wordintent2.putExtra("URL", bean.getFiUrl());
                            wordintent2.putExtra("watchType", 2);
                            wordintent2.putExtra("FiSize", bean.getFiSize());
                            wordintent2.putExtra("FiName", bean.getFileName());
                            startActivity(wordintent2);
                            break;
                        case 4:
                            Intent wordintent3 = new Intent(mContext, DocumentDetailsActivity.class);
                            wordintent3.putExtra("URL", bean.getFiUrl());
                            wordintent3.putExtra("watchType", 2);
                            wordintent3.putExtra("FiSize", bean.getFiSize());
                            wordintent3.putExtra("FiName", bean.getFileName());
                            startActivity(wordintent3);
                            break;
                        case 5:
                            Intent imageintent = new Intent(mContext, ImageDetailsActivity.class);
                            imageintent.putExtra("URL", bean.getFiUrl());
                            imageintent.putExtra("name", bean.getFileName());
                            imageintent.putExtra("watchType", 2);
                            startActivity(imageintent);
                            break;
                        case 6:
                            Intent audioiintent = new Intent(mContext, CoursePlayerActivity.class);
                            // Cases 6 and 7 build identical intents except for this file type
                            // value.
                            audioiintent.putExtra("filetype", bean.getFiFiletype());
                            audioiintent.putExtra("fileurl", bean.getFiUrl());
                            audioiintent.putExtra("document", 1);
                            startActivity(audioiintent);
                            break;
                        case 7:
                            Intent videoiintent = new Intent(mContext, CoursePlayerActivity.class);
                            videoiintent.putExtra("filetype", bean.getFiFiletype());
                            videoiintent.putExtra("fileurl", bean.getFiUrl());
                            videoiintent.putExtra("document", 1);
                            startActivity(videoiintent);
                            break;
                        case 8:
                            Intent txtintent = new Intent(mContext, DocumentDetailsActivity.class);
                            txtintent.putExtra("URL", bean.getFiUrl());
                            txtintent.putExtra("watchType", 2);
                            txtintent.putExtra("FiSize", bean.getFiSize());
                            txtintent.putExtra("FiName", bean.getFileName());
                            startActivity(txtintent);
                            break;
                    }
                } else {
                    ToastUtils.showToast(mContext, "文件已被删除");
                }
            }
        });
    }

    @Override
    protected DynamicStatePresenter createPresenter() {
        return new DynamicStatePresenter (this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_dynamic_state;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs DynamicStateActivity_ViewBinding, which fills rlBack, toolbarTitleText and
        // xrecyclerview from the window's decor view and sends rl_back clicks to widgetClick.
        ButterKnife.bind(this);//绑定Activity
    }

    @Override
    public void initView(View view) {
        ImmersionBarUtil.ImmersionBarWHITE(DynamicStateActivity.this);
        // Starting from an empty backing list keeps a repeated initView from showing stale
        // entries.
        dynamicStateBeanList.clear();
        showLoading("正在加载中...");
        // The first page is requested before setRecyclerViewAdapter creates dynamicStateAdapter,
        // so onSuccess needs that adapter to exist by the time the presenter delivers its result.
        mPresenter.getFileStatusHistroy(MainActivity.coid, pageindex, pagesize);
        setRecyclerViewAdapter();
    }

    @Override
    public void initDataAfter() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void onSuccess(DynamicStateBean dynamicStateBean) {
        clearLoading();
        if (dynamicStateBean != null) {
            // Ends the footer's loading state for a first load, a refresh or a load-more alike.
            xrecyclerview.loadMoreComplete();
            // Page 1 replaces all items; e.g. with pagesize 10, a first page of 7 entries is shown
            // and the footer switches straight to its no-more state, while a page of 10 leaves
            // load-more active.
            if (pageindex == 1) {
                List<DynamicStateBean.ResultBean> list = dynamicStateBean.getResult();
                dynamicStateAdapter.setListAll(list);
                if (dynamicStateBean.getResult().size() < pagesize) {
                    xrecyclerview.setLoadingMoreEnabled(true);
                    xrecyclerview.setFootViewText("拼命加载中", "已经全部");
                    xrecyclerview.setNoMore(true);
                }
            } else {
                if (dynamicStateBean.getResult().size() > 0 && dynamicStateBean != null) {
                    List<DynamicStateBean.ResultBean> list = dynamicStateBean.getResult();
                    dynamicStateAdapter.addItemsToLast(list);
                    if (dynamicStateBean.getResult().size() < pagesize) {
                        xrecyclerview.setLoadingMoreEnabled(true);
                        xrecyclerview.setFootViewText("拼命加载中", "已经全部");
                        xrecyclerview.setNoMore(true);
                    }
                } else {
                    xrecyclerview.setLoadingMoreEnabled(true);
                    xrecyclerview.setFootViewText("拼命加载中", "已经全部");
                    xrecyclerview.setNoMore(true);
                }
            }
            // Refreshes the whole list after either a replace or an append.
            dynamicStateAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(int code) {
        clearLoading();
        if (pageindex > 1) {
            pageindex--;
            xrecyclerview.loadMoreComplete();
        }
    }

    /**
     * The binding class routes rl_back clicks here, and the back button closes the activity.
     */
    @OnClick({R.id.rl_back})
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }
}

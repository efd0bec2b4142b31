/*
 * Lists one live's experience entries for a manager and lets them change an entry's state. Pages
 * are requested through the presenter, and the result comes back in onFeelListSuccess or onError.
 * Those callbacks update the shared list and the page counter. A tap on a row button sends the
 * matching API call. When the call succeeds, the list is loaded again from page 1.
 */
package com.altebex.main.activity.moduler.live.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.live.adpter.ExperienceAdaptertwo;
import com.altebex.main.activity.moduler.live.modle.SetExperBena;
import com.altebex.main.activity.moduler.live.pressnter.ExperiencePresenter;
import com.altebex.main.activity.moduler.task.FeelListBean;
import com.altebex.main.activity.moduler.videolive.IView.IvideoCom;
import com.altebex.main.activity.response.ResultResponse;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * 体验管理 of live "LIID": its experiences, 10 a page, where the manager sets one on top (置顶),
 * chosen (精选) or shown (显示); the list is loaded again after each change.
 */
public class ManageexperienceActivity extends BaseActivity<ExperiencePresenter> implements IvideoCom {

    /**
     * Items requested per page. A page that returns fewer items than this is taken as the last
     * one.
     */
    private static final int PAGE_SIZE = 10;

    private XRecyclerView my_recyc;
    private View relative_no;
    /**
     * The adapter holds this same list. It is cleared and appended in place, never replaced, so
     * notifyDataSetChanged() sees the new rows.
     */
    private List<FeelListBean.ResultBean.RemarkListBean> data = new ArrayList<>();
    private ExperienceAdaptertwo adapter;
    /**
     * Page currently requested, counted from 1. A refresh resets it, load more increments it, and
     * onError undoes a failed increment.
     */
    private int pageindex = 1;
    /**
     * Live id from the intent, or 0 when the extra is absent. It is sent with every page request.
     */
    private int LIID;

    @Override
    public int bindLayout() {
        return R.layout.activity_manageexperience;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    protected ExperiencePresenter createPresenter() {
        return new ExperiencePresenter(this);
    }

    @Override
    public void initView(View view) {
        ImmersionBarUtil.ImmersionBarWHITE(this);
        ((TextView) findViewById(R.id.te_title)).setText("体验管理");
        my_recyc = findViewById(R.id.my_recyc);
        relative_no = findViewById(R.id.relative_no);
        LIID = getIntent().getIntExtra("LIID", 0);
        my_recyc.setLayoutManager(new LinearLayoutManager(this));
        my_recyc.setPullRefreshEnabled(true);
        my_recyc.setLoadingMoreEnabled(true);
        adapter = new ExperienceAdaptertwo(data, this);
        my_recyc.setAdapter(adapter);
        my_recyc.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageindex = 1;
                load();
            }

            @Override
            public void onLoadMore() {
                // The counter is raised before the request, so onFeelListSuccess knows this is not
                // page 1 and appends to the list instead of clearing it.
                pageindex++;
                load();
            }
        });
        adapter.setRecyclerViewOnItemClickListener(new ExperienceAdaptertwo.ViewOnItemClickListener() {
            @Override
            public void onClick(View v, ExperienceAdaptertwo.ViewName viewName, int position) {
                // Guards against stale positions, for example a tap that arrives after a reload
                // has shortened the list.
                if (position < 0 || position >= data.size()) {
                    return;
                }
                // The row's CM_ID is the id sent to all three calls below. Each call passes 1 as
                // its second argument.
                int feelid = data.get(position).getCM_ID();
                switch (viewName) {
                    case zhiding:
                        setState(ApiRetrofit.getInstance().getApiService().setFeelTop(feelid, 1));
                        break;
                    case jingxuan:
                        setState(ApiRetrofit.getInstance().getApiService().setFeelGood(feelid, 1));
                        break;
                    case show:
                        setState(ApiRetrofit.getInstance().getApiService().setFeel(feelid, 1));
                        break;
                }
            }
        });
    }

    @Override
    public void setListener() {
        findViewById(R.id.icon_finish).setOnClickListener(this);
    }

    @Override
    public void initDataAfter() {
        // The loading state is cleared again in both onFeelListSuccess and onError.
        showLoading("正在加载中...");
        load();
    }

    private void load() {
        // Member and company ids are read from MainActivity's static fields when each page is
        // requested, not when the screen opens.
        mPresenter.getFeelList(MainActivity.memberId, PAGE_SIZE, pageindex, 0, 2, LIID, MainActivity.coid);
    }

    /**
     * Runs the request on the io scheduler and handles the reply on the main thread, so the toasts
     * and the reload touch views safely. It counts as success only when the code is 200, a body is
     * present and its result is true. Any other reply, or an error, shows the failure toast.
     */
    private void setState(Observable<ResultResponse<SetExperBena.BodyBean>> request) {
        request.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<SetExperBena.BodyBean>>() {
                    @Override
                    public void onNext(ResultResponse<SetExperBena.BodyBean> response) {
                        if (response.code == 200 && response.body != null && response.body.isResult()) {
                            ToastUtils.showToast(mContext, "设置成功");
                            // Resetting to page 1 makes the reload replace the list, so the
                            // changed entry shows up in its new order.
                            pageindex = 1;
                            load();
                        } else {
                            ToastUtils.showToast(mContext, "设置失败");
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(mContext, "设置失败");
                    }
                });
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.icon_finish) {
            finish();
        }
    }

    @Override
    public void onFeelListSuccess(FeelListBean feelListBean) {
        clearLoading();
        // Both gestures are ended, because the reply could be for either a pull-to-refresh or a
        // load-more.
        my_recyc.refreshComplete();
        my_recyc.loadMoreComplete();
        // A missing result or remark list is treated as an empty page.
        List<FeelListBean.ResultBean.RemarkListBean> res = feelListBean.getResult() == null ? null : feelListBean.getResult().getRemarkList();
        if (res == null) {
            res = new ArrayList<>();
        }
        // Example: with 10 rows shown and pageindex 2, a reply of 4 items keeps the old rows and
        // brings the total to 14. Because 4 < 10, load-more is switched off. A refresh at
        // pageindex 1 would clear the list first.
        if (pageindex == 1) {
            data.clear();
        }
        data.addAll(res);
        if (res.size() < PAGE_SIZE) {
            my_recyc.setNoMore(true);
        }
        // The empty placeholder is shown only when no rows are left after merging.
        relative_no.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * On failure, the page counter goes back by one so the next load-more asks for the same page
     * again. For example, if page 3 fails, pageindex returns to 2 and the next swipe requests 3
     * again. Page 1 is never lowered.
     */
    @Override
    public void onError(int state) {
        clearLoading();
        if (pageindex > 1) {
            pageindex--;
        }
        my_recyc.refreshComplete();
        my_recyc.loadMoreComplete();
    }
}

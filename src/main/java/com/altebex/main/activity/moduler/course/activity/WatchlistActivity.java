/*
 * Shows a paged list of members for the item whose ID came in the intent, fetching 10 rows per
 * page directly from the API service with no presenter. Pull-to-refresh resets pageindex to 1, and
 * load-more increments it. Each request carries its own page number into the subscriber, which
 * uses it to choose between replacing and appending rows, and to undo the increment when a later
 * page fails. An empty first page hides the list and shows relative_no. A tapped row opens
 * PersonNewsActivity with that member's ME_ID, but only when getispublic is true.
 */
package com.altebex.main.activity.moduler.course.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.course.adapter.WatchAdapter;
import com.altebex.main.activity.moduler.course.model.WatchBean;
import com.altebex.main.activity.moduler.mine.activity.PersonNewsActivity;
import com.altebex.main.activity.response.ResultResponse;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 观看名单
 */
public class WatchlistActivity extends BaseActivity {
    @BindView(R.id.icon_finish)
    TextView icon_finish;
    @BindView(R.id.recyc)
    XRecyclerView recyc;
    @BindView(R.id.toolbar_title_text)
    Toolbar toolbar_title_text;
    @BindView(R.id.relative_no)
    RelativeLayout relative_no;

    /**
     * Stays -1 when the intent has no "ID" extra, and is sent as the first argument of every
     * getFeelMemberList request.
     */
    int ID = -1;

    /**
     * result holds only the most recent page. list is the adapter's backing list and is changed in
     * place so that notifyDataSetChanged sees each change.
     */
    private List<WatchBean.BodyBean.ResultBean.ListBean> result;
    private List<WatchBean.BodyBean.ResultBean.ListBean> list = new ArrayList<>();
    private WatchAdapter watchAdapter;

    @Override
    public int bindLayout() {
        return R.layout.activity_watchlist;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initView(View view) {
        toolbar_title_text.setContentInsetsAbsolute(0, 0);
        ImmersionBarUtil.ImmersionBarWHITE(this);

        icon_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // 接收上页传来的ID
        Intent intent = getIntent();
        ID = intent.getIntExtra("ID", -1);

        watchAdapter = new WatchAdapter(list, WatchlistActivity.this);

        recyc.setLayoutManager(new LinearLayoutManager(this));
        recyc.setPullRefreshEnabled(true);
        recyc.setLoadingMoreEnabled(true);
        recyc.setAdapter(watchAdapter);

        // The first page loads before the loading listener is set. Because the pageindex field
        // starts at 1, the first load-more asks for page 2.
        getClassCommentMemberList(1);

        recyc.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageindex = 1;
                getClassCommentMemberList(pageindex);
            }

            @Override
            public void onLoadMore() {
                pageindex++;
                getClassCommentMemberList(pageindex);
            }
        });

        watchAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // position indexes straight into list, which is the adapter's own list.
                if (ExamAdminApplication.sharedPreferences.getispublic()) {
                    Intent intent = new Intent(WatchlistActivity.this, PersonNewsActivity.class);
                    // 跳转页面传值
                    intent.putExtra("ME_ID",list.get(position).getMeId());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void setListener() {

    }

    /**
     * Shared by the refresh and load-more callbacks and by the rollback in onError. The parameter
     * of the same name in getClassCommentMemberList hides this field.
     */
    int pageindex = 1;

    /**
     * The request runs on the io scheduler and its callbacks run on the Android main thread, so
     * the views can be changed in onNext and onError.
     */
    private void getClassCommentMemberList(int pageindex) {
        ApiRetrofit.getInstance().getApiService()
                .getFeelMemberList(ID, 0, true, ExamAdminApplication.sharedPreferences.readCoid(), pageindex, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<WatchBean.BodyBean>>() {
                    @Override
                    public void onNext(ResultResponse<WatchBean.BodyBean> classCommentMemberListResultBeanResultResponse) {
                        // Responses with any code other than 200 leave the list and the loading
                        // state unchanged.
                        if (200 == classCommentMemberListResultBeanResultResponse.code) {
                            result = classCommentMemberListResultBeanResultResponse.body.getResult().getList();
                            // Page 1 replaces the whole list. For example, after 30 loaded rows a
                            // refresh that returns 10 leaves 10.
                            if (pageindex == 1) {
                                if(result.size() >0){
                                    recyc.setVisibility(View.VISIBLE);
                                    relative_no.setVisibility(View.GONE);

                                    list.clear();
                                    watchAdapter.notifyDataSetChanged();
                                    list.addAll(result);
                                    watchAdapter.notifyDataSetChanged();
                                    recyc.refreshComplete();
                                }else {
                                    recyc.setVisibility(View.GONE);
                                    relative_no.setVisibility(View.VISIBLE);
                                }
                            } else {
                                list.addAll(result);
                                watchAdapter.notifyDataSetChanged();
                                // A page shorter than 10 marks the end of the data. With 23
                                // members, page 3 returns 3 rows and turns off further load-more;
                                // with exactly 20, page 3 returns 0 and does the same.
                                if (result.size() < 10) {
                                    recyc.setFootViewText("拼命加载中","");
                                    recyc.setNoMore(true);
                                }
                                recyc.loadMoreComplete();

                            }


                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Ends the refresh or load-more state on failure too, depending on the
                        // page this request asked for. A failed later page is given back.
                        if (pageindex == 1) {
                            recyc.refreshComplete();
                        } else {
                            // For example, if page 3 fails the field goes back to 2, so the next
                            // load-more asks for page 3 again.
                            WatchlistActivity.this.pageindex = pageindex - 1;
                            recyc.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void initDataAfter() {

    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter because this screen calls ApiRetrofit directly.
        return null;
    }

}

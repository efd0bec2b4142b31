/*
 * Runs a paged keyword search for one of two kinds and lists the hits; a tapped row opens
 * OffLineDerailsActivity. initView reads the term and kind from the intent, asks the presenter for
 * page 1 and installs the adapter for that kind. onSuccess fills datalist through adaptertewo,
 * which only type 1 creates, and onSuccesstasklist fills tasklist through taskListAdapter, which
 * the other types create. pageIndex is shared by the refresh, load-more and error callbacks, and a
 * page shorter than ten rows ends paging.
 */
package com.altebex.main.activity.moduler.offlineCourse.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.moduler.offlineCourse.Iview.IOffLineViewtwo;
import com.altebex.main.activity.moduler.offlineCourse.mode.OffLinesBeanTwo;
import com.altebex.main.activity.moduler.offlineCourse.mode.TaskListBean;
import com.altebex.main.activity.moduler.offlineCourse.presenter.OffLinePresentertwo;
import com.altebex.main.activity.moduler.offlineCourse.ui.adapter.OffLineAdaptertewo;
import com.altebex.main.activity.moduler.offlineCourse.ui.adapter.TaskListAdapter;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果模块
 */
public class SearchResultActivity extends BaseActivity<OffLinePresentertwo> implements IOffLineViewtwo {

    @BindView(R.id.relat_no)
    RelativeLayout relat_no;
    @BindView(R.id.recyc)
    XRecyclerView recyc;
    @BindView(R.id.icon_finish)
    LinearLayout icon_finish;
    private String memberId;
    private int type;
    private String coid;
    private List<OffLinesBeanTwo.BodyBean.ResultBean> datalist=new ArrayList<>();
    OffLineAdaptertewo adaptertewo;
    /**
     * 1-based page of the current search; reset by refresh, raised by load-more, and stepped back
     * by the error callbacks so a failed page is requested again.
     */
    int pageIndex=1;
    private String search;
  private TaskListAdapter taskListAdapter;
  private List<TaskListBean.BodyBean.ResultBean> tasklist=new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.activity_search_result;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void setListener() {
    }

    @Override
    public void widgetClick(View v) {
    }
    /**
     * Adapter for types other than 1; a tap passes type 2, the row's state, its stid under the
     * "Otid" key, and its name.
     */
    private void setadapterdy() {
    taskListAdapter = new TaskListAdapter(tasklist, this);
    recyc.setAdapter(taskListAdapter);
    taskListAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, Object o, int position) {
        Intent intent=new Intent(SearchResultActivity.this,OffLineDerailsActivity.class);
        intent.putExtra("type",2);
        intent.putExtra("state",tasklist.get(position).getState());
        intent.putExtra("Otid",tasklist.get(position).getStid());
        intent.putExtra("title",tasklist.get(position).getName());
        startActivity(intent);
      }
    });
  }
    /**
     * Adapter for type 1; a tap passes type 1, the row's otid and name, and no state extra.
     */
    private void setadapteroff() {
      adaptertewo = new OffLineAdaptertewo(datalist, this);
      recyc.setAdapter(adaptertewo);
      adaptertewo.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, Object o, int position) {
          Intent intent=new Intent(SearchResultActivity.this,OffLineDerailsActivity.class);
          intent.putExtra("type",1);
          intent.putExtra("Otid",datalist.get(position).getOtid());
          intent.putExtra("title",datalist.get(position).getName());
          startActivity(intent);
        }
      });
    }

    @Override
    public void initView(View view) {
        ImmersionBarUtil.ImmersionBarWHITE(this);
        type=getIntent().getIntExtra("type",0);
        memberId = ExamAdminApplication.sharedPreferences.readMemberId();
        coid = ExamAdminApplication.sharedPreferences.readCoid();
        recyc.setLayoutManager(new LinearLayoutManager(this));
        recyc.setPullRefreshEnabled(true);
        recyc.setLoadingMoreEnabled(true);
        recyc.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Starts over at page 1; refreshComplete runs right after the request is sent, so
                // the pull indicator closes before the reply arrives.
                pageIndex = 1;
                showLoading("");
                if (type==1){
                    mPresenter.getAllOffLineList(memberId, coid, 0,0,search,pageIndex);
                }else {
                    mPresenter.getSurveyTaskList(memberId, coid, 0,0,search,pageIndex);
                }
                recyc.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Raised before the request; if it fails, the error callback steps it back: page 3
                // failing leaves 2, and the next load-more asks for 3 again.
                pageIndex++;
                showLoading("");
                if (type==1){
                    mPresenter.getAllOffLineList(memberId, coid, 0,0,search,pageIndex);
                }else {
                    mPresenter.getSurveyTaskList(memberId, coid, 0,0,search,pageIndex);
                }
            }
        });

        // The listener reads search when it runs, so assigning it here, after the listener is
        // registered, still reaches every refresh and load-more request.
        search = getIntent().getStringExtra("str");
        if (type==1){
            mPresenter.getAllOffLineList(memberId, coid, 0,0,search,pageIndex);
        }else {
            mPresenter.getSurveyTaskList(memberId, coid, 0,0,search,pageIndex);
        }
        showLoading("");
        if (type==1){
            setadapteroff();
        }else {
            setadapterdy();
        }
        icon_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            finish();
            }
        });
    }
  @Override
  public void onError(int errorCode) {
    clearLoading();
    // Only load-more failures change pageIndex; a failed first page keeps it at 1 and just clears
    // the loader.
    if (pageIndex>1){
      pageIndex--;
      recyc.loadMoreComplete();
    }

  }

  @Override
    public void onSuccess(OffLinesBeanTwo.BodyBean o) {
            clearLoading();
            List<OffLinesBeanTwo.BodyBean.ResultBean> result = o.getResult();
            // Page 1 replaces the list: datalist is cleared first, and an empty result swaps the
            // list for the relat_no empty view.
            if (pageIndex==1){
                datalist.clear();
                if (result.size()>0){
                    datalist.addAll(result);
                    adaptertewo.notifyDataSetChanged();
                    recyc.refreshComplete();
                    recyc.setVisibility(View.VISIBLE);
                    relat_no.setVisibility(View.GONE);
                }else {
                    recyc.setVisibility(View.GONE);
                    relat_no.setVisibility(View.VISIBLE);
                }
            }else {
                // Fewer than ten rows marks the last page: a page-2 reply of 7 rows is appended
                // and load-more is switched off, while ten rows leave it on for page 3.
                if (result.size() < 10) {
                    recyc.setFootViewText("拼命加载中", "");
                    recyc.setNoMore(true);
                }
                recyc.loadMoreComplete();
                datalist.addAll(result);
                adaptertewo.notifyDataSetChanged();
            }
      }
  @Override
  public void onErrortasklist(int errorCode) {
    clearLoading();
    if (pageIndex>1){
      pageIndex--;
      recyc.loadMoreComplete();
    }

  }

  @Override
  public void onSuccesstasklist(TaskListBean.BodyBean o) {
    clearLoading();
    List<TaskListBean.BodyBean.ResultBean> result = o.getResult();
    if (pageIndex==1){

      // tasklist is cleared only when the first page has rows; an empty first page just hides the
      // list and shows relat_no.
      if (result.size()>0){
        tasklist.clear();
        tasklist.addAll(result);
        taskListAdapter.notifyDataSetChanged();
        recyc.setVisibility(View.VISIBLE);
        relat_no.setVisibility(View.GONE);
      }else {
        recyc.setVisibility(View.GONE);
        relat_no.setVisibility(View.VISIBLE);
      }
    }else {
      // Same ten-row rule as onSuccess, but loadMoreComplete runs only when more pages may follow.
      if (result.size() < 10) {
        recyc.setFootViewText("拼命加载中", "");
        recyc.setNoMore(true);
      } else {
        recyc.loadMoreComplete();
      }
      tasklist.addAll(result);
      taskListAdapter.notifyDataSetChanged();
    }
  }

  @Override
    protected OffLinePresentertwo createPresenter() {
        return new OffLinePresentertwo(this);
    }

    @Override
    public void initDataAfter() {

    }
}

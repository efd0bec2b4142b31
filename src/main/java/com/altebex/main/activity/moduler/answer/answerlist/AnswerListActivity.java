package com.altebex.main.activity.moduler.answer.answerlist;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.altebex.main.activity.R;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.answer.detaillist.QuestionDetailsListActivity;
import com.altebex.main.activity.moduler.answer.myquestion.MyQuestionAdapter;
import com.altebex.main.activity.moduler.answer.postquestions.PostQuestionActivity;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.response.ResultResponse;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 社区: the company's questions, page by page (20 a page). A tap opens the question with its
 * answers; the ask button opens the post screen.
 */
public class AnswerListActivity extends BaseActivity {

    XRecyclerView xrecyclerview;
    RelativeLayout relativeQuesheng;
    TextView teQuestion;
    TextView teTitle;
    TextView iconFinish;

    private List<AnswerListBean.ResultBean> answerListBeanList = new ArrayList<>();
    private MyQuestionAdapter answerListAdapter;
    int pageIndex = 1;
    int pageSize = 20;

    private void setRecyclerViewadapter() {
        answerListAdapter = new MyQuestionAdapter(answerListBeanList, this);
        xrecyclerview.setAdapter(answerListAdapter);
        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                getProblem();
            }

            @Override
            public void onLoadMore() {
                pageIndex += 1;
                getProblem();
            }
        });
        answerListAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, Object data, int position) {
                AnswerListBean.ResultBean resultBean = (AnswerListBean.ResultBean) data;
                Intent questionDetailsListActivity = new Intent(mContext, QuestionDetailsListActivity.class);
                questionDetailsListActivity.putExtra("id", resultBean.getId());
                questionDetailsListActivity.putExtra("title", resultBean.getTitle());
                startActivity(questionDetailsListActivity);
            }
        });
    }

    private void getProblem() {
        ApiRetrofit.getInstance().getApiService().getProblem(MainActivity.userId, MainActivity.coid, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<AnswerListBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        clearLoading();
                    }

                    @Override
                    public void onNext(ResultResponse<AnswerListBean> response) {
                        clearLoading();
                        if (response.code == 200) {
                            onSuccess(response.body);
                        }
                    }
                });
    }

    private void onSuccess(AnswerListBean answerListBean) {
        // Page 1 replaces the list, and later pages append to it.
        if (pageIndex == 1) {
            answerListBeanList.clear();
            xrecyclerview.refreshComplete();
            if (answerListBean.getResult() != null) {
                answerListBeanList = answerListBean.getResult();
                if (answerListBeanList.size() > 0) {
                    relativeQuesheng.setVisibility(View.GONE);
                    setRecyclerViewadapter();
                } else {
                    relativeQuesheng.setVisibility(View.VISIBLE);
                }
            }
        } else {
            answerListBeanList.addAll(answerListBean.getResult());
            // A page with fewer than 20 items is the last one.
            if (answerListBean.getResult().size() < 20) {
                xrecyclerview.setFootViewText("拼命加载中", "");
                xrecyclerview.setNoMore(true);
            } else {
                xrecyclerview.loadMoreComplete();
            }
        }
    }

    @Override
    public void initView(View view) {
        xrecyclerview = findViewById(R.id.recyclerView);
        relativeQuesheng = findViewById(R.id.relative_quesheng);
        teQuestion = findViewById(R.id.te_question);
        teTitle = findViewById(R.id.te_title);
        iconFinish = findViewById(R.id.icon_finish);
        ImmersionBar.with(this).statusBarView(R.id.viewtop).statusBarColor(R.color.lvv).init();
        xrecyclerview.setLayoutManager(new LinearLayoutManager(this));
        xrecyclerview.setPullRefreshEnabled(true);
        xrecyclerview.setLoadingMoreEnabled(true);
        xrecyclerview.setRefreshProgressStyle(22);
        xrecyclerview.setLoadingMoreProgressStyle(0);
        teTitle.setText("社区");
        xrecyclerview.setFootViewText("拼命加载中", "");
        setRecyclerViewadapter();
    }

    @Override
    public void initDataAfter() {

    }

    @Override
    public void setListener() {
        iconFinish.setOnClickListener(this);
        teQuestion.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.icon_finish:
                finish();
                break;
            case R.id.te_question:
                Intent PostQuestionActivity = new Intent(this, PostQuestionActivity.class);
                PostQuestionActivity.putExtra("entrance", 1);
                PostQuestionActivity.putExtra("attachType", false);
                startActivity(PostQuestionActivity);
                break;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoading("");
        pageIndex = 1;
        getProblem();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_answer_list;
    }

    @Override
    public View bindView() {
        return null;
    }
}

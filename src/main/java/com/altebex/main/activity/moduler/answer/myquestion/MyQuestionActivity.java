/*
 * Shows the user's own questions as a pull-to-refresh list that can load further pages. Every
 * request goes through the presenter's myQuiz with the user id and coid held in MainActivity, the
 * current pageIndex and pageSize. The reply comes back to onSuccess or onError on this activity.
 * pageIndex is the shared state that steers the reply: setting it to 1 before a call makes
 * onSuccess replace the list, and raising it makes onSuccess append. The list is reloaded from
 * page 1 on each onResume. Tapping a row opens its detail screen, and the question button opens
 * the posting screen.
 */
package com.altebex.main.activity.moduler.answer.myquestion;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.altebex.main.activity.R;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.moduler.answer.answerlist.AnswerListBean;
import com.altebex.main.activity.moduler.answer.detaillist.QuestionDetailsListActivity;
import com.altebex.main.activity.moduler.answer.postquestions.PostQuestionActivity;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 答疑问列表
 */
public class MyQuestionActivity extends BaseActivity<MyQuestionPresenter> implements IMyQuestionView {

    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerview;
    @BindView(R.id.relative_quesheng)
    RelativeLayout relativeQuesheng;
    @BindView(R.id.te_question)
    TextView teQuestion;
    @BindView(R.id.te_title)
    TextView teTitle;
    @BindView(R.id.icon_finish)
    TextView iconFinish;

    /**
     * Rows shown by the adapter; a non-empty first page replaces this reference with the server's
     * list rather than copying rows into it.
     */
    private List<AnswerListBean.ResultBean> answerListBeanList = new ArrayList<>();
    private MyQuestionAdapter answerListAdapter;
    /**
     * One-based number of the last page requested; a failed load-more lowers it again in onError.
     */
    int pageIndex = 1;
    /**
     * Page size sent with every request; onSuccess separately compares a page's length with the
     * literal 20 to detect the last page.
     */
    int pageSize = 20;

    /**
     * Builds an adapter over the current answerListBeanList and attaches the refresh, load-more
     * and item-click listeners. It runs from initView and again after each non-empty first page,
     * so the adapter wraps the newly assigned list.
     */
    private void setRecyclerViewadapter() {
        answerListAdapter = new MyQuestionAdapter(answerListBeanList, this);
        xrecyclerview.setAdapter(answerListAdapter);
        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 first sends the reply down onSuccess's replace branch.
                pageIndex = 1;
                mPresenter.myQuiz(MainActivity.userId, MainActivity.coid, pageIndex, pageSize);
            }

            @Override
            public void onLoadMore() {
                // Raised before the request so that onSuccess appends; e.g. after page 1 this asks
                // for page 2, which is rows 21 to 40 at size 20.
                pageIndex += 1;
                mPresenter.myQuiz(MainActivity.userId, MainActivity.coid, pageIndex, pageSize);
            }
        });

        answerListAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, Object data, int position) {
                // Rows come from the adapter's list of ResultBean, so the cast holds; the row's id
                // and title are passed to the detail screen as extras.
                AnswerListBean.ResultBean resultBean = (AnswerListBean.ResultBean) data;
                Intent questionDetailsListActivity = new Intent(mContext, QuestionDetailsListActivity.class);
                questionDetailsListActivity.putExtra("id", resultBean.getId());
                questionDetailsListActivity.putExtra("title", resultBean.getTitle());
                startActivity(questionDetailsListActivity);

            }
        });


    }

    @Override
    public void initView(View view) {
        ImmersionBar.with(this).statusBarView(R.id.viewtop).statusBarColor(R.color.lvv).init();
        xrecyclerview.setLayoutManager(new LinearLayoutManager(this));
        xrecyclerview.setPullRefreshEnabled(true);
        xrecyclerview.setLoadingMoreEnabled(true);
        xrecyclerview.setRefreshProgressStyle(22);
        xrecyclerview.setLoadingMoreProgressStyle(0);
        teTitle.setText("我的提问");
        xrecyclerview.setFootViewText("拼命加载中","");
        // Attaches the adapter over the still empty list; data arrives from the page-1 request
        // made in onResume.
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
                // Opens the posting screen with entrance 1 and attachType false; when the user
                // returns here, onResume fetches page 1 again.
                Intent PostQuestionActivity = new Intent(this, PostQuestionActivity.class);
                PostQuestionActivity.putExtra("entrance", 1);
                PostQuestionActivity.putExtra("attachType", false);
                startActivity(PostQuestionActivity);
                break;
        }
    }

    @Override
    protected MyQuestionPresenter createPresenter() {
        return new MyQuestionPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, not just the first; the progress shown here is
        // cleared by clearLoading in both onSuccess and onError.
        showLoading("");
        pageIndex = 1;
        mPresenter.myQuiz(MainActivity.userId, MainActivity.coid, pageIndex, pageSize);
    }

    @Override
    public void onSuccess(AnswerListBean answerListBean) {
        clearLoading();
        // Page 1 (first load, refresh or resume) replaces the list, and any higher page appends to
        // it.
        if (pageIndex == 1) {
            answerListBeanList.clear();
            answerListAdapter.notifyDataSetChanged();
            xrecyclerview.refreshComplete();
            // A null result leaves the list cleared and the empty-state view unchanged; an empty
            // result shows the empty-state view.
            if (answerListBean.getResult() != null) {
                answerListBeanList = answerListBean.getResult();
                 if (answerListBeanList.size()>0){
                     relativeQuesheng.setVisibility(View.GONE);
                     // The field now holds the server's list object, so a new adapter is built
                     // over it; later load-more appends then go into the list that this adapter
                     // was given.
                     setRecyclerViewadapter();
                 }else {
                     relativeQuesheng.setVisibility(View.VISIBLE);
                 }
            }
        } else {
            if (answerListBean.getResult() != null) {
                answerListBeanList.addAll(answerListBean.getResult());
                answerListAdapter.notifyDataSetChanged();
            }
            // A short or missing page ends paging: e.g. 7 rows returned switches on no-more, while
            // exactly 20 only completes this load and allows another.
            if (answerListBean.getResult() == null || answerListBean.getResult().size() < 20) {
                xrecyclerview.setFootViewText("拼命加载中", "");
                xrecyclerview.setNoMore(true);
            } else {
                xrecyclerview.loadMoreComplete();
            }
        }

    }

    @Override
    public void onError(int errorCode) {
        // The loading, refresh and load-more indicators are cleared, and a failed load-more
        // gives its page back so the next one asks for it again.
        clearLoading();
        xrecyclerview.refreshComplete();
        xrecyclerview.loadMoreComplete();
        // E.g. a failed request for page 3 returns pageIndex to 2, so the next load-more again
        // asks for 3; page 1 is never lowered to 0.
        if (pageIndex > 1) {
            pageIndex--;
        }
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

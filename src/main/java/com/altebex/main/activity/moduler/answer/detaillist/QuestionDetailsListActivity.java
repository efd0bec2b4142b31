/*
 * Shows one question with its replies: the question fills a header view above a paged reply list,
 * and replies load page by page through AnswerDetailsPresenter. Presenter calls go out from
 * initView, onResume, the refresh and load-more listener, click handlers and adapter callbacks,
 * and results come back through the IAnswerDetailsView methods below. pageIndex, loadingMore,
 * voteIndex and deleteReplyIndex are shared between a request and its callback, so each callback
 * acts on whatever page or row those fields name when the response arrives. The static pathin
 * decides whether resuming reloads the first page.
 */
package com.altebex.main.activity.moduler.answer.detaillist;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.GlideDownLoadImage;
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.moduler.answer.ninegridview.NineGridItem;
import com.altebex.main.activity.moduler.answer.ninegridview.NineGridViewAdapter;
import com.altebex.main.activity.moduler.answer.ninegridview.preview.NineGridViewGroup;
import com.altebex.main.activity.moduler.answer.postquestions.PostQuestionActivity;
import com.altebex.main.activity.moduler.answer.postquestions.ResultIntBean;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.popu.DeleteProblemPopup;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class QuestionDetailsListActivity extends BaseActivity<AnswerDetailsPresenter> implements IAnswerDetailsView, AnswerDetailsListAdapter.OnDeleteItemClickListener {
    @BindView(R.id.icon_finish)
    TextView iconFinish;

    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerview;
    AnswerDetailsListAdapter answerDetailsListAdapter;
    @BindView(R.id.img_reply)
    TextView imgReply;
    RelativeLayout relativeQuesheng;
    /**
     * Question id from the launching intent, 0 when the extra is absent; it goes with every
     * detail, reply, post and question-delete request.
     */
    private int id;
    /**
     * Rows shown by the adapter. A first-page response replaces this list object, and later pages
     * append to it.
     */
    private List<ReplyListBean.ResultBean> replyList = new ArrayList<>();
    private TextView tvContent, tvTitle, tvName;
    private ImageView imgHeadPortrait;
    private NineGridViewGroup nineGridViewGroup;//九宫图
    private BasePopupView deletePopu;
    private String title;
    private BasePopupView replyDeletePoPU;

    /**
     * Holds at most the one question from the last detail response, because onSuccess clears it
     * before adding.
     */
    private List<QuesInfoBean.ResultBean> answerListBeanList = new ArrayList<>();
    /**
     * Pages start at 1; onRefresh and onResume reset it to 1, and onLoadMore increments it before
     * requesting.
     */
    int pageIndex = 1;
    int pageSize = 20;
    /**
     * Row positions remembered when a delete or vote starts, read again by the matching success
     * callback.
     */
    int deleteReplyIndex = 0;
    int voteIndex = 0;
    /**
     * True only while a load-more request is pending, so onError knows whether to undo the page
     * increment.
     */
    private boolean loadingMore = false;

    /**
     * Shared by all instances. Resuming skips the reply reload only while it holds 2, and
     * onDestroy sets it back to 1.
     */
    public static int pathin = 1;

    /**
     * Whether the question text is expanded to 20 lines or collapsed to 4; each tap on the content
     * view flips it.
     */
    boolean isIsunfold = false;

    @Override
    public int bindLayout() {
        return R.layout.activity_question_details_list;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initView(View view) {
        ImmersionBar.with(this).transparentStatusBar().statusBarColor(R.color.dominant_hue).init();
        id = getIntent().getIntExtra("id", 0);
        title = getIntent().getStringExtra("title");
        // Loads only the question for the header; replies come from the refresh listener or
        // onResume.
        mPresenter.getProblemDetail(id);
        xrecyclerview.setLayoutManager(new LinearLayoutManager(this));
        xrecyclerview.setPullRefreshEnabled(true);
        xrecyclerview.setLoadingMoreEnabled(true);
        xrecyclerview.setRefreshProgressStyle(22);
        xrecyclerview.setLoadingMoreProgressStyle(0);
        xrecyclerview.setFootViewText("拼命加载中", "");
        // Inflating against the content view with attachToRoot false gives the header layout
        // params without adding it there; the recycler then adds it as its header.
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_question, (ViewGroup) findViewById(android.R.id.content), false);
        tvContent = headerView.findViewById(R.id.tv_content);
        tvTitle = headerView.findViewById(R.id.tv_title);
        tvName = headerView.findViewById(R.id.tv_name);
        imgHeadPortrait = headerView.findViewById(R.id.img_head_portrait);
        nineGridViewGroup = headerView.findViewById(R.id.nineGrid);
        relativeQuesheng = headerView.findViewById(R.id.relative_quesheng);
        xrecyclerview.addHeaderView(headerView);
        setRecyclerViewadapter();
    }

    @Override
    public void initDataAfter() {

    }

    /**
     * Builds a new adapter over the current replyList and registers the loading listener again;
     * onReplyListSuccess calls it after each first-page response so the adapter is built over the
     * replaced list.
     */
    private void setRecyclerViewadapter() {
        answerDetailsListAdapter = new AnswerDetailsListAdapter(replyList, QuestionDetailsListActivity.this, this, title);
        xrecyclerview.setAdapter(answerDetailsListAdapter);
        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                mPresenter.getReply(id, MainActivity.userId, pageIndex, pageSize);
            }

            @Override
            public void onLoadMore() {
                // The page number rises before the request. If it fails, onError lowers it again:
                // a failed page 3 leaves pageIndex at 2, so the next load-more asks for page 3
                // again.
                pageIndex++;
                loadingMore = true;
                mPresenter.getReply(id, MainActivity.userId, pageIndex, pageSize);
            }
        });

        //item点击事件
        answerDetailsListAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object o, int position) {

            }
        });
    }

    @Override
    public void onError(int code) {
        // Both indicators are stopped because the failed request may have been either a refresh or
        // a load-more.
        xrecyclerview.refreshComplete();
        xrecyclerview.loadMoreComplete();
        // Only a failed load-more past page 1 is rolled back; a failed refresh leaves pageIndex at
        // 1.
        if (loadingMore && pageIndex > 1) {
            pageIndex--;
        }
        loadingMore = false;
        ToastUtils.showToast(mContext, "请求失败");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        pathin = 1;
    }

    @Override
    public void setListener() {
        iconFinish.setOnClickListener(this);
        imgDelete.setOnClickListener(this);
        imgReply.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        // Handles the three click listeners registered in setListener; any other id does nothing.
        switch (v.getId()) {
            case R.id.img_reply:
                // Opens the answer editor for this question, passing its id and title with
                // entrance 2 and attachType true.
                Intent intent = new Intent(this, PostQuestionActivity.class);
                intent.putExtra("entrance", 2);
                intent.putExtra("attachId", id);
                intent.putExtra("title", title);
                intent.putExtra("attachType", true);
                startActivity(intent);
                break;
            case R.id.img_delete:
                // The question is deleted only when the user confirms in onEnter;
                // onPeoblemDeleteSuccess later dismisses this popup and closes the screen.
                deletePopu = new XPopup.Builder(this)
                        .popupAnimation(PopupAnimation.TranslateFromTop)
                        .asCustom(new DeleteProblemPopup(this, new DeleteProblemPopup.OnEnterListener() {
                            @Override
                            public void onEnter() {
                                mPresenter.delProblem(id);
                            }
                        }, "是否确认删除本条问答消息？"))
                        .show();
                break;
            case R.id.icon_finish:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(QuesInfoBean info) {
        answerListBeanList.clear();
        answerListBeanList.add(info.getResult());
        // The delete icon becomes visible only when the question's author id equals the signed-in
        // user's id; this method never hides it again.
        if (info.getResult().getUserId() == MainActivity.userId) {
            imgDelete.setVisibility(View.VISIBLE);
        }
        if (answerListBeanList != null && answerListBeanList.size() > 0) {
            // Each tap switches between 4 and 20 visible lines, keeping the current state in
            // isIsunfold.
            tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isIsunfold) {
                        isIsunfold = false;
                        tvContent.setMaxLines(4);
                    } else {
                        isIsunfold = true;
                        tvContent.setMaxLines(20);
                    }
                }
            });
            tvContent.setText(answerListBeanList.get(0).getSummary());
            tvTitle.setText(answerListBeanList.get(0).getTitle());
            tvName.setText(answerListBeanList.get(0).getUsername());
            GlideDownLoadImage.getInstance().myloadCircleImage(answerListBeanList.get(0).getHeadpic(), imgHeadPortrait);

            // Each picture URL serves as both the thumbnail and the full image. A null or empty
            // picture list hides the grid instead of setting an adapter.
            ArrayList<NineGridItem> list = new ArrayList<>();
            NineGridViewAdapter adapter;
            if (answerListBeanList.get(0).getCoPictures() != null) {
                if (answerListBeanList.get(0).getCoPictures().size() > 0) {
                    for (QuesInfoBean.ResultBean.CoPicturesBean bean : answerListBeanList.get(0).getCoPictures()) {
                        String url = bean.getPictureUrl();
                        list.add(new NineGridItem(url, url));
                    }
                    adapter = new NineGridViewAdapter(list);
                    nineGridViewGroup.setAdapter(adapter);
                } else {
                    nineGridViewGroup.setVisibility(View.GONE);
                }
            } else {
                nineGridViewGroup.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected AnswerDetailsPresenter createPresenter() {
        return new AnswerDetailsPresenter(this);
    }

    @Override
    public void onClickVoteSuccess(ResultIntBean info) {
        // The row changes only when the result text equals the exact message compared here; any
        // other result leaves the like state and count untouched.
        if (info.isResult().equals("保存成功！")) {
            ToastUtils.showToast(mContext, "点赞成功");
            // The count is adjusted locally: a reply showing 5 votes becomes liked and shows 6
            // without reloading the page.
            replyList.get(voteIndex).setIslike(true);
            replyList.get(voteIndex).setVote(replyList.get(voteIndex).getVote() + 1);
            answerDetailsListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCancelVoteSuccess(ResultIntBean info) {
        // Mirrors the vote case: an exact match unmarks the row at voteIndex and lowers its count
        // by one.
        if (info.isResult().equals("取消成功！")) {
            ToastUtils.showToast(mContext, "取消成功");
            replyList.get(voteIndex).setIslike(false);
            replyList.get(voteIndex).setVote(replyList.get(voteIndex).getVote() - 1);
            answerDetailsListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onReplyListSuccess(ReplyListBean info) {
        // Any reply response ends a pending load-more.
        loadingMore = false;
        // Page 1 replaces the list and shows the empty-state view when no replies came back; a
        // null result keeps the old list and leaves the empty-state view as it was.
        if (pageIndex == 1) {
            xrecyclerview.refreshComplete();
            if (info.getResult() != null) {
                replyList = info.getResult();
                setRecyclerViewadapter();
                if (replyList.size() > 0) {
                    relativeQuesheng.setVisibility(View.GONE);
                } else {
                    relativeQuesheng.setVisibility(View.VISIBLE);
                }
            }

        } else {
            // A null page counts as empty. Fewer rows than 20, the page size, marks the last page:
            // 7 appended rows switch load-more off, while a full 20 leaves it on.
            List<ReplyListBean.ResultBean> more = info.getResult() != null ? info.getResult() : new ArrayList<ReplyListBean.ResultBean>();
            replyList.addAll(more);
            if (more.size() < 20) {
                xrecyclerview.setFootViewText("拼命加载中", "");
                xrecyclerview.setNoMore(true);
            } else {
                xrecyclerview.loadMoreComplete();
            }
        }
        if (answerDetailsListAdapter != null) {
            answerDetailsListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onReplyDeleteSuccess(ResultIntBean info) {
        ToastUtils.showToast(mContext, "删除成功");
        // Dismisses the popup opened in onItemClick, then removes the row at the position stored
        // there.
        replyDeletePoPU.dismiss();
        answerDetailsListAdapter.removeToIndex(deleteReplyIndex);
        answerDetailsListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPeoblemDeleteSuccess(ResultIntBean info) {
        ToastUtils.showToast(mContext, "删除成功");
        // Dismisses the confirmation opened in widgetClick, then closes this screen.
        deletePopu.dismiss();
        finish();
    }

    @Override
    public void onItemClickVote(ReplyListBean.ResultBean item, int index) {
        // Stored so onClickVoteSuccess updates this row when the praise request returns.
        voteIndex = index;
        mPresenter.praise(MainActivity.userId, item.getId());
    }

    @Override
    public void onItemClickCancelVote(ReplyListBean.ResultBean item, int index) {
        voteIndex = index;
        mPresenter.delpraise(MainActivity.userId, item.getId());
    }

    @Override
    public void onItemClick(ReplyListBean.ResultBean item, int position) {
        // Remembers the position for onReplyDeleteSuccess; the reply is deleted by its own problem
        // id and id only once the user confirms.
        deleteReplyIndex = position;
        replyDeletePoPU = new XPopup.Builder(this)
                .asCustom(new DeleteProblemPopup(this, new DeleteProblemPopup.OnEnterListener() {
                    @Override
                    public void onEnter() {
                        mPresenter.delReply(item.getProblemId(), item.getId());
                    }
                }, "是否确认删除本条问答消息？")).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        String str = "-------" + pathin;

        // Any value other than 2 reloads page 1 on each resume, so a reply posted from
        // PostQuestionActivity appears on return unless pathin is 2.
        if (pathin != 2) {
            pageIndex = 1;
            mPresenter.getReply(id, MainActivity.userId, pageIndex, pageSize);
        }
    }
}

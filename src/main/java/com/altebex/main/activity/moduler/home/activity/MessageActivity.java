/*
 * Shows the user's messages as a paged, pull-to-refresh list and sends a tapped message to a video
 * live, voice live, offline course, task or commitment screen, or to a cancellation dialog. On
 * start it draws the cached first page at once if one exists, then asks ArticlePresenter for page
 * 1; each answer comes back through onLiveSuccess or onError. onLiveSuccess redraws only when the
 * new result's text differs from the cached one, and for page 1 it saves the result through
 * CacheNewMessageData, which hands the call to CacheAspect with a join point and a closure. The
 * list callbacks and the presenter callbacks share the page and loadingMore fields to track which
 * page is in flight.
 */
package com.altebex.main.activity.moduler.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.MyLinearLayoutManager;
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.moduler.commitment.CommitmentDetailsActivity;
import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.moduler.home.adapter.NewsListAdapter;
import com.altebex.main.activity.moduler.home.model.ArticleBean;
import com.altebex.main.activity.moduler.home.presenter.ArticlePresenter;
import com.altebex.main.activity.moduler.home.view.IArticleListView;
import com.altebex.main.activity.moduler.live.activity.VideoLiveDetailsActivity;
import com.altebex.main.activity.moduler.live.activity.VoiceLiveDetailsActivity;
import com.altebex.main.activity.Utils.SharedPreferencesUtils;
import com.altebex.main.activity.moduler.mine.modle.AllCompBeantwo;
import com.altebex.main.activity.moduler.offlineCourse.ui.activity.OffLineDerailsActivity;
import com.altebex.main.activity.moduler.task.TaskDetailsActivity;
import com.altebex.main.activity.views.dialog.BaseDialog;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 消息中心
 */
public class MessageActivity extends BaseActivity<ArticlePresenter> implements IArticleListView {
    /**
     * Static part of the join point for CacheNewMessageData, built once in initJoinPoints; the
     * Cache annotation read from that method is kept in the field below after the first call.
     */
    private static JoinPoint.StaticPart cacheNewMessageDataJp;
    private static Annotation cacheNewMessageDataAnno;
    @BindView(R.id.icon_finish)
    LinearLayout iconFinish;
    @BindView(R.id.te_title)
    TextView te_title;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;

    /**
     * Page of the last pull or load-more request, starting at 1; httpnew uses page == 1 to choose
     * between replacing the list and appending to it.
     */
    private int page = 1;
    // Set while a load-more request runs, so only its failure gives the page back.
    private boolean loadingMore = false;
    /**
     * Items asked for per request; a first page shorter than this ends paging.
     */
    private int pageSize = 10;
    private List<ArticleBean.ResultBean.MsgListBean> newwsList = new ArrayList<>();
    private NewsListAdapter newsListAdapter;
    @BindView(R.id.rl_quesheng)
    RelativeLayout rlQuesheng;

    static {
        // Runs when the class loads, so the static part exists before any CacheNewMessageData call
        // needs it.
        initJoinPoints();
    }

    //设置适配器
    private void setadapter() {
        MyLinearLayoutManager mlm = new MyLinearLayoutManager(this);
        mlm.setAutoMeasureEnabled(true);
        mlm.setOrientation(MyLinearLayoutManager.VERTICAL);
        xrecyclerview.setLayoutManager(mlm);
        xrecyclerview.setPullRefreshEnabled(true);
        xrecyclerview.setLoadingMoreEnabled(true);
        // Pull resets to page 1, and load-more advances the page and flags it, so that onError can
        // step back if that request fails.
        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                mPresenter.getNewMessage(MainActivity.memberId, MainActivity.coid, page, pageSize);
            }

            @Override
            public void onLoadMore() {
                clearLoading();
                // Example: at page 1 this requests page 2; if that fails, onError sets page back
                // to 1, so the next load-more asks for page 2 again.
                page++;
                loadingMore = true;
                mPresenter.getNewMessage(MainActivity.memberId, MainActivity.coid, page, pageSize);
            }
        });
        xrecyclerview.setAdapter(newsListAdapter);

        newsListAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object o, int position) {
                // Message type 2 only shows a cancellation dialog, type 1 branches on the content
                // type below, and any other type does nothing.
                final ArticleBean.ResultBean.MsgListBean msgListBean = (ArticleBean.ResultBean.MsgListBean) o;
                if (msgListBean.getCmMsgtype() == 2) {
                    final BaseDialog setdialog = new BaseDialog(MessageActivity.this);
                    setdialog.setTextTv("您的《" + msgListBean.getTaskName() + "》" + msgListBean.getMsgContentTypeMessage() + "任务已被取消");
                    setdialog.setOneButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            setdialog.dissmiss();
                        }
                    }, "确定", "#5CC04F");
                    setdialog.show();
                } else if (msgListBean.getCmMsgtype() == 1) {
                    // Content type 2 leads to the video live screen, 3 to the offline course, 1 to
                    // the task, 4 to the voice live screen and 5 to a commitment check; other
                    // values do nothing.
                    final int MsgcontentType = msgListBean.getCmMsgcontenttype();
                    if (MsgcontentType == 2) {
                        // Task state 2 shows the cancellation dialog, 1 opens the live, 3 shows a
                        // toast that it was deleted, and other states do nothing.
                        if (msgListBean.getTaskState() == 2) {
                            final BaseDialog setdialog = new BaseDialog(MessageActivity.this);
                            setdialog.setTextTv("您的《" + msgListBean.getTaskName() + "》" + msgListBean.getMsgContentTypeMessage() + "任务已被取消");
                            setdialog.setOneButton(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    setdialog.dissmiss();
                                }
                            }, "确定", "#5CC04F");
                            setdialog.show();
                        } else if (msgListBean.getTaskState() == 1) {
                            Intent intent = new Intent(MessageActivity.this, VideoLiveDetailsActivity.class);
                            intent.putExtra("ID", msgListBean.getCmMsgcontentid());
                            // The live id is also saved under LiveID in shared preferences,
                            // besides being put in the intent.
                            SharedPreferencesUtils.setParam(MessageActivity.this, "LiveID", msgListBean.getCmMsgcontentid());
                            intent.putExtra("LiState", msgListBean.getTaskState());
                            startActivity(intent);
                        } else if (msgListBean.getTaskState() == 3) {
                            Toast.makeText(MessageActivity.this, "直播已删除", Toast.LENGTH_SHORT).show();
                        }
                    } else if (MsgcontentType == 3) {
                        Intent intent = new Intent(MessageActivity.this, OffLineDerailsActivity.class);
                        intent.putExtra("Otid", msgListBean.getCmMsgcontentid());
                        intent.putExtra("type", 1);
                        intent.putExtra("title", msgListBean.getTaskName());
                        intent.putExtra("taskId", msgListBean.getCmMsgofflinetaskid());
                        startActivity(intent);
                    }else if (MsgcontentType == 1) {
                        //isOverdue是否过期
                        boolean isOverdue = false;
                        // Only my-task state 1 marks the task overdue; 0 and every other value
                        // leave it false.
                        if (msgListBean.getMyTaskState() == 0) {
                            isOverdue = false;
                        } else if (msgListBean.getMyTaskState() == 1) {
                            isOverdue = true;
                        }
                        //true 未开始
                        long nowTime = System.currentTimeMillis();
                        long beginTime = msgListBean.getBeginTime();
                        long endTime = msgListBean.getEndTime();
                        boolean isStart;
                        // isStart is true only while the current time is before beginTime. For
                        // example, a beginTime one hour from now gives true, and one that has
                        // passed gives false.
                        if (nowTime >= beginTime) {
                            isStart = false;
                        } else {
                            isStart = true;
                        }
                        Intent intent = new Intent(MessageActivity.this, TaskDetailsActivity.class);
                        intent.putExtra("TASKID", msgListBean.getCmMsgcontentid());
                        intent.putExtra("TASKNAME", msgListBean.getTaskName() + "");
                        intent.putExtra("TA_TimeType", msgListBean.getTaTimetype());
                        intent.putExtra("isOverdue", isOverdue);
                        intent.putExtra("isStart", isStart);
                        startActivity(intent);
                    } else if (MsgcontentType == 4) {
                        if (msgListBean.getTaskState() == 2) {
                            final BaseDialog setdialog = new BaseDialog(MessageActivity.this);
                            setdialog.setTextTv("您的《" + msgListBean.getTaskName() + "》" + msgListBean.getMsgContentTypeMessage() + "任务已被取消");
                            setdialog.setOneButton(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    setdialog.dissmiss();
                                }
                            }, "确定", "#5CC04F");
                            setdialog.show();
                        } else if (msgListBean.getTaskState() == 1) {
                            Intent intent = new Intent(MessageActivity.this, VoiceLiveDetailsActivity.class);
                            intent.putExtra("ID", msgListBean.getCmMsgcontentid());
                            startActivity(intent);
                        } else if (msgListBean.getTaskState() == 3) {
                            Toast.makeText(MessageActivity.this, "语音微课已删除", Toast.LENGTH_SHORT).show();
                        }
                    } else if (MsgcontentType == 5) {
                        int actionId = msgListBean.getCmMsgcontentid();
                        // The check runs through the presenter; the details screen, or a toast
                        // explaining why it can't open, follows in onCheckSuccess.
                        mPresenter.checkPowerAction(actionId, MainActivity.memberId);
                        if (msgListBean.getCmMsgPromisesState() != 2 && msgListBean.getCmMsgPromisesState() != 3
                                && msgListBean.getCmMsgPromisesState() != 5 && msgListBean.getCmMsgPromisesState() != 1
                                && msgListBean.getCmMsgPromisesState() != 4) {
                            msgListBean.getCmMsgPromisesState();
                        }
                    }
                }
            }
        });
    }

    @Override
    protected ArticlePresenter createPresenter() {
        return new ArticlePresenter(this);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void widgetClick(View v) {
        // initView registers this activity as the click listener of icon_finish, so tapping it
        // closes the screen.
        switch (v.getId()) {
            case R.id.icon_finish:
                finish();
                break;
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_message;
    }

    @Override
    public View bindView() {
        return null;
    }

    private static void initJoinPoints() {
        // Describes CacheNewMessageData's modifiers, declaring class, parameter types and names,
        // and return type for the join points that method builds.
        Factory factory = new Factory("MessageActivity.java", MessageActivity.class);
        cacheNewMessageDataJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "CacheNewMessageData", "com.altebex.main.activity.moduler.home.activity.MessageActivity", "com.altebex.main.activity.moduler.home.model.ArticleBean$ResultBean:int:int", "resultBean:coid:memberId", "", "java.lang.Object"), 400);
    }

    @Override
    public void initDataAfter() {
        // Asks for page 1 with a literal and leaves the page field as it is, which is 1 at start.
        mPresenter.getNewMessage(MainActivity.memberId, MainActivity.coid, 1, pageSize);
    }

    /**
     * Runs when the aspect proceeds and returns the given result unchanged, so CacheAspect
     * receives this same resultBean as the method's value.
     */
    static final Object cacheNewMessageDataBody(MessageActivity thisObj, ArticleBean.ResultBean resultBean, int coid, int memberId, JoinPoint joinPoint) {
        return resultBean;
    }

    @cn.com.superLei.aoparms.annotation.Cache
    public Object CacheNewMessageData(ArticleBean.ResultBean resultBean, int coid, int memberId) {
        // The args array must keep the order activity, resultBean, coid, memberId, join point,
        // because CacheNewMessageDataClosure reads its state by those indexes and ends in
        // cacheNewMessageDataBody.
        try {
            cn.com.superLei.aoparms.aspect.CacheAspect aspectInvoker = cn.com.superLei.aoparms.aspect.CacheAspect.aspectOf();
            JoinPoint joinPoint = Factory.makeJP(cacheNewMessageDataJp, this, this, new Object[]{resultBean, Conversions.intObject(coid), Conversions.intObject(memberId)});
            Object[] args = {this, resultBean, Conversions.intObject(coid), Conversions.intObject(memberId), joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new CacheNewMessageDataClosure(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = cacheNewMessageDataAnno;
            // The annotation is read by reflection only on the first call and reused from the
            // static field after that.
            if (annotation == null) {
                annotation = MessageActivity.class.getDeclaredMethod("CacheNewMessageData", new Class[]{ArticleBean.ResultBean.class, Integer.TYPE, Integer.TYPE}).getAnnotation(cn.com.superLei.aoparms.annotation.Cache.class);
                cacheNewMessageDataAnno = annotation;
            }
            return aspectInvoker.cacheMethod(proceedingJoinPoint, (cn.com.superLei.aoparms.annotation.Cache) annotation);
        } catch (Throwable throwable) {
            // Passes the aspect's exceptions, checked ones included, on to the caller without
            // wrapping.
            throw rethrow(throwable);
        }
    }

    public void getNewMessage_Page_One() {
        // Key text made from this method name's counterpart and the current coid and memberId;
        // onLiveSuccess reads the same form, so renaming CacheNewMessageData or its parameters
        // means checking both keys.
        String key = "CacheNewMessageData(coid=" + MainActivity.coid + "|memberId=" + MainActivity.memberId + ")";
        String dashedKey = key + "---------------------";
        ArticleBean.ResultBean resultBean = (ArticleBean.ResultBean) cn.com.superLei.aoparms.common.utils.ArmsCache.get(this).getAsObject(key);
        // A cached page is drawn at once, and because page is still 1 here httpnew replaces the
        // list. Without a cache, a loading dialog stays up until onLiveSuccess or onError calls
        // clearLoading.
        if (null != resultBean) {
            httpnew(resultBean);
        } else {
            showLoading("");
        }
    }

    public void httpnew(ArticleBean.ResultBean resultBean) {
        // Page 1 replaces the adapter's whole list; later pages are appended to it.
        if (page == 1) {
            xrecyclerview.setNoMore(false);
            List<ArticleBean.ResultBean.MsgListBean> msgList = resultBean.getMsgList();
            newsListAdapter.notifyDataSetChanged();
            newsListAdapter.setListAll(msgList);
            // Example: a first page of 7 items is under pageSize 10, so the footer shows no more;
            // 0 items also shows the empty-state layout rlQuesheng.
            if (msgList.size() < pageSize) {
                xrecyclerview.setLoadingMoreEnabled(true);
                xrecyclerview.setNoMore(true);
            }
            if (msgList.size() == 0) {
                rlQuesheng.setVisibility(View.VISIBLE);
            } else {
                rlQuesheng.setVisibility(View.GONE);
            }
            xrecyclerview.refreshComplete();
        } else {
            List<ArticleBean.ResultBean.MsgListBean> msgList = resultBean.getMsgList();
            // Later pages end paging when the list is null or has fewer than a literal 10 items;
            // otherwise the footer is reset for the next load.
            if (resultBean.getMsgList() == null || resultBean.getMsgList().size() < 10) {
                xrecyclerview.setFootViewText("拼命加载中", "");
                xrecyclerview.setNoMore(true);
            } else {
                xrecyclerview.loadMoreComplete();
            }
            newsListAdapter.addItemsToLast(msgList);
            newsListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView(View view) {
        ImmersionBar.with(this).transparentStatusBar().statusBarColor(R.color.lvv).init();
        iconFinish.setOnClickListener(this);
        te_title.setText(getIntent().getStringExtra("TITLE"));//标题名字赋值
        // The adapter must exist before setadapter attaches it and before the cached page is
        // drawn; its callback lets it dismiss the loading dialog.
        newsListAdapter = new NewsListAdapter(newwsList, MessageActivity.this, new NewsListAdapter.Interface() {
            @Override
            public void onLoadDialogClear() {
                clearLoading();
            }
        });
        setadapter();
        getNewMessage_Page_One();
    }

    @Override
    public void onError() {
        // Both indicators are ended because either a pull or a load-more may have failed; only a
        // failed load-more gives its page back, and page never drops below 1.
        clearLoading();
        xrecyclerview.refreshComplete();
        xrecyclerview.loadMoreComplete();
        if (loadingMore && page > 1) {
            page--;
        }
        loadingMore = false;
    }

    @Override
    public void onLiveSuccess(final ArticleBean resultBean) {
        // Cleared first, because a success means no page needs to be given back.
        loadingMore = false;
        String key = "CacheNewMessageData(coid=" + MainActivity.coid + "|memberId=" + MainActivity.memberId + ")";
        ArticleBean.ResultBean resultBean1 = (ArticleBean.ResultBean) cn.com.superLei.aoparms.common.utils.ArmsCache.get(this).getAsObject(key);
        // With no cache entry this is s, so the new data counts as changed unless its text is
        // exactly s.
        final String res1 = null != resultBean1 ? resultBean1.toString() : "s";      //缓存数据
        String res2 = null != resultBean ? resultBean.getResult().toString() : "ss";    //新获取的数据
        //比较缓存数据与新数据
        Observable.just(res1).contains(res2).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean integer) throws Exception {
                if (integer) {//数据未变化
                    clearLoading();
                    xrecyclerview.refreshComplete();
                    xrecyclerview.loadMoreComplete();
                } else {//数据有变化时刷新列表
                    clearLoading();
                    xrecyclerview.loadMoreComplete();
                    httpnew(resultBean.getResult());
                    // Only page 1 is saved, which is the page getNewMessage_Page_One reads back on
                    // the next start.
                    if (page == 1) {
                        CacheNewMessageData(resultBean.getResult(), MainActivity.coid, MainActivity.memberId);//  数据保存
                    }
                }
            }
        });
    }

    @Override
    public void onCpSuccess(AllCompBeantwo.BodyBean bodyBean) {

    }

    @Override
    public void onCheckSuccess(PVNumBean pvNumBean, int actionId, int cnId) {
        // A true result opens the commitment details with the checked action id and cnId; a false
        // one shows a toast that the commitment was cancelled.
        if (pvNumBean.isResult()) {
            Intent intent = new Intent(mContext, CommitmentDetailsActivity.class);
            intent.putExtra("actionId", actionId);
            intent.putExtra("cnId", cnId);
            startActivity(intent);
        } else {
            ToastUtils.showToast(mContext, "执行承诺书已取消,暂时不能查看");
        }

    }

    //不经包装地重新抛出异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets T be inferred as RuntimeException at the call site, so a checked
        // throwable leaves unchanged; the method never returns, and its return type lets callers
        // write throw rethrow(...).
        throw (T) thrown;
    }
}

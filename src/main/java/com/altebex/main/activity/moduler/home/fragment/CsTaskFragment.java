/*
 * Shows the member's study tasks in pages of 10, with done and outstanding counts, an empty-state
 * view, and skeleton rows while a request is pending. initView builds the list, the refresh header
 * and footer, and the banner. onResume, pull-to-refresh and load-more all call the presenter's
 * getStudyTask with the shared pageIndex, and the presenter answers through onSuccess or onError.
 * Both callbacks read pageIndex to decide whether to replace rows or append them. onError also
 * rolls back a failed load-more so the same page is asked for again. Tapping a row opens
 * TaskDetailsActivity for that task.
 */
package com.altebex.main.activity.moduler.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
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
import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.GlideDownLoadImage;
import com.altebex.main.activity.base.BaseFragment;
import com.altebex.main.activity.moduler.document.ui.IView.IStudyTaskView;
import com.altebex.main.activity.moduler.document.ui.adapter.StudyTaskAdapter;
import com.altebex.main.activity.moduler.document.ui.model.TaskLBean;
import com.altebex.main.activity.moduler.document.ui.persenter.StudyTaskPresenter;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.home.weight.customtab.ArcHeaderView;
import com.altebex.main.activity.moduler.task.TaskDetailsActivity;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * Implements IStudyTaskView so the presenter can hand results back, and CustomAdapt so the screen
 * is scaled against its own design width.
 */
public class CsTaskFragment extends BaseFragment<StudyTaskPresenter> implements IStudyTaskView, CustomAdapt {

    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.arc_title)
    TextView arcTitle;
    @BindView(R.id.image_qyhead)
    ImageView image_qyhead;
    @BindView(R.id.tv_uncomplete)
    TextView tvUncomplete;
    @BindView(R.id.relative_no)
    RelativeLayout relativeNo;
    @BindView(R.id.swiperefreshlayout)
    SmartRefreshLayout swipeRefreshLayout;
    @BindView(R.id.xry_tasklist)
    XRecyclerView xrecyclerview;
    private ArcHeaderView mArcHeaderView;
    /**
     * Starts empty so the adapter can be built before any data arrives, and is reassigned to the
     * task list of each page-1 response.
     */
    private List<TaskLBean.ResultBean.TaskListBean > studyTaskBeans = new ArrayList<>();
    private StudyTaskAdapter listAdapter;
    /**
     * Page number of the latest request, starting at 1; refresh and onResume reset it, load-more
     * advances it before calling, and onError undoes that advance.
     */
    int pageIndex = 1;
    /**
     * Placeholder rows that stay over the list until onSuccess or onError hides them.
     */
    private SkeletonScreen skeletonScreen;

    @Override
    protected StudyTaskPresenter createPresenter() {
        return new StudyTaskPresenter(this);
    }

    /**
     * 初始化任务列表
     */
    private void setListAdapter() {
        listAdapter = new StudyTaskAdapter(studyTaskBeans, getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);  //设置RecyclerView滑动方向
        xrecyclerview.setLayoutManager(layoutManager);
        // The list's own pull and load-more are switched off because the SmartRefreshLayout
        // listeners set in initView drive both.
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLoadingMoreEnabled(false);
        // Returning false leaves every touch unconsumed, so the list still scrolls and its items
        // still receive taps.
        xrecyclerview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // The real adapter is set first and then handed to Skeleton, which shows 5 shimmering
        // item_skeleton_task rows in its place until hide() restores it.
        xrecyclerview.setAdapter(listAdapter);
        // 加载时显示骨架屏
        skeletonScreen = Skeleton.bind(xrecyclerview)
                .adapter(listAdapter)
                .shimmer(true)
                .angle(10)
                .frozen(false)
                .duration(1000)
                .color(R.color.shimmer_color)
                .count(5)
                .load(R.layout.item_skeleton_task)
                .show();

        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, Object itemData,int position) {
                // The cast assumes every row holds a TaskListBean; the task's id and name reach
                // the details screen as the TASKID and TASKNAME extras.
                TaskLBean.ResultBean.TaskListBean taskListBean =(TaskLBean.ResultBean.TaskListBean)itemData;
                Intent intent = new Intent(getContext(),TaskDetailsActivity.class);
                intent.putExtra("TASKID",taskListBean.getTA_ID());
                intent.putExtra("TASKNAME",taskListBean.getTA_Name());
                startActivity(intent);
            }
        });
    }
    @Override
    public int bindLayout() {
        return R.layout.fragment_task_list;
    }

    @Override
    public void initView(final View view) {
        // These are static setters, so the white header and blue footer become defaults for
        // SmartRefreshLayout as a whole rather than settings on this one instance.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {//设置全局默认头布局
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                ClassicsHeader classicsHeader = new ClassicsHeader(context);
                classicsHeader.setAccentColor(Color.WHITE);
                return classicsHeader;
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {//设置全局默认底部布局
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                ClassicsFooter classicsFooter = new ClassicsFooter(context);
                classicsFooter.setAccentColor(Color.parseColor("#4b9afb"));
                return classicsFooter;
            }
        });
        setListAdapter();
        // The arc header has no @BindView field, so it is looked up by hand here, and its two
        // gradient colors are set once.
        mArcHeaderView = view.findViewById(R.id.header_view);
        mArcHeaderView.setColor(Color.parseColor("#FF6EB6EF"), Color.parseColor("#FF2C93E2"));
        // The company logo comes from shared preferences and is drawn cropped to a circle.
        GlideDownLoadImage.getInstance().loadCircleImage(ExamAdminApplication.sharedPreferences.readQYLogo(),image_qyhead);
        xrecyclerview.setNestedScrollingEnabled(false);
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() { // 刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh always restarts from page 1, asking for 10 rows per page.
                pageIndex = 1;
                mPresenter.getStudyTask(MainActivity.memberId, MainActivity.coid, pageIndex, 10, 2, 0);
            }
        });
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() { // 加载
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page number advances before the request is sent; onError steps it back if
                // the request fails.
                pageIndex += 1;
                mPresenter.getStudyTask(MainActivity.memberId, MainActivity.coid, pageIndex, 10, 2, 0);
            }
        });
        // The banner title is the company's full name, read from shared preferences.
        arcTitle.setText(ExamAdminApplication.sharedPreferences.readCOALLNAME());
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The status bar styling is reapplied only when this fragment is shown again: light status
        // bar text over a white bar.
        if (!hidden) {
            ImmersionBar.with(this).fitsSystemWindows(true).init();
            ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).statusBarColor(R.color.white).init();
        }
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page 1, so coming back from TaskDetailsActivity shows fresh counts
        // and rows.
        pageIndex = 1;
        mPresenter.getStudyTask(MainActivity.memberId, MainActivity.coid, pageIndex, 10, 2, 0);
    }

    @Override
    public void onError(int code) {
        // A page-1 failure just ends the refresh. A later failure also undoes the page advance: if
        // loading page 3 fails, pageIndex goes back to 2, so the next load-more asks for page 3
        // again.
        if (pageIndex == 1) {
            swipeRefreshLayout.finishRefresh(false);
        } else {
            pageIndex -= 1;
            swipeRefreshLayout.finishLoadMore(false);
        }
        // Hidden on failure as well, so the placeholder rows never stay up after an error.
        skeletonScreen.hide();
    }

    @Override
    public void onSuccess(TaskLBean studyTaskBean) {
        if (studyTaskBean != null) {
            relativeNo.setVisibility(View.GONE);
            // The empty-string prefix turns the int into text; passing the int itself would call
            // setText(int) and treat it as a string resource id.
            tvComplete.setText("" + (studyTaskBean.getResult().getMemberTaskNum().getDone()));
            // Outstanding is the total minus done; for example, 12 tasks with 5 done shows 7.
            tvUncomplete.setText("" + (studyTaskBean.getResult().getMemberTaskNum().getAllNum() - studyTaskBean.getResult().getMemberTaskNum().getDone()));
            if (pageIndex == 1) {
                swipeRefreshLayout.finishRefresh(true);
                // Page 1 replaces both the field and the adapter contents; a first page shorter
                // than 10 rows means there are no further pages.
                studyTaskBeans = studyTaskBean.getResult().getTaskList();
                listAdapter.setListAll(studyTaskBeans);
                if (studyTaskBeans.size() == 0) {
                    relativeNo.setVisibility(View.VISIBLE);
                } else {
                    relativeNo.setVisibility(View.GONE);
                    if (studyTaskBeans.size() < 10) {
                        isNoMore = true;
                    } else {
                        isNoMore = false;
                    }
                }
            } else {
                // Later pages are appended. A page under 10 rows is the last one, so the footer is
                // finished with its no-more-data flag set.
                listAdapter.addItemsToLast(studyTaskBean.getResult().getTaskList());
                if (studyTaskBean.getResult().getTaskList().size() < 10) {
                    isNoMore = true;
                    swipeRefreshLayout.finishLoadMore(0, true, true);
                } else {
                    isNoMore = false;
                }
                if (studyTaskBeans.size() == 0) {
                    relativeNo.setVisibility(View.VISIBLE);
                } else {
                    relativeNo.setVisibility(View.GONE);
                }
                swipeRefreshLayout.finishLoadMore();
            }
        } else {
            // A null response is shown as an empty list.
            relativeNo.setVisibility(View.VISIBLE);
        }
        skeletonScreen.hide();
    }

    @Override
    public boolean isBaseOnWidth() {
        // With getSizeInDp, AndroidAutoSize scales this screen so its width counts as 375 dp.
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }

    @BindView(R.id.ntsv)
    NestedScrollView nestedScrollView;
    /**
     * Set from each page's size in onSuccess.
     */
    private boolean isNoMore = false;
}

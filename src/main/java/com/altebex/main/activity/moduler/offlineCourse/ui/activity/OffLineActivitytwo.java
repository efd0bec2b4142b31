/*
 * Shows one paged, pull-to-refresh list: offline courses when the "type" extra is 1, survey tasks
 * otherwise. Two header menus, built as popups, set the sort code `order` and the status code
 * `state`. Every load, whether from resume, refresh, load-more or a menu pick, reads `pageIndex`,
 * `state` and `order` as shared fields. A load first renders any page stored in ArmsCache under a
 * key built from those fields, then asks the presenter. The success callbacks compare the fresh
 * body's text with the cached copy and only re-render, and for page 1 re-store it through the
 * `@Cache` methods, when the two differ.
 */
package com.altebex.main.activity.moduler.offlineCourse.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.moduler.document.ui.adapter.PopstudytaskAdapter;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.home.model.PopHomeBean;
import com.altebex.main.activity.moduler.offlineCourse.Iview.IOffLineViewtwo;
import com.altebex.main.activity.moduler.offlineCourse.mode.OffLinesBeanTwo;
import com.altebex.main.activity.moduler.offlineCourse.mode.TaskListBean;
import com.altebex.main.activity.moduler.offlineCourse.presenter.OffLinePresentertwo;
import com.altebex.main.activity.moduler.offlineCourse.ui.adapter.OffLineAdaptertewo;
import com.altebex.main.activity.moduler.offlineCourse.ui.adapter.TaskListAdapter;
import com.altebex.main.activity.moduler.tab.Main5Activity;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import cn.com.superLei.aoparms.annotation.Cache;
import cn.com.superLei.aoparms.aspect.CacheAspect;
import cn.com.superLei.aoparms.common.utils.ArmsCache;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class OffLineActivitytwo extends BaseActivity<OffLinePresentertwo> implements IOffLineViewtwo {
    private static Annotation cacheAllOffLineListAnno;
    private static Annotation cacheSurveyTaskListAnno;
    /**
     * Both static parts are created in the static initializer, so they exist before either cache
     * method builds a join point from them.
     */
    private static JoinPoint.StaticPart cacheAllOffLineListJp;
    private static JoinPoint.StaticPart cacheSurveyTaskListJp;

    /**
     * Only created by setadapteroff, that is when type is 1; every use of it below sits inside a
     * type == 1 branch.
     */
    OffLineAdaptertewo adaptertewo;
    @BindView(R.id.recyc)
    XRecyclerView recyc;

    /**
     * Set by this instance's initView. A missing "type" extra gives 0, which selects the survey
     * task list.
     */
    private int type;
    @BindView(R.id.linear_center)
    LinearLayout linear_center;
    @BindView(R.id.img_tbth)
    ImageView img_tbth;
    @BindView(R.id.img_letf)
    ImageView img_letf;
    @BindView(R.id.te_title)
    TextView te_title;
    @BindView(R.id.radioButton_th)
    RadioButton radioButton_th;
    @BindView(R.id.radioButton_letf)
    RadioButton radioButton_letf;
    @BindView(R.id.icon_finish)
    LinearLayout iconFinish;
    @BindView(R.id.imag_search)
    ImageView imag_search;
    @BindView(R.id.relative_letf)
    RelativeLayout relative_letf;
    @BindView(R.id.relative_th)
    RelativeLayout relative_th;
    /**
     * One field serves both header menus; each header tap replaces it with a new window.
     */
    private PopupWindow sortPopupWindow;
    /**
     * The list inside whichever popup was built last; setListViewParamstwo/th set its adapter.
     */
    private XRecyclerView mListViewSortPop;
    @BindView(R.id.relat_no)
    RelativeLayout relat_no;


    /**
     * Sort options for the left menu, rebuilt from nametwo on each tap of that header.
     */
    private List<PopHomeBean> sortListtwo = new ArrayList<>();
    /**
     * Status options for the right menu, rebuilt from nameth on each tap of that header.
     */
    private List<PopHomeBean> sortListth = new ArrayList<>();
    /**
     * 1-based page requested next. Refresh, resume and menu picks set it to 1, load-more adds 1,
     * and a failed request takes the last step back.
     */
    int pageIndex = 1;
    /**
     * Rows shown in offline-course mode; the adapter holds this same list, so mutate it and then
     * notify the adapter.
     */
    private List<OffLinesBeanTwo.BodyBean.ResultBean> datalist = new ArrayList<>();
    /**
     * Rows shown in survey-task mode, shared with taskListAdapter the same way.
     */
    private List<TaskListBean.BodyBean.ResultBean> tasklist = new ArrayList<>();
    private TaskListAdapter taskListAdapter;
    /**
     * Index i of this array is the status code getrightint gives its label (0 to 4).
     */
    private String[] nameth = new String[]{"全部状态", "未开始", "进行中", "已结束", "已完成"};
    /**
     * Index i of this array is the sort code getliftint gives its label (0 to 5).
     */
    private String[] nametwo = new String[]{"开始时间升序", "开始时间降序", "结束时间升序", "结束时间降序", "任务等级升序", "任务等级降序"};

    /**
     * Read from preferences once in initView; used by survey requests and by both cache keys.
     */
    private String memberId;
    private String coid;
    /**
     * 排序
     */
    int state = 0;
    /**
     * Sort code sent with every request. It starts at 0, the first entry of nametwo.
     */
    int order = 0;

    static {
        // Runs once, when the class is loaded.
        initJoinPoints();
    }

    // Static join point descriptions used by the woven cache advice
    private static void initJoinPoints() {
        Factory factory = new Factory("OffLineActivitytwo.java", OffLineActivitytwo.class);
        cacheAllOffLineListJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "CacheAllOffLineList",
                "com.altebex.main.activity.moduler.offlineCourse.ui.activity.OffLineActivitytwo",
                "com.altebex.main.activity.moduler.offlineCourse.mode.OffLinesBeanTwo$BodyBean:int:int:int:int:java.lang.String:int",
                "bodyBean:memberId:coid:state:order:search:pageIndex", "", "java.lang.Object"), 685);
        cacheSurveyTaskListJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "CacheSurveyTaskList",
                "com.altebex.main.activity.moduler.offlineCourse.ui.activity.OffLineActivitytwo",
                "com.altebex.main.activity.moduler.offlineCourse.mode.TaskListBean$BodyBean:int:int:int:int:java.lang.String:int",
                "bodyBean:memberId:coid:state:order:search:pageIndex", "", "java.lang.Object"), 712);
    }

    /**
     * 任务等级升序=4 ; 任务等级降序=5、
     * 开始时间升序=0;开始时间降序=1;结束时间升序=2;结束时间降序=3;
     * 任务状态0、全部1、未开始2、进行中3、结束4、已完成
     */
    private void getliftint(String s) {
        // A new sort starts again from the first page.
        pageIndex = 1;
        // Matches the exact label text. For "结束时间降序", index 3 of nametwo, order becomes 3. An
        // unknown label leaves order as it was.
        switch (s) {
            case "开始时间升序":
                order = 0;
                break;
            case "开始时间降序":
                order = 1;
                break;
            case "结束时间升序":
                order = 2;
                break;
            case "结束时间降序":
                order = 3;
                break;
            case "任务等级升序":
                order = 4;
                break;
            case "任务等级降序":
                order = 5;
                break;
        }
    }

    private void getrightint(String s) {
        // A new status filter starts again from the first page.
        pageIndex = 1;
        // Same label matching as getliftint. "进行中", index 2 of nameth, sets state to 2.
        switch (s) {
            case "全部状态":
                state = 0;
                break;
            case "未开始":
                state = 1;
                break;
            case "进行中":
                state = 2;
                break;
            case "已结束":
                state = 3;
                break;
            case "已完成":
                state = 4;
                break;
        }
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_off_line_activitytwo;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    protected OffLinePresentertwo createPresenter() {
        return new OffLinePresentertwo(this);
    }

    @Override
    public void initView(View view) {
        // Sets up the status bar before the views are filled.
        ImmersionBarUtil.ImmersionBarWHITE(this);
        te_title.setText(getIntent().getStringExtra("TITLE"));
        memberId = ExamAdminApplication.sharedPreferences.readMemberId();
        coid = ExamAdminApplication.sharedPreferences.readCoid();
        // Without the extra this is 0, so the survey-task branch is taken everywhere below.
        type = getIntent().getIntExtra("type", 0);
        recyc.setLayoutManager(new LinearLayoutManager(this));
        recyc.setPullRefreshEnabled(true);
        recyc.setLoadingMoreEnabled(true);
        // Both gestures reuse the current state and order; only pageIndex differs.
        recyc.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                // The course request re-reads member and company ids from preferences; the task
                // request uses the values cached in the fields.
                if (type == 1) {
                    mPresenter.getAllOffLineList(ExamAdminApplication.sharedPreferences.readMemberId(), ExamAdminApplication.sharedPreferences.readCoid(), state, order, null, pageIndex);
                } else {
                    mPresenter.getSurveyTaskList(memberId, coid, state, order, null, pageIndex);
                }
                // Ends the pull animation as soon as the request is issued, not when its result
                // arrives.
                recyc.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request so the request asks for the next page.
                // onError/onErrortasklist undo this if it fails.
                pageIndex++;
                if (type == 1) {
                    mPresenter.getAllOffLineList(ExamAdminApplication.sharedPreferences.readMemberId(), ExamAdminApplication.sharedPreferences.readCoid(), state, order, null, pageIndex);
                } else {
                    mPresenter.getSurveyTaskList(memberId, coid, state, order, null, pageIndex);
                }
            }
        });
        // Picks the adapter once; type does not change for the life of this instance.
        if (type == 1) {
            setadapteroff();
        } else {
            setadaptertask();
        }

    }

    @Override
    public void initDataAfter() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The spinner is cleared by clearLoading in the success or error paths, or via the cache
        // read.
        showLoading("");

        pageIndex = 1;
        if (type == 1) {
            // Old rows are removed and the adapter notified before the cached page is drawn, so
            // stale rows never mix with page 1.
            datalist.clear();
            adaptertewo.notifyDataSetChanged();
            // The cached page is drawn at once if present; the network reply that follows is
            // compared against it in onSuccess.
            GetCacheAllOffLineList();
            mPresenter.getAllOffLineList(ExamAdminApplication.sharedPreferences.readMemberId(), ExamAdminApplication.sharedPreferences.readCoid(), state, order, null, pageIndex);
        } else {
            tasklist.clear();
            taskListAdapter.notifyDataSetChanged();
            GetCacheSurveyTaskList();
            mPresenter.getSurveyTaskList(memberId, coid, state, order, null, pageIndex);
        }


    }

    private void setadaptertask() {
        // The adapter is handed tasklist itself, so later addAll/clear calls on tasklist show up
        // after notifyDataSetChanged.
        taskListAdapter = new TaskListAdapter(tasklist, this);
        recyc.setAdapter(taskListAdapter);
        taskListAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                Intent intent = new Intent(OffLineActivitytwo.this, OffLineDerailsActivity.class);
                // position indexes tasklist directly, so it must stay in step with what the
                // adapter is showing.
                intent.putExtra("Otid", tasklist.get(position).getStid());
                intent.putExtra("title", tasklist.get(position).getName());
                intent.putExtra("state", tasklist.get(position).getState());
                // Tells the details screen the item came from the task list (2), unlike the course
                // list's 1.
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });
    }

    private void setadapteroff() {
        // Same sharing of the backing list as setadaptertask, here with datalist.
        adaptertewo = new OffLineAdaptertewo(datalist, this);
        recyc.setAdapter(adaptertewo);
        adaptertewo.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                Intent intent = new Intent(OffLineActivitytwo.this, Main5Activity.class);
                intent.putExtra("Otid", datalist.get(position).getOtid());
                intent.putExtra("title", datalist.get(position).getName());
                // Course items open Main5Activity with type 1; task items use a different screen
                // and type 2.
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
    }

    @Override
    public void setListener() {
        // Registers the activity for the four header views; widgetClick handles exactly these four
        // ids.
        iconFinish.setOnClickListener(this);
        imag_search.setOnClickListener(this);
        relative_letf.setOnClickListener(this);
        relative_th.setOnClickListener(this);

    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.icon_finish:
                finish();
                break;
            case R.id.imag_search:
                // Passes the current mode on, so search runs against the same list kind.
                Intent intent = new Intent(OffLineActivitytwo.this, SearchOffLineActivity.class);
                intent.putExtra("type", type);
                startActivity(intent);
                break;
            case R.id.relative_letf:
                // Shows the left header as active until the popup is dismissed.
                img_letf.setImageResource(R.mipmap.pulldownlan);
                radioButton_letf.setTextColor(Color.parseColor("#5CC04F"));
                sortListtwo.clear();
                //创建数据源
                for (int i = 0; i <= 5; i++) {
                    PopHomeBean data = new PopHomeBean();
                    data.setTitle(nametwo[i]);
                    data.setValue(i + 1);
                    data.setCheck(false);
                    sortListtwo.add(data);
                }
                // Replaces sortPopupWindow, so the isShowing check below tests the newly built
                // window.
                showPopuWindowtwo();
                if (sortPopupWindow.isShowing()) {
                    sortPopupWindow.dismiss();
                    img_letf.setImageResource(R.mipmap.pulldownhui);
                } else {
                    showPpwtwo(sortPopupWindow, relative_letf);
                }
                break;
            case R.id.relative_th:
                img_tbth.setImageResource(R.mipmap.pulldownlan);
                radioButton_th.setTextColor(Color.parseColor("#5CC04F"));
                sortListth.clear();
                //创建数据源
                for (int i = 0; i < 5; i++) {
                    PopHomeBean data = new PopHomeBean();
                    data.setTitle(nameth[i]);
                    data.setValue(i);
                    data.setCheck(false);
                    sortListth.add(data);
                }
                showPopuWindowth();
                if (sortPopupWindow.isShowing()) {

                    img_tbth.setImageResource(R.mipmap.pulldownhui);
                    sortPopupWindow.dismiss();
                } else {
                    showPpwth(sortPopupWindow, relative_th);
                }
                break;
        }

    }


    /**
     * 弹出框
     */
    private void showPopuWindowtwo() {
        // A fresh view and window each call; nothing from the previous popup is reused.
        View view = LayoutInflater.from(this).inflate(R.layout.popup_studytask_sort_layout, null);
        LinearLayout linearLayout = view.findViewById(R.id.linear_zhi);
        sortPopupWindow = new PopupWindow(this);

        //取得默认显示屏的长宽，计算显示框的长宽
        WindowManager wm = this.getWindowManager();
        // Integer pixels. On a 1080-pixel-wide display the popup below gets 1080 * 1 / 2 = 540.
        int width = wm.getDefaultDisplay().getWidth();
        sortPopupWindow.setWidth(width * 1 / 2);
        sortPopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        sortPopupWindow.setFocusable(true);
        sortPopupWindow.setTouchable(true);
        sortPopupWindow.setContentView(view);
        // Outside taps are not passed on as outside touches; the linear_zhi handler below gives a
        // tap target that dismisses.
        sortPopupWindow.setOutsideTouchable(false);

        //设置点击popupWindow外屏幕其它地方消失
        sortPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_radiu_white_stroke));
        sortPopupWindow.setFocusable(true);
        // Runs on every dismissal route, so the header always returns to its idle icon and grey
        // text.
        sortPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                img_letf.setImageResource(R.mipmap.pulldownhui);
                radioButton_letf.setTextColor(Color.parseColor("#333333"));
            }
        });
        // Points the shared list field at this popup's list before setListViewParamstwo sets its
        // adapter.
        mListViewSortPop = (XRecyclerView) view.findViewById(R.id.sort_pop_listview);
        mListViewSortPop.setLayoutManager(new LinearLayoutManager(this));
        // The option list is fixed, so pull and load-more gestures are turned off.
        mListViewSortPop.setPullRefreshEnabled(false);
        mListViewSortPop.setLoadingMoreEnabled(false);
        setListViewParamstwo();
        // Tapping the popup's outer layout closes it and restores the idle header look.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioButton_letf.setTextColor(Color.parseColor("#333333"));
                img_letf.setImageResource(R.mipmap.pulldownhui);
                sortPopupWindow.dismiss();
            }
        });

    }

    /**
     * 弹出框
     */
    private void showPopuWindowth() {
        // Builds the status popup with the same size and behaviour as showPopuWindowtwo, but tied
        // to the right header.
        View view = LayoutInflater.from(this).inflate(R.layout.popup_studytask_sort_layout, null);
        LinearLayout linearLayout = view.findViewById(R.id.linear_zhi);
        sortPopupWindow = new PopupWindow(this);

        //取得默认显示屏的长宽，计算显示框的长宽
        WindowManager wm = this.getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        sortPopupWindow.setWidth(width * 1 / 2);
        sortPopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        sortPopupWindow.setFocusable(true);
        sortPopupWindow.setTouchable(true);
        sortPopupWindow.setContentView(view);
        sortPopupWindow.setOutsideTouchable(false);

        //设置点击popupWindow外屏幕其它地方消失
        sortPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_radiu_white_stroke));
        sortPopupWindow.setFocusable(true);
        // Restores the right header's icon and text colour however the popup is closed.
        sortPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                img_tbth.setImageResource(R.mipmap.pulldownhui);
                radioButton_th.setTextColor(Color.parseColor("#333333"));
            }
        });
        mListViewSortPop = (XRecyclerView) view.findViewById(R.id.sort_pop_listview);
        mListViewSortPop.setLayoutManager(new LinearLayoutManager(this));
        mListViewSortPop.setPullRefreshEnabled(false);
        mListViewSortPop.setLoadingMoreEnabled(false);
        // Called after mListViewSortPop points at this popup's list, which it needs.
        setListViewParamsth();
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioButton_th.setTextColor(Color.parseColor("#333333"));
                img_tbth.setImageResource(R.mipmap.pulldownhui);
                sortPopupWindow.dismiss();
            }
        });

    }


    /**
     * Displays pw using the tapped header view as the anchor.
     */
    private void showPpwtwo(PopupWindow pw, View view) {
        pw.showAsDropDown(view);
        pw.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Same as showPpwtwo but with Gravity.BOTTOM alone for the location call.
     */
    private void showPpwth(PopupWindow pw, View view) {
        pw.showAsDropDown(view);
        pw.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 给我弹出来的listview赋值
     */
    private void setListViewParamstwo() {

        // Moves the entry whose title equals the header's current text to the front. Titles are
        // distinct, so at most one entry moves. With "结束时间降序" selected, the order becomes
        // 3,0,1,2,4,5 by original index.
        for (int i = 0; i < sortListtwo.size(); i++) {
            if (radioButton_letf.getText().equals(sortListtwo.get(i).getTitle() + "")) {
                PopHomeBean value = sortListtwo.get(i);
                sortListtwo.remove(i);
                sortListtwo.add(0, value);
            }
        }


        // Marks the front entry: the current choice if a title matched, else the first label. The
        // list must be non-empty; widgetClick always fills six entries first.
        sortListtwo.get(0).setCheck(true);
        final PopstudytaskAdapter sortAdapter = new PopstudytaskAdapter(sortListtwo, this);
        mListViewSortPop.setAdapter(sortAdapter);
        sortAdapter.notifyDataSetChanged();
        sortAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // data is the tapped PopHomeBean itself, not a copy taken from the list.
                PopHomeBean value = (PopHomeBean) data;
                value.setCheck(true);
                // Sets order and resets pageIndex to 1 before the request below reads them.
                getliftint(value.getTitle());
                // The header keeps the chosen label, so the next opening moves this entry to the
                // top.
                radioButton_letf.setText(value.getTitle());
                showLoading("");
                if (type == 1) {
                    // Cached page for the new order is drawn first, if one exists, then the
                    // network is asked.
                    GetCacheAllOffLineList();
                    mPresenter.getAllOffLineList(ExamAdminApplication.sharedPreferences.readMemberId(), ExamAdminApplication.sharedPreferences.readCoid(), state, order, null, pageIndex);
                } else {
                    GetCacheSurveyTaskList();
                    mPresenter.getSurveyTaskList(memberId, coid, state, order, null, pageIndex);
                }
                // Clears all check flags; the next header tap rebuilds the list and marks the top
                // entry again.
                restListCheck(sortListtwo);
                img_letf.setImageResource(R.mipmap.pulldownhui);
                sortPopupWindow.dismiss();
                radioButton_letf.setTextColor(Color.parseColor("#333333"));
                // Refreshes the popup list after its check flags were cleared.
                sortAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * 给我弹出来的listview赋值
     */
    private void setListViewParamsth() {

        // Same move-to-front as in setListViewParamstwo, matched against the right header's text.
        for (int i = 0; i < sortListth.size(); i++) {
            if (radioButton_th.getText().equals(sortListth.get(i).getTitle() + "")) {
                PopHomeBean value = sortListth.get(i);
                sortListth.remove(i);
                sortListth.add(0, value);
            }
        }


        // The status list always has five entries here, so index 0 exists.
        sortListth.get(0).setCheck(true);
        final PopstudytaskAdapter sortAdapter = new PopstudytaskAdapter(sortListth, this);
        mListViewSortPop.setAdapter(sortAdapter);
        sortAdapter.notifyDataSetChanged();
        sortAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                PopHomeBean value = (PopHomeBean) data;
                value.setCheck(true);
                // Sets state and resets pageIndex to 1 before the request below uses them.
                getrightint(value.getTitle());
                radioButton_th.setText(value.getTitle());
                showLoading("");
                if (type == 1) {
                    // Same cache-then-network order as for a sort change.
                    GetCacheAllOffLineList();
                    mPresenter.getAllOffLineList(ExamAdminApplication.sharedPreferences.readMemberId(), ExamAdminApplication.sharedPreferences.readCoid(), state, order, null, pageIndex);
                } else {
                    GetCacheSurveyTaskList();
                    mPresenter.getSurveyTaskList(memberId, coid, state, order, null, pageIndex);
                }
                restListCheck(sortListth);
                img_tbth.setImageResource(R.mipmap.pulldownhui);
                sortPopupWindow.dismiss();
                radioButton_th.setTextColor(Color.parseColor("#333333"));
                sortAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onSuccess(OffLinesBeanTwo.BodyBean body) {
        // Built with the same format as in GetCacheAllOffLineList, so both read the same entry for
        // the current state, order and page.
        String key = "CacheAllOffLineList(" + "memberId=" + memberId + "|coid=" + coid + "|state=" + state +
                "|order=" + order + "|search=null|pageIndex=" + pageIndex + ")";
        OffLinesBeanTwo.BodyBean cachedBody = (OffLinesBeanTwo.BodyBean) ArmsCache.get(this).getAsObject(key);
        // The two fallbacks differ, so two missing values never count as equal.
        String cachedText = cachedBody != null ? cachedBody.toString() : "s";
        String freshText = body != null ? body.toString() : "ss";
        // only refresh the list when the response differs from the cached copy
        Observable.just(cachedText).contains(freshText).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                // true when the cached text equals the fresh text. The cached page has already
                // been drawn by GetCacheAllOffLineList, so only the footer is reset.
                if (aBoolean) {
                    recyc.loadMoreComplete();
                } else {
                    recyc.loadMoreComplete();
                    successAllOFFList(body);
                    // Only page 1 is stored. For later pages the key usually finds nothing, and
                    // the reply is always appended.
                    if (pageIndex == 1) {
                        // Stores page 1 through the cache aspect.
                        CacheAllOffLineList(body, MainActivity.memberId, MainActivity.coid, state, order, null, pageIndex);
                    }
                }

            }
        });
    }

    @Override
    public void onSuccesstasklist(TaskListBean.BodyBean taskbody) {
        String key = "CacheSurveyTaskList(" + "memberId=" + memberId + "|coid=" + coid + "|state=" + state +
                "|order=" + order + "|search=null|pageIndex=" + pageIndex + ")";
        // Same lookup as GetCacheSurveyTaskList, with the key built the same way.
        TaskListBean.BodyBean cachedBody = (TaskListBean.BodyBean) ArmsCache.get(this).getAsObject(key);
        // Same distinct fallbacks as in onSuccess, for the task list.
        String cachedText = cachedBody != null ? cachedBody.toString() : "s";
        String freshText = taskbody != null ? taskbody.toString() : "ss";
        // only refresh the list when the response differs from the cached copy
        Observable.just(cachedText).contains(freshText).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                // Equal text means the cached page already on screen stays as it is.
                if (aBoolean) {
                    recyc.loadMoreComplete();
                } else {
                    recyc.loadMoreComplete();
                    successTaskList(taskbody);
                    if (pageIndex == 1) {
                        // memberId and coid must be decimal integer strings here; Integer.parseInt
                        // throws NumberFormatException otherwise.
                        CacheSurveyTaskList(taskbody, Integer.parseInt(memberId), Integer.parseInt(coid), state, order, null, pageIndex);
                    }
                }


            }
        });


    }

    @Override
    public void onError(int code) {
        // Load-more failure: from page 3 this returns pageIndex to 2, so the next onLoadMore asks
        // for page 3 again. Page 1 is never lowered.
        clearLoading();
        recyc.loadMoreComplete();
        if (pageIndex > 1) {
            pageIndex--;
        }
    }

    @Override
    public void onErrortasklist(int code) {
        // Same rollback as onError, for the task list.
        clearLoading();
        recyc.loadMoreComplete();
        if (pageIndex > 1) {
            pageIndex--;
        }
    }

    /**
     * Also used for cached bodies. clearLoading here ends the spinner for both sources.
     */
    public void successAllOFFList(OffLinesBeanTwo.BodyBean body) {
        clearLoading();
        List<OffLinesBeanTwo.BodyBean.ResultBean> rows = body.getResult();
        // Page 1 replaces the list. If it has no rows, the list is hidden and the empty-state
        // layout is shown, but datalist is left as it was.
        if (pageIndex == 1) {
            if (rows.size() > 0) {
                datalist.clear();
                datalist.addAll(rows);
                adaptertewo.notifyDataSetChanged();
                recyc.setNoMore(false);
                recyc.setVisibility(View.VISIBLE);
                relat_no.setVisibility(View.GONE);
            } else {
                recyc.setVisibility(View.GONE);
                relat_no.setVisibility(View.VISIBLE);
            }
        } else {
            // Pages of 10 or more rows keep load-more active. A page of 7 rows turns on the
            // no-more footer.
            if (rows.size() >= 10) {
                recyc.loadMoreComplete();
            } else {
                recyc.setFootViewText("拼命加载中", "");
                recyc.setNoMore(true);
            }
            // Later pages are appended whatever their size, even when empty.
            datalist.addAll(rows);
            adaptertewo.notifyDataSetChanged();
        }

    }

    /**
     * Same page handling as successAllOFFList, applied to tasklist and its adapter.
     */
    public void successTaskList(TaskListBean.BodyBean body) {
        clearLoading();
        List<TaskListBean.BodyBean.ResultBean> rows = body.getResult();
        if (pageIndex == 1) {
            if (rows.size() > 0) {
                tasklist.clear();
                tasklist.addAll(rows);
                taskListAdapter.notifyDataSetChanged();
                recyc.setNoMore(false);
                recyc.setVisibility(View.VISIBLE);
                relat_no.setVisibility(View.GONE);
            } else {
                recyc.setVisibility(View.GONE);
                relat_no.setVisibility(View.VISIBLE);
            }
        } else {
            // The same threshold of 10 rows decides whether load-more continues.
            if (rows.size() >= 10) {
                recyc.loadMoreComplete();
            } else {
                recyc.setFootViewText("拼命加载中", "");
                recyc.setNoMore(true);
            }
            tasklist.addAll(rows);
            taskListAdapter.notifyDataSetChanged();
        }

    }


    /**
     * Clears the check flag on every entry in place; an empty list does nothing.
     */
    private void restListCheck(List<PopHomeBean> data) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isCheck()) {
                data.get(i).setCheck(false);
            }
        }
    }



    /**
     * Draws the stored page for the current memberId, coid, state, order and pageIndex. On a hit,
     * successAllOFFList also clears the loading state; on a miss the spinner is shown.
     */
    public void GetCacheAllOffLineList() {
        String key = "CacheAllOffLineList(" + "memberId=" + memberId + "|coid=" + coid + "|state=" + state +
                "|order=" + order + "|search=null|pageIndex=" + pageIndex + ")";
        // Returns null when nothing was stored under this key, which takes the else branch.
        OffLinesBeanTwo.BodyBean bodyBean = (OffLinesBeanTwo.BodyBean) ArmsCache.get(this).getAsObject(key);
        if (bodyBean != null) {
            successAllOFFList(bodyBean);
        } else {
            showLoading("");
        }
    }
    /**
     * Same cache read as GetCacheAllOffLineList, for the task list and its key prefix.
     */
    public void GetCacheSurveyTaskList() {
        String key = "CacheSurveyTaskList(" + "memberId=" + memberId + "|coid=" + coid + "|state=" + state +
                "|order=" + order + "|search=null|pageIndex=" + pageIndex + ")";
        TaskListBean.BodyBean taskBodyBean = (TaskListBean.BodyBean) ArmsCache.get(this).getAsObject(key);
        if (taskBodyBean != null) {
            successTaskList(taskBodyBean);
        } else {
            showLoading("");
        }

    }

    /**
     * Hands the course list body to the cache aspect, which stores what this method returns.
     */
    @Cache
    public Object CacheAllOffLineList(OffLinesBeanTwo.BodyBean bodyBean, int memberId, int coid, int state, int order, String search, int pageIndex) {
        // Any failure here, including a reflection error, reaches the catch and is rethrown as-is.
        try {
            // Joins the static part with this instance and the boxed arguments in declaration
            // order.
            JoinPoint joinPoint = Factory.makeJP(cacheAllOffLineListJp, this, this,
                    new Object[]{bodyBean, Conversions.intObject(memberId), Conversions.intObject(coid),
                    Conversions.intObject(state), Conversions.intObject(order), search,
                    Conversions.intObject(pageIndex)});
            CacheAspect aspect = CacheAspect.aspectOf();
            // Holds the receiver first, then the same arguments, then the join point: the
            // parameter order of cacheAllOffLineListBody.
            Object[] closureArgs = {this, bodyBean, Conversions.intObject(memberId), Conversions.intObject(coid),
                    Conversions.intObject(state), Conversions.intObject(order), search,
                    Conversions.intObject(pageIndex), joinPoint};
            // The int flag is passed through unchanged to link the closure with its join point.
            ProceedingJoinPoint proceedingJoinPoint = new CacheAllOffLineListClosure(closureArgs).linkClosureAndJoinPoint(69648);
            // The first call looks up the annotation by reflection; later calls reuse the stored
            // one.
            Annotation annotation = cacheAllOffLineListAnno;
            if (annotation == null) {
                Class<OffLineActivitytwo> ownerClass = OffLineActivitytwo.class;
                // The types must match the declaration exactly, or getDeclaredMethod throws
                // NoSuchMethodException, which the catch rethrows.
                Class[] parameterTypes = new Class[7];
                parameterTypes[0] = OffLinesBeanTwo.BodyBean.class;
                Class<Integer> intType = int.class;
                parameterTypes[1] = intType;
                parameterTypes[2] = intType;
                parameterTypes[3] = intType;
                parameterTypes[4] = intType;
                parameterTypes[5] = String.class;
                parameterTypes[6] = intType;
                annotation = ownerClass.getDeclaredMethod("CacheAllOffLineList", parameterTypes)
                        .getAnnotation(Cache.class);
                cacheAllOffLineListAnno = annotation;
            }
            // The aspect receives the proceeding join point and the annotation. The callers here
            // ignore the returned value.
            return aspect.cacheMethod(proceedingJoinPoint, (Cache) annotation);
        } catch (Throwable throwable) {
            // rethrow never returns normally; the throw keyword only satisfies the compiler's flow
            // check.
            throw rethrow(throwable);
        }
    }

    /**
     * Hands the survey task list body to the cache aspect, which stores what this method returns.
     */
    @Cache
    public Object CacheSurveyTaskList(TaskListBean.BodyBean bodyBean, int memberId, int coid, int state, int order, String search, int pageIndex) {
        try {
            // Same join point construction as CacheAllOffLineList, using the task-list static
            // part.
            JoinPoint joinPoint = Factory.makeJP(cacheSurveyTaskListJp, this, this,
                    new Object[]{bodyBean, Conversions.intObject(memberId), Conversions.intObject(coid),
                    Conversions.intObject(state), Conversions.intObject(order), search,
                    Conversions.intObject(pageIndex)});
            CacheAspect aspect = CacheAspect.aspectOf();
            Object[] closureArgs = {this, bodyBean, Conversions.intObject(memberId), Conversions.intObject(coid),
                    Conversions.intObject(state), Conversions.intObject(order), search,
                    Conversions.intObject(pageIndex), joinPoint};
            // Same linking flag as the course-list variant.
            ProceedingJoinPoint proceedingJoinPoint = new CacheSurveyTaskListClosure(closureArgs).linkClosureAndJoinPoint(69648);
            // Filled once from the declared method CacheSurveyTaskList, then reused.
            Annotation annotation = cacheSurveyTaskListAnno;
            if (annotation == null) {
                Class<OffLineActivitytwo> ownerClass = OffLineActivitytwo.class;
                Class[] parameterTypes = new Class[7];
                parameterTypes[0] = TaskListBean.BodyBean.class;
                Class<Integer> intType = int.class;
                parameterTypes[1] = intType;
                parameterTypes[2] = intType;
                parameterTypes[3] = intType;
                parameterTypes[4] = intType;
                parameterTypes[5] = String.class;
                parameterTypes[6] = intType;
                annotation = ownerClass.getDeclaredMethod("CacheSurveyTaskList", parameterTypes)
                        .getAnnotation(Cache.class);
                cacheSurveyTaskListAnno = annotation;
            }
            // Result of the aspect call; onSuccesstasklist does not use it.
            return aspect.cacheMethod(proceedingJoinPoint, (Cache) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Original bodies, run by the aspect through the closures
    static final Object cacheAllOffLineListBody(OffLineActivitytwo activity, OffLinesBeanTwo.BodyBean bodyBean,
            int memberId, int coid, int state, int order, String search, int pageIndex, JoinPoint joinPoint) {
        // Returns the body unchanged; the other parameters only feed the join point.
        return bodyBean;
    }

    static final Object cacheSurveyTaskListBody(OffLineActivitytwo activity, TaskListBean.BodyBean bodyBean,
            int memberId, int coid, int state, int order, String search, int pageIndex, JoinPoint joinPoint) {
        // Same as cacheAllOffLineListBody, for the task-list body.
        return bodyBean;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable, checked or not, is
        // thrown unwrapped.
        throw (T) thrown;
    }
}

/*
 * Shows a member's study tasks and lets the user narrow them through three header dropdowns for
 * completion progress, sort order and task state. Tapping a header rebuilds that header's option
 * list, creates a new PopupWindow and shows it. Picking an option stores its value in progressNum,
 * orderNum or taskState, relabels the header, renders any cached result through GetCacheStudyTask
 * and then asks StudyTaskPresenter for fresh data; onResume follows the same cache-then-request
 * order. The three dropdowns share sortPopupWindow and mListViewSortPop, and each showPopuWindow*
 * method replaces both before its setListViewParams* reads them. CacheStudyTask hands its
 * arguments to CacheAspect by way of CacheStudyTaskClosure.
 */
package com.altebex.main.activity.moduler.document.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.moduler.document.ui.IView.IStudyTaskView;
import com.altebex.main.activity.moduler.document.ui.adapter.PopstudytaskAdapter;
import com.altebex.main.activity.moduler.document.ui.model.StudyTaskBean;
import com.altebex.main.activity.moduler.document.ui.model.TaskLBean;
import com.altebex.main.activity.moduler.document.ui.persenter.StudyTaskPresenter;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.home.model.PopHomeBean;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 学习任务
 */

public class StudytaskActivity extends BaseActivity<StudyTaskPresenter> implements IStudyTaskView {


    @BindView(R.id.icon_finish)
    TextView iconFinish;
    @BindView(R.id.te_title)
    TextView teTitle;
    @BindView(R.id.img_quesheng)
    ImageView imgQuesheng;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.radioButton_sorting)
    RadioButton radioButtonSorting;
    @BindView(R.id.relative_one)
    RelativeLayout relativeOne;
    @BindView(R.id.linear_center)
    LinearLayout linearCenter;
    @BindView(R.id.toolbar_title_text)
    Toolbar toolbarTitleText;
    @BindView(R.id.radioButton_two)
    RadioButton radioButtonTwo;
    @BindView(R.id.relative_two)
    RelativeLayout relativeTwo;
    @BindView(R.id.radioButton_th)
    RadioButton radioButtonTh;
    @BindView(R.id.relative_th)
    RelativeLayout relativeTh;
    @BindView(R.id.img_tb)
    ImageView imgTb;
    @BindView(R.id.img_tbtwo)
    ImageView imgTbtwo;
    @BindView(R.id.img_tbth)
    ImageView imgTbth;
    /**
     * Cleared by each SuccessTask call, then pointed at the response's result list when that list
     * has items.
     */
    private List<StudyTaskBean.ResultBean> studyTaskBeans = new ArrayList<>();

    /**
     * One popup shared by all three headers; each showPopuWindow* call replaces it with a new
     * instance, and item clicks and linear_zhi taps dismiss whichever instance is current.
     */
    private PopupWindow sortPopupWindow;                //筛选数据
    /**
     * Recycler inside the current popup; each showPopuWindow* sets it just before its
     * setListViewParams* attaches an adapter to it.
     */
    private XRecyclerView mListViewSortPop;

    //类型排序参数
    int orderNum = 2;
    //完成进度参数
    int progressNum = 1;
    /**
     * Holds 0 to 4, the nameth index of the chosen state, so the default 0 means 全部状态. orderNum
     * holds 1 to 6 and shows nametwo[value - 1], so its default 2 means 开始时间降序.
     */
    int taskState = 0; //任务状态参数

    @Override
    protected StudyTaskPresenter createPresenter() {
        return new StudyTaskPresenter(this);
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_studytask;
    }

    @Override
    public void initView(View view) {


        // The title comes from the TITLE intent extra, which is null when the extra is absent.
        ImmersionBarUtil.ImmersionBarWHITE(StudytaskActivity.this);
        //设置头部标题
        teTitle.setText(getIntent().getStringExtra("TITLE"));

    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The @BindView fields are null until this bind runs.
        ButterKnife.bind(this);
    }

    @Override
    public void initDataAfter() {
    }


    @Override
    public void onError(int msg) {
        // Only ends loading; the list and the empty-state image keep their last state.
        clearLoading();
    }

    /**
     * Option lists for the progress, sort and state headers; widgetClick refills them each time a
     * header is tapped, so none of them keeps a selection between openings.
     */
    private List<PopHomeBean> sortList = new ArrayList<>();
    private List<PopHomeBean> sortListtwo = new ArrayList<>();
    private List<PopHomeBean> sortListth = new ArrayList<>();

    //完成进度
    private String[] nameone = {"全部任务", "未完成任务", "已完成任务"};

    private String[] nameth = {"全部状态", "未开始", "进行中", "已逾期", "已完成"};

    //类型排序
    private String[] nametwo = {"开始时间升序", "开始时间降序", "结束时间升序", "结束时间降序", "任务等级升序", "任务等级降序"};


    /**
     * 还原列表的状态
     */
    private void restListCheck(List<PopHomeBean> sortListOne) {
        // Clears every check flag, so on the next opening the checked row comes only from matching
        // the header text.
        for (int i = 0; i < sortListOne.size(); i++) {
            if (sortListOne.get(i).isCheck() == true) {
                sortListOne.get(i).setCheck(false);
            }
        }

    }

    /**
     * Moves the option whose title equals the header text to the front and checks index 0. With
     * the header reading 未完成任务, [全部任务, 未完成任务, 已完成任务] becomes [未完成任务, 全部任务, 已完成任务]; with no match
     * the first option is checked. It needs a non-empty sortList and the mListViewSortPop of the
     * popup just built.
     */
    private void setListViewParams() {
        for (int i = 0; i < sortList.size(); i++) {
            if ((radioButtonSorting.getText()).equals("" + sortList.get(i).getTitle())) {
                PopHomeBean listm = sortList.get(i);
                sortList.remove(i);
                sortList.add(0, listm);
            }
        }
        sortList.get(0).setCheck(true);
        final PopstudytaskAdapter sortAdapter = new PopstudytaskAdapter(sortList, StudytaskActivity.this);
        mListViewSortPop.setAdapter(sortAdapter);
        sortAdapter.notifyDataSetChanged();
        sortAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onItemClick(View view, Object item, int position) {
                // On a pick: flag the row, store its value, relabel the header, show any cached
                // result, request page 1 with up to 10000 rows, then clear the flags, restore the
                // closed-header look and dismiss.
                PopHomeBean tBean = (PopHomeBean) item;
                tBean.setCheck(true);
                progressNum = tBean.getValue();
                radioButtonSorting.setText(tBean.getTitle());
                showLoading("正在加载中");
                // Renders any cached result for the new parameters at once; the presenter call on
                // the next line fetches current data.
                GetCacheStudyTask();
                mPresenter.getStudyTask(MainActivity.memberId, MainActivity.coid, 1, 10000, orderNum, taskState);
                // Flags are reset after the pick, so the next opening checks a row by its title
                // rather than by this flag.
                restListCheck(sortList);
                imgTb.setImageResource(R.mipmap.pulldownhui);
                sortPopupWindow.dismiss();
                radioButtonSorting.setTextColor(Color.parseColor("#333333"));
                sortAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Same reorder-and-check as setListViewParams, for the state list; a pick sets taskState,
     * which feeds both the cache key and the request.
     */
    private void setListViewParamsth() {
        for (int i = 0; i < sortListth.size(); i++) {
            if ((radioButtonTh.getText()).equals("" + sortListth.get(i).getTitle())) {
                PopHomeBean listm = sortListth.get(i);
                sortListth.remove(i);
                sortListth.add(0, listm);
            }
        }
        sortListth.get(0).setCheck(true);
        final PopstudytaskAdapter sortAdapter = new PopstudytaskAdapter(sortListth, StudytaskActivity.this);
        mListViewSortPop.setAdapter(sortAdapter);
        sortAdapter.notifyDataSetChanged();
        sortAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onItemClick(View view, Object item, int position) {
                PopHomeBean tBean = (PopHomeBean) item;
                tBean.setCheck(true);
                taskState = tBean.getValue();
                radioButtonTh.setText(tBean.getTitle());
                showLoading("正在加载中");
                GetCacheStudyTask();
                mPresenter.getStudyTask(MainActivity.memberId, MainActivity.coid, 1, 10000, orderNum, taskState);
                restListCheck(sortListth);
                imgTbth.setImageResource(R.mipmap.pulldownhui);
                sortPopupWindow.dismiss();
                radioButtonTh.setTextColor(Color.parseColor("#333333"));
                sortAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Same as setListViewParams, for the sort list; a pick sets orderNum, so choosing 结束时间升序 gives
     * 3, which feeds the cache key and the request.
     */
    private void setListViewParamstwo() {
        for (int i = 0; i < sortListtwo.size(); i++) {
            if ((radioButtonTwo.getText()).equals("" + sortListtwo.get(i).getTitle())) {
                PopHomeBean listm = sortListtwo.get(i);
                sortListtwo.remove(i);
                sortListtwo.add(0, listm);
            }
        }
        sortListtwo.get(0).setCheck(true);
        final PopstudytaskAdapter sortAdapter = new PopstudytaskAdapter(sortListtwo, StudytaskActivity.this);
        mListViewSortPop.setAdapter(sortAdapter);
        sortAdapter.notifyDataSetChanged();
        sortAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onItemClick(View view, Object item, int position) {
                PopHomeBean tBean = (PopHomeBean) item;
                tBean.setCheck(true);
                orderNum = tBean.getValue();
                radioButtonTwo.setText(tBean.getTitle());
                showLoading("正在加载中");
                GetCacheStudyTask();
                mPresenter.getStudyTask(MainActivity.memberId, MainActivity.coid, 1, 10000, orderNum, taskState);
                restListCheck(sortListtwo);
                imgTbtwo.setImageResource(R.mipmap.pulldownhui);
                sortPopupWindow.dismiss();
                radioButtonTwo.setTextColor(Color.parseColor("#333333"));
                sortAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void setListener() {
        relativeTwo.setOnClickListener(this);
        relativeOne.setOnClickListener(this);
        relativeTh.setOnClickListener(this);
        iconFinish.setOnClickListener(this);

    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void widgetClick(View view) {
        // Each header case styles its header as open, rebuilds its option list from the matching
        // name array, builds a new popup around that list and then shows or dismisses it.
        switch (view.getId()) {
            case R.id.icon_finish:
                this.finish();
                break;
            case R.id.relative_one:
                imgTb.setImageResource(R.mipmap.pulldownlan);
                radioButtonSorting.setTextColor(Color.parseColor("#5CC04F"));
                sortList.clear();
                // Progress options get values 0 to 2, equal to their nameone index.
                for (int i = 0; i <= 2; i++) {
                    PopHomeBean homeListModel = new PopHomeBean();
                    homeListModel.setTitle(nameone[i]);
                    homeListModel.setValue(i);
                    homeListModel.setCheck(false);
                    sortList.add(homeListModel);
                }
                // showPopuWindow replaces sortPopupWindow, so the isShowing check below reads the
                // newly built popup.
                showPopuWindow();
                if (sortPopupWindow.isShowing()) {
                    sortPopupWindow.dismiss(); //关闭
                    imgTb.setImageResource(R.mipmap.pulldownhui );
                    radioButtonSorting.setTextColor(Color.parseColor("#333333"));
                } else {
                    showPpw(sortPopupWindow, relativeOne);
                }
                break;
            case R.id.relative_two:
                imgTbtwo.setImageResource(R.mipmap.pulldownlan);
                radioButtonTwo.setTextColor(Color.parseColor("#5CC04F"));
                sortListtwo.clear();
                // Sort options get values 1 to 6, and value i shows nametwo[i - 1].
                for (int i = 1; i <= 6; i++) {
                    PopHomeBean homeListModel = new PopHomeBean();
                    homeListModel.setTitle(nametwo[i - 1]);
                    homeListModel.setValue(i);
                    homeListModel.setCheck(false);
                    sortListtwo.add(homeListModel);
                }
                showPopuWindowtwo();
                if (sortPopupWindow.isShowing()) {
                    sortPopupWindow.dismiss(); //关闭
                    imgTbtwo.setImageResource(R.mipmap.pulldownhui);
                } else {
                    showPpwtwo(sortPopupWindow, relativeTwo);
                }
                break;
            case R.id.relative_th:
                imgTbth.setImageResource(R.mipmap.pulldownlan);
                radioButtonTh.setTextColor(Color.parseColor("#5CC04F"));
                sortListth.clear();
                // State options get values 0 to 4, equal to their nameth index.
                for (int i = 0; i < 5; i++) {
                    PopHomeBean homeListModel = new PopHomeBean();
                    homeListModel.setTitle(nameth[i]);
                    homeListModel.setValue(i);
                    homeListModel.setCheck(false);
                    sortListth.add(homeListModel);
                }
                showPopuWindowth();
                if (sortPopupWindow.isShowing()) {
                    imgTbth.setImageResource(R.mipmap.pulldownhui);
                    sortPopupWindow.dismiss(); //关闭
                } else {
                    showPpwth(sortPopupWindow, relativeTh);
                }
                break;
        }
    }

    /**
     * Inflates the shared popup layout and sizes it to a third of the screen width. It resets the
     * progress header on any dismissal, fills the list through setListViewParams and lets a tap on
     * linear_zhi close the popup.
     */
    private void showPopuWindow() {

        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_studytask_sort_layout, null);
        LinearLayout linearZhi = (LinearLayout) contentView.findViewById(R.id.linear_zhi);

        sortPopupWindow = new PopupWindow(this);
        // Integer math: on a 1080-pixel-wide display, 1080 * 1 / 3 = 360.
        int width = getWindowManager().getDefaultDisplay().getWidth() * 1 / 3;
        sortPopupWindow.setWidth(width); // 设置弹框的宽度为屏幕宽度的三分之一
        sortPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT); // 设置弹框的高度为包裹内容的高度
        sortPopupWindow.setFocusable(true);
        sortPopupWindow.setTouchable(true);
        //设置contentView
        sortPopupWindow.setContentView(contentView);
        //设置背景
        sortPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_radiu_white_stroke));

        sortPopupWindow.setFocusable(true);
        //设置PopupWindow消失的监听器
        sortPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            // Runs however the popup closes, so the header returns to its closed icon and color
            // even when nothing was picked.
            @Override
            public void onDismiss() {
                radioButtonSorting.setTextColor(Color.parseColor("#333333"));
                imgTb.setImageResource(R.mipmap.pulldownhui);
            }
        });
        mListViewSortPop = (XRecyclerView) contentView.findViewById(R.id.sort_pop_listview);
        mListViewSortPop.setLayoutManager(new LinearLayoutManager(this));
        mListViewSortPop.setPullRefreshEnabled(false);//下拉刷新
        mListViewSortPop.setLoadingMoreEnabled(false);//上啦加载

        // Must follow the assignment of mListViewSortPop above, because setListViewParams sets the
        // adapter on it.
        setListViewParams();
        linearZhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioButtonSorting.setTextColor(Color.parseColor("#333333"));
                imgTb.setImageResource(R.mipmap.pulldownhui);
                sortPopupWindow.dismiss();
            }
        });
    }

    /**
     * Same construction as showPopuWindow for the state header, but at half the screen width (540
     * on a 1080-pixel display), with setListViewParamsth filling the list.
     */
    private void showPopuWindowth() {
        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_studytask_sort_layout, null);
        LinearLayout linearZhi = (LinearLayout) contentView.findViewById(R.id.linear_zhi);

        sortPopupWindow = new PopupWindow(this);
        int width = getWindowManager().getDefaultDisplay().getWidth() * 1 / 2;
        sortPopupWindow.setWidth(width); // 设置弹框的宽度为屏幕宽度的一半
        sortPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT); // 设置弹框的高度为包裹内容的高度
        sortPopupWindow.setFocusable(true);
        sortPopupWindow.setTouchable(true);
        //设置contentView
        sortPopupWindow.setContentView(contentView);
        sortPopupWindow.setOutsideTouchable(false);
        //设置背景
        sortPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_radiu_white_stroke));

        sortPopupWindow.setFocusable(true);
        //设置PopupWindow消失的监听器
        sortPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                imgTbth.setImageResource(R.mipmap.pulldownhui);
                radioButtonTh.setTextColor(Color.parseColor("#333333"));
            }
        });
        mListViewSortPop = (XRecyclerView) contentView.findViewById(R.id.sort_pop_listview);
        mListViewSortPop.setLayoutManager(new LinearLayoutManager(this));
        mListViewSortPop.setPullRefreshEnabled(false);//下拉刷新
        mListViewSortPop.setLoadingMoreEnabled(false);//上啦加载

        setListViewParamsth();
        linearZhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioButtonTh.setTextColor(Color.parseColor("#333333"));
                imgTbth.setImageResource(R.mipmap.pulldownhui);
                sortPopupWindow.dismiss();
            }
        });
    }

    /**
     * Same construction for the sort header at half the screen width, with setListViewParamstwo
     * filling the list.
     */
    private void showPopuWindowtwo() {
        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_studytask_sort_layout, null);
        LinearLayout linearZhi = (LinearLayout) contentView.findViewById(R.id.linear_zhi);

        sortPopupWindow = new PopupWindow(this);
        int width = getWindowManager().getDefaultDisplay().getWidth() * 1 / 2;
        sortPopupWindow.setWidth(width); // 设置弹框的宽度为屏幕宽度的一半
        sortPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT); // 设置弹框的高度为包裹内容的高度
        sortPopupWindow.setFocusable(true);
        sortPopupWindow.setTouchable(true);
        //设置contentView
        sortPopupWindow.setContentView(contentView);
        sortPopupWindow.setOutsideTouchable(false);
        //设置背景
        sortPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_radiu_white_stroke));

        sortPopupWindow.setFocusable(true);
        //设置PopupWindow消失的监听器
        sortPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                imgTbtwo.setImageResource(R.mipmap.pulldownhui);
                radioButtonTwo.setTextColor(Color.parseColor("#333333"));
            }
        });
        mListViewSortPop = (XRecyclerView) contentView.findViewById(R.id.sort_pop_listview);
        mListViewSortPop.setLayoutManager(new LinearLayoutManager(this));
        mListViewSortPop.setPullRefreshEnabled(false);//下拉刷新
        mListViewSortPop.setLoadingMoreEnabled(false);//上啦加载

        setListViewParamstwo();
        linearZhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioButtonTwo.setTextColor(Color.parseColor("#333333"));
                imgTbtwo.setImageResource(R.mipmap.pulldownhui);
                sortPopupWindow.dismiss();
            }
        });
    }


    //完成进度
    private void showPpw(PopupWindow popupWindow, View view) {
        popupWindow.showAsDropDown(view);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    //类型排序
    private void showPpwtwo(PopupWindow popupWindow, View view) {
        popupWindow.showAsDropDown(view);
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    //任务状态
    private void showPpwth(PopupWindow popupWindow, View view) {
        popupWindow.showAsDropDown(view);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Body of CacheStudyTask; CacheStudyTaskClosure.run calls it when the aspect proceeds, and
     * since it returns bodyBean unchanged, the proceeding result is the bean that was passed in.
     */
    static final Object cacheStudyTaskBody(StudytaskActivity activity, StudyTaskBean bodyBean, int memberId, int coid, int orderNum, int taskState, JoinPoint joinPoint) {
        return bodyBean;
    }

    static {
        // Builds the static join-point description once, at class load; CacheStudyTask reads
        // cacheStudyTaskJp on every call.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("StudytaskActivity.java", StudytaskActivity.class);
        // The signature gives the method name, declaring class, parameter types and names joined
        // by ':' and the return type; these must stay in step with the declaration of
        // CacheStudyTask.
        cacheStudyTaskJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "CacheStudyTask", "com.altebex.main.activity.moduler.document.ui.activity.StudytaskActivity", "com.altebex.main.activity.moduler.document.ui.model.StudyTaskBean:int:int:int:int", "bodyBean:memberId:coid:orderNum:taskState", "", "java.lang.Object"), 583);
    }

    /**
     * Static part shared by every call; only the JoinPoint built inside CacheStudyTask changes
     * from call to call.
     */
    private static JoinPoint.StaticPart cacheStudyTaskJp;

    //通过缓存切面执行方法体，结果按注解缓存
    @cn.com.superLei.aoparms.annotation.Cache
    public Object CacheStudyTask(StudyTaskBean bodyBean, int memberId, int coid, int orderNum, int taskState) {
        // Wraps the call for CacheAspect in a JoinPoint holding the five boxed arguments, a
        // closure whose state array follows CacheStudyTaskClosure's slot order, and the @Cache
        // annotation; whatever cacheMethod returns is returned unchanged.
        try {
            JoinPoint joinPoint = Factory.makeJP(cacheStudyTaskJp, this, this, new Object[]{bodyBean, org.aspectj.runtime.internal.Conversions.intObject(memberId), org.aspectj.runtime.internal.Conversions.intObject(coid), org.aspectj.runtime.internal.Conversions.intObject(orderNum), org.aspectj.runtime.internal.Conversions.intObject(taskState)});
            cn.com.superLei.aoparms.aspect.CacheAspect aspect = cn.com.superLei.aoparms.aspect.CacheAspect.aspectOf();
            // Slot 0 is the activity, 1 the bean, 2 to 5 the boxed ints and 6 the JoinPoint;
            // CacheStudyTaskClosure.run reads exactly these indices.
            Object[] array = new Object[7];
            array[0] = this;
            array[1] = bodyBean;
            array[2] = org.aspectj.runtime.internal.Conversions.intObject(memberId);
            array[3] = org.aspectj.runtime.internal.Conversions.intObject(coid);
            array[4] = org.aspectj.runtime.internal.Conversions.intObject(orderNum);
            array[5] = org.aspectj.runtime.internal.Conversions.intObject(taskState);
            array[6] = joinPoint;
            org.aspectj.lang.ProceedingJoinPoint pjp = new CacheStudyTaskClosure(array).linkClosureAndJoinPoint(69648);
            // The annotation is looked up by reflection only on the first call and kept in
            // cacheStudyTaskAnno.
            Annotation annotation = cacheStudyTaskAnno;
            if (annotation == null) {
                // These types must equal the parameters of CacheStudyTask, or getDeclaredMethod
                // throws NoSuchMethodException, which then leaves through rethrow.
                Class[] argTypes = new Class[5];
                argTypes[0] = StudyTaskBean.class;
                Class cls = Integer.TYPE;
                argTypes[1] = cls;
                argTypes[2] = cls;
                argTypes[3] = cls;
                argTypes[4] = cls;
                Method method = StudytaskActivity.class.getDeclaredMethod("CacheStudyTask", argTypes);
                annotation = method.getAnnotation(cn.com.superLei.aoparms.annotation.Cache.class);
                cacheStudyTaskAnno = annotation;
            }
            return aspect.cacheMethod(pjp, (cn.com.superLei.aoparms.annotation.Cache) annotation);
        } catch (Throwable th) {
            // Any Throwable from the aspect or the reflective lookup, checked ones included,
            // leaves without wrapping, because rethrow always throws.
            throw rethrow(th);
        }
    }

    /**
     * The cast to the inferred T, which is RuntimeException at this call site, is unchecked, so
     * the original Throwable is thrown as is and callers need no throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Filled on the first CacheStudyTask call, so later calls skip the reflective lookup.
     */
    private static Annotation cacheStudyTaskAnno;

    public void GetCacheStudyTask() {

        // For memberId 5, coid 7, orderNum 2 and taskState 0, the key is
        // CacheStudyTask(memberId=5|coid=7|orderNum=2|taskState=0); progressNum is not part of it.
        String cacheKey = "CacheStudyTask(" + "memberId=" + MainActivity.memberId + "|coid=" + MainActivity.coid + "|orderNum=" + orderNum
                + "|taskState=" + taskState + ")";

        // getAsObject gives null on a miss. A hit is rendered at once through SuccessTask; a miss
        // leaves a loading indicator up for the presenter request that every caller in this class
        // makes next.
        StudyTaskBean bodyBean = (StudyTaskBean) cn.com.superLei.aoparms.common.utils.ArmsCache.get(this).getAsObject(cacheKey);
        if (bodyBean != null) {
            SuccessTask(bodyBean);
        } else {
            showLoading("");

        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen: cached data first, if any, then a fresh request with
        // the current orderNum and taskState for page 1 with up to 10000 rows.
        showLoading("正在加载中...");
        GetCacheStudyTask();
        mPresenter.getStudyTask(MainActivity.memberId, MainActivity.coid, 1, 10000, orderNum, taskState);
    }

    /**
     * Ends loading, then hides img_quesheng for a non-empty result and shows it for an empty one;
     * a null bean only clears the list and ends loading.
     */
    public void SuccessTask(StudyTaskBean studyTaskBean) {
        //先请求清空列表
        studyTaskBeans.clear();
        clearLoading();
        if (studyTaskBean != null) {
            if (studyTaskBean.getResult() != null && studyTaskBean.getResult().size() > 0) {
                imgQuesheng.setVisibility(View.GONE);
                studyTaskBeans = studyTaskBean.getResult();

            } else {
                imgQuesheng.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onSuccess(TaskLBean taskLBean) {
        // Only ends loading; the TaskLBean is not used here.
        clearLoading();
    }

    @Override
    public View bindView() {
        return null;
    }
}

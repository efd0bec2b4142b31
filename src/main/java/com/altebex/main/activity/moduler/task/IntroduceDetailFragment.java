/*
 * Shows a task's introduction screen and the task's item list, and routes taps on items to the
 * matching viewer screen. Both the request and the embedded page use the static
 * TaskDetailsActivity.taskid, and the request also uses MainActivity.memberId. These must be set
 * before the fragment starts. On every resume it shows a loading indicator and asks
 * TaskInfoPresenter for the task. onSuccess fills in the labels, stores the time window and item
 * list, then builds a fresh adapter. A tap on an item first checks that time window, unless the
 * time type is 2. It then opens a course player, document, exam or live screen chosen by the
 * item's TI_Type and ItemType, passing the item and task ids as extras. The WebView loads the
 * task's description page once, in initView.
 */
package com.altebex.main.activity.moduler.task;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.base.BaseFragment;
import com.altebex.main.activity.moduler.course.activity.CoursePlayerActivity;
import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.moduler.document.ui.activity.DocumentDetailsActivity;
import com.altebex.main.activity.moduler.document.ui.activity.ImageDetailsActivity;
import com.altebex.main.activity.moduler.document.ui.activity.PDFActivity;
import com.altebex.main.activity.moduler.document.ui.fragment.NoScrollWebView;
import com.altebex.main.activity.moduler.exam.ExamActivity;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.live.activity.VideoLiveDetailsActivity;
import com.altebex.main.activity.moduler.live.activity.VoiceLiveDetailsActivity;
import com.altebex.main.activity.Utils.SharedPreferencesUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/*
**任务详情的任务介绍
 */
public class IntroduceDetailFragment extends BaseFragment<TaskInfoPresenter> implements ITaskInfoView {
    @BindView(R.id.xry_tasklist)
    XRecyclerView xryTasklist;
    @BindView(R.id.noscrollWebView)
    NoScrollWebView mWebView;
    @BindView(R.id.tv_name)
    TextView tvName;//创建人
    @BindView(R.id.tv_start_year_month)
    TextView tStarYearmonth;//开始时间年月
    @BindView(R.id.tv_start_hour)
    TextView tvStarthour;//开始开始时间
    @BindView(R.id.tv_end_year_month)
    TextView tvEndYearMonth;//结束年月
    @BindView(R.id.tv_end_hour)
    TextView tvEndHour;//结束时分
    @BindView(R.id.relative_renwu)
    RelativeLayout relativeRenwu;
    @BindView(R.id.tv_back)
    LinearLayout tv_back;
    @BindView(R.id.te_title)
    TextView te_title;
    @BindView(R.id.tv_tag4)
    TextView tv_tag4;

    /**
     * Replaced wholesale in onSuccess by the bean's item list. setAdapter gives that same object
     * to the adapter, so until the first success it is this empty list.
     */
    List<TaskBean.ResultBean.TaskItemsBean> list = new ArrayList<>();
    /**
     * Both times are compared with System.currentTimeMillis() and passed to new Date(s), so they
     * are treated as epoch milliseconds. They are set only in onSuccess and stay 0 before it.
     */
    private long beginTime;
    private long endTime;

    /**
     * Time type from the task. 0 shows "--" and "15天内". 2 shows "不限时" and skips the time checks on
     * click. Any other value shows formatted start and end times.
     */
    private int tasktype;

    /**
     * Runs on every onSuccess and builds a new layout manager and adapter each time. With
     * pull-to-refresh and load-more turned off, the list changes only when the next onSuccess
     * rebuilds it.
     */
    private void setAdapter() {
        xryTasklist.setLayoutManager(new LinearLayoutManager(getContext()));
        xryTasklist.setPullRefreshEnabled(false);
        xryTasklist.setLoadingMoreEnabled(false);
        TaskDetailsListAdapter adapter = new TaskDetailsListAdapter(list, getContext());
        xryTasklist.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, Object item, int position) {
                // The cast relies on the adapter passing the TaskItemsBean it was built with as
                // the clicked item.
                TaskBean.ResultBean.TaskItemsBean childBean = (TaskBean.ResultBean.TaskItemsBean) item;


                // For time type 2 both flags stay false, so items always open. Otherwise, with
                // beginTime 1000, endTime 2000 and now 2500: an item with TS_Result 60 is overdue
                // and shows "任务已逾期". An item with TS_Result 100 is not overdue and opens even
                // after the end time.
                long currentTimeMillis = System.currentTimeMillis();
                boolean isAfterTime = false;
                boolean isOverTime = false;
                boolean isgeting = false;
                if (tasktype == 2) {
                    isAfterTime = false;
                    isOverTime = false;
                } else {
                    isAfterTime = currentTimeMillis < beginTime;
                    isOverTime = currentTimeMillis > endTime && childBean.getTS_Result() < 100;
                    isgeting = currentTimeMillis > endTime;
                }
                if (isAfterTime) {
                    ToastUtils.showToast(getContext(), "任务未开始");
                } else {
                    if (isOverTime) {
                        ToastUtils.showToast(getContext(), "任务已逾期");
                    } else {
                        if (isgeting) {

                        }

                        // The item's TI_Type picks the target. 1 is the course player, gated on
                        // storage permission. 2 is a file viewer chosen by ItemType. 7 is the exam
                        // and 8 is a live screen. Any other value opens nothing.
                        switch (childBean.getTI_Type()) {
                            case 1:
                                // requestEach emits one Permission result for the one permission
                                // requested. The player opens only when it is granted, and both
                                // denial paths show the same toast.
                                new RxPermissions(getActivity())
                                        .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .subscribe(new Consumer<Permission>() {
                                            @Override
                                            public void accept(Permission permission) throws Exception {
                                                if (permission.granted) {

                                                    Intent intent = new Intent(getContext(), CoursePlayerActivity.class);
                                                    intent.putExtra("tiItemid", childBean.getTI_ItemID());
                                                    intent.putExtra("tiId", childBean.getTI_ID());
                                                    intent.putExtra("taskId", TaskDetailsActivity.taskid);
                                                    // The player is told it was opened from a task
                                                    // through this extra, alongside the item id,
                                                    // task-item id and task id.
                                                    intent.putExtra("renwu", 1);
                                                    startActivity(intent);

                                                } else if (permission.shouldShowRequestPermissionRationale) {
                                                    ToastUtils.showToast((Activity) getContext(),"请开启存储权限");
                                                    // Denied permission without ask never again
                                                } else {
                                                    ToastUtils.showToast((Activity) getContext(),"请开启存储权限");
                                                    // Denied permission with ask never again
                                                    // Need to go to the settings
                                                }
                                            }
                                        });

                                break;
                            case 2:
                                // The read status is sent before the switch on ItemType. It is
                                // therefore sent even when the ItemType matches none of the cases
                                // and nothing opens.
                                mPresenter.readStatus(childBean.getTI_ItemID(), MainActivity.memberId, 1, TaskDetailsActivity.taskid);
                                // ItemType is compared as a string, "1" to "8"; any other value
                                // opens nothing.
                                switch (childBean.getItemType()) {
                                    case "1": {//PDF
                                        Intent intent = new Intent(getContext(), PDFActivity.class);
                                        intent.putExtra("URL", childBean.getItemUrl());
                                        intent.putExtra("name", childBean.getTI_Name());
                                        intent.putExtra("FiId", childBean.getTI_ItemID());
                                        intent.putExtra("watchType", 1);
                                        intent.putExtra("tiId", childBean.getTI_ID());
                                        intent.putExtra("taskId", TaskDetailsActivity.taskid);
                                        startActivity(intent);
                                    }
                                    break;
                                    case "2": {//doc
                                    // Types "2", "3", "4" and "8" all open DocumentDetailsActivity
                                    // with the same set of extras; only their order differs.
                                    Intent intent = new Intent(getContext(), DocumentDetailsActivity.class);
                                    intent.putExtra("URL", childBean.getItemUrl());
                                    intent.putExtra("watchType", 1);
                                    intent.putExtra("taskId", TaskDetailsActivity.taskid);
                                    intent.putExtra("FiId", childBean.getTI_ItemID());
                                    intent.putExtra("tiId", childBean.getTI_ID());
                                    intent.putExtra("FiName", childBean.getTI_Name());
                                    startActivity(intent);

                                }
                                break;
                                    case "3": {//doc
                                    Intent intent = new Intent(getContext(), DocumentDetailsActivity.class);
                                    intent.putExtra("URL", childBean.getItemUrl());
                                    intent.putExtra("taskId", TaskDetailsActivity.taskid);
                                    intent.putExtra("watchType", 1);
                                    intent.putExtra("FiId", childBean.getTI_ItemID());
                                    intent.putExtra("tiId", childBean.getTI_ID());
                                    intent.putExtra("FiName", childBean.getTI_Name());
                                    startActivity(intent);

                                }
                                break;
                                    case "4":{//ppt
                                    Intent intent = new Intent(getContext(), DocumentDetailsActivity.class);
                                    intent.putExtra("URL", childBean.getItemUrl());
                                    intent.putExtra("taskId", TaskDetailsActivity.taskid);
                                    intent.putExtra("watchType", 1);
                                    intent.putExtra("FiId", childBean.getTI_ItemID());
                                    intent.putExtra("tiId", childBean.getTI_ID());
                                    intent.putExtra("FiName", childBean.getTI_Name());
                                    startActivity(intent);
                                }
                                break;
                                    case "5":{//IMage
                                    Intent intent = new Intent(getContext(), ImageDetailsActivity.class);
                                    intent.putExtra("URL", childBean.getItemUrl());
                                    intent.putExtra("name", childBean.getTI_Name());
                                    intent.putExtra("taskId", TaskDetailsActivity.taskid);
                                    intent.putExtra("watchType", 1);
                                    intent.putExtra("FiId", childBean.getTI_ItemID());
                                    intent.putExtra("tiId", childBean.getTI_ID());
                                    startActivity(intent);
                                }
                                break;
                                    case "6":{//音频
                                    // Types "6" and "7" pass only a file type flag, the URL and a
                                    // document flag. Unlike the other file types, they send no
                                    // task, item or task-item id.
                                    Intent intent = new Intent(getContext(), CoursePlayerActivity.class);
                                    intent.putExtra("filetype", 1);
                                    intent.putExtra("fileurl", childBean.getItemUrl());
                                    intent.putExtra("document", 1);

                                    startActivity(intent);
                                }
                                break;
                                    case "7":{//视频
                                    Intent intent = new Intent(getContext(), CoursePlayerActivity.class);
                                    intent.putExtra("filetype", 2);
                                    intent.putExtra("fileurl", childBean.getItemUrl());
                                    intent.putExtra("document", 1);

                                    startActivity(intent);
                                }
                                break;
                                    case "8":{//HTML
                                    Intent intent = new Intent(getContext(), DocumentDetailsActivity.class);
                                    intent.putExtra("URL", childBean.getItemUrl());
                                    intent.putExtra("taskId", TaskDetailsActivity.taskid);
                                    intent.putExtra("watchType", 1);
                                    intent.putExtra("FiId", childBean.getTI_ItemID());
                                    intent.putExtra("tiId", childBean.getTI_ID());
                                    intent.putExtra("FiName", childBean.getTI_Name());
                                    startActivity(intent);

                                }
                                break;
                                }
                                break;

                            case 7://考试
                                // The current TS_Result is passed on, together with the item id,
                                // task-item id and name.
                                Intent intent = new Intent(getContext(), ExamActivity.class);
                                intent.putExtra("TI_ItemID", childBean.getTI_ItemID());
                                intent.putExtra("TI_ID", childBean.getTI_ID());
                                intent.putExtra("TITLE", childBean.getTI_Name());
                                intent.putExtra("TS_Result", childBean.getTS_Result());
                                startActivity(intent);
                                break;
                            case 8: //直播
                                // ItemType must be non-null here, because equals is called on it.
                                // Values other than "3" and "2" open nothing.
                                if (childBean.getItemType().equals("3")) {
                                    LogUtils.e("atg", "setOnItemClickListener");
                                    Intent Intent = new Intent(getContext(), VideoLiveDetailsActivity.class);
                                    Intent.putExtra("ID", childBean.getTI_ItemID());
                                    Intent.putExtra("tiId", childBean.getTI_ID());
                                    Intent.putExtra("taskId", TaskDetailsActivity.taskid);
                                    // Only the video live path stores the item id under "LiveID"
                                    // in shared preferences before opening.
                                    SharedPreferencesUtils.setParam(getContext(), "LiveID", childBean.getTI_ItemID());
                                    startActivity(Intent);
                                } else if (childBean.getItemType().equals("2")) {
                                    Intent Intent = new Intent(getContext(), VoiceLiveDetailsActivity.class);
                                    Intent.putExtra("ID", childBean.getTI_ItemID());
                                    Intent.putExtra("tiId", childBean.getTI_ID());
                                    Intent.putExtra("taskId", TaskDetailsActivity.taskid);
                                    startActivity(Intent);
                                    break;
                                }
                        }

                    }
                }

            }
        });
    }


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView(View view) {
        // JavaScript, DOM storage, file access and an app cache capped at 9 * 1024 * 1024 =
        // 9,437,184 bytes are turned on. Network images stay blocked until the page finishes
        // loading.
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        // 设置支持DomStorage
        webSetting.setDomStorageEnabled(true);
        // 设置支持缓存
        webSetting.setAppCacheEnabled(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);// 缓存模式
        // 设置缓存大小，单位B
        webSetting.setAppCacheMaxSize(9 * 1024 * 1024);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setUseWideViewPort(true);
        // 页面加载完成前不加载网络图片
        webSetting.setBlockNetworkImage(true);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link followed inside the page is loaded into this same WebView, and
                // returning true stops the system from handling it elsewhere.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // 页面加载完成后恢复加载网络图片
                webSetting.setBlockNetworkImage(false);
                if (!webSetting.getLoadsImagesAutomatically()) {
                    webSetting.setLoadsImagesAutomatically(true);

                }
                super.onPageFinished(view, url);
            }

        });

        // 加载需要显示的网页  modId 代表taskId
        String url = System.getProperty("backend.url", "https://mgr.learning.example/") + "app_backstage/static/wap/CommonDesc.html?modType=1&modId="+ TaskDetailsActivity.taskid+"&contentType=0";
        // The base comes from the "backend.url" system property, with a built-in default when it
        // is unset. The task id is read once here, so a later change to TaskDetailsActivity.taskid
        // does not reload the page.
        mWebView.loadUrl(url);


    }

    @Override
    protected TaskInfoPresenter createPresenter() {
        // Passes this fragment as the ITaskInfoView, so the presenter's results arrive in onError,
        // onSuccess and onreadSuccess here.
        return new TaskInfoPresenter(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_introduce_details;
    }

    @Override
    public void doBusiness(Context context) {

    }

    @Override
    public void onError(int type) {
        // Only hides the loading indicator. The type is ignored, and the labels, list and time
        // window keep their previous values.
        clearLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The task is requested again on every resume. Coming back from an item screen therefore
        // reloads the item list, including each item's TS_Result used in the click checks.
        showLoading();
        mPresenter.getTaskInfo(TaskDetailsActivity.taskid, MainActivity.memberId);
    }

    @Override
    public void onSuccess(TaskBean bean) {

        clearLoading();
        // getDesc() must be non-null, because equals is called on it. The section is hidden when
        // the description is empty, and nothing in this class makes it visible again.
        if (bean.getResult().getTaskInfo().getDesc().equals("")) {
            relativeRenwu.setVisibility(View.GONE);
        }

        beginTime = bean.getResult().getTaskInfo().getBegin();
        endTime = bean.getResult().getTaskInfo().getETime();
        tasktype = bean.getResult().getTaskInfo().getTimeType();
        te_title.setText(bean.getResult().getTaskInfo().getTaskName());
        // The list is swapped before setAdapter runs, because setAdapter builds its adapter from
        // this field.
        list = bean.getResult().getTaskItems();
        tvName.setText(bean.getResult().getTaskInfo().getCreateBy());
        if (tasktype == 0) {
            tStarYearmonth.setText("--");
            tvEndYearMonth.setText("15天内");
            tvStarthour.setText("");
            tvEndHour.setText("");
        } else if (tasktype == 2) {
            tStarYearmonth.setText("不限时");
            tvEndYearMonth.setText("不限时");
            tvStarthour.setText("");
            tvEndHour.setText("");
        } else {
            // Each time is shown twice: the date part through stampToDate and the clock part
            // through stampToDate1.
            tStarYearmonth.setText(stampToDate(bean.getResult().getTaskInfo().getBegin()));
            tvStarthour.setText(stampToDate1(bean.getResult().getTaskInfo().getBegin()));
            tvEndYearMonth.setText(stampToDate(bean.getResult().getTaskInfo().getETime()));
            tvEndHour.setText(stampToDate1(bean.getResult().getTaskInfo().getETime()));
        }
        setAdapter();
    }

    @OnClick({R.id.tv_back})
    @Override
    public void widgetClick(View v) {
        // Only tv_back is bound to this handler; it closes the host activity.
        switch (v.getId()) {
            case R.id.tv_back:
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onreadSuccess(PVNumBean bean) {

    }

    /**
     * A new formatter is created on each call, using the device's default time zone and locale.
     * The pattern has month and day only, with no year.
     */
    public String stampToDate(long s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日");
        Date date = new Date(s);
        res = simpleDateFormat.format(date);
        return res;
    }
    /**
     * A 24-hour clock with seconds, so a time of half past two in the afternoon shows as 14:30:00.
     */
    public String stampToDate1(long s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        Date date = new Date(s);
        res = simpleDateFormat.format(date);
        return res;
    }
}

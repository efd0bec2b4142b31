/*
 * Shows one offline training's details: its name, place, start and end times, and three
 * web-content areas. initView reads the training and task ids from the Intent that launched the
 * screen, shows a loading indicator, asks OffLineDetailsPresenter for the record, and sets up two
 * WebViews. The presenter then calls back onSuccess or onError, and both of these clear the
 * indicator. onSuccess fills in the text views, loads the description URL into webviewDe, and
 * renders the teacher and detail HTML inline. It hides each HTML block and its heading when that
 * block's text is empty.
 */
package com.altebex.main.activity.moduler.offlineCourse.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.offlineCourse.Iview.ILineDetailsView;
import com.altebex.main.activity.moduler.offlineCourse.mode.DetailsBean;
import com.altebex.main.activity.moduler.offlineCourse.presenter.OffLineDetailsPresenter;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 线下详情
 */
public class LineDetailsActivity extends BaseActivity<OffLineDetailsPresenter> implements ILineDetailsView {
    /**
     * otid falls back to -1 when the Intent has no "Otid" extra, and taskId falls back to 0.
     * Either default is sent to the server as it is.
     */
    private int otid;
    private int taskId;
    @BindView(R.id.icon_finish)
    TextView iconFinish;
    @BindView(R.id.te_title)
    TextView teTitle;

    @BindView(R.id.toolbar_title_text)
    Toolbar toolbarTitleText;
    @BindView(R.id.te_name)
    TextView teName;
    @BindView(R.id.te)
    TextView te;
    @BindView(R.id.te_time)
    TextView teTime;
    @BindView(R.id.te_time2)
    TextView teTime2;
    @BindView(R.id.te_address)
    TextView teAddress;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.te_teacher)
    TextView teTeacher;
    @BindView(R.id.webview_teacher)
    WebView webviewTeacher;
    @BindView(R.id.te_details)
    TextView teDetails;
    @BindView(R.id.webview_details)
    WebView webviewDetails;
    @BindView(R.id.webview_de)
    WebView webviewDe;


    @Override
    public int bindLayout() {
        return R.layout.activity_line_details;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    protected OffLineDetailsPresenter createPresenter() {
        return new OffLineDetailsPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields, which stay null until this call returns.
        ButterKnife.bind(this);
    }

    @Override
    public void initDataAfter() {

    }

    @Override
    public void initView(View view) {
        ImmersionBarUtil.ImmersionBarWHITE(this);

        Intent intent=getIntent();
        // Extra keys are case-sensitive. The sender must use exactly "Otid" and "taskId", or the
        // defaults -1 and 0 are used.
        otid=intent.getIntExtra("Otid",-1);
        taskId=intent.getIntExtra("taskId",0);

        // The indicator stays visible until onSuccess or onError calls clearLoading, so every way
        // the request can end must reach one of those two methods.
        showLoading("正在加载中...");


        // The request starts before the WebView settings below are applied. The content is loaded
        // only in onSuccess, which sets webviewDe's settings again just before loading.
        mPresenter.getMessage(otid, MainActivity.memberId,taskId);
        WebSettings webSettings = webviewDe.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // webviewTeacher's settings are fetched twice, here as webSettings2 and below as
        // webSettings1. Both act on the same WebView, so the later calls add to the JavaScript
        // setting made here.
        WebSettings webSettings2 = webviewTeacher.getSettings();
        webSettings2.setJavaScriptEnabled(true);

        // LOAD_CACHE_ELSE_NETWORK makes the WebView use any cached copy, even an expired one,
        // before going to the network, so a changed page may not show until the cached copy is
        // gone.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); //设置 缓存模式
        webSettings.setAllowFileAccess(true);//启用或禁止WebView访问文件数据
        // 支持通过JS打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持自动加载图片
        webSettings.setLoadsImagesAutomatically(true);


        WebSettings webSettings1 = webviewTeacher.getSettings();
        webSettings1.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); //设置 缓存模式
        webSettings1.setAllowFileAccess(true);//启用或禁止WebView访问文件数据
        // 支持通过JS打开新窗口
        webSettings1.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持自动加载图片
        webSettings1.setLoadsImagesAutomatically(true);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.icon_finish:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void setListener() {
        iconFinish.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Formats a millisecond epoch time in the device's default time zone. For example, 0 becomes
     * 1970-01-01 00:00:00 on a device set to UTC and 1970-01-01 08:00:00 on one set to UTC+8. Each
     * call creates its own formatter, so calls share no formatter state.
     */
    public String stampToDate(long time) {
        Date date = new Date(time);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(date);
    }



    @Override
    public void onError() {
        // Only the loading indicator is cleared. The views keep their layout defaults and no
        // message is shown.
        clearLoading();

    }

    @Override
    public void onSuccess(DetailsBean bodyBean) {
        clearLoading();
        if (bodyBean != null){
            teName.setText(bodyBean.getResult().getOtName());
            teAddress.setText("培训地点:"+bodyBean.getResult().getOtAddress());
            // Both time lines are the stampToDate output with a suffix added: 开始 for the start
            // time and 结束 for the end time.
            teTime.setText(stampToDate(bodyBean.getResult().getOtBeginDate())+"开始");
            teTime2.setText(stampToDate(bodyBean.getResult().getOtEndDate())+"结束");

            WebSettings webSettings1 = webviewDe.getSettings();
            webSettings1.setJavaScriptEnabled(true);
            WebSettings webSettings = webviewTeacher.getSettings();
            webSettings.setJavaScriptEnabled(true);

            webSettings1.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); //设置 缓存模式
            webSettings1.setAllowFileAccess(true);//启用或禁止WebView访问文件数据
            // 支持通过JS打开新窗口
            webSettings1.setJavaScriptCanOpenWindowsAutomatically(true);
            //支持自动加载图片
            webSettings1.setLoadsImagesAutomatically(true);
            // The description value is loaded as a URL, while the teacher and detail text below
            // are loaded as inline HTML strings.
            webviewDe.loadUrl(bodyBean.getResult().getOfflineTrainDescHtml());

            // An empty teacher string hides both the WebView and its teTeacher heading, so the
            // whole section disappears instead of showing an empty box.
            if (!bodyBean.getResult().getOtTeacher().equals("")) {
                webviewTeacher.getSettings().setDefaultTextEncodingName("utf-8");
                String mimeType = "text/html";
                String encoding = "UTF-8";
                // With a null base URL the page is treated as about:blank, so relative links or
                // image paths in the HTML have nothing to resolve against and only absolute URLs
                // load.
                webviewTeacher.loadDataWithBaseURL(null, bodyBean.getResult().getOtTeacher(), mimeType, encoding, null);
            }else {
                webviewTeacher.setVisibility(View.GONE);
                teTeacher.setVisibility(View.GONE);
            }
            // The same empty-string rule applies to the description: webviewDetails and teDetails
            // are hidden together.
            if (!bodyBean.getResult().getOtDesc().equals("")) {
                webviewDetails.getSettings().setDefaultTextEncodingName("utf-8");
                String mimeType = "text/html";
                String encoding = "UTF-8";
                webviewDetails.loadDataWithBaseURL(null, bodyBean.getResult().getOtDesc(), mimeType, encoding, null);
            }else {
                webviewDetails.setVisibility(View.GONE);
                teDetails.setVisibility(View.GONE);
            }

        }
    }
}

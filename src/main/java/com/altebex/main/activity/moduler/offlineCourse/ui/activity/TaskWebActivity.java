/*
 * Shows a web task page inside a WebView. initView reads the page address and an integer ID from
 * the launching Intent, configures the WebView, and loads the address with the ID and the stored
 * member id appended as query parameters. Page script can call finishing() through the JavaScript
 * bridge, which closes the screen on the UI thread and posts the string "TaskWebActivity" on the
 * default EventBus for any subscriber. The close icon also finishes the activity, but it posts no
 * event. There is no presenter, and the other BaseActivity hooks are empty.
 */
package com.altebex.main.activity.moduler.offlineCourse.ui.activity;

import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;

import org.greenrobot.eventbus.EventBus;

public class TaskWebActivity extends BaseActivity {

    /**
     * Filled in by TaskWebActivity_ViewBinding from R.id.web_view, and null until that binding has
     * run.
     */
    @BindView(R.id.web_view)
    WebView webView;
    //加载的网页地址
    private String url;
    private Toolbar toolbar;
    @BindView(R.id.icon_finish)
    LinearLayout icon_finish;

    @Override
    public int bindLayout() {
        return R.layout.activity_task_web;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initView(View view) {

        // Looked up directly rather than through the binding; the zero insets remove the toolbar's
        // default start and end padding.
        toolbar = findViewById(R.id.toolbar_title_text);
        toolbar.setContentInsetsAbsolute(0, 0);
        ImmersionBarUtil.ImmersionBarWHITE(this);
        // If the Intent has no "url" extra this is null, and string concatenation then makes the
        // loaded address start with the text null.
        url = getIntent().getStringExtra("url");
        // Defaults to 0 when the Intent has no "ID" extra; the value is sent as the stid
        // parameter.
        int examid = getIntent().getIntExtra("ID", 0);
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on for page script to reach the finishing bridge registered below.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true); // 开启 DOM storage API 功能
        webSettings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放
        icon_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 定义缓存文件位置
        String appCacheDir = mContext.getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCacheDir);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLoadWithOverviewMode(true);
        // The same object is registered under two names, so script can call either
        // android.finishing() or finishing.finishing(); only methods annotated with
        // @JavascriptInterface are reachable.
        webView.addJavascriptInterface(this, "android");
        webView.addJavascriptInterface(this, "finishing");
        // The query is built by plain concatenation; for example url "task", ID 12 and member id 7
        // load "task?stid=12&memberId=7".
        webView.loadUrl(url + "?stid=" + examid+"&memberId="+
                ExamAdminApplication.sharedPreferences.readMemberId());
    }

    /**
     * The bridge calls this off the UI thread, so the work is posted to it; finish is requested
     * before the event is posted.
     */
    @JavascriptInterface
    public void finishing() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
                EventBus.getDefault().post("TaskWebActivity");
            }
        });

    }

    @Override
    public void setListener() {

    }

    @Override
    public void initDataAfter() {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}

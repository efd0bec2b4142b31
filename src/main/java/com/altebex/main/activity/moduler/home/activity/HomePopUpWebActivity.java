/*
 * Shows a web page given by the URL intent extra in an X5 web view, with a title bar, a progress
 * bar and a share button. initView configures the view, installs a chrome client that drives the
 * progress bar and title text, and a client that keeps link navigation inside the same view. Pages
 * can close the screen by calling finishing through the JavaScript bridge. Sharing passes the
 * intent url to ShareDialog, and onDestroy tears the web view down before the activity goes.
 */
package com.altebex.main.activity.moduler.home.activity;

import android.app.Dialog;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.exam.X5WebView;
import com.altebex.main.activity.moduler.home.weight.ShareDialog;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class HomePopUpWebActivity extends BaseActivity {

    @BindView(R.id.imageview_finish)
    ImageView imageviewFinish;
    @BindView(R.id.icon_share)
    ImageView iconShare;
    @BindView(R.id.te_title)
    TextView teTitle;
    @BindView(R.id.toolbar_title_text)
    Toolbar toolbarTitleText;
    @BindView(R.id.relative_include)
    RelativeLayout relativeInclude;
    @BindView(R.id.webview)
    X5WebView webview;
    @BindView(R.id.progress_kecheng)
    ProgressBar progressKecheng;

    @Override
    public int bindLayout() {
        return R.layout.activity_home_pop_up_web;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(View view) {
        // Stays null if the extra is absent; sharing then uses null.
        url = getIntent().getStringExtra("URL");
        WebSettings webSettings = webview.getSettings();
        //支持Js，支持缩放，字符编码
        webSettings.setJavaScriptEnabled(true);
        // Wide viewport plus overview mode lays the page out at its own width and zooms out to fit
        // the screen; pinch zoom stays on while the on-screen zoom buttons are hidden.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webview.setWebViewClient(new webViewClient());
        // Cached copies are used whenever present, even if expired; the network is used only when
        // nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // The activity is exposed under two names, so a page can call finishing on either object;
        // only methods marked JavascriptInterface are callable from script.
        webview.addJavascriptInterface(this, "android");
        webview.addJavascriptInterface(this, "finishing");
        //自定义更好控制事件
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Hides the bar when loading reaches 100 and shows it again as soon as a new load
                // reports less; the null checks cover a bar that is not bound.
                if (newProgress == 100) {
                    if (progressKecheng != null) {
                        progressKecheng.setVisibility(View.GONE);
                    }
                } else {
                    if (progressKecheng != null && progressKecheng.getVisibility() == View.GONE) {
                        progressKecheng.setVisibility(View.VISIBLE);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }

            //获取标题
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Reads the title from the view rather than the callback argument and keeps the
                // old text when it is empty.
                if (!TextUtils.isEmpty(view.getTitle())) {
                    teTitle.setText(view.getTitle());
                }
            }
        });
        webview.loadUrl(url);


        imageviewFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initDataAfter() {

    }

    @Override
    public void setListener() {
        // The activity itself is the click listener; widgetClick dispatches by view id.
        iconShare.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.icon_share:
                // Shares the url from the intent, not the page currently shown after in-page
                // navigation.
                new ShareDialog(HomePopUpWebActivity.this, url);
                break;
        }
    }

    //加载Url
    private String url;
    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        // Blank content stops the page and history is cleared, then the view is detached from its
        // parent before destroy, since a web view must leave the view tree before it is destroyed;
        // nulling the field keeps it from being used afterwards.
        if(webview != null){
            webview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webview.clearHistory();
            ((ViewGroup) webview.getParent()).removeView(webview);
            webview.destroy();
            webview = null;
        }
        super.onDestroy();
    }

    /**
     * Script bridge calls arrive off the main thread, so finish is posted to the UI thread.
     */
    @JavascriptInterface
    public void finishing(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    /**
     * Handles every link in place: the title is set from the page being left, the new url loads in
     * the same view, and returning true tells the engine the link is already handled.
     */
    public class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!TextUtils.isEmpty(view.getTitle())) {
                teTitle.setText(view.getTitle());
            }
            view.loadUrl(url);// 当需要从一个界面跳转到另一个界面时，调用此方法
            return true;
        }
    }

    /**
     * Called only when the activity handles configuration changes itself; landscape hides the
     * toolbar and any other orientation shows it again.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //判断是否是横屏
        if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
            toolbarTitleText.setVisibility(View.GONE);
        }else{
            toolbarTitleText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Defers to the superclass; no web history check is made here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    private Dialog shareDialog;

}

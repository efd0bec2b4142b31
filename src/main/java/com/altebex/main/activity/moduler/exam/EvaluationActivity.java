/*
 * Loads an evaluation web page into an X5WebView and lets the page close the screen. initView
 * builds the page URL from the intent's sort extra and from memberId and coId, which it reads from
 * MainActivity's static fields. It then configures the web view and loads the page. Links open
 * inside the same view, and network images stay blocked until the first page finishes loading. The
 * back key steps back through the web history before it leaves, and the ll_finish bar closes the
 * activity.
 */
package com.altebex.main.activity.moduler.exam;

import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.CsUtil;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

//评估
public class EvaluationActivity extends BaseActivity {
    @BindView(R.id.webview)
    X5WebView webview;

    @BindView(R.id.te_title)
    TextView te_title;

    @BindView(R.id.ll_finish)
    LinearLayout ll_finish;

    /**
     * All three default to 0 and are set only in initView, where they feed the query string.
     */
    int memberId=0;
    int sort=0;
    int coId=0;
    @Override
    public int bindLayout() {
        return R.layout.activity_evaluation;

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
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarColor(R.color.lvv)
                .init();
        // A missing "sort" extra becomes 0 and is still sent as sort=0.
        sort=getIntent().getIntExtra("sort",0);
        memberId=MainActivity.memberId;
        coId=MainActivity.coid;
        // The base comes from the backend.url system property when it is set. The values are
        // appended as plain ints, so sort=2, memberId=15 and coId=3 give a URL ending in
        // test/index.html?sort=2&memberId=15&coId=3.
        String url = System.getProperty("backend.url", "https://mgr.example/") + "backstage/static/wap/test/index.html?sort="+sort+"&memberId="+memberId+"&coId="+coId;
        CsUtil.e(url);
        // setMixedContentMode exists only from API 21, so the call is guarded by the SDK check.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            webview.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        WebSettings webSettings = webview.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheMaxSize(1024 * 1024 * 9);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        // Network images are held back during the load and released in onPageFinished below.
        webSettings.setBlockNetworkImage(true);
        webview.setWebViewClient(new WebViewClient() {
//            重写shouldOverrideUrlLoading方法，使点击链接后不使用其他的浏览器打开。

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps navigation in this view instead of
                // handing it to another app.
                view.loadUrl(url);
                return true;
            }
            @Override
            public void onPageFinished(WebView webView, String s) {
                // The captured settings object is the view's own, so images stay unblocked for
                // every later page too.
                webSettings.setBlockNetworkImage(false);
                if (!webSettings.getLoadsImagesAutomatically()) {
                    webSettings.setLoadsImagesAutomatically(true);
                }
                super.onPageFinished(webView, s);
            }
        });

        // Page scripts reach the bridge as AndroidWebView.chen().
        webview.addJavascriptInterface(new AndroidtoJs(),"AndroidWebView");
        webview.loadUrl(url);
    }

    public class AndroidtoJs{
        @JavascriptInterface
        public void chen() {
            finish();
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initDataAfter() {

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When there is web history, back goes one page back and the key is consumed. Otherwise
        // the key goes to the default handling.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            if(webview.canGoBack()){//表示按返回键时的操作
                webview.goBack();
                return true;//已处理
            }
        }
        return super.onKeyDown(keyCode, event);//未处理按键转上层处理
    }

    @Override
    @OnClick({R.id.ll_finish})
    public void widgetClick(View v){
        switch(v.getId()){
            case R.id.ll_finish:
                finish();
                break;
        }
    }
}

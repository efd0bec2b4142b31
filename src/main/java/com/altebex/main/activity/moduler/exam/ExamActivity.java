/*
 * Shows an exam page or its ranking page in an X5WebView. initView reads TI_ItemID, TI_ID,
 * TS_Result and TITLE from the intent, and takes memberId and coId from MainActivity's static
 * fields. It picks result.html when TS_Result is 100 and index.html otherwise, configures the
 * view, then loads the URL. Links stay inside the view, and network images wait until a page
 * finishes loading. MyChromeClient logs and toasts JavaScript dialogs, and a bridge object named
 * test lets the page close the activity. Back walks the web history first, and
 * imageview_finish_list closes the screen.
 */
package com.altebex.main.activity.moduler.exam;

import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.CsUtil;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class ExamActivity extends BaseActivity {

    @BindView(R.id.webview)
    X5WebView webview;

    @BindView(R.id.te_title)
    TextView te_title;
    @BindView(R.id.imageview_finish_list)
    LinearLayout imageview_finish_list;

    /**
     * These default to 0 when the matching extra is absent, and they are used only to build the
     * query string.
     */
    int exid=0;
    int memberId=0;
    int tiId=0;
    int coId=0;
    /**
     * The value 100 selects the ranking page; any other value selects the exam page.
     */
    int TS_Result=0;
    private String title;
    @Override
    public int bindLayout() {
        return R.layout.activity_exam;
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
        ImmersionBarUtil.ImmersionBarWHITE(ExamActivity.this);
        Intent intent = getIntent();
        exid = intent.getIntExtra("TI_ItemID",0);
        tiId = intent.getIntExtra("TI_ID",0);
        TS_Result = intent.getIntExtra("TS_Result",0);
        title = intent.getStringExtra("TITLE");
        memberId=MainActivity.memberId;
        coId=MainActivity.coid;
        String url;
        // With TS_Result=100, exid=7, memberId=15, tiId=4 and coId=3, the URL ends in
        // exam/result.html?exId=7&memberId=15&tiId=4&coId=3. Any other TS_Result, including a
        // missing extra read as 0, loads exam/index.html with the same query.
        if (TS_Result==100){
            te_title.setText("考试排名");
             url = System.getProperty("backend.url", "https://mgr.example/") + "backstage/static/wap/exam/result.html?exId="+exid+"&memberId="+memberId+"&tiId="+tiId+"&coId="+coId;
        }else {
            te_title.setText("考试中心");
             url = System.getProperty("backend.url", "https://mgr.example/") + "backstage/static/wap/exam/index.html?exId="+exid+"&memberId="+memberId+"&tiId="+tiId+"&coId="+coId;
        }
        // The header ends up showing the TITLE extra, and a missing extra is shown as the text
        // null through string concatenation.
        te_title.setText(""+title);
        // Declared final so the anonymous WebViewClient below can switch images back on through
        // it.
        final WebSettings settings = webview.getSettings();
        // setMixedContentMode exists only from API 21, hence the SDK check.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setAllowFileAccess(true);
        // LOAD_DEFAULT uses the cache as the HTTP headers allow.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheMaxSize(1024 * 1024 * 9);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // Network images are blocked for the first load and released in onPageFinished.
        settings.setBlockNetworkImage(true);
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the URL here keeps every link in this view.
                view.loadUrl(url);
                return true;
            }
            @Override
            public void onPageFinished(WebView webView, String s) {
                // The same settings object is shared by all later pages, so images remain
                // unblocked once the first page has finished.
                settings.setBlockNetworkImage(false);
                if (!settings.getLoadsImagesAutomatically()) {
                    settings.setLoadsImagesAutomatically(true);
                }
                super.onPageFinished(webView, s);
            }
        });
        webview.setWebChromeClient(new MyChromeClient());
        // The page calls test.hello(msg); msg is ignored, and the call logs, toasts and then
        // finishes the activity.
        webview.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void hello(String msg){
                CsUtil.e("hello");
                ToastUtils.showToast("hello");
                finish();
            }
        },"test");
        webview.loadUrl(url);
    }
    /**
     * Each override logs and toasts the URL and message, then returns the superclass result, so
     * the default dialog handling still applies.
     */
    public class MyChromeClient extends WebChromeClient {

        @Override
        public boolean onJsPrompt(WebView arg0, String url, String message,
                                  String defaultValue, JsPromptResult arg4) {
            CsUtil.e("onJsPrompt**" + url + "---" + message);
            ToastUtils.showToast("onJsPrompt**" + url + "---" + message);
            return super.onJsPrompt(arg0, url, message, defaultValue, arg4);
        }
        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 JsResult result) {
            CsUtil.e("onJsAlert**" + url + "---" + message);
            ToastUtils.showToast("onJsAlert**" + url + "---" + message);
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsTimeout() {
            CsUtil.e("onJsTimeout**");
            ToastUtils.showToast("onJsPrompt**");
            return super.onJsTimeout();
        }

        @Override
        public boolean onJsConfirm(WebView arg0, String url, String message,
                                   JsResult arg3) {
            CsUtil.e("onJsConfirm**" + url + "---" + message);
            ToastUtils.showToast("onJsConfirm**" + url + "---" + message);
            return super.onJsConfirm(arg0, url, message, arg3);
        }

        @Override
        public boolean onJsBeforeUnload(WebView view, String url, String message,
                                        JsResult result) {
            CsUtil.e("onJsBeforeUnload**" + url + "---" + message);
            ToastUtils.showToast("onJsBeforeUnload**" + url + "---" + message);
            return super.onJsBeforeUnload(view, url, message, result);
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
        // Back goes one web page back and consumes the key while history exists; otherwise the key
        // falls through to the default handling.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            if(webview.canGoBack()){//表示按返回键时的操作
                webview.goBack();
                return true;//已处理
            }
        }
        return super.onKeyDown(keyCode, event);//未处理按键转上层处理
    }


    @Override
    @OnClick({R.id.imageview_finish_list})
    public void widgetClick(View v){
        // Only imageview_finish_list is bound to this handler, so other ids fall through with no
        // effect.
        switch(v.getId()){
            case R.id.imageview_finish_list:
                finish();
                break;
        }
    }
}

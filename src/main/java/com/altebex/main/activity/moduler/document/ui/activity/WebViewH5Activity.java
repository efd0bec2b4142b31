/*
 * Opens a web page built from a work id, a task id and the current member id in a WebView. The
 * page can close the activity through a JavaScript bridge named "control". Its alert, confirm and
 * prompt dialogs are answered at once without showing anything, and the back key steps through the
 * WebView's history before reaching the activity. onDestroy tears the WebView down and nulls the
 * field, which the error callback checks.
 */
package com.altebex.main.activity.moduler.document.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.http.ApiUrls;
import com.altebex.main.activity.moduler.home.activity.MainActivity;

/**
 *
 * 资料的H5页面
 * */
public class WebViewH5Activity extends BaseActivity {
    /**
     * Filled by WebViewH5Activity_ViewBinding through ButterKnife.bind in onCreate, and null after
     * onDestroy.
     */
    @BindView(R.id.webview)
    WebView myWebview;
    /**
     * Both ids come from the starting intent and are -1 when the extra is absent; they are passed
     * into the URL as they are.
     */
    private int workId;
    private int taskId;


    private class WapJSInterface {
        @JavascriptInterface
        public void startFunction() {
            // Bridge calls arrive on a WebView background thread, not the UI thread, so finish is
            // posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }
        @JavascriptInterface
        public void movieSeatOrderInfo(String newName) {

        }
        @JavascriptInterface
        public void alert(String content) {

        }
    }

    @Override
    public void initView(View view) {

        ImmersionBarUtil.ImmersionBarWHITE(this);
        Intent intent=getIntent();
        workId = intent.getIntExtra("workId",-1);
        taskId = intent.getIntExtra("taskId",-1);
        String appCacheDir = this.getApplicationContext().getCacheDir().getAbsolutePath();
        myWebview.getSettings().setAppCachePath(appCacheDir);

        myWebview.getSettings().setJavaScriptEnabled(true);
        myWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // Registered before loadUrl because an added interface only becomes visible to pages
        // loaded after it.
        myWebview.addJavascriptInterface(new WapJSInterface(), "control");



        // Enables localStorage and sessionStorage for the page.
        myWebview.getSettings().setDomStorageEnabled(true);
        myWebview.setWebChromeClient(new HarlanWebChromeClient());

        // The URL is composed by ApiUrls.homeWorkUrl from workId, MainActivity.memberId and
        // taskId.
        myWebview.loadUrl(ApiUrls.homeWorkUrl(workId, MainActivity.memberId,taskId));
        myWebview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            // This overload is called for any failed request, subresources included, so only a
            // main-frame failure hides the WebView. The null check covers callbacks after onDestroy
            // cleared the field.
            @Override
            public void onReceivedError(WebView webView,
                                        WebResourceRequest webResourceRequest,
                                        WebResourceError webResourceError) {

                if (myWebview != null && webResourceRequest.isForMainFrame()) {
                    myWebview.setVisibility(View.GONE);
                }

            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

        });
        myWebview.setOnKeyListener(new View.OnKeyListener() {

            @Override

            public boolean onKey(View view, int i, KeyEvent keyEvent) {

                // Only the key-down of back is consumed, and only while the WebView has history.
                // Otherwise returning false lets the key reach the activity's own handling.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_BACK && myWebview.canGoBack()) {

                    myWebview.goBack();//返回上一个页面

                    return true;

                }

                return false;

            }

        });
    }

    @Override
    public void initDataAfter() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public View bindView() {
        return null;
    }



    @Override
    public int bindLayout() {
        return R.layout.activity_web_view_h5;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        if (myWebview != null) {
            // Blanking the page stops its scripts and media before teardown. The view is then
            // detached from its parent because destroy must run on a WebView no longer in the view
            // hierarchy.
            myWebview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            myWebview.clearHistory();

            ((ViewGroup) myWebview.getParent()).removeView(myWebview);
            myWebview.destroy();
            // Nulling lets the null check in onReceivedError see that teardown has happened.
            myWebview = null;
        }
        super.onDestroy();
    }


    /**
     * Each override confirms the dialog and returns true, telling WebView the dialog is handled so
     * none is shown. A page's confirm() therefore always evaluates to true, and scripts never wait
     * on the user.
     */
    class HarlanWebChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message,

                                 JsResult result) {

            result.confirm();

            return true;

        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message,

                                  String defaultValue, JsPromptResult result) {

            result.confirm();

            return true;

        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message,

                                   JsResult result) {

            result.confirm();

            return true;

        }

    }

    @Override
    public void setListener() {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}

/*
 * Hosts the page for creating a commitment in an X5WebView and links it to the native person
 * picker. initView reads the current member's id, name and avatar, shows a loading indicator,
 * configures the web view and loads the creation page, and the indicator is cleared when the page
 * finishes loading. The page calls AndroidACTWebView.showInfoFromJs to open SelectPresonActivity
 * with request 1000. onActivityResult sends the chosen result back through showInfoFromMobileAct,
 * and the page can close the screen with SubmitToFinish.
 */
package com.altebex.main.activity.moduler.commitment;

import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.commitment.bean.DataBean;
import com.altebex.main.activity.moduler.commitment.selectperson.SelectPresonActivity;
import com.altebex.main.activity.moduler.exam.X5WebView;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import com.google.gson.Gson;

public class NewCreateActivity extends BaseActivity {

    @BindView(R.id.webview)
    X5WebView webview;
    @BindView(R.id.te_title)
    TextView te_title;//标题

    @BindView(R.id.imageview_finish_list)
    LinearLayout imageview_finish_list;//返回 关闭
    /**
     * Set in initView from MainActivity's static memberId and from stored preferences; they are
     * used only in the page URL.
     */
    int memberId = 0;
    String name,head;


    @Override
    public int bindLayout() {
        return R.layout.activity_new_create;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, because all data exchange happens through the web page.
        return null;
    }

    @Override
    public void initView(View view) {

        ImmersionBarUtil.ImmersionBarWHITE(NewCreateActivity.this);
        getIntent();
         // The name and avatar come from the app's stored preferences, while the member id is read
         // from MainActivity's static field.
         name = ExamAdminApplication.sharedPreferences.readMEMBERNAME();

         memberId = MainActivity.memberId ;
         head = ExamAdminApplication.sharedPreferences.readHEADIMG();

        // The indicator stays up until onPageFinished calls clearLoading.
        showLoading("");

        // The values are added to the query as they are, giving memberId, name and head parameters
        // after the creat.html path.
        String web = System.getProperty("backend.url", "https://mgr.portal.example/") + "portal_backstage/static/wap/commitment/creat.html?memberId=" + memberId
                + "&name=" + name
                + "&head=" + head+"";
        // This call exists only from API 21, so it is skipped on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }




        WebSettings settings = webview.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);


        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);//开启app缓存
        settings.setAllowFileAccess(true);//设置可以访问文件
        settings.setAppCacheMaxSize(9437184L);//最大缓存空间
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings.setDomStorageEnabled(true); // 开启 DOM storage API 功能
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                // Guards against the title view being cleared by the binding's unbind() before a
                // late title callback.
                if (te_title != null) {
                    te_title.setText(s);

                }
            }
        });
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String s) {

                super.onPageFinished(webView, s);

                // This clears the indicator shown in initView; it runs on every finished load, not
                // only the first one.
                clearLoading();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Every navigation is loaded in this same view and reported as handled, so links
                // never leave the screen.
                view.loadUrl(url);
                return true;
            }
        });


        // Unlike the details screen, only the AndroidACTWebView bridge is registered here.
        webview.addJavascriptInterface(new NewCreateActivity.AndroidtoJs(), "AndroidACTWebView");

        webview.loadUrl(web);

    }

    @Override
    public void initDataAfter() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with code 3 for the picker request 1000 is sent back to the page.
        if (requestCode == 1000 && resultCode == 3) {
            // Backslashes are stripped before single quotes are escaped, so those escapes stay in
            // the script, e.g. x'y becomes showInfoFromMobileAct('x\'y').
            final String result = data.getStringExtra("result").replace("\\", "").replace("[\\[]", "'[");
            // Queues the script call on the UI thread, where evaluateJavascript has to run.
            webview.post(new Runnable() {
                @Override
                public void run() {
                    webview.evaluateJavascript("javascript:showInfoFromMobileAct('" + result.replace("'", "\\'") + "')", new ValueCallback<String>() { //注意此处为evaluateJavascript 而不是 loadUrl
                        @Override
                        public void onReceiveValue(String s) {
                        }
                    });

                }
            });

        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) { //表示按返回键 时的操作
            // When the page has history, Back closes the screen instead of going back inside the
            // page; otherwise the superclass handles the key.
            if (webview.canGoBack()) { //直接关闭，而不返回上一页面
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setListener() {

    }

    /**
     * Methods the page calls on the AndroidACTWebView global.
     */
    public class AndroidtoJs {


        @JavascriptInterface
        public void showInfoFromJs(String json){       //必须是json数据
            DataBean dataBean = new Gson().fromJson(json, DataBean.class);
            String type = dataBean.getType();
            String checktype = dataBean.getChecktype();
            Intent intent = new Intent(NewCreateActivity.this, SelectPresonActivity.class);
            intent.putExtra("isRadio", checktype);
            intent.putExtra("type", type);
            intent.putExtra("MemberIdStr", json);
            // Request code 1000 must match the check in onActivityResult, or the selection never
            // reaches the page.
            startActivityForResult(intent, 1000);


        }

        @JavascriptInterface
        public void SubmitToFinish(){

            finish();


        }


    }

    @OnClick({ R.id.imageview_finish_list
    })

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {

            case R.id.imageview_finish_list:
                finish();
                break;



        }

    }
}

/*
 * Help page that loads a fixed HTML page from the backend into a WebView. The base address is read
 * from the backend.url system property, with a built-in fallback, and the page path is appended to
 * it. The back area in the toolbar closes the activity, and links clicked inside the page load in
 * the same WebView.
 */
package com.altebex.main.activity.moduler.videolive.view;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altebex.main.activity.R;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;

public class ExplainActivity extends BaseActivity {
    /**
     * Built once when the activity object is created, so changing the system property later does
     * not affect a screen that is already open.
     */
    String url = System.getProperty("backend.url", "https://cu.example/") + "/co_teacher/static/audioPicDescription.html";
    @BindView(R.id.imageview_finish_list)
    LinearLayout imageviewFinishList;
    @BindView(R.id.te_title)
    TextView teTitle;
    @BindView(R.id.img_fenlei)
    ImageView imgFenlei;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar_title_text_two)
    Toolbar toolbarTitleTextTwo;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    public int bindLayout() {
        return R.layout.activity_explain;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields by looking up their ids in this activity's window.
        ButterKnife.bind(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(View view) {
        teTitle.setText("课件使用说明");
        imageviewFinishList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);  // 支持js
        // DOM storage is turned on for pages that use localStorage or sessionStorage.
        webSettings.setDomStorageEnabled(true);
        // The wide viewport, together with overview mode below, makes the page fit the screen
        // width on first load.
        webSettings.setUseWideViewPort(true);

        String cacheDirPath = getApplicationContext().getCacheDir().getAbsolutePath();
        // 设置  Application Caches 缓存目录
        webSettings.setAppCachePath(cacheDirPath);
        webSettings.setAllowFileAccess(true);
        // The application cache uses the app's cache directory set just above.
        webSettings.setAppCacheEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Pinch zoom stays available through the built-in zoom controls while the on-screen zoom
        // buttons are hidden.
        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLoadWithOverviewMode(true);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Each link is loaded in this WebView rather than handed to another app.
                view.loadUrl(url);

                return super.shouldOverrideUrlLoading(view, url);

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            }

        });
        // Loading starts only after the settings and the client are in place, so the first page
        // already uses them.
        webView.loadUrl(url);
    }

    @Override
    public void initDataAfter() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void widgetClick(View v) {

    }
}

/*
 * Shows a web page in an X5WebView and toggles a placeholder according to what the page's script
 * reports. onCreate reads url and desc from the arguments set by newInstanceLive, and initView
 * then finds the views, configures the web settings, registers the script bridge and loads the
 * url. Page script calling JsToAndroid.LiveDesc with an empty string shows relativeQuesheng, and
 * any other text hides it.
 */
package com.altebex.main.activity.moduler.live.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.altebex.main.activity.R;
import com.altebex.main.activity.base.BaseFragment;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.exam.X5WebView;
import com.tencent.smtt.sdk.WebSettings;

public class RecyclerViewssFragment extends BaseFragment {

    private X5WebView webView;
    private String url;
    private String desc;
    private RelativeLayout relativeQuesheng;

    public static RecyclerViewssFragment newInstanceLive(String urRecyclerViewssl, String desc) {
        Bundle args = new Bundle();
        args.putString("url", urRecyclerViewssl);
        args.putString("desc", desc);
        RecyclerViewssFragment fragment = new RecyclerViewssFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initView(View view) {
        webView = view.findViewById(R.id.recycler_view);
        relativeQuesheng = view.findViewById(R.id.relative_quesheng);
        WebSettings webSettings = webView.getSettings();//声明WebSettings子类
        // The bridge is added before loadUrl so that the page's script can call it as soon as it
        // runs.
        webView.addJavascriptInterface(new InJavaScriptLocalObj(), "JsToAndroid");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);//将图片调整到适合webView的大小
// 是否可访问本地文件
        webSettings.setAllowFileAccess(true);
        // These settings let the page keep local storage, use cached content and read local files,
        // and allow its script to open windows.
        webSettings.setAppCacheEnabled(true);

// 设置js可以直接打开窗口，如window.open()
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 适应内容大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(true);

        webSettings.setLoadWithOverviewMode(true);

        // The url comes from onCreate, which runs before initView, so the settings above already
        // apply when the page loads.
        webView.loadUrl(url);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        url = args.getString("url");
        desc = args.getString("desc");
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_web_view;
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    protected BasePresenter createPresenter() {
        // This page has no presenter, so the base class receives null.
        return null;
    }

    class InJavaScriptLocalObj {
        @JavascriptInterface
        public void LiveDesc(final String html) {
            // The visibility change is posted to the main looper because views may only be changed
            // on the UI thread.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Empty or null text shows the placeholder over the page; any other text hides
                    // it. The null checks skip the change if the view was not found.
                    if (TextUtils.isEmpty(html)) {
                        if (relativeQuesheng != null)
                            relativeQuesheng.setVisibility(View.VISIBLE);
                    } else {
                        if (relativeQuesheng != null)
                            relativeQuesheng.setVisibility(View.GONE);
                    }
                }
            });
        }
    }
}

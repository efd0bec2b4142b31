/*
 * Shows the page at the url argument in an X5WebView and exposes a JavaScript bridge named
 * JsToAndroid through which the page reports its audio description. The bridge's AudioDesc moves
 * to the main thread and shows the relative_quesheng placeholder when the reported text is empty,
 * and hides it otherwise. onCreate reads the arguments before initView uses url, and onDestroyView
 * removes the bridge, stops and destroys the web view, and clears both view references so late
 * bridge calls find nothing to update.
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
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.concurrent.atomic.AtomicBoolean;

public class VoiceWebviewFragment extends BaseFragment {


    private X5WebView webView;

    private String url;

    private String desc;
    RelativeLayout relativeQuesheng;
    /**
     * The arguments are read back in onCreate, which the fragment lifecycle runs before initView
     * loads url.
     */
    public static VoiceWebviewFragment newInstanceLive(String url, String desc) {
        VoiceWebviewFragment recommended = new VoiceWebviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("desc", desc);
        recommended.setArguments(bundle);
        return recommended;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_web_view;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; everything here is driven by the web page.
        return null;
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View view) {

    }

    @Override
    public void initView(View view) {
        relativeQuesheng = (RelativeLayout) view.findViewById(R.id.relative_quesheng);
        webView = view.findViewById(R.id.recycler_view);
        WebSettings webSettings = webView.getSettings();
        // Pages can call JsToAndroid.AudioDesc(html) from script, so enabling JavaScript below is
        // required for the bridge to work.
        webView.addJavascriptInterface(new InJavaScriptLocalObj(), "JsToAndroid");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String html) {
                super.onPageFinished(webView, html);
            }

            // Every link is loaded in this same view instead of being handed to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            private AtomicBoolean mIsLoadFinish = new AtomicBoolean(false);
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
            }
        });
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        // The cache path is set before app caching is switched on.
        webSettings.setAppCachePath(getContext().getCacheDir().getAbsolutePath());
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLoadWithOverviewMode(true);
        // Loading starts only after the client, chrome client and settings are in place, so the
        // first page already uses them.
        webView.loadUrl(url);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        url = arguments.getString("url");
        desc = arguments.getString("desc");
    }

    @Override
    public void onDestroyView() {
        // The bridge is removed and loading stopped before destroy, and the field is nulled so
        // this block runs only once per view.
        if (webView != null) {
            webView.removeJavascriptInterface("JsToAndroid");
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
        // Cleared so a bridge callback arriving after the view is gone skips its visibility
        // update.
        relativeQuesheng = null;
        super.onDestroyView();
    }


    /**
     * Bridge object reached from page script; its methods run on a WebView background thread, not
     * the UI thread.
     */
    final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void AudioDesc(String html) {
            // Visibility may only change on the UI thread, so the work is posted to the main
            // looper.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Empty or null text shows the placeholder; any other text hides it. Both
                    // branches check for null because onDestroyView may already have cleared the
                    // view.
                    if (TextUtils.isEmpty(html)) {
                        if (null != relativeQuesheng){
                            relativeQuesheng.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (null != relativeQuesheng){
                            relativeQuesheng.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }
}

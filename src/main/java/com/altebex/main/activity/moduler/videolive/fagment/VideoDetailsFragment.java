/*
 * Shows a web page in a WebView, with the URL read from the fragment's arguments under the key
 * html. It needs no presenter, so createPresenter returns null and all setup happens in initView.
 */
package com.altebex.main.activity.moduler.videolive.fagment;

import android.content.Context;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.altebex.main.activity.R;
import com.altebex.main.activity.base.BaseFragment;
import com.altebex.main.activity.base.BasePresenter;

public class VideoDetailsFragment extends BaseFragment {

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.video_details;
    }

    @Override
    public void initView(View view) {
        WebView webView = view.findViewById(R.id.web_view);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        // App cache storage goes under the activity's cache directory, and the path is set here
        // before the cache is turned on.
        webSettings.setAppCachePath(getActivity().getCacheDir().getAbsolutePath());
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The single-column layout, together with the wide viewport and overview mode, fits the
        // page to the screen width. Pinch zoom stays available while the on-screen zoom buttons
        // are hidden.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {

            public void onPageFinished(WebView webview, String url) {
                super.onPageFinished(webview, url);
            }

            // Links are loaded into this same WebView rather than handed to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);

            }
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            }
        });
        // The fragment must be created with arguments that hold the html key; otherwise
        // getArguments() returns null and this line throws.
        webView.loadUrl(getArguments().getString("html"));
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }
}

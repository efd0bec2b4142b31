/*
 * Shows an HTML introduction page for an offline item inside an embedded web view. newInstance
 * packs a base URL and an integer Otid into the arguments, and onCreate unpacks them into mParam1
 * and Otid. onCreateView binds webContainer through ButterKnife, and onDestroyView releases that
 * binding. initView needs the bound webContainer and the unpacked fields: it configures the
 * settings and loads the base URL with otid and memberId appended. Network images stay blocked
 * until the page finishes, and every followed link loads in the same view.
 */
package com.altebex.main.activity.moduler.tab;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.base.BaseFragment;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.document.ui.fragment.NoScrollWebView;

public class OffLineIntroduceFragment extends BaseFragment {
    @BindView(R.id.webContainer)
    NoScrollWebView webContainer;
    /**
     * Bundle keys shared by newInstance and onCreate; if one side is renamed alone, mParam1 reads
     * as null and Otid as 0.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "OTID";
    private String mParam1;
    /**
     * Stays 0 when the fragment has no arguments, and that 0 is still sent as otid in the URL.
     */
    int Otid;


    /**
     * param1 becomes the base URL, and initView appends a query starting with '?' to it. For
     * example, a base ending in /intro with param2 7 loads /intro?otid=7&memberId= followed by the
     * stored member id.
     */
    public static OffLineIntroduceFragment newInstance(String param1, int param2) {
        OffLineIntroduceFragment fragment = new OffLineIntroduceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
       args.putInt(ARG_PARAM2, param2);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
        public void initView(View view) {

        //初始化WebView设置
        final WebSettings webSettings = webContainer.getSettings();
        //如果访问的页面中有JavaScript，则WebView必须设置支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        //启用DOM存储
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccess(true);
        // LOAD_DEFAULT uses a cached resource while it is still valid and goes to the network
        // otherwise.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAppCacheMaxSize(9437184);//缓存最大存储容量
        // Together with the wide viewport below, this zooms the page out so its full width fits
        // the view on first load.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        //先阻止加载网络图片，页面加载完成后再加载，提高加载速度
        webSettings.setBlockNetworkImage(true);
        //链接在WebView内部打开
        webContainer.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Images blocked during setup are released here, so they download only after the
                // document itself has loaded.
                webSettings.setBlockNetworkImage(false);
                // Turns automatic image loading back on in case it was off, so released images
                // actually display.
                if (!webSettings.getLoadsImagesAutomatically()) {
                    webSettings.setLoadsImagesAutomatically(true);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL in this same view and returning true keeps navigation inside the
                // fragment instead of handing the link to another app.
                view.loadUrl(url);
                return true;
            }
        });
        //指定加载网址
        webContainer.loadUrl(mParam1+"?otid="+Otid+"&memberId="+ExamAdminApplication.sharedPreferences.readMemberId());

    }

    /**
     * 自定义WebViewClient，链接在WebView内部打开
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        /**
         * 设置加载结束监听
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Set in onCreateView and used once in onDestroyView; it is null until onCreateView has run.
     */
    Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments both fields keep their defaults, null and 0, and the page is still
        // requested.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            Otid= getArguments().getInt(ARG_PARAM2);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds against whatever view the base class returns, so that view must
        // contain R.id.webContainer.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls webContainer; the binding throws if this is called a second time.
        unbinder.unbind();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_offintroduce;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null because this fragment makes no API calls: all of its content comes through
        // the loaded URL.
        return null;
    }
}

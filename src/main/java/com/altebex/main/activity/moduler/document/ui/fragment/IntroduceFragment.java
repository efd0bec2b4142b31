/*
 * Hosts a NoScrollWebView with JavaScript and DOM storage turned on and caching turned off, under
 * an overlay (relativeQuesheng) that is hidden once the page reports full progress. Each time the
 * fragment becomes visible to the user, the overlay returns and the page reloads, so the overlay
 * stays up until that load finishes. The fragmentID value travels in the arguments Bundle, so it
 * survives re-creation. No presenter is created, because createPresenter returns null.
 */
package com.altebex.main.activity.moduler.document.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.altebex.main.activity.R;
import com.altebex.main.activity.base.BaseFragment;
import com.altebex.main.activity.base.BasePresenter;

public class IntroduceFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.webView)
    NoScrollWebView mWebView;
    @BindView(R.id.relative_quesheng)
    RelativeLayout relativeQuesheng;
    /**
     * Set by the int constructor, then overwritten from the arguments in onCreateView whenever a
     * Bundle is present.
     */
    int fragmentID;

    /**
     * fragmentId is passed through the constructor and kept in the arguments Bundle.
     */
    public static IntroduceFragment newInstance(int fragmentId) {
        Bundle args = new Bundle();
        args.putInt("fragmentID", fragmentId);
        IntroduceFragment fragment = new IntroduceFragment(fragmentId);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("ValidFragment")
    public IntroduceFragment(int fragmentID) {
        this.fragmentID = fragmentID;
        Bundle args = new Bundle();
        args.putInt("fragmentID", fragmentID);
        setArguments(args);
    }

    /**
     * The platform re-creates fragments through this public no-argument constructor, so in that
     * case fragmentID comes only from the arguments Bundle.
     */
    public IntroduceFragment() {
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_introduce_document;
    }

    String URL = "https://blog.example/author/article/details/1";


    @Override
    protected BasePresenter createPresenter() {

        return null;
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initView(View view) {

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //不使用应用缓存
        webSettings.setAppCacheEnabled(false);
        //不使用数据库存储
        webSettings.setDatabaseEnabled(false);
        //开启websotrage 用javascript请求更多的空间
        webSettings.setDomStorageEnabled(true);
        //自适应屏幕大小
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // LOAD_NO_CACHE makes every load and reload fetch from the network instead of the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不从缓存获取
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // 盖在布局上面的
                if (newProgress == 100) {

                    clearLoading();
                    relativeQuesheng.setVisibility(View.GONE);


                }


            }
        });


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The current value is passed as the default, so a Bundle without the key keeps the id
            // set by the constructor.
            fragmentID = getArguments().getInt("fragmentID", fragmentID);
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before the views are bound or after they are unbound, so both views
        // are null-checked before use.
        if (getUserVisibleHint() && relativeQuesheng != null && mWebView != null) {
            relativeQuesheng.setVisibility(View.VISIBLE);
            mWebView.reload();
        }
    }


    @Override
    public void widgetClick(View v) {

    }

}

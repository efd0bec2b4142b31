/*
 * Shows a single notice. initView reads the notice id from the launching intent, shows a loading
 * view and asks the presenter for the notice with the current member id. onSuccess fills the
 * title, publisher and time and loads the notice's page into a WebView. onError only hides the
 * loading view, leaving the fields empty.
 */
package com.altebex.main.activity.moduler.study.inform;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.WebViewClient;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.CommonUtils;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.moduler.home.activity.MainActivity;

public class NotifiDetailsActivity extends BaseActivity<NotifiDetailsPresenter> implements InotifiDetailsView {

    @BindView(R.id.icon_finish)
    LinearLayout iconFinish;
    @BindView(R.id.toolbar_title_text)
    Toolbar toolbarTitleText;
    @BindView(R.id.tv_notice_title)
    TextView tvNoticeTitle;
    @BindView(R.id.tv_notice_name)
    TextView tvNoticeName;
    @BindView(R.id.tv_notice_time)
    TextView tvNoticeTime;
    @BindView(R.id.webview)
    WebView webview;
    private int noId;

    @Override
    public int bindLayout() {
        return R.layout.activity_notifi_details;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView(View view) {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarColor(R.color.lvv)
                .init();
        // When the intent has no "noid" extra, -1 is used and still sent to the presenter.
        noId = getIntent().getIntExtra("noid",-1);
        showLoading("正在加载中...");
        mPresenter.getNotice(noId,MainActivity.memberId);
    }

    @Override
    public void initDataAfter() {

    }
    @Override
    public void setListener() {
        iconFinish.setOnClickListener(this);
    }
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.icon_finish:
            finish();
            break;
        }
    }
    @Override
    protected NotifiDetailsPresenter createPresenter() {
        return new NotifiDetailsPresenter(this);
    }

    @Override
    public void onSuccess(NotifiDetailsBena response) {
        clearLoading();
        // A null response leaves every field blank. getResult() must be non-null.
        if (response != null) {
            NotifiDetailsBena.ResultBean result = response.getResult();
            tvNoticeTitle.setText(result.getNoTitle());
            tvNoticeName.setText(result.getPublishName());
            // The wide viewport and zoom settings let the page fit the screen width and be zoomed
            // by the user.
            webview.getSettings().setUseWideViewPort(true);
            webview.getSettings().setJavaScriptEnabled(true);
            webview.getSettings().setSupportZoom(true);
            webview.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
            // The value of getNoticeDescHtml is passed to loadUrl, so it is loaded as a URL, not
            // as markup.
            webview.loadUrl(result.getNoticeDescHtml());
            // This client is set after loadUrl. It keeps tapped links inside this WebView by
            // loading each URL itself and returning true.
            webview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
            // The time is formatted with the same pattern the list rows use.
            tvNoticeTime.setText(CommonUtils.getDateToString(result.getNoCreatedon(), "yyyy-MM-dd HH:mm:ss"));
        }
    }

    @Override
    public void onError(int code) {
        clearLoading();
    }
}

/*
 * Shows one live session's details: cover image, name, speaker, start time and an HTML description
 * loaded into a WebView. Each onResume reads the session id stored under "LiveID", shows a loading
 * indicator and asks LiveExplainPresenter for the data. The results arrive through onSuccess or
 * onError, and both of these clear the indicator. onSuccess also saves the session's stream code
 * in shared preferences under "LiveGroupID". The two buttons open the experience and watching
 * screens, each passing the same id as the extra "LIID".
 */
package com.altebex.main.activity.moduler.live.activity;

import android.app.Dialog;
import android.content.Intent;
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

import com.bumptech.glide.Glide;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.CommonUtils;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.moduler.live.modle.LiveExplainBean;
import com.altebex.main.activity.moduler.live.pressnter.LiveExplainPresenter;
import com.altebex.main.activity.Utils.SharedPreferencesUtils;
import com.altebex.main.activity.moduler.live.view.ILiveExplainview;
import com.altebex.main.activity.moduler.task.FeelListBean;

public class ManageActivity extends BaseActivity<LiveExplainPresenter> implements ILiveExplainview {
    private TextView title, tv_right;
    private LinearLayout iv_back;

    @BindView(R.id.imag_logo)
    ImageView imag_logo;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_person)
    TextView tv_person;
    @BindView(R.id.tv_content)
    WebView webView;

    @BindView(R.id.tv_ex)
    TextView tv_ex;
    @BindView(R.id.tv_time_end)
    TextView tv_time_end;
    private String start;// 开始时间

    private LiveExplainBean.BodyBean.ResultBean result;

    /**
     * Session id, read from shared preferences in onResume. It is -1 when nothing is stored under
     * "LiveID", and that -1 is still sent to the presenter and passed on in the click extras.
     */
    int LIID = 0;
    int LiState = -1;
    boolean isSpeaker = false;
    private String stream;// 直播发流码
    private int anInt = 0;
    private long aLong;
    private Dialog mShareDialog;
    private boolean ISCAMERA = false;
    private boolean ISRECORD_AUDIO = false;
    private int frequency = 0;
    private String formatDuring;

    @Override
    protected LiveExplainPresenter createPresenter() {
        return new LiveExplainPresenter(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_manage;
    }

    @Override
    public void initView(View view) {
        Toolbar toolbar = findViewById(R.id.toolbar_title_text_two);
        toolbar.setContentInsetsAbsolute(0, 0);
        ImmersionBarUtil.ImmersionBarWHITE(this);
        title = toolbar.findViewById(R.id.te_title);
        iv_back = toolbar.findViewById(R.id.imageview_finish_list);
        tv_right = toolbar.findViewById(R.id.tv_right);

        // 设置WebView的属性， 此时可以支持JavaScript脚本
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDisplayZoomControls(false);
        settings.setBuiltInZoomControls(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each clicked link is loaded into this same WebView. The returned value is
                // whatever the base WebViewClient gives.
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    @Override
    public void onSuccess(LiveExplainBean.BodyBean bean) {
        // The indicator shown in onResume is cleared first, so it goes away even when the body
        // carries no result.
        clearLoading();
        result = bean.getResult();
        if (result != null) {
            // The plain name written here is replaced three lines below by the "直播名称：" form, so
            // only the prefixed text is shown.
            tv_title.setText(result.getLiName() + "");
            //直播封面
            Glide.with(mContext).load(result.getLiLogo()).into(imag_logo);
            tv_title.setText("直播名称：" + result.getLiName());
            tv_person.setText("主讲人：" + result.getSpeakerName());
            webView.loadUrl(result.getLiDescHtml());
            stream = result.getStream();
            // The stream code is kept in shared preferences under "LiveGroupID". A null result
            // leaves the value stored earlier untouched.
            SharedPreferencesUtils.setParam(mContext, "LiveGroupID", stream);
            // The start time is formatted with a pattern that gives the year, month and day with
            // Chinese unit characters, followed by hours, minutes and seconds.
            start = CommonUtils.getDateToString(result.getLiStartTime(), "yyyy年MM月dd日 HH:mm:ss");
            tv_time.setText("开播时间:" + start);
        }
    }

    @Override
    public void onFeelListSuccess(FeelListBean bean) {

    }

    @Override
    public void onErrorlist(int e) {

    }

    @Override
    public void onError(int e) {
        // An error only dismisses the loading indicator; the views keep whatever they showed
        // before.
        clearLoading();
    }

    @Override
    public void setListener() {
        // This activity is the listener for all three views; widgetClick below dispatches on their
        // ids.
        iv_back.setOnClickListener(this);
        tv_ex.setOnClickListener(this);
        tv_time_end.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.imageview_finish_list:
                finish();
                break;
            case R.id.tv_ex://体验
                intent = new Intent(this, ManageexperienceActivity.class);
                // Both target screens receive the current LIID, so they open the same session this
                // screen shows.
                intent.putExtra("LIID", LIID);
                startActivity(intent);
                break;
            case R.id.tv_time_end://点我观看
                intent = new Intent(this, WatchingActivity.class);
                intent.putExtra("LIID", LIID);
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    @Override
    public void initDataAfter() {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The id is read again on every resume, so coming back after "LiveID" has changed loads
        // the newer session and also refreshes the data.
        LIID = (Integer) SharedPreferencesUtils.getParam(this, "LiveID", -1);
        showLoading("正在加载");
        mPresenter.getLiveMessage(LIID);
    }

    @Override
    public void onSuccessReadLiveStatus(PVNumBean bean) {

    }
}

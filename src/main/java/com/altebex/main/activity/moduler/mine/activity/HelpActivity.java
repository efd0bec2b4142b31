/*
 * Shows a help page in a WebView under a custom toolbar and offers a dialog that opens the phone
 * dialer with a support number. initView styles the toolbar, configures the WebView, loads the
 * help address and wires the toolbar buttons. The WebViewClient stores the address of each
 * finished page in onPageFinishedURL. The toolbar back button and the hardware back key both read
 * it: a page whose address contains "guideId" makes them reload the help home, and any other page
 * closes the screen. The presenter callbacks and the remaining overrides hold no logic.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.gyf.immersionbar.ImmersionBar;
import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.moduler.mine.adapter.HelpAdapter;
import com.altebex.main.activity.moduler.mine.modle.HelpBean;
import com.altebex.main.activity.moduler.mine.persenter.HelpPersernter;
import com.altebex.main.activity.moduler.mine.view.Ihelpview;

public class HelpActivity extends BaseActivity<HelpPersernter> implements Ihelpview {
    private LinearLayout iv_back;
    private TextView title;
    private ImageView img_right;
    WebView webview;
    /**
     * The address is built once, when the activity is constructed, from the "backend.url" system
     * property, or from a fixed default base when the property is unset. The help path is appended
     * directly, so the base must end with a slash.
     */
    String url = System.getProperty("backend.url", "https://app.example/") + "teacher/static/help.html";
    /**
     * Starts empty, so a back press before any page has finished never matches "guideId" and
     * simply closes the screen. It is overwritten after every finished page, including the home
     * page.
     */
    String onPageFinishedURL="";
    HelpAdapter adapter;

    /**
     * @param type     1 是联系客服
     * @param phoneUri 电话号URI
     */
    public void createClearCatchDialog(Context mContext, final String phoneUri, final int type) {

        // Only type 1 gets its own text and a dial action. For any other type the layout's default
        // text shows, and the confirm area does nothing when tapped.
        Dialog mShareDialog = new Dialog(mContext, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(true);
        mShareDialog.setCancelable(true);

        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.CENTER);

        View view = View.inflate(mContext, R.layout.dialog_clear_catch, null);
        TextView te_1 = (TextView) view.findViewById(R.id.te_1);
        te_1.setTextColor(getResources().getColor(R.color.all_3));
        TextView tv_dialog_rigth = (TextView) view.findViewById(R.id.tv_dialog_rigth);
        TextView tv_dialog_left = (TextView) view.findViewById(R.id.tv_dialog_left);

        RelativeLayout rl_cancel = (RelativeLayout) view.findViewById(R.id.rl_cancel);
        RelativeLayout rl_ok = (RelativeLayout) view.findViewById(R.id.rl_ok);
        if (type == 1) {
            // The message reads the number from shared preferences again instead of using
            // phoneUri. When the stored number is empty, the text ends after the label, while the
            // dial intent still uses the fallback number passed in.
            te_1.setText("人工咨询" + ExamAdminApplication.sharedPreferences.getyunxuephone());
            tv_dialog_rigth.setText("呼叫");
            tv_dialog_left.setText("取消");
        }

        rl_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    // ACTION_DIAL only opens the dialer with the number filled in, and the user
                    // still places the call. phoneUri must carry the "tel:" scheme, which the
                    // toolbar handler adds.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(phoneUri));
                    startActivity(intent);
                    mShareDialog.dismiss();
                }

            }
        });
        rl_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.dismiss();
            }
        });

        window.setContentView(view);
        // Full width with wrap-content height makes the dialog span the screen width and fit its
        // content vertically.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mShareDialog.show();

    }

    @Override
    public void setListener() {

    }

    @Override
    protected HelpPersernter createPresenter() {
        // The presenter gets this activity as its Ihelpview, so results come back through
        // onSuccess and onError below.
        return new HelpPersernter(this);
    }

    @Override
    public void initView(View view) {
        Toolbar toolbar_list = (Toolbar) findViewById(R.id.toolbar_title_text_two);
        // Zero insets let the custom toolbar layout start at the very left edge.
        toolbar_list.setContentInsetsAbsolute(0, 0);
        ImmersionBar.with(this).
                transparentStatusBar().
                statusBarColor(R.color.dominant_hue).
                init();
        title = (TextView) toolbar_list.findViewById(R.id.te_title);
        iv_back = (LinearLayout) toolbar_list.findViewById(R.id.imageview_finish_list);
        img_right = (ImageView) toolbar_list.findViewById(R.id.img_right);
        img_right.setImageResource(R.mipmap.bzzx_kefu);
        title.setText("帮助中心");
        webview = findViewById(R.id.web_view);

        WebSettings webSettings = webview.getSettings();
        //允许使用js
        webSettings.setJavaScriptEnabled(true);
        //启用DOM存储
        webSettings.setDomStorageEnabled(true);
        //使用广泛视图的html元素
        webSettings.setUseWideViewPort(true);
        //应用缓存路径
        webSettings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        //允许访问文件
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        //设置js能访问新开的窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //单列布局
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(true);
        //当webview内容宽度大于控件宽度时自动缩小。
        webSettings.setLoadWithOverviewMode(true);

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //在当前WebView中加载
                view.loadUrl(url);
                // The explicit loadUrl above keeps the navigation inside this WebView before the
                // default result is returned.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                // Recording every finished address lets the back handlers tell a detail page from
                // the home page.
                onPageFinishedURL=url;
                super.onPageFinished(view, url);
            }

            // Load errors get no handling here, and this code shows nothing to the user about
            // them.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            }
        });
        //加载帮助页
        webview.loadUrl(url);

        img_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String logo_phone = ExamAdminApplication.sharedPreferences.getyunxuephone();
                // A null or empty stored number falls back to the fixed number, so the dial intent
                // always has a value. For example, a stored "" gives "tel:" followed by the
                // fallback number.
                if (logo_phone != null && logo_phone.length() > 0) {
                    createClearCatchDialog(HelpActivity.this, "tel:" + logo_phone, 1);
                } else {
                    createClearCatchDialog(HelpActivity.this, "tel:" + "010-5550100", 1);
                }
            }
        });

        //详情页时返回帮助首页，否则关闭
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // For example, an address ending in "?guideId=3" reloads the help home, while the
                // home address itself ends the activity.
                if (onPageFinishedURL.contains("guideId")){
                    webview.loadUrl(url);
                }else {
                    finish();
                }
            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_help;
    }



    @Override
    public void initDataAfter() {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void onSuccess(HelpBean response) {
    }

    @Override
    public void onError(int code) {
    }

    //键盘点击事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled here, and it is consumed: a help detail page goes back to
        // the help home, anything else closes the screen. Other keys keep their normal action.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if(onPageFinishedURL.contains("guideId")){
            webview.loadUrl(url);
        }else {
            finish();
        }
        return true;
    }

}

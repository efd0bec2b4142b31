/*
 * Shows an "about" page in a WebView under a toolbar whose title follows the loaded page's title.
 * The right toolbar icon opens a centered dialog offering to call a support phone number. The
 * number comes from shared preferences, with a fixed fallback when that value is empty. Confirming
 * opens the dialer. The back control finishes the activity. The layout comes from bindLayout, and
 * there is no presenter.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;

public class AboutActivity extends BaseActivity {

    private LinearLayout iv_back;
    private TextView title;
    private ImageView img_right;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void widgetClick(View v) {
    }

    /**
     * Builds and shows a centered, cancelable dialog. Only type 1 sets its texts and gives the
     * confirm button an action. For any other type, confirm does nothing, and only cancel or an
     * outside touch closes it.
     */
    public void createClearCatchDialog(Context context, String phoneUri,int type) {
        final Dialog mShareDialog = new Dialog(context, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(true);
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(context, R.layout.dialog_clear_catch, null);
        TextView textView = view.findViewById(R.id.te_1);
        textView.setTextColor(getResources().getColor(R.color.all_3));
        TextView tv_dialog_rigth = view.findViewById(R.id.tv_dialog_rigth);
        TextView tv_dialog_left = view.findViewById(R.id.tv_dialog_left);
        RelativeLayout rl_cancel = view.findViewById(R.id.rl_cancel);
        RelativeLayout rl_ok = view.findViewById(R.id.rl_ok);
        if(type==1) {
            // The message shows the stored phone value read again here, not the phoneUri argument.
            textView.setText("人工咨询"+ ExamAdminApplication.sharedPreferences.getyunxuephone());
            tv_dialog_rigth.setText("呼叫");
            tv_dialog_left.setText("取消");
        }
        rl_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(type==1) {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call; the dialog is dismissed only after that activity has been started.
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

        // The content view is set on the window, then the layout is set to full width with wrapped
        // height.
        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mShareDialog.show();
    }
    @Override
    public void initView(View view) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_title_text_two);
        // Zero insets remove the toolbar's default start and end padding, so the custom title
        // views sit flush with its edges.
        toolbar.setContentInsetsAbsolute(0, 0);
        ImmersionBarUtil.ImmersionBarWHITE(this);
        title = (TextView) toolbar.findViewById(R.id.te_title);
        iv_back = (LinearLayout) toolbar.findViewById(R.id.imageview_finish_list);
        img_right = (ImageView) toolbar.findViewById(R.id.img_right);
        img_right.setImageDrawable(getResources().getDrawable(R.mipmap.bz_kefu));
        WebView wv = (WebView) findViewById(R.id.webView);
        WebSettings webSettings = wv.getSettings();

        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        // 10 * 1024 * 1024 = 10,485,760 bytes, that is 10 MiB.
        webSettings.setAppCacheMaxSize(10 * 1024 * 1024);//设置web页的缓存大小 需要转为字节
        wv.setWebViewClient(new WebViewClient() {

            // The toolbar title is replaced with the document title each time a page finishes
            // loading, including pages reached by following links.
            @Override
            public void onPageFinished(WebView view, String url) {

                title.setText(view.getTitle());
            }
        });

        webSettings.setUseWideViewPort(true);   //将图片调整到适合WebView的大小
        webSettings.setSupportZoom(true);   //设置可以支持缩放
        webSettings.setBuiltInZoomControls(true);   //设置内置的缩放控件，若为false，则该WebView不可缩放
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The base comes from the backend.url system property, or the built-in default. It must
        // end in a slash, because the path is appended with no separator.
        wv.loadUrl(System.getProperty("backend.url", "https://app.example/") + "static/about.html");

        img_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the stored phone is non-empty it becomes a "tel:" URI; otherwise a fixed
                // fallback number is used. Both cases open the dialog as type 1.
                String telephone = ExamAdminApplication.sharedPreferences.getyunxuephone();
                if(telephone.length()>0&&telephone!=null) {
                    createClearCatchDialog(AboutActivity.this, "tel:" + telephone,1);
                }else{
                    createClearCatchDialog(AboutActivity.this, "tel:010-0000000",1);
                }
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();//销毁当前界面
            }
        });

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_about;
    }
    @Override
    public void initDataAfter() {

    }

    @Override
    public void setListener() {

    }
}

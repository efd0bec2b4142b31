/*
 * Runs the launch screen. It fetches an ad config, gets privacy consent the first time, shows an
 * optional ad countdown and then routes the user. httpAD always runs first. With consent already
 * stored, its result either starts the three-second countdown or routes at once. Without consent
 * it opens a dialog that can't be dismissed: agreeing saves consent, starts the SDKs and follows
 * the same ad logic, while declining exits the process. jumpisLogin routes on login state and
 * stored category choice. For a logged-in user who has already chosen courses, getSecollect checks
 * the server record and sends the user to login, course selection or MainActivity.
 */
package com.altebex.main.activity.moduler.home.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.Utils.SharedPreferencesUtils;
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.manager.ActivityManager;
import com.altebex.main.activity.moduler.home.model.AdPageBean;
import com.altebex.main.activity.moduler.home.model.SecollectBean;
import com.altebex.main.activity.moduler.log.activity.LoginActivity;
import com.altebex.main.activity.response.ResultResponse;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class SplashActivity extends BaseActivity {

    private ImageView img;
    /**
     * Consent flag read from SharedPreferencesUtils under the key "splash". It defaults to false,
     * so a fresh install always sees the privacy dialog.
     */
    private boolean splash;
    private TextView te_tguangao;
    /**
     * Countdown start value. Each tick of runnable lowers it by one, and routing happens on the
     * tick that reaches zero.
     */
    private int times = 3;
    /**
     * The span offsets 11 to 22 used in the dialog cover the bracketed agreement title, brackets
     * included. Changing this text means moving those offsets.
     */
    String privacyNotice = "您可以在个人设置中阅读《用户协议与隐私政策》的各项条款，了解我们所采集的信息类型与用途，如您同意，请点击“同意”开始接受我们的服务。";
    private ImageView ImgMark;
    /**
     * Stays "0" when the ad request fails, so agreeing in the dialog after a failure goes straight
     * to jumpisLogin.
     */
    String isShow = "0";
    String AdImg = "";
    String AdUrl = "";
    String AdTime = "";
    /**
     * Read once when the activity object is created; later changes to the login flag are not seen
     * by jumpisLogin.
     */
    boolean loggedIn = ExamAdminApplication.sharedPreferences.getisLogined();

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public View bindView() {
        return null;
    }

    Handler handler = new Handler();
    /**
     * Ticks once a second after the ad appears. From 3 the label shows 2, then 1, and on the third
     * tick the countdown stops and the user is routed, about three seconds after the ad is shown.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            times--;
            te_tguangao.setVisibility(View.VISIBLE);
            if (times == 0) {
                // Removing any queued tick keeps the routing from running twice.
                handler.removeCallbacks(runnable);
                te_tguangao.setText("1秒");
                String url = "" + ExamAdminApplication.sharedPreferences.getisLogined();
                jumpisLogin();
            } else {
                te_tguangao.setText(times + "秒");
                handler.postDelayed(runnable, 1000);
            }
        }
    };

    @Override
    public void initView(View view) {
        LogUtils.e("首页的超时", "进入");
        ImmersionBar.with(this)
                .transparentBar()
                .init();
        ImmersionBarUtil.ImmersionBarWHITE(this);
        img = (ImageView) findViewById(R.id.img_id);
        ImgMark = (ImageView) findViewById(R.id.icon_mark);
        te_tguangao = (TextView) findViewById(R.id.te_tguangao);
        if (te_tguangao != null) {
            te_tguangao.setVisibility(View.GONE);
        }
        // Must be set before httpAD, because both of its callbacks branch on this flag.
        splash = (Boolean) SharedPreferencesUtils.getParam(SplashActivity.this, "splash", false);
        String str = "" + splash;
        httpAD();
    }

    @Override
    public void setListener() {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void initDataAfter() {
    }

    public void httpAD() {
        ApiRetrofit.getInstance().getApiService().indexAD()
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<AdPageBean>>() {
                    @Override
                    public void onCompleted() {
                        LogUtils.e("onCompleted", "TAG");
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("首页的超时", e.getMessage() + "ad@@");
                        if (splash) {
                            jumpisLogin();
                        } else {
                            createClearCatchDialogstudy(SplashActivity.this);
                        }

                    }

                    @Override
                    public void onNext(ResultResponse<AdPageBean> response) {
                        // The ad fields are stored on the activity so the consent dialog's agree
                        // handler can reuse them later.
                        isShow = response.body.getResult().getIsShow();
                        AdImg = response.body.getResult().getAdImg();
                        AdUrl = response.body.getResult().getAdUrl();
                        AdTime = response.body.getResult().getAdTime();
                        LogUtils.e("onNext", AdTime + "TAG" + AdImg);
                        if (splash) {
                            // "1" loads the ad image into the overlay and starts the countdown,
                            // "0" routes at once; any other value does nothing here.
                            if (isShow.equals("1")) {
                                Glide
                                        .with(SplashActivity.this)
                                        .load(AdImg)
                                        .into(ImgMark);
                                ImgMark.setVisibility(View.VISIBLE);
                                handler.postDelayed(runnable, 1000);
                            } else if (isShow.equals("0")) {
                                jumpisLogin();
                            }
                        } else {
                            createClearCatchDialogstudy(SplashActivity.this);
                        }
                    }

                });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        //指定窗体不要背景
        getWindow().setBackgroundDrawable(null);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping queued ticks stops the countdown from routing after the screen is destroyed.
        // The activity is also removed from ActivityManager's tracking.
        handler.removeCallbacks(runnable);
        ActivityManager.getInstance().popActivity(SplashActivity.class);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    //用户协议与隐私政策提示
    public void createClearCatchDialogstudy(Context content) {
        // Back presses and touches outside are both ignored, so the user has to pick agree or
        // decline.
        Dialog mShareDialog = new Dialog(content, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(false);
        mShareDialog.setCancelable(false);
        final Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.CENTER);

        View contentView = View.inflate(content, R.layout.dialog_splash, null);
        TextView tv_share_wechatmoments = (TextView) contentView.findViewById(R.id.tv_yinsi);
        RelativeLayout relat_11 = (RelativeLayout) contentView.findViewById(R.id.linear_yes);
        RelativeLayout linear_no = (RelativeLayout) contentView.findViewById(R.id.linear_no);

        SpannableStringBuilder spannablebuilder = new SpannableStringBuilder(privacyNotice);
        //设置字体颜色
        spannablebuilder.setSpan(new ForegroundColorSpan(Color.RED), 11, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (tv_share_wechatmoments != null) {
            tv_share_wechatmoments.setMovementMethod(LinkMovementMethod.getInstance());
            spannablebuilder.setSpan(new TextClick(), 11, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_share_wechatmoments.setText(spannablebuilder);
            tv_share_wechatmoments.setHighlightColor(android.graphics.Color.TRANSPARENT);
            //防止点击背景高亮
        }

        linear_no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ExamAdminApplication.sharedPreferences.savesplashshow(false);
                SharedPreferencesUtils.setParam(SplashActivity.this, "splash", false);
                // Declining saves the refusal in both preference stores and ends the process, so
                // the app cannot be used without consent.
                System.exit(0);
            }
        });

        relat_11.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Consent is saved in both preference stores before SDK setup, so the next launch
                // skips this dialog.
                SharedPreferencesUtils.setParam(SplashActivity.this, "splash", true);
                ExamAdminApplication.sharedPreferences.savesplashshow(true);
                ExamAdminApplication.getInstance().initSDK();
                mShareDialog.dismiss();
                // Repeats the ad decision from httpAD using the fields it stored.
                if (isShow.equals("1")) {
                    Glide
                            .with(SplashActivity.this)
                            .load(AdImg)
                            .into(ImgMark);
                    ImgMark.setVisibility(View.VISIBLE);

                    handler.postDelayed(runnable, 1000);

                } else if (isShow.equals("0")) {
                    jumpisLogin();
                }
            }
        });
        window.setContentView(contentView);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Any exception from show is swallowed, so in that case the dialog just does not appear.
        try {
            mShareDialog.show();
        } catch (Exception e) {

        }
    }


    //隐私协议
    private class TextClick extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            // Tapping the linked title opens the agreement screen on top of the launch screen.
            startActivity(new android.content.Intent(SplashActivity.this, YinSiActivity.class));
        }

        @Override
        public void updateDrawState(TextPaint ds) {

            // The link is drawn in the app's qianlan colour with an underline.
            ds.setColor(getResources().getColor(R.color.qianlan));
            ds.setUnderlineText(true);
        }
    }

    /**
     * A user who is not logged in goes to LoginActivity. A logged-in user goes to course selection
     * while the stored category choice is "0", and otherwise on to the server check in
     * getSecollect. Both branches first clear the first-load and istwo flags.
     */
    public void jumpisLogin() {
        if (!loggedIn){

            ExamAdminApplication.isFirstLoading=false;

            MainActivity.istwo=false;
            goLogin();

        }else {

            ExamAdminApplication.isFirstLoading=false;

            MainActivity.istwo=false;
            if (ExamAdminApplication.sharedPreferences.getChooseCategory().equals("0")) {
                startActivity(new Intent(this, SelectCourseActivity.class));
            } else {
                // The stored user id is parsed as an int before the request.
                getSecollect(Integer.parseInt(ExamAdminApplication.sharedPreferences.readUserId()));
            }
        }
    }

    public void goLogin() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    public void goMain() {
        // Any non-empty "remark" extra from the intent that started this screen is passed on to
        // MainActivity.
        String remakes = getIntent().getStringExtra("remark");

        Intent intent = new Intent(this, MainActivity.class);
        if (!TextUtils.isEmpty(remakes)) {
            intent.putExtra("remark", remakes);
        }
        startActivity(intent);
    }

    private void getSecollect(int id) {
        // A failed request falls back to MainActivity, just as a non-200 code does.
        ApiRetrofit.getInstance().getApiService().getSecollect(id)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<SecollectBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        goMain();
                    }

                    @Override
                    public void onNext(ResultResponse<SecollectBean> response) {
                        String tag = TAG;
                        String message = "onNext: " + response.code;
                        // Code 200 routes by the server record; any other code falls back to the
                        // main screen.
                        if (200 == (response.code)) {
                            // The help display value "0" saves true and "1" saves false; other
                            // values leave the stored setting unchanged.
                            if (response.body.getResult().getHelpDisplay().equals("0")) {
                            ExamAdminApplication.sharedPreferences.saveIsShow(true);
                        } else if (response.body.getResult().getHelpDisplay().equals("1")) {
                            ExamAdminApplication.sharedPreferences.saveIsShow(false);
                        }
                            // A company id of 0, or one that differs from the stored one, wipes
                            // the saved preferences and sends the user back to login.
                            if (response.body.getResult().getCoId() == 0) {
                                ToastUtils.showToast(SplashActivity.this, "关联企业发生变更，请重新登录");
                                ExamAdminApplication.sharedPreferences.clearShare();
                                goLogin();
                            } else {
                                if (!ExamAdminApplication.sharedPreferences.readCoid().equals("" + response.body.getResult().getCoId())) {
                                    ToastUtils.showToast(SplashActivity.this, "关联企业发生变更，请重新登录");
                                    ExamAdminApplication.sharedPreferences.clearShare();
                                    goLogin();
                                } else {
                                    // The server's category choice decides the route here, not the
                                    // value stored on the device.
                                    if (response.body.getResult().getChooseCategory().equals("0")) {
                                        String selectTag = TAG;
                                        String selectMessage = "SelectCourseActivity: " + response.code;
                                        startActivity(new Intent(SplashActivity.this, SelectCourseActivity.class));
                                    } else {
                                        String mainTag = TAG;
                                        String mainMessage = "MainActivity: " + response.code;
                                        goMain();
                                    }
                                }
                            }
                        } else {
                            goMain();
                        }
                    }
                });
    }
}

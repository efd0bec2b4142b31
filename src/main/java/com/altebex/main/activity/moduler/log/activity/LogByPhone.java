/*
 * Runs a phone-number login screen with two modes, password and SMS code, and the text of the
 * toggle label decides which mode is active. A login tap validates the form, drops repeat taps,
 * then asks the server through checkPhone whether the number is registered. Only a 302 reply goes
 * on to the presenter's password or SMS login, whose success callbacks store session fields in
 * shared preferences and route to course selection or the main screen by chooseCategory. After an
 * SMS is sent, a Handler-driven countdown locks the get-code label for 60 seconds. Presenter error
 * codes map to toasts or a centered dialog whose title is picked by a type number.
 */
package com.altebex.main.activity.moduler.log.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.Utils.MD5;
import com.altebex.main.activity.Utils.Tools;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.m.LoginBean;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.home.activity.SelectCourseActivity;
import com.altebex.main.activity.moduler.log.presenter.LogPresenter;
import com.altebex.main.activity.moduler.log.view.logview;
import com.altebex.main.activity.response.ResultResponse;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.UUID;

import org.json.JSONObject;

import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LogByPhone extends BaseActivity<LogPresenter> implements logview {
    private EditText edi_name, edi_password;
    private TextView btn_log, btn_zc;
    private TextView tv_mima;
    private TextView tv_message;
    private TextView tv_password;
    private TextView tv_zhanghao;
    private TextView title;
    /**
     * phonenum, tv_mess and password are captured from the form on each accepted login tap and
     * read again later inside checkPhone's callback, so the capture in widgetClick must come
     * before checkPhone is called.
     */
    private String phonenum;
    private String tv_mess;
    private String password;
    private String usersig;

    Handler handler = new Handler();
    /**
     * Seconds left in the SMS resend countdown; it runs from 60 down to 0 and is reset to 60 when
     * the countdown finishes.
     */
    int recLen = 60;

    /**
     * Each run makes tv_mima unclickable, decrements recLen and shows it as "Ns", then reposts
     * itself one second later until recLen hits 0. Example: senSMS posts the first run after 1s,
     * which shows 59s; the 60th run reaches 0, restores the get-code text and resets recLen to 60
     * for the next send.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            tv_mima.setClickable(false);
            recLen--;
            tv_mima.setText(recLen + "s");
            if (recLen == 0) {
                tv_mima.setClickable(true);
                tv_mima.setText("获取验证码");
                recLen = 60;
                // Drops any copy of this runnable still queued on the handler, so the countdown
                // stops once it reaches zero.
                handler.removeCallbacks(runnable);
            } else {
                //循环启动handler
                handler.postDelayed(runnable, 1000);
            }
        }
    };

    /**
     * Time of the last accepted login tap, used with TIME_INTERVAL to accept at most one login
     * attempt per second.
     */
    private long mLastClickTime = 0;
    public static final long TIME_INTERVAL = 1000;

    private String url = System.getProperty("backend.url", "https://api.company.example/") + "cu_api/im/getimlogin/";

    /**
     * Shows a loading indicator and runs the check on the IO scheduler, delivering the result on
     * the main thread. Both onError and onNext clear the indicator; onError shows no message. In
     * onNext, 302 marks the number as registered and starts the login for the current mode, 301
     * shows a not-registered toast, and any other code only clears the indicator.
     */
    private void checkPhone(String cell) {
        showLoading("正在加载中...");
        ApiRetrofit.getInstance().getApiService().checkPhone(cell).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResultResponse<Object>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                clearLoading();
            }

            @Override
            public void onNext(ResultResponse<Object> smsCode) {
                clearLoading();
                String message = "" + smsCode.code;
                if (302 == smsCode.code) {
                    ishave = true;
                    // The toggle label names the mode the user can switch to, so this text means
                    // the screen is in password mode; in SMS mode the password field holds the
                    // verification code, which is why loginBySMS receives the same variable.
                    if (tv_mess.equals("使用短信验证码登录")) {  //当前为账号密码登录
                        mPresenter.postLogin(phonenum, password);
                    } else {//  短信登录
                        mPresenter.loginBySMS(phonenum, password);
                    }
                }

                if (301 == smsCode.code) {
                    Toast.makeText(mContext, "该手机号未注册", Toast.LENGTH_SHORT).show();
                    ishave = false;
                }
            }
        });
    }

    /**
     * 验证码发送
     */
    private void senSMS(String cell) {
        // The hyphen-free random UUID is sent in clear as the sign, and the digest is MD5 of the
        // first three characters of the phone, the salt plus the sign, and the last four
        // characters. Example: for 12345678901 the hashed text is "123" + salt + sign + "8901".
        // substring needs at least four characters; the only caller ensures eleven.
        String str = UUID.randomUUID().toString();
        String sign = str.replace("-", "");
        String yunxue = "SMS_SIGN_SALT";
        yunxue = yunxue + sign;
        String str2 = cell.substring(0, 3);
        String str3 = cell.substring(cell.length() - 4, cell.length());
        String mmm = str2 + yunxue + str3;
        String psss = MD5.md5(mmm);
        String nnn = "" + psss;
        ApiRetrofit.getInstance().getApiService().sendSMS(cell, nnn, sign).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<JSONObject>>() {
            @Override
            public void onError(Throwable e) {
                Toast.makeText(mContext, "短信发送失败", Toast.LENGTH_SHORT).show();
                String qqq = e.toString() + "==";
            }

            @Override
            public void onNext(ResultResponse<JSONObject> results) {
                String qqq = String.valueOf(results.body) + "==";
                String mmm = results.code + "==";
                if (200 == results.code) {
                    Toast.makeText(mContext, "短信已发送", Toast.LENGTH_SHORT).show();
                    handler.postDelayed(runnable, 1000);
                }
                if (301 == results.code) {
                    Toast.makeText(mContext, "该手机未注册", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCompleted() {

            }


        });
    }


    boolean ishave = false;

    /**
     * Builds a cancelable, centered, full-width dialog whose title depends on type: 1 also reveals
     * tv_ht, while 3 and 4 show the same text. Any other type leaves the layout's default title.
     * The dialog can be closed by its OK button, an outside tap or back.
     */
    public void createClearCatchDialog(Context context, int type) {
        final Dialog mShareDialog = new Dialog(context, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(true);
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        //设置弹出位置
        window.setGravity(Gravity.CENTER);

        View v = View.inflate(context, R.layout.dialog_lishi_catch, null);
        TextView title_str = (TextView) v.findViewById(R.id.title_str);
        TextView tv_ht = (TextView) v.findViewById(R.id.tv_ht);
        LinearLayout btn_ok = (LinearLayout) v.findViewById(R.id.linear_ok);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.dismiss();
            }
        });
        if (1 == type) {
            title_str.setText("您所有的企业已到期");
            tv_ht.setVisibility(View.VISIBLE);
        }
        if (2 == type) {
            title_str.setText("验证码错误");
        }
        if (3 == type) {
            title_str.setText("会员已冻结，请联系管理员");
        }
        if (4 == type) {
            title_str.setText("会员已冻结，请联系管理员");
        }
        if (5 == type) {
            title_str.setText("该手机号还没入驻企业大学");
        }

        window.setContentView(v);
        // The layout is set after setContentView so the inflated view spans the full window width
        // with its own height.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mShareDialog.show();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_log_by_phone;
    }

    /**
     * Binds the toolbar and form views, registers this activity as click listener for the four
     * tappable views, and resets two static flags on the application and MainActivity.
     */
    @Override
    public void initView(View view) {
        Toolbar re = (Toolbar) findViewById(R.id.toolbar_title_text);
        re.setContentInsetsAbsolute(0, 0);
        ImmersionBarUtil.ImmersionBarWHITE(this);
        title = (TextView) re.findViewById(R.id.te_title);
        title.setText("登录");
        edi_name = (EditText) findViewById(R.id.edi_zhanghao);
        edi_password = (EditText) findViewById(R.id.edi_mima);
        btn_log = (TextView) findViewById(R.id.btn_log);//登录
        btn_zc = (TextView) findViewById(R.id.btn_zc);
        tv_mima = (TextView) findViewById(R.id.tv_mima);
        tv_message = (TextView) findViewById(R.id.tv_message);
        tv_password = (TextView) findViewById(R.id.tv_password);
        tv_zhanghao = (TextView) findId(R.id.tv_zhanghao);
        btn_log.setOnClickListener(this);
        btn_zc.setOnClickListener(this);
        tv_mima.setOnClickListener(this);
        tv_message.setOnClickListener(this);
        ExamAdminApplication.isFirstLoading = false;
        MainActivity.istwo = false;


        //判断是否登录过
        boolean isLog = ExamAdminApplication.sharedPreferences.getisLogined();
        String llog = isLog + "";
        // A stored logged-in flag skips the form: routing follows the stored chooseCategory, where
        // "0" sends the user to course selection and any other value to the main screen.
        if (isLog) {
            if (ExamAdminApplication.sharedPreferences.getChooseCategory().equals("0")) {
                startActivity(new Intent(LogByPhone.this, SelectCourseActivity.class));
            } else {
                startActivity(new Intent(LogByPhone.this, MainActivity.class));
            }

            finish();
        }

        // finish() does not return, so these permission requests still run when the activity is
        // closing; their results are not acted on and the screen proceeds either way.
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {

                    }
                });
        rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {

                    }
                });

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initDataAfter() {

    }

    /**
     * Dispatches taps by view id: register opens company creation, login validates and starts the
     * phone check, tv_mima acts as forgot-password or get-code depending on its text, and
     * tv_message toggles the login mode.
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.btn_zc:
                //创建企业
                startActivity(new Intent(LogByPhone.this, CreateCompActivity.class));
                //注册
                break;
            case R.id.btn_log:
                password = edi_password.getText().toString().trim();
                phonenum = edi_name.getText().toString().trim();
                tv_mess = tv_message.getText().toString();
                // Checks run in order: empty phone, phone format through Tools.isnumlong, then
                // empty password or code, with the message chosen by the current mode. Each
                // failure returns before any network call.
                if (phonenum == null || phonenum.equals("")) {
                    Toast.makeText(mContext, "请输入帐号", Toast.LENGTH_SHORT).show();
                    return;
                } else if (!Tools.isnumlong(edi_name)) {
                    Toast.makeText(mContext, "请输入正确格式的手机号", Toast.LENGTH_SHORT).show();
                    return;

                }
                if (password == null || password.equals("")) {
                    if (tv_mess.equals("使用短信验证码登录")) {//当前为账号密码登录
                        Toast.makeText(mContext, "请输入密码", Toast.LENGTH_SHORT).show();
                        return;
                    } else {// 使用短信登录
                        Toast.makeText(mContext, "请输入验证码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                //登录
                long currentTime = System.currentTimeMillis();
                // Taps within one second of the last accepted tap are dropped. Example: an
                // accepted tap at 5000 ms blocks one at 5800 ms (800 is not over 1000) but not one
                // at 6100 ms. mLastClickTime moves only on accepted taps, and both branches leave
                // the button enabled.
                if (currentTime - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = currentTime;
                    btn_log.setClickable(true);
                    btn_log.setEnabled(true);
                    checkPhone(phonenum);
                } else {
                    btn_log.setClickable(true);
                    btn_log.setEnabled(true);
                }
                break;
            case R.id.tv_mima:
                // In password mode the label reads as forgot-password and opens the reset screen.
                // In SMS mode it reads as get-code and sends a code. While the countdown shows
                // "Ns", neither text matches, so taps do nothing.
                if (tv_mima.getText().equals("忘记密码")) {
                    //  跳转重置密码
                    startActivity(new Intent(LogByPhone.this, ChangePassActivity.class));
                }

                if (tv_mima.getText().toString().equals("获取验证码")) {
                    //获取手机号，发送短信
                    String strPhone = edi_name.getText().toString().trim();
                    // Only the length is checked here, so any eleven-character input reaches
                    // senSMS.
                    if (strPhone == null || strPhone.length() != 11) {
                        Toast.makeText(mContext, "请输入正确手机号", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    senSMS(strPhone);
                }
                break;
            case R.id.tv_message:
                //切换验证方式，重置密码
                String items = tv_message.getText().toString();
                // Switching to SMS mode shows the field as visible text and relabels it as code
                // and phone number; switching back masks it as a password. Both directions clear
                // the field, so a typed password is never carried over as a code or the reverse.
                if (items.equals("使用短信验证码登录")) {//切换为短信验证码登录
                    tv_message.setText("使用账号密码登录");
                    edi_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    edi_password.setText("");
                    tv_mima.setText("获取验证码");
                    tv_password.setText("验证码");
                    tv_zhanghao.setText("手机号");
                }
                if (items.equals("使用账号密码登录")) {
                    tv_message.setText("使用短信验证码登录");
                    edi_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    edi_password.setText("");
                    tv_mima.setText("忘记密码");
                    tv_password.setText("密码");
                    tv_zhanghao.setText("账号");
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any queued countdown tick so the runnable stops touching views after the
        // activity is destroyed.
        handler.removeCallbacks(runnable);
    }

    @Override
    protected LogPresenter createPresenter() {
        return new LogPresenter(this);
    }

    /**
     * Saves the company name and usersig unconditionally. Only when coid is non-null does it save
     * both the Z-prefixed and plain coid, memberId and userId, the logged-in flag and
     * chooseCategory. Routing by chooseCategory then happens either way, and the activity
     * finishes.
     */
    @Override
    public void onloginSuccess(LoginBean.BodyBean msg) {
        String coid = msg.getResult().getCOID();
        String memberId = msg.getResult().getMemberId();
        String userId = msg.getResult().getUserId();
        usersig = msg.getResult().getUsersig();
        String name = msg.getResult().getCompanyName();
        // 保存登录信息到本地
        ExamAdminApplication.sharedPreferences.saveCOALLNAME(name);
        ExamAdminApplication.sharedPreferences.saveusersig(usersig);

        String str = "coid=" + coid;
        String str2 = "memberId=" + memberId;
        String str3 = "userId=" + userId;
        String str1 = "coid=" + coid;

        if (coid != null) {
            ExamAdminApplication.sharedPreferences.saveZCoid(coid);
            ExamAdminApplication.sharedPreferences.saveZMemberId(memberId);
            ExamAdminApplication.sharedPreferences.saveUserId(userId);

            ExamAdminApplication.sharedPreferences.saveCoid(coid);
            ExamAdminApplication.sharedPreferences.saveMemberId(memberId);
            ExamAdminApplication.sharedPreferences.saveIsLogined(true);
            ExamAdminApplication.sharedPreferences.saveChooseCategory(msg.getResult().getChooseCategory());
        }


        if (msg.getResult().getChooseCategory().equals("0")) {
            startActivity(new Intent(LogByPhone.this, SelectCourseActivity.class));
        } else {
            startActivity(new Intent(LogByPhone.this, MainActivity.class));
        }
        finish();
    }

    /**
     * Mirrors onloginSuccess for SMS login, but stores neither the company name nor the Z-prefixed
     * copies of the ids.
     */
    @Override
    public void onlogsmsSuccess(LoginBean.BodyBean msg) {
        String coid = msg.getResult().getCOID();
        String memberId = msg.getResult().getMemberId();
        String userId = msg.getResult().getUserId();
        usersig = msg.getResult().getUsersig();
        msg.getResult().getCompanyName();
        ExamAdminApplication.sharedPreferences.saveusersig(usersig);

        String str = "coid=" + coid;
        String str2 = "memberId=" + memberId;
        String str3 = "userId=" + userId;
        String str1 = "coid=" + coid;

        if (coid != null) {
            ExamAdminApplication.sharedPreferences.saveUserId(userId);
            ExamAdminApplication.sharedPreferences.saveCoid(coid);
            ExamAdminApplication.sharedPreferences.saveMemberId(memberId);
            ExamAdminApplication.sharedPreferences.saveIsLogined(true);
            ExamAdminApplication.sharedPreferences.saveChooseCategory(msg.getResult().getChooseCategory());
        }

        if (msg.getResult().getChooseCategory().equals("0")) {
            startActivity(new Intent(LogByPhone.this, SelectCourseActivity.class));
        } else {
            startActivity(new Intent(LogByPhone.this, MainActivity.class));
        }
        finish();
    }

    /**
     * Maps SMS-login failures: 2008 shows a wrong-code toast, and 303, 304 and 305 open the dialog
     * with types 1, 3 and 4. Any other code shows nothing.
     */
    @Override
    public void onsmsError(int code) {
        // 验证码错误
        if (2008 == code) {
            Toast.makeText(mContext, "验证码错误", Toast.LENGTH_SHORT).show();
            String str = "===" + code;
        }
        if (303 == code) {
            createClearCatchDialog(LogByPhone.this, 1);
            String qqq = "===" + code;
        }
        if (304 == code) {
            createClearCatchDialog(LogByPhone.this, 3);
            String str = "===" + code;
        }
        if (305 == code) {
            createClearCatchDialog(LogByPhone.this, 4);
            String str = "===" + code;
        }
    }

    /**
     * Maps password-login failures. Here 302 means wrong credentials, unlike the registered
     * meaning of 302 in checkPhone's reply. 301 opens dialog type 5, and 303 to 305 match
     * onsmsError. Other codes show nothing.
     */
    @Override
    public void onError(int code) {
        if (301 == code) {
            createClearCatchDialog(LogByPhone.this, 5);
            String str = "===" + code;
        }
        if (302 == code) {
            Toast.makeText(mContext, "账号密码错误", Toast.LENGTH_SHORT).show();
            String str = "===" + code;
        }
        if (303 == code) {
            createClearCatchDialog(LogByPhone.this, 1);
            String str = "===" + code;
        }
        if (304 == code) {
            createClearCatchDialog(LogByPhone.this, 3);
            String str = "===" + code;
        }
        if (305 == code) {
            createClearCatchDialog(LogByPhone.this, 4);
            String str = "===" + code;
        }


        String str = "===" + code;
    }
}

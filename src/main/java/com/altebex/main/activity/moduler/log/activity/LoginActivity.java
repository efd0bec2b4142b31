/*
 * Drives the login screen, where the user chooses between SMS-code login and password login,
 * enters a phone number, and must tick the agreement row before logging in or opening the forget,
 * invite and create screens. A login tap validates the inputs, then checkPhone asks the server
 * whether the number is registered. On code 302 it calls loginByCode or loginByPass, depending on
 * isLeft. Both requests send a device token: an MD5 hash of the number's first three digits, a
 * fixed prefix with a fresh UUID, and the last four digits. Success goes to parseLogin, which
 * stores session fields, registers a push alias and opens the next screen, while other codes go to
 * parseError. A separate SMS button starts a 60-second countdown run by handler and runnable.
 */
package com.altebex.main.activity.moduler.log.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.CsUtil;
import com.altebex.main.activity.Utils.MD5;
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.Utils.Tools;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.m.LoginBean;
import com.altebex.main.activity.manager.ActivityManager;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.home.activity.SelectCourseActivity;
import com.altebex.main.activity.moduler.home.activity.YinSiActivity;
import com.altebex.main.activity.response.ResultResponse;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.util.HashMap;
import java.util.UUID;

import org.json.JSONObject;

import rx.Observer;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class LoginActivity extends BaseActivity {

    /**
     * Trimmed inputs captured when the login button is tapped. checkPhone, loginByCode and
     * loginByPass read these fields, not the EditTexts, so they hold the values from the last
     * validated click.
     */
    String phonenum;
    String password;
    String code;

    /**
     * True while the SMS-code tab is shown and false on the password tab. It decides which input
     * is validated on login and which request checkPhone sends after a 302 reply.
     */
    boolean isLeft=true;

    /**
     * Main-thread handler for the resend countdown. recLen holds the seconds left and is reset to
     * 60 when a countdown reaches zero, ready for the next send.
     */
    Handler handler =new Handler();
    int recLen=60;

    /**
     * Tab headers for code login and password login. Their clicks flip isLeft and swap the visible
     * input rows and the underline views.
     */
    @BindView(R.id.loginbycode)
    LinearLayout loginbycode;
    @BindView(R.id.loginbypass)
    LinearLayout loginbypass;
    @BindView(R.id.login_text1)
    TextView login_text1;
    @BindView(R.id.login_text2)
    TextView login_text2;
    @BindView(R.id.login_line1)
    View login_line1;
    @BindView(R.id.login_line2)
    View login_line2;
    @BindView(R.id.login_phone)
    EditText login_phone;
    @BindView(R.id.login_pass)
    EditText login_pass;
    @BindView(R.id.login_code)
    EditText login_code;
    /**
     * Clears the phone field, which also disables login through the text watcher because the
     * length drops below 11.
     */
    @BindView(R.id.login_clear)
    LinearLayout login_clear;
    @BindView(R.id.login_see1)
    ImageView login_see1;
    @BindView(R.id.login_see2)
    ImageView login_see2;
    /**
     * Container whose selected state toggles password visibility. login_see1 and login_see2 are
     * the two icons that swap with it.
     */
    @BindView(R.id.login_seell)
    LinearLayout login_seell;
    @BindView(R.id.login_getcode)
    TextView login_getcode;
    @BindView(R.id.login_login)
    TextView login_login;
    @BindView(R.id.login_forget)
    TextView login_forget;
    @BindView(R.id.login_invita)
    TextView login_invita;
    @BindView(R.id.login_create)
    TextView login_create;
    /**
     * Agreement row whose selected state is the consent flag checked before login and before
     * opening the forget, invite and create screens.
     */
    @BindView(R.id.login_xieyill)
    LinearLayout login_xieyill;
    @BindView(R.id.login_xieyi)
    TextView login_xieyi;
    @BindView(R.id.login_codell)
    LinearLayout login_codell;
    @BindView(R.id.login_passll)
    LinearLayout login_passll;
    @BindView(R.id.login_forgetll)
    LinearLayout login_forgetll;




    /**
     * Returns no presenter. The requests below are issued straight from this activity through
     * ApiRetrofit.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_login;
    }

    @Override
    public View bindView() {
        return null;
    }

    /**
     * Only styles the system bars: transparent status and navigation bars, light status-bar text,
     * and keyboardEnable so the layout adjusts when the soft keyboard opens.
     */
    @Override
    public void initView(View view) {
        //状态栏样式
        ImmersionBar.with(this)
                .transparentStatusBar()
                .transparentNavigationBar()
                .transparentBar()

                .navigationBarColor(R.color.qianlan)
                .statusBarDarkFont(false, 0.2f)
                .keyboardEnable(true)
                .init();
    }

    /**
     * Removing pending callbacks stops the countdown runnable from updating login_getcode after
     * the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(runnable);
    }

    /**
     * Each run after an SMS is sent decrements recLen and reposts itself one second later. For
     * example, the first run shows 59S..., and after 59 runs recLen reaches 0. At that point the
     * button is made clickable again, gets its original label and color back, and recLen returns
     * to 60.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            recLen--;
            if (recLen == 0) {
                recLen=60;
                login_getcode.setClickable(true);
                login_getcode.setText("获取验证码");
                login_getcode.setTextColor(getResources().getColor(R.color.qianlan));
                handler.removeCallbacks(runnable);
            } else {
                // The button is disabled and greyed only on the first tick, because every later
                // tick finds it already unclickable.
                if(login_getcode.isClickable()){
                    login_getcode.setClickable(false);
                    login_getcode.setTextColor(getResources().getColor(R.color.all_9));
                }
                login_getcode.setText(recLen+"S...");
                handler.postDelayed(runnable,1000);
            }
        }
    };


    /**
     * Routes every clickable view to widgetClick, with this activity as the listener, and builds
     * the agreement text line.
     */
    @Override
    public void setListener() {
        loginbycode.setOnClickListener(this);
        loginbypass.setOnClickListener(this);
        login_clear.setOnClickListener(this);
        login_seell.setOnClickListener(this);

        login_getcode.setOnClickListener(this);
        login_login.setOnClickListener(this);
         // Login starts disabled, and the phone watcher in initDataAfter enables it only at
         // exactly 11 characters.
         login_login.setEnabled(false);
        login_forget.setOnClickListener(this);
        login_invita.setOnClickListener(this);
        login_create.setOnClickListener(this);
        login_xieyill.setOnClickListener(this);

        // The whole bracketed title is one span that opens YinSiActivity and is tinted the accent
        // color. It is appended after the plain prompt, so only the title is tappable, and
        // LinkMovementMethod is what lets the span receive the tap.
        SpannableString  s= new SpannableString("《用户服务协议与隐私政策》");
        s.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, YinSiActivity.class));
            }
        }, 0, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.qianlan)), 0, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        login_xieyi.setText("请阅读并同意");
        login_xieyi.append(s);
        login_xieyi.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    public void initDataAfter() {
        // Enables login only when the phone field holds exactly 11 characters. For example, 10 or
        // 12 characters leave the button disabled. The number's format is checked again on click
        // through Tools.isPhoneNumber.
        login_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(editable.length()==11){
                    login_login.setEnabled(true);
                }else{
                    login_login.setEnabled(false);
                }
            }
        });
    }

    /**
     * Dispatches taps by view id. Every validation failure shows a toast and returns early, so no
     * request or navigation happens.
     */
    @Override
    public void widgetClick(View view) {
        switch (view.getId()){
            case R.id.login_clear:
                login_phone.setText("");
                break;
            // Acts only when the tab actually changes. It darkens the chosen header, shows its
            // underline, shows the code row, and hides the password row and the forget row.
            case R.id.loginbycode: {
                if(!isLeft){
                    isLeft=true;
                    login_text1.setTextColor(getResources().getColor(R.color.all_3));
                    login_line1.setVisibility(View.VISIBLE);
                    login_text2.setTextColor(getResources().getColor(R.color.all_C));
                    login_line2.setVisibility(View.INVISIBLE);

                    login_codell.setVisibility(View.VISIBLE);
                    login_passll.setVisibility(View.GONE);
                    login_forgetll.setVisibility(View.INVISIBLE);
                }
                break;
            }
            // Mirror of the code tab: shows the password row and the forget link, and hides the
            // code row. Tapping the already active tab does nothing.
            case R.id.loginbypass: {
                if(isLeft){
                    isLeft=false;
                    login_text2.setTextColor(getResources().getColor(R.color.all_3));
                    login_line2.setVisibility(View.VISIBLE);
                    login_text1.setTextColor(getResources().getColor(R.color.all_C));
                    login_line1.setVisibility(View.INVISIBLE);

                    login_codell.setVisibility(View.GONE);
                    login_passll.setVisibility(View.VISIBLE);
                    login_forgetll.setVisibility(View.VISIBLE);
                }
                break;
            }
            // Each tap flips the selected state. Selected switches the password to visible text
            // with login_see1 shown, and unselected masks it again with login_see2 shown.
            case R.id.login_seell:
                login_seell.setSelected(!login_seell.isSelected());
                if(login_seell.isSelected()){
                    login_pass.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    login_see1.setVisibility(View.VISIBLE);
                    login_see2.setVisibility(View.GONE);

                }else{
                    login_pass.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    login_see1.setVisibility(View.GONE);
                    login_see2.setVisibility(View.VISIBLE);
                }
                break;
            // Reads the phone field directly, not phonenum, and checks it is non-empty and well
            // formed before senSMS. senSMS slices the first three and last four characters of the
            // number.
            case R.id.login_getcode:{
                String phone_str=login_phone.getText().toString().trim();
                if(TextUtils.isEmpty(phone_str)){
                    ToastUtils.showToast("请输入您的手机号码...");
                    return;
                }
                if(!Tools.isPhoneNumber(phone_str)){
                    ToastUtils.showToast("请输入正确格式的手机号...");
                    return;
                }
               senSMS(phone_str);
                break;
            }
            case R.id.login_login: {

                // Consent gate: the login path stops here until the agreement row is selected.
                if(!login_xieyill.isSelected()){
                    ToastUtils.showToast("请阅读并同意服务协议和隐私政策");
                    return;
                }
                phonenum=login_phone.getText().toString().trim();
                password=login_pass.getText().toString().trim();
                code=login_code.getText().toString().trim();

                if(TextUtils.isEmpty(phonenum)){
                    ToastUtils.showToast("请输入您的手机号码...");
                    return;
                }
                if(!Tools.isPhoneNumber(phonenum)){
                    ToastUtils.showToast("请输入正确格式的手机号...");
                    return;
                }


                // Only the field that matches the current tab must be non-empty, so a blank
                // password is accepted on the code tab and a blank code on the password tab.
                if(isLeft) {
                    if(TextUtils.isEmpty(code)){
                        ToastUtils.showToast("请输入您的验证码...");
                        return;
                    }

                }else{
                    if(TextUtils.isEmpty(password)){
                        ToastUtils.showToast("请输入您的密码...");
                        return;
                    }

                }

                // The login request itself is deferred to checkPhone, which first confirms the
                // number is registered.
                checkPhone();
                break;
            }
            // The forget, invite and create entries share the same consent check before their
            // screens open.
            case R.id.login_forget:
                if(!login_xieyill.isSelected()){
                    ToastUtils.showToast("请阅读并同意服务协议和隐私政策");
                    return;
                }
                startActivity(new Intent(LoginActivity.this,ChangePassActivity.class));
                break;
            case R.id.login_invita:
                if(!login_xieyill.isSelected()){
                    ToastUtils.showToast("请阅读并同意服务协议和隐私政策");
                    return;
                }
                startActivity(new Intent(LoginActivity.this,JoinEnterpriseActivity.class));
                break;
            case R.id.login_create:
                if(!login_xieyill.isSelected()){
                    ToastUtils.showToast("请阅读并同意服务协议和隐私政策");
                    return;
                }
                startActivity(new Intent(LoginActivity.this,CreateCompActivity.class));
                break;
            // Tapping the agreement row toggles consent, and the other branches read this selected
            // state.
            case R.id.login_xieyill:
                login_xieyill.setSelected(!login_xieyill.isSelected());
                break;
        }
    }


    /**
     * 验证手机号是否注册
     */
    private void checkPhone( ){

            // Shows a loading indicator that each callback clears. Only code 302, a registered
            // number, continues to a login request, with isLeft choosing code or password. Code
            // 301 reports an unregistered number, and any other code ends with no further action.
            showLoading("正在加载中...");
            ApiRetrofit.getInstance().getApiService().checkPhone(phonenum)
                    .subscribeOn(Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResultResponse<Object>>() {
                        @Override
                        public void onCompleted() {
                            clearLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            clearLoading();
                            ToastUtils.showToast("请求错误，请检查手机网络");

                        }

                        @Override
                        public void onNext(ResultResponse<Object> result) {
                            clearLoading();
                            int code = result.code;
                            // A second request is started from inside this callback, and it shows
                            // its own loading indicator.
                            if (302 == code) {
                                if(isLeft) {
                                    loginByCode();
                                }else{
                                    loginByPass();
                                }
                            } else if (301 == code) {
                                ToastUtils.showToast("该手机号未注册");
                            }
                        }
                    });

    }


    /**
     * Builds deviceToken as the MD5 of the number's first three digits, then the fixed prefix
     * followed by a fresh 32-character dash-less UUID, then the last four digits. For example, a
     * number starting 138 and ending 5678 hashes "138" + prefix + uuid + "5678". A new UUID is
     * drawn on every call, so the token differs per login. It then sends the phone number, the SMS
     * code, the device id "Android" and the token.
     */
    private void loginByCode(){
        showLoading("正在加载中...");
        String uuid = UUID.randomUUID().toString().replace("-", "");
        String token_ = "SALT_PLACEHOLDER"+uuid;


            String phone_usename = phonenum;
            // Both substring calls need phonenum to be at least seven characters long. Login is
            // only enabled at 11 characters, and the number is format-checked before checkPhone.
            String dataStr = phone_usename.substring(0,3)+token_+phone_usename.substring(phone_usename.length()-4,phone_usename.length());
            String deviceToken = MD5.md5(dataStr);

                ApiRetrofit.getInstance().getApiService().loginBySMS(phonenum, code,"Android",deviceToken)
                        .subscribeOn(Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResultResponse<LoginBean.BodyBean>>() {
                            @Override
                            public void onCompleted() {
                                clearLoading();
                            }

                            @Override
                            public void onError(Throwable e) {
                                clearLoading();
                                ToastUtils.showToast("请求错误，请检查手机网络");
                            }

                            // Code 200 hands the body to parseLogin, and any other code goes to
                            // parseError. Both of those clear the loading indicator, as does
                            // onCompleted.
                            @Override
                            public void onNext(ResultResponse<LoginBean.BodyBean> result) {
                                int code = result.code;
                                if (200 == code) {
                                    parseLogin(result.body);
                                } else {
                                    parseError(code);
                                }
                            }
                        });

    }
    /**
     * Uses the same token derivation as loginByCode, with a new UUID each call. The credentials
     * are sent through postLogin as a map with the keys phone, pwd, deviceId and deviceToken.
     */
    private void loginByPass() {
        showLoading("正在加载中...");
        String uuid = UUID.randomUUID().toString().replace("-", "");
        String token_ = "SALT_PLACEHOLDER"+uuid;


            String phone_usename = phonenum;
            String dataStr = phone_usename.substring(0,3)+token_+phone_usename.substring(phone_usename.length()-4,phone_usename.length());
            String deviceToken = MD5.md5(dataStr);

            HashMap<String,String> map=new HashMap<>();
            map.put("phone",phonenum);
            map.put("pwd",password);
            map.put("deviceId","Android");
            map.put("deviceToken",deviceToken);

            ApiRetrofit.getInstance().getApiService().postLogin(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResultResponse<LoginBean.BodyBean>>() {
                        @Override
                        public void onCompleted() {
                            clearLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            clearLoading();
                            ToastUtils.showToast("请求错误，请检查手机网络");
                        }

                        @Override
                        public void onNext(ResultResponse<LoginBean.BodyBean> result) {
                            int code = result.code;
                            if (200 == code) {
                                parseLogin(result.body);
                            } else {
                                parseError(code);
                            }
                        }
                    });
        };


    /**
     * Saves the company name and user signature first. When COID is present it also saves the
     * company, member and user ids under both the Z-prefixed and plain keys, marks the user as
     * logged in, stores the category flag and registers the push alias. It then removes this
     * activity from ActivityManager, stores the help flag and opens the next screen.
     */
    private void parseLogin(LoginBean.BodyBean body) {
        clearLoading();
        String coid = body.getResult().getCOID();
        String memberId = body.getResult().getMemberId();
        String userId = body.getResult().getUserId();

        String mUsersig=body.getResult().getUsersig();
        String allname=body.getResult().getCompanyName();
        ExamAdminApplication.sharedPreferences.saveCOALLNAME(allname);

        ExamAdminApplication.sharedPreferences.saveusersig(mUsersig);

        String ceshi="coid="+coid+" memberId="+memberId+" userId="+userId;


            if (coid != null) {
                ExamAdminApplication.sharedPreferences.saveZCoid(coid);
                ExamAdminApplication.sharedPreferences.saveZMemberId(memberId);
                ExamAdminApplication.sharedPreferences.saveUserId(userId);
                ExamAdminApplication.sharedPreferences.saveCoid(coid);
                ExamAdminApplication.sharedPreferences.saveMemberId(memberId);
                ExamAdminApplication.sharedPreferences.saveIsLogined(true);
                ExamAdminApplication.sharedPreferences.saveChooseCategory(body.getResult().getChooseCategory());

                addUmeng(memberId);

            }

            ActivityManager.getInstance().popActivity(LoginActivity.class);
        // A HelpDisplay of "0" stores true and "1" stores false. Any other value leaves the stored
        // flag unchanged.
        if(body.getResult().getHelpDisplay().equals("0")){//已开启
            ExamAdminApplication.sharedPreferences.saveIsShow(true);
        }else if(body.getResult().getHelpDisplay().equals("1")){//已关闭
            ExamAdminApplication.sharedPreferences.saveIsShow(false);
        }
        // A ChooseCategory of "0" sends the user to SelectCourseActivity to pick a course first,
        // and any other value goes straight to MainActivity. finish then closes the login screen.
        if(body.getResult().getChooseCategory().equals("0")) {//0未选择 1选择
            startActivity(new Intent(LoginActivity.this, SelectCourseActivity.class));
        }else{
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
        }
            finish();




    }

    /**
     * Signs the SMS request the same way the login calls build their token: MD5 over the first
     * three digits, the fixed prefix plus a UUID, and the last four digits. The raw UUID is sent
     * alongside the hash. The countdown starts only on code 200, codes 301 and 2007 show toasts,
     * and other codes show nothing.
     */
    private void senSMS(final String usename){
        String    uuid= UUID.randomUUID().toString().replace("-", "");
        String token = "SALT_PLACEHOLDER"+uuid;
        String dataStr = usename.substring(0,3)+token+usename.substring(usename.length()-4,usename.length());
        String date = ""+uuid;
            String md5 = MD5.md5(dataStr);

            ApiRetrofit.getInstance().getApiService().sendSMS(usename, md5,uuid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                        // A transport failure only shows the failure toast. The button stays
                        // clickable because the countdown never started.
                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(mContext, "短信发送失败", Toast.LENGTH_SHORT).show();
                            String re = e.toString()+"==";
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onNext(ResultResponse<JSONObject> result) {
                            String re = result.body+"==";
                            String coode = result.code+"==";

                            int code = result.code;

                            if (200 == code) {
                                Toast.makeText(mContext, "短信已发送", Toast.LENGTH_SHORT).show();
                                // Starts the countdown, and the first tick runs one second later,
                                // showing 59S....
                                handler.postDelayed(runnable,1000);
                            } else if (301 == code) {
                                Toast.makeText(mContext, "该手机未注册", Toast.LENGTH_SHORT).show();

                            } else if (2007 == code) {
                                Toast.makeText(mContext, "短信发送失败", Toast.LENGTH_SHORT).show();

                            }
                        }
                    });
    }

    //另加别名
    public void addUmeng(String myid){
        // Saves the member id locally, then registers it with Umeng's PushAgent as an alias of
        // type "Android" and enables push. The alias callback only logs the result, and the enable
        // callbacks do nothing.
        CsUtil.e("添加别名****"+myid);
        final PushAgent pushAgent = PushAgent.getInstance(ExamAdminApplication.getContext());
        ExamAdminApplication.sharedPreferences.saveUmeng(myid);
        pushAgent.setAlias(myid, "Android",new UTrack.ICallBack(){
            @Override
            public void onMessage(boolean isSuccess, String message) {
                CsUtil.e("添加别名成功"+isSuccess);
            }
        });

        pushAgent.enable(new IUmengCallback() {

            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        });
    }

    /**
     * Shows a centered, cancelable dialog whose title depends on mType. Type 1 also reveals tv_ht,
     * and types 3 to 9 each set a different company, member or platform status message. Any other
     * type keeps the layout's own title. The OK row only dismisses the dialog.
     */
    public void createClearCatchDialog(Context context, int mType) {

        Dialog mShareDialog = new Dialog(context, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(true);
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(context, R.layout.dialog_lishi_catch, null);
        TextView titleText = (TextView) view.findViewById(R.id.title_str);
        TextView tv_ht = (TextView) view.findViewById(R.id.tv_ht);
        LinearLayout linear_ok = (LinearLayout) view.findViewById(R.id.linear_ok);

       linear_ok.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               mShareDialog.dismiss();
           }
       });

        if (mType==1){
            titleText.setText("您还未加入任何企业,请联系管理员或新注册企业");
            tv_ht.setVisibility(View.VISIBLE);
        }
        if (mType==3){
            titleText.setText("您登陆的企业已过期,请联系企业管理员续费使用");
        }if (mType==4){
            titleText.setText("您登陆的企业已被冻结,请管理员联系客服");
        }
        if (mType==5){
            titleText.setText("您的账号已被企业冻结,请联系企业管理员");
        }if (mType==6){
            titleText.setText("平台已到期或者会员已冻结，请联系管理员");
        }if (mType==7){
            titleText.setText("平台已过期或者已冻结，请联系管理员");
        }
        if (mType==8){
            titleText.setText("会员或者平台已冻结，请联系管理员");
        }
        if (mType==9){
            titleText.setText("平台已过期或者会员已冻结或者平台已冻结，请联系管理员");
        } window.setContentView(view);
        // The layout size is set after setContentView so the dialog spans the full screen width
        // and wraps its content height.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mShareDialog.show();
    }


    /**
     * Maps server error codes to feedback. Codes 301 and 303 to 309 open the dialog with types 1
     * and 3 to 9, while 302 and 2008 show the wrong-password and wrong-code toasts. The checks are
     * separate if statements, but the codes are distinct, so at most one matches. Unknown codes
     * only clear the loading indicator.
     */
    public void parseError(int code) {
        clearLoading();
        if( 301 == code){
            createClearCatchDialog(this,1);
            String  ceshi = "==="+code;
        }if( 302 == code){
            Toast.makeText(mContext, "账号密码错误", Toast.LENGTH_SHORT).show();
            String  ceshi = "==="+code;
        }if(2008 == code){
            Toast.makeText(mContext, "验证码错误", Toast.LENGTH_SHORT).show();

        }if(303 == code){
            createClearCatchDialog(this,3);
            String  ceshi = "==="+code;
        }if(304 == code){
            createClearCatchDialog(this,4);
            String  ceshi = "==="+code;
        }if(305 == code){
            createClearCatchDialog(this,5);
            String  ceshi = "==="+code;
        }if(306 == code){
            createClearCatchDialog(this,6);
            String  ceshi = "==="+code;
        }if(307 == code){
            createClearCatchDialog(this,7);
            String  ceshi = "==="+code;
        }if(308 == code){
            createClearCatchDialog(this,8);
            String  ceshi = "==="+code;
        }if(309 == code){
            createClearCatchDialog(this,9);
            String  ceshi = "==="+code;
        }
        String  ceshi = "==="+code;
    }

    /**
     * The back key ends the whole process through System.exit instead of returning to an earlier
     * screen, so the super call after it is never reached for that key.
     */
    @Override

    public boolean onKeyDown( int keyCode,  KeyEvent event) {
        if(keyCode== KeyEvent.KEYCODE_BACK){
            System.exit(0);
        }
        return super.onKeyDown(keyCode, event);
    }
}

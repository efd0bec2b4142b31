/*
 * Runs the second step of a phone login: the phone number arrives in the intent, and the user
 * signs in either with an SMS code (type 1) or with a password (type 2). Clicks all reach
 * widgetClick, which switches the visible input, sends an SMS through the API service, or hands
 * the phone and the typed value to LogPresenter. The presenter reports back through the four
 * logview callbacks. The success callbacks persist the returned account fields into the
 * application's shared preferences, register a push alias and open the next screen, and the error
 * callbacks map result codes to a toast or a dialog. A Handler-driven runnable counts the SMS
 * button down from 60 seconds, and one shared click timestamp throttles both the login and SMS
 * buttons.
 */
package com.altebex.main.activity.moduler.log.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.BtnToEditListenerUtils;
import com.altebex.main.activity.Utils.CsUtil;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.Utils.MD5;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.m.LoginBean;
import com.altebex.main.activity.manager.ActivityManager;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.home.activity.SelectCourseActivity;
import com.altebex.main.activity.moduler.log.presenter.LogPresenter;
import com.altebex.main.activity.moduler.log.view.logview;
import com.altebex.main.activity.response.ResultResponse;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.util.UUID;

import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**新登陆页
 *
 */
public class NewLogInAct extends BaseActivity<LogPresenter> implements logview {

    @BindView(R.id.linear_back)
    LinearLayout linear_back;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.linear_yanzhen)
    LinearLayout linear_yanzhen;
    @BindView(R.id.edi_yanzhen)
    EditText edi_yanzhen;
    @BindView(R.id.tv_getmessage)
    TextView tv_getmessage;
    @BindView(R.id.linear_mima)
    LinearLayout linear_mima;
    @BindView(R.id.edi_mima)
    EditText edi_mima;
    @BindView(R.id.imag_isshow)
    ImageView imag_isshow;
    @BindView(R.id.tv_forget)
    TextView tv_forget;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.tv_change_yanzhen)
    TextView tv_change_yanzhen;
    @BindView(R.id.tv_change_mima)
    TextView tv_change_mima;

    /**
     * 判断是否是验证码
     */
    int type = 1;
    /**
     * Phone number read from the intent in initView; it is shown in tv_phone and used both as the
     * login account and as the SMS target.
     */
    private String phone;
    /**
     * 是否隐藏
     */
    boolean isshou = true;
    @Override
    public void initDataAfter() {

    }

    @Override
    protected LogPresenter createPresenter() {
        // The presenter gets this activity as its view, so its results arrive at onloginSuccess,
        // onError, onlogsmsSuccess and onsmsError.
        return new LogPresenter(this);
    }

    /**
     * Starts in code mode: the singleton button helper is built on tv_login with edi_yanzhen and a
     * length of 1, matching type = 1, and the mode switches in widgetClick rebuild it for
     * whichever field is shown.
     */
    @Override
    public void initView(View view) {
        ImmersionBarUtil.ImmersionBarWHITE(NewLogInAct.this);
        phone = getIntent().getStringExtra("phone");
        tv_phone.setText(phone);
        // Clears the application-wide first-loading flag as soon as this screen sets up its views.
        ExamAdminApplication.isFirstLoading = false;

        //按钮控制
        BtnToEditListenerUtils.getInstance()
                .setBtn(tv_login)
                .setEditTextLength(1)
                .addEditView(edi_yanzhen).build();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_new_log_in2;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void setListener() {
        // All seven views share this activity as their listener, and widgetClick tells them apart
        // by id.
        imag_isshow.setOnClickListener(this);
        tv_change_yanzhen.setOnClickListener(this);
        tv_change_mima.setOnClickListener(this);
        linear_back.setOnClickListener(this);
        tv_forget.setOnClickListener(this);
        tv_login.setOnClickListener(this);
        tv_getmessage.setOnClickListener(this);
    }

    /**
     * Minimum gap in milliseconds between accepted clicks on the login and SMS buttons.
     */
    public static final long TIME_INTERVAL = 1500;
    /**
     * Time of the last accepted click on either button; starting at 0 lets the first click
     * through. Because the two buttons share it, an accepted SMS tap blocks a login tap for the
     * next 1.5 s, and the reverse.
     */
    private long mLastClickTime = 0;
    /**
     * 发送短信
     * @param phone
     */
    private void senSMS(String phone) {
        String s = UUID.randomUUID().toString();
        String randonum = s.replace("-", "");
        String s1 = "YOUR_SMS_SALT" + randonum;
        String s2 = MD5.md5(phone.substring(0, 3) + s1 + phone.substring(phone.length() - 4, phone.length()));
        // The request runs on the IO scheduler and its result is delivered on the main thread,
        // which the toasts and the handler post below need.
        ApiRetrofit.getInstance().getApiService().sendSMS(phone, s2, randonum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures only toast; the countdown is not started, so
                        // the button stays usable.
                        Toast.makeText(mContext, "短信发送失败", Toast.LENGTH_SHORT).show();
                        String s1 = e.toString() + "==";

                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> orderAllBack) {
                        String s2 = orderAllBack.body + "==";
                        String s1 = orderAllBack.code + "==";
                        int i = orderAllBack.code;
                        // Only code 200 starts the countdown; 301 and 2007 toast, and any other
                        // code does nothing visible.
                        if (200 == i) {
                            Toast.makeText(mContext, "短信已发送", Toast.LENGTH_SHORT).show();
                            //号码正确进入计时
                            handler.postDelayed(runnable, 1000);
                        } else if (301 == i) {
                            Toast.makeText(mContext, "该手机未注册", Toast.LENGTH_SHORT).show();
                        } else if (2007 == i) {
                            Toast.makeText(mContext, "短信发送失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 短信倒计时
     */
    Handler handler = new Handler();
    /**
     * Seconds left on the countdown; reset to 60 whenever the countdown ends or is cancelled by
     * switching to password mode.
     */
    int recLen = 60;    //设置要变化的时间
    /**
     * One tick per second. The first tick runs one second after a 200 reply, turns 60 into 59 and
     * shows "59S..." in a grey normal face. The tick that reaches 0 restores the bold idle label
     * and the click, resets recLen and does not repost, so a full run is 60 ticks.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {

            // Makes the button unclickable on every tick, so no new request can start while
            // counting.
            tv_getmessage.setClickable(false);
            recLen--;
            tv_getmessage.setText(recLen + "S...");
            tv_getmessage.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_getmessage.setTextColor(getResources().getColor(R.color.all_9));
            if (recLen == 0) {
                tv_getmessage.setClickable(true);
                tv_getmessage.setText("获取验证码");
                tv_getmessage.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_getmessage.setTextColor(getResources().getColor(R.color.all_3));
                recLen = 60;
                handler.removeCallbacks(runnable);

            }else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending tick so the runnable does not touch views after the activity is gone.
        handler.removeCallbacks(runnable);
    }

    @Override
    public void widgetClick(View v) {

        switch (v.getId()){
            case R.id.imag_isshow:
                // isshou true means the password is hidden; each tap flips it, and the input type
                // and eye icon are then set from the new value.
                if (isshou){
                    isshou = false;
                }else {
                    isshou = true;
                }
                if (isshou){
                    edi_mima.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    imag_isshow.setImageDrawable(getResources().getDrawable(R.mipmap.yincangmima));
                }else {
                    edi_mima.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    imag_isshow.setImageDrawable(getResources().getDrawable(R.mipmap.xianshimima));
                }
                break;
            case R.id.linear_back:
                finish();
                break;
            case R.id.tv_forget:
                startActivity(new Intent(this,ChangePassActivity.class));
                break;
            // Switches to password mode. The shared button helper is rebuilt to watch edi_mima for
            // at least one character, the password row is shown and the code row hidden. A running
            // countdown is stopped, its button is restored to the idle label and recLen goes back
            // to 60, so a later SMS request starts clean.
            case R.id.tv_change_mima:
                //按钮控制的切换
                BtnToEditListenerUtils.getInstance()
                        .setBtn(tv_login)
                        .setEditTextLength(1)
                        .addEditView(edi_mima).build();
                type = 2;
                tv_type.setText("密码登录");
                linear_mima.setVisibility(View.VISIBLE);
                linear_yanzhen.setVisibility(View.GONE);
                if (!tv_getmessage.getText().toString().equals("获取验证码")) {
                    handler.removeCallbacks(runnable);
                    tv_getmessage.setText("获取验证码");
                    tv_getmessage.setClickable(true);
                    tv_getmessage.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv_getmessage.setTextColor(getResources().getColor(R.color.all_3));
                    recLen = 60;
                }
                break;
            // Switches back to code mode and rebuilds the helper on edi_yanzhen; unlike the
            // password switch, the countdown is left as it is.
            case R.id.tv_change_yanzhen:
                //按钮控制的切换
                BtnToEditListenerUtils.getInstance()
                        .setBtn(tv_login)
                        .setEditTextLength(1)
                        .addEditView(edi_yanzhen).build();
                type = 1;
                tv_type.setText("验证码登录");
                linear_mima.setVisibility(View.GONE);
                linear_yanzhen.setVisibility(View.VISIBLE);
                break;
            // Reads the text of both fields up front, but only the one for the current type is
            // checked and sent. A tap within 1.5 s of the last accepted click is ignored silently,
            // unlike on the SMS button.
            case R.id.tv_login://先判定是验证码还是密码
                String psth = edi_mima.getText().toString().trim();
                String yanzhen = edi_yanzhen.getText().toString().trim();
                //检查间隔期
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = currentTimeMillis;
                    tv_login.setClickable(true);
                    tv_login.setEnabled(true);
                    // type 1 sends the code through loginBySMS and type 2 sends the password
                    // through postLogin. In both cases an empty field toasts and returns before
                    // the loading indicator appears, so there is nothing to clear.
                    if (type == 1) {
                        if (yanzhen == null || yanzhen.equals("")){
                            Toast.makeText(mContext,"请输入验证码",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The loading view shown here is closed by clearLoading in each of the
                        // four presenter callbacks.
                        showLoading("");
                        mPresenter.loginBySMS(phone,yanzhen);
                    }else if (type == 2){
                        if (psth == null || psth.equals("")){
                            Toast.makeText(mContext,"请输入密码",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        showLoading("");
                        mPresenter.postLogin(phone,psth);
                    }
                }

                break;
            case R.id.tv_getmessage: //这里做了二次点击限制 1.5s内不能连续点击，以免短信显示不过来
                long currentTimeMillis2 = System.currentTimeMillis();
                // A second tap within 1.5 s toasts instead of sending; while the countdown runs,
                // the button is also not clickable.
                if (currentTimeMillis2 - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = currentTimeMillis2;
                    //发送短信
                    senSMS(phone);
                }else {
                    Toast.makeText(this, "请勿重复点击", Toast.LENGTH_SHORT).show();
                }


                break;
        }
    }

    /**
     * 工具：弹出登录状态提示弹窗
     *
     * @param context 上下文
     */

    public void createClearCatchDialog(Context context ,int i) {


        final Dialog mShareDialog = new Dialog(context, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(true);
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        final View dialogView = View.inflate(context, R.layout.dialog_lishi_catch, null);
        TextView title_str = (TextView) dialogView.findViewById(R.id.title_str);
        TextView tv_ht = (TextView) dialogView.findViewById(R.id.tv_ht);
        LinearLayout linear_ok = (LinearLayout) dialogView.findViewById(R.id.linear_ok);
        linear_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mShareDialog.dismiss();
            }
        });
        if (1== i){
            title_str.setText("您还未加入任何企业,请联系管理员或新注册企业");
            tv_ht.setVisibility(View.VISIBLE);
        }if (3== i){
            title_str.setText("您登陆的企业已过期,请联系企业管理员续费使用");
        }if (4== i){
            title_str.setText("您登陆的企业已被冻结,请管理员联系客服");
        }if (5== i){
            title_str.setText("您的账号已被企业冻结,请联系企业管理员");
        }if (6== i){
            title_str.setText("平台已到期或者会员已冻结，请联系管理员");
        }
        if (7== i){
            title_str.setText("平台已过期或者已冻结，请联系管理员");
        }
        if (8== i){
            title_str.setText("会员或者平台已冻结，请联系管理员");
        }
        if (9== i){
            title_str.setText("平台已过期或者会员已冻结或者平台已冻结，请联系管理员");
        }
        // Content and size are set on the window before show is called.
        window.setContentView(dialogView);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mShareDialog.show();
    }


    @Override
    public void onloginSuccess(LoginBean.BodyBean data) {
        clearLoading();

        /**
         * 密码登录
         */
        String coid = data.getResult().getCOID();
        String memberId = data.getResult().getMemberId();
        String userId = data.getResult().getUserId();
        String usersig = data.getResult().getUsersig();
        String companyName = data.getResult().getCompanyName();
        //  登录成功，需要跳转页面
        ExamAdminApplication.sharedPreferences.saveCOALLNAME(companyName);
        ExamAdminApplication.sharedPreferences.saveusersig(usersig);
        String s1 = "coid=" + coid;
        String s = "memberId=" + memberId;
        String s2 = "userId=" + userId;
        String s3 = "coid=" + coid;
        // Both the Z-prefixed and the plain coid and memberId keys receive the same values here.
        if (coid != null) {
            ExamAdminApplication.sharedPreferences.saveZCoid(coid);
            ExamAdminApplication.sharedPreferences.saveZMemberId(memberId);
            ExamAdminApplication.sharedPreferences.saveUserId(userId);
            ExamAdminApplication.sharedPreferences.saveCoid(coid);
            ExamAdminApplication.sharedPreferences.saveMemberId(memberId);
            ExamAdminApplication.sharedPreferences.saveIsLogined(true);
            ExamAdminApplication.sharedPreferences.saveChooseCategory(data.getResult().getChooseCategory());
            //设置别名
            addUmeng(memberId);
        }
        ActivityManager.getInstance().popActivity(NewLogInActivity.class);
        if (data.getResult().getHelpDisplay().equals("0")) {
            //0 显示 1不显示
            ExamAdminApplication.sharedPreferences.saveIsShow(true);
        } else if (data.getResult().getHelpDisplay().equals("1")) {
            ExamAdminApplication.sharedPreferences.saveIsShow(false);
        }
        if (data.getResult().getChooseCategory().equals("0")) {
            //需要跳转选择行业
            startActivity(new Intent(NewLogInAct.this, SelectCourseActivity.class));
        } else {
            //需要跳转 首页
            startActivity(new Intent(NewLogInAct.this, MainActivity.class));
        }
        finish();
    }

    /**
     * Saves the alias locally, binds it to this device as an "Android" alias through the push
     * agent, and enables push. The results are only logged or ignored, so a push failure does not
     * affect the login.
     */
    public void addUmeng(String alias) {
        CsUtil.e("添加别名****" + alias);
        PushAgent mPushAgent = PushAgent.getInstance(ExamAdminApplication.getContext());
        ExamAdminApplication.sharedPreferences.saveUmeng(alias);
        mPushAgent.setAlias(alias, "Android", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                CsUtil.e("添加别名成功" + isSuccess);
            }
        });
        mPushAgent.enable(new IUmengCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        });
    }

    @Override
    public void onError(int code) {
        clearLoading();
        if (301 == code) {
            createClearCatchDialog(NewLogInAct.this,1);
            String s = "===" + code;
        }

        if (302 == code) {
            Toast.makeText(mContext, "账号密码错误", Toast.LENGTH_SHORT).show();
            String s = "===" + code;
        }

        if (303 == code) {

            createClearCatchDialog(NewLogInAct.this,3);
            String s = "===" + code;
        }

        if (304 == code) {

            createClearCatchDialog(NewLogInAct.this,4);
            String s = "===" + code;
        }

        if (305 == code) {

            createClearCatchDialog(NewLogInAct.this,5);
            String s = "===" + code;
        }

        if (306 == code) {

            createClearCatchDialog(NewLogInAct.this,6);
            String s = "===" + code;
        }
        if (307 == code) {

            createClearCatchDialog(NewLogInAct.this,7);
            String s = "===" + code;
        }
        if (308 == code) {

            createClearCatchDialog(NewLogInAct.this,8);
            String s = "===" + code;
        }

        if (309 == code) {

            createClearCatchDialog(NewLogInAct.this,9);
            String s = "===" + code;
        }

        String s = "===" + code;
    }

    @Override
    public void onlogsmsSuccess(LoginBean.BodyBean data) {
        clearLoading();
        /**
         * 验证码登录
         */
        String coid = data.getResult().getCOID();
        String memberId = data.getResult().getMemberId();
        String userId = data.getResult().getUserId();
        String usersig = data.getResult().getUsersig();
        String companyName = data.getResult().getCompanyName();
        ExamAdminApplication.sharedPreferences.saveCOALLNAME(companyName);
        ExamAdminApplication.sharedPreferences.saveusersig(usersig);
        String s1 = "coid=" + coid;
        String s = "memberId=" + memberId;
        String s2 = "userId=" + userId;
        String s3 = "coid=" + coid;
        if (coid != null) {
            ExamAdminApplication.sharedPreferences.saveZCoid(coid);
            ExamAdminApplication.sharedPreferences.saveZMemberId(memberId);
            ExamAdminApplication.sharedPreferences.saveUserId(userId);
            ExamAdminApplication.sharedPreferences.saveCoid(coid);
            ExamAdminApplication.sharedPreferences.saveMemberId(memberId);
            ExamAdminApplication.sharedPreferences.saveIsLogined(true);
            ExamAdminApplication.sharedPreferences.saveChooseCategory(data.getResult().getChooseCategory());
            //设置别名
            addUmeng(memberId);
        }
        if (data.getResult().getHelpDisplay().equals("0")) {
            //0 显示 1不显示
            ExamAdminApplication.sharedPreferences.saveIsShow(true);
        } else if (data.getResult().getHelpDisplay().equals("1")) {
            ExamAdminApplication.sharedPreferences.saveIsShow(false);
        }
        ActivityManager.getInstance().popActivity(NewLogInActivity.class);
        if (data.getResult().getChooseCategory().equals("0")) {
            //需要跳转选择行业
            startActivity(new Intent(NewLogInAct.this, SelectCourseActivity.class));
        } else {
            //需要跳转 首页
            startActivity(new Intent(NewLogInAct.this, MainActivity.class));

        }
        finish();
    }


    @Override
    public void onsmsError(int code) {
        clearLoading();
        if (301 == code) {
            createClearCatchDialog(NewLogInAct.this,1);
            String s = "===" + code;
        }

        if (2008 == code) {
            Toast.makeText(mContext, "验证码错误", Toast.LENGTH_SHORT).show();
            String s = "===" + code;
        }
        if (303 == code) {
            createClearCatchDialog(NewLogInAct.this,3);
            String s = "===" + code;
        }

        if (304 == code) {
            createClearCatchDialog(NewLogInAct.this,4);
            String s = "===" + code;
        }

        if (305 == code) {
            createClearCatchDialog(NewLogInAct.this,5);
            String s = "===" + code;
        }

        if (306 == code) {
            createClearCatchDialog(NewLogInAct.this,6);
            String s = "===" + code;
        }
        if (307 == code) {

            createClearCatchDialog(NewLogInAct.this,7);
            String s = "===" + code;
        }
        if (308 == code) {

            createClearCatchDialog(NewLogInAct.this,8);
            String s = "===" + code;
        }

        if (309 == code) {

            createClearCatchDialog(NewLogInAct.this,9);
            String s = "===" + code;
        }
    }
}

/*
 * Lets the current super administrator hand that role to another member after confirming with an
 * SMS code sent to the phone stored in shared preferences. Tapping the code link calls senSMS,
 * which signs the request and, once the server accepts it, starts the 60-second countdown runnable
 * on the handler. Tapping the change button sends the entered code, the stored phone and both
 * member ids through ChangeSuperman. A 200 reply opens a dialog whose confirm button clears saved
 * preferences, closes every tracked activity and opens the login screen. Both requests run on the
 * RxJava IO scheduler and deliver results on the Android main thread, so the callbacks can update
 * views directly.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.Utils.MD5;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.manager.ActivityManager;
import com.altebex.main.activity.moduler.log.activity.LoginActivity;
import com.altebex.main.activity.response.ResultResponse;

import java.util.UUID;

import org.json.JSONObject;

import rx.Subscriber;
import rx.schedulers.Schedulers;

//超级管理员更换
public class ChangeSuperManActivity extends BaseActivity {

    /**
     * BindView fields are assigned by ChangeSuperManActivity_ViewBinding, so they must stay
     * non-private.
     */
    @BindView(R.id.btn_change)
    Button btn_change;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_get_number)
    TextView tv_get_number;
    @BindView(R.id.edi_yanzhen)
    EditText edi_yanzhen;
    private TextView title;
    private LinearLayout iv_back;

    private String trim;
    /**
     * memberId is the member who receives the role and is sent to the server; newphone and name
     * are read from the intent and only appear in the success dialog text.
     */
    private String memberId;
    private String newphone;
    private String name;
    private Dialog mShareDialog;

    /**
     * Seconds left in the countdown; the runnable puts it back to 60 when it reaches zero, so the
     * next countdown starts from a full minute.
     */
    int recLen = 60;
    Handler handler = new Handler();
    // 验证码倒计时，每秒执行一次
    Runnable runnable = new Runnable() {
        // Each run decrements before checking, so the first tick, one second after posting, shows
        // "59s"; starting from 60, the 60th run reaches 0, restores the link text and makes it
        // tappable again.
        public void run() {
            tv_get_number.setClickable(false);
            recLen--;
            if (recLen != 0) {
                tv_get_number.setText(recLen + "s");
                handler.postDelayed(this, 1000);
            } else {
                tv_get_number.setClickable(true);
                tv_get_number.setEnabled(true);
                tv_get_number.setText("获取验证码");
                recLen = 60;
                handler.removeCallbacks(runnable);
            }
        }
    };
    /**
     * Minimum gap in milliseconds between accepted taps on the code link; mLastClickTime starts at
     * 0, so the first tap always passes.
     */
    public static final long TIME_INTERVAL = 1500;
    private long mLastClickTime = 0;
    @Override
    public int bindLayout() {
        return R.layout.activity_change_super_man;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initView(View view) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_title_text_two);
        toolbar.setContentInsetsAbsolute(0, 0);
        ImmersionBarUtil.ImmersionBarWHITE(this);
        setAllowFullScreen(true);
        setOnlyShowStatusBar(true);
        title = (TextView) toolbar.findViewById(R.id.te_title);
        title.setText("超级管理员");
        iv_back = (LinearLayout) toolbar.findViewById(R.id.imageview_finish_list);
        memberId = getIntent().getStringExtra("MemberId");
        newphone = getIntent().getStringExtra("Phone");
        String s = newphone + "";
        name = getIntent().getStringExtra("name");
        // The number shown here is the one the code is sent to and the one submitted with the
        // change.
        tv_phone.setText(ExamAdminApplication.sharedPreferences.readPHONE()+"");
    }

    @Override
    public void initDataAfter() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending tick so the countdown stops posting once the activity is destroyed.
        handler.removeCallbacks(runnable);
    }

    @Override
    public void setListener() {
        // The activity itself is the listener for the three views that widgetClick handles.
        btn_change.setOnClickListener(this);
        tv_get_number.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.btn_change:
                // Trimming makes input made only of spaces count as empty; the length check is
                // what decides.
                trim = edi_yanzhen.getText().toString().trim();
                if (trim != null && trim.length() > 0) {
                    // The stored member id is parsed to int, so a non-numeric stored value would
                    // throw here.
                    ChangeSuperman(String.valueOf(ExamAdminApplication.sharedPreferences.readPHONE()), trim, memberId, Integer.valueOf(ExamAdminApplication.sharedPreferences.readMemberId()));
                } else {
                    Toast.makeText(mContext, "验证码不能为空", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.imageview_finish_list:
                finish();
                break;
            case R.id.tv_get_number:
                // Example: an accepted tap at 10000 ms and another at 11000 ms gives 1000, not
                // above 1500, so the second is rejected and the link disabled; a tap at 12000 ms
                // passes. Only accepted taps move mLastClickTime.
                long currentTime = System.currentTimeMillis();
                if (currentTime - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = currentTime;
                    senSMS(ExamAdminApplication.sharedPreferences.readPHONE());
                } else {
                    tv_get_number.setClickable(false);
                    tv_get_number.setEnabled(false);
                    Toast.makeText(this, "请勿重复点击", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }



    /**
     * Posts the role change and maps the reply code to feedback; codes other than 200, 2008, 301
     * and 302 show nothing.
     */
    private void ChangeSuperman(String phone, String code, String memberId, int userid) {
        ApiRetrofit.getInstance()
                .getApiService()
                .updateSuperManager(phone, code, memberId, userid)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport or parsing failure ends up here rather than in onNext.
                        Toast.makeText(mContext, "更改失败", Toast.LENGTH_SHORT).show();
                        String s = e.toString() + "==";
                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> result) {
                        String string = result.body + "==";
                        String string2 = result.code + "==";
                        int status = result.code;
                        if (status == 200) {
                            // Only this branch leads on to logging out, through the dialog's
                            // confirm button.
                            createClearCatchDialog(ChangeSuperManActivity.this, ExamAdminApplication.sharedPreferences.readCONAME() + "超级管理员已成功更换", name + "(" + newphone + ")");
                        } else if (status == 2008) {
                            Toast.makeText(ChangeSuperManActivity.this, "验证码错误", Toast.LENGTH_SHORT).show();
                        } else if (status == 301) {
                            Toast.makeText(ChangeSuperManActivity.this, "更换失败", Toast.LENGTH_SHORT).show();
                        } else if (status == 302) {
                            Toast.makeText(ChangeSuperManActivity.this, "当前用户不是超级管理员", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void senSMS(String phone) {
        // The nonce is a random UUID with its dashes removed, 32 hex characters, sent as its own
        // parameter and also mixed into the signature.
        String s = UUID.randomUUID().toString();
        String replace = s.replace("-", "");
        String s2 = "YOUR_SMS_SIGN_SALT" + replace;
        // Signature is the MD5 of the phone's first three characters, then the fixed prefix and
        // nonce, then its last four characters; phone must have at least four characters or
        // substring throws.
        String md5 = MD5.md5(phone.substring(0, 3) + s2 + phone.substring(phone.length() - 4, phone.length()));
        String nonce = replace + "";

        ApiRetrofit.getInstance()
                .getApiService()
                .sendSMS(phone, md5, replace)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "短信发送失败", Toast.LENGTH_SHORT).show();
                        String s = e.toString() + "==";
                        tv_get_number.setClickable(true);
                        tv_get_number.setEnabled(true);
                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> result) {

                        String string = result.body + "==";
                        String string2 = result.code + "==";

                        int status = result.code;
                        if (200 == status) {
                            Toast.makeText(mContext, "短信已发送", Toast.LENGTH_SHORT).show();
                            // The countdown starts only after the server confirms the send; its
                            // first run makes the link untappable.
                            handler.postDelayed(runnable, 1000);
                        } else if (301 == status) {
                            Toast.makeText(mContext, "该手机未注册", Toast.LENGTH_SHORT).show();
                        } else if (2007 == status) {
                            Toast.makeText(mContext, "短信发送失败", Toast.LENGTH_SHORT).show();
                        }
                        // Any other result re-enables the link, undoing the disable left by a
                        // rejected double tap.
                        if (200 != status) {
                            tv_get_number.setClickable(true);
                            tv_get_number.setEnabled(true);
                        }

                    }
                });
    }

    public void createClearCatchDialog(Context context, String s, String name) {
        // A new dialog is built on each call; the back key can close it but a touch outside
        // cannot.
        mShareDialog = new Dialog(context, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(false);// 点击外部不消失
        mShareDialog.setCancelable(true); // 允许取消
        Window mShareWindow = mShareDialog.getWindow();

        mShareWindow.setGravity(Gravity.CENTER);

        View view = View.inflate(context, R.layout.dialog_clear_change, null);
        TextView textView4 = (TextView) view.findViewById(R.id.te_1);
        TextView tv_comp_name = (TextView) view.findViewById(R.id.tv_comp_name);
        TextView tv_person_name = (TextView) view.findViewById(R.id.tv_person_name);
        LinearLayout linear_closezb = (LinearLayout) view.findViewById(R.id.linear_closezb);

        RelativeLayout rl_cancel = (RelativeLayout) view.findViewById(R.id.rl_cancel);
        RelativeLayout rl_ok = (RelativeLayout) view.findViewById(R.id.rl_ok);
        tv_comp_name.setText(s);
        tv_person_name.setText(name);
        rl_ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Dismisses first, then clears stored preferences and closes every activity the
                // manager tracks before starting the login screen.
                mShareDialog.dismiss();
                ExamAdminApplication.sharedPreferences.clearShare();
                ActivityManager.getInstance().popAllActivity();

                Intent intent = new Intent(ChangeSuperManActivity.this, LoginActivity.class);
                Toast.makeText(mContext, "更改成功", Toast.LENGTH_SHORT).show();
                startActivity(intent);
                // The logged-out flag is written after the preferences are cleared.
                ExamAdminApplication.sharedPreferences.saveIsLogined(false);
                finish();

            }
        });

        mShareWindow.setContentView(view);
        // Width and height are applied after the content view is set: full width, height fitted to
        // the content.
        mShareWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mShareDialog.show();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}

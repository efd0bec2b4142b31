/*
 * Runs the first step of a password reset: the user enters a phone number, asks for an SMS code,
 * and submits that code for checking. Clicks on the next button, the code button and the back
 * arrow all reach widgetClick, which checks the inputs and then calls senSMS or validateCode. Both
 * methods make Retrofit/RxJava requests on the io scheduler and handle the replies on the main
 * thread. A successful send starts a Handler-driven 60-second countdown on the code button, and a
 * successful check opens ChangePasstwoActivity with the phone and the type extra.
 */
package com.altebex.main.activity.moduler.log.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.BtnToEditListenerUtils;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.Utils.MD5;
import com.altebex.main.activity.Utils.Tools;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.response.ResultResponse;

import java.util.UUID;

import org.json.JSONObject;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class ChangePassActivity extends BaseActivity {


    private TextView title;
    /**
     * Phone number and received code inputs; both are read trimmed on every click.
     */
    private EditText edi_phonenumber, edi_yanzhengma;
    private ImageView imageview_finish_upload_list;
    private TextView btn_next;
    /**
     * Serves both as the request-code button and as the countdown display.
     */
    private TextView tv_yanzhengnma;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the network calls are made directly from this activity.
        return null;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_change_pass;
    }

    @Override
    public void initView(View view) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_title_text);
        toolbar.setContentInsetsAbsolute(0, 0);

        ImmersionBarUtil.ImmersionBarWHITE(this);

        title = (TextView) toolbar.findViewById(R.id.te_title);

        // Read before any click, so the prefill below and the intent sent after a successful check
        // both see it; a missing extra gives 0.
        type = getIntent().getIntExtra("type", 0);

        imageview_finish_upload_list = (ImageView) toolbar.findViewById(R.id.imageview_finish_upload_list);

        imageview_finish_upload_list.setImageDrawable(getResources().getDrawable(R.mipmap.o_fanhui));
        title.setText("重置密码");

        edi_phonenumber = (EditText) findViewById(R.id.edi_phonenumber);
        tv_yanzhengnma = (TextView) findViewById(R.id.tv_yanzhengnma);
        btn_next = (TextView) findViewById(R.id.btn_next);

        // The activity itself listens for clicks on these three views, and widgetClick handles
        // them.
        btn_next.setOnClickListener(this);
        tv_yanzhengnma.setOnClickListener(this);
        imageview_finish_upload_list.setOnClickListener(this);

        edi_yanzhengma = (EditText) findViewById(R.id.edi_yanzhengma);

        // With type 1 the field is filled from the stored phone and disabled, so the user cannot
        // change which number receives the code.
        if (type == 1) {
            edi_phonenumber.setText(ExamAdminApplication.sharedPreferences.readPHONE() + "");
            edi_phonenumber.setEnabled(false);
        }

        //两个编辑框添加监听
        BtnToEditListenerUtils.getInstance()
                .setBtn(btn_next)   //设置控件
                .setEditTextLength(1)
                .addEditView(edi_phonenumber)
                .addEditView(edi_yanzhengma)
                .build();


    }

    @Override
    public void initDataAfter() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so the runnable no longer reposts itself or touches
        // tv_yanzhengnma after the activity is gone.
        handler.removeCallbacks(runnable);
    }

    @Override
    public void widgetClick(View v) {
        // Next checks, in order, for an empty phone, for a phone that fails Tools.isnumlong, and
        // for an empty code, and shows the message for the first failure; only when all three pass
        // does it go on to send the check.
        switch (v.getId()) {
            case R.id.btn_next:
                String phone = edi_phonenumber.getText().toString().trim();
                String code = edi_yanzhengma.getText().toString().trim();
                if (phone == null || phone.equals("")) {
                    Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_SHORT).show();
                } else if (!Tools.isnumlong(edi_phonenumber)) {
                    Toast.makeText(mContext, "请输入正确格式的手机号", Toast.LENGTH_SHORT).show();
                } else if (code == null || code.equals("")) {
                    Toast.makeText(mContext, "请输入验证码", Toast.LENGTH_SHORT).show();
                } else {

                    // The loading dialog and the request happen only when the inherited
                    // isFastDoubleClick returns true; otherwise the click is dropped silently.
                    if (isFastDoubleClick()) {
                        showLoading("正在加载中...");
                        validateCode(phone, code);
                    }
                    LogUtils.e("TAG", "TAG");

                }


                break;
            //返回箭头
            case R.id.imageview_finish_upload_list:
                // Cancels the countdown before leaving, as onDestroy also does.
                handler.removeCallbacks(runnable);
                finish();
                break;

            case R.id.tv_yanzhengnma:
                String phone0 = edi_phonenumber.getText().toString().trim();


                if (phone0 == null || phone0.equals("")) {
                    Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_SHORT).show();
                } else if (!Tools.isnumlong(edi_phonenumber)) {
                    Toast.makeText(mContext, "请输入正确格式的手机号", Toast.LENGTH_SHORT).show();
                } else {


                    // Throttles code requests with its own clock: a click is accepted only if more
                    // than TIME_INTERVAL (1500 ms) has passed since the last accepted one. For
                    // example, an accepted click at 10000 ms followed by one at 11000 ms gives a
                    // difference of 1000, so the second click shows the repeat-click toast and
                    // mLastClickTime stays 10000.
                    long currentTime = System.currentTimeMillis();
                    if ((currentTime - mLastClickTime) > TIME_INTERVAL) {
                        mLastClickTime = currentTime;
                        showLoading("");
                        senSMS(phone0);
                    } else {

                        Toast.makeText(this, "请勿重复点击", Toast.LENGTH_SHORT).show();
                    }
                }

                break;
        }
    }



    /**
     * Created on the main thread, so the runnable's view updates run there.
     */
    Handler handler = new Handler();
    /**
     * Seconds left in the countdown; set back to 60 when it reaches 0, so the next send starts a
     * fresh count.
     */
    int recLen = 60;
    /**
     * Each run lowers recLen by one, shows it, then reposts itself one second later. Starting from
     * 60, the first run (posted 1000 ms after a successful send) shows 59s; the sixtieth run
     * reaches 0, re-enables the button, restores its label and stops reposting, about 60 seconds
     * in total.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            tv_yanzhengnma.setEnabled(false);
            recLen--;
            tv_yanzhengnma.setText(recLen + "s");
            if (recLen == 0) {
                tv_yanzhengnma.setEnabled(true);
                tv_yanzhengnma.setText("获取验证码");
                recLen = 60;
                handler.removeCallbacks(runnable);
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Requests an SMS code for phoneNumber, which needs at least four characters for the substring
     * calls. A fresh 32-character UUID without hyphens is sent as is, together with an MD5 over
     * the first three digits, the literal SIGN_SALT, that UUID and the last four digits. For
     * 13812345678 the hashed input is 138 + SIGN_SALT + uuid + 5678.
     */
    private void senSMS(String phoneNumber) {
        String uuid = UUID.randomUUID().toString().replace("-", "");
        String uuidString = "SIGN_SALT" + uuid;
        //手机号前3位 + 盐 + 随机串 + 手机号后4位 做 MD5 签名
        String ccResult = MD5.md5(phoneNumber.substring(0, 3) + uuidString + phoneNumber.substring(phoneNumber.length() - 4, phoneNumber.length()));
        String newUuidString = uuid + "";


        ApiRetrofit.getInstance().getApiService()
                .sendSMS(phoneNumber,
                        ccResult,
                        newUuidString)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {

                          @Override
                          public void onCompleted() {
                              clearLoading();
                          }

                          @Override
                          public void onError(Throwable e) {
                              // Transport or parsing failures land here; the code button keeps the
                              // state it had, since onNext never ran.
                              clearLoading();
                              Toast.makeText(mContext, "短信发送失败", Toast.LENGTH_SHORT).show();
                          }

                          @Override
                          public void onNext(ResultResponse<JSONObject> result) {
                              clearLoading();
                              // The button is disabled up front. Only the 200 branch leaves it
                              // disabled and starts the countdown; every other code enables it
                              // again so the user can retry.
                              tv_yanzhengnma.setEnabled(false);
                              if (200 == result.code) {

                                  Toast.makeText(mContext, "短信已发送", Toast.LENGTH_SHORT).show();
                                  tv_yanzhengnma.setEnabled(false);
                                  handler.postDelayed(runnable, 1000);


                              } else if (301 == result.code) {

                                  tv_yanzhengnma.setEnabled(true);
                                  Toast.makeText(mContext, "该手机未注册", Toast.LENGTH_SHORT).show();

                              } else if (2007 == result.code) {
                                  tv_yanzhengnma.setEnabled(true);
                                  Toast.makeText(mContext, "短信发送失败", Toast.LENGTH_SHORT).show();

                              } else {
                                  tv_yanzhengnma.setEnabled(true);
                                  Toast.makeText(mContext, "请求失败", Toast.LENGTH_SHORT).show();
                              }
                          }
                      }
                );
    }

    /**
     * Sends the phone and code for checking. On 200 it opens ChangePasstwoActivity without
     * finishing, so this screen stays on the back stack; in the type 1 flow the second screen
     * later removes it through ActivityManager. Code 2008 shows the wrong-code message, and any
     * other code only clears the loading dialog.
     */
    private void validateCode(final String phone0, String code) {
        ApiRetrofit.getInstance().getApiService().validateCode(phone0, code)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        clearLoading();
                        Toast.makeText(mContext, "验证码错误", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> result) {
                        clearLoading();


                        if (200 == result.code) {

                            Intent intent = new Intent(ChangePassActivity.this, ChangePasstwoActivity.class);

                            intent.putExtra("phone", phone0);
                            // Forwarded so the second screen can choose its exit path after the
                            // password update.
                            intent.putExtra("type", type);

                            startActivity(intent);

                        }
                        if (2008 == result.code) {

                            Toast.makeText(mContext, "验证码错误", Toast.LENGTH_SHORT).show();
                        }


                    }
                })
        ;
    }

    /**
     * Minimum gap, in milliseconds, between accepted code requests in widgetClick.
     */
    public static final long TIME_INTERVAL = 1500L;
    /**
     * Time of the last accepted code request; starting at 0 lets the first click pass.
     */
    private long mLastClickTime = 0;

    /**
     * Set from the intent in initView; 1 selects the prefilled, locked phone flow, and any other
     * value selects the editable one.
     */
    private int type = 0;
}

/*
 * Registration screen that joins a new user to an enterprise using a name, phone number, SMS code
 * and invitation code. Clicks arrive in widgetClick, which shows a loading indicator and calls the
 * presenter. The presenter answers through onRegisterSuccess, ongetSuccess or onError, and each of
 * these clears the indicator first. After a successful SMS send, handler and recLen drive a
 * one-second countdown on tvCode. After a successful registration, the returned account fields are
 * stored in shared preferences, the next screen is chosen from the result, and the login screen
 * and this one are popped through ActivityManager.
 */
package com.altebex.main.activity.moduler.log.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.BtnToEditListenerUtils;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.Utils.Tools;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.manager.ActivityManager;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.home.activity.SelectCourseActivity;
import com.altebex.main.activity.moduler.log.modle.IntResultBean;
import com.altebex.main.activity.moduler.log.modle.SignUpBean;
import com.altebex.main.activity.moduler.log.presenter.JoinEnterPrisePresenter;
import com.altebex.main.activity.moduler.log.view.IJoinEnterPriseView;

import me.jessyan.autosize.internal.CustomAdapt;

public class JoinEnterpriseActivity extends BaseActivity<JoinEnterPrisePresenter> implements IJoinEnterPriseView, CustomAdapt {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_vercode)
    EditText etVercode;
    @BindView(R.id.et_joincode)
    EditText etJoincode;
    @BindView(R.id.btn_next)
    TextView btnNext;
    /**
     * Runs the countdown on the thread that created the activity. onDestroy clears it.
     */
    Handler handler = new Handler();
    /**
     * Seconds left before tvCode can be tapped again. It is reset to 60 once the countdown reaches
     * 0.
     */
    int recLen = 60;

    @Override
    public void initView(View bindView) {
        ImmersionBarUtil.ImmersionBarWHITE(JoinEnterpriseActivity.this);
        BtnToEditListenerUtils.getInstance().setBtn(btnNext).addEditView(etName).addEditView(etPhone)
                .addEditView(etVercode).addEditView(etJoincode).build();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping all pending posts stops the countdown from touching tvCode after the screen is
        // gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onError(int errorCode) {
        clearLoading();
        // Re-enabling the code button lets the user request a code again after any failed call.
        tvCode.setClickable(true);
    }

    @Override
    public void onRegisterSuccess(SignUpBean signUpBean) {
        clearLoading();
        // A null bean shows nothing. Result codes map to messages: 0 failure, 1 success, 2
        // enterprise full, 3 wrong SMS code, 4 phone already registered, 5 wrong invitation code.
        // Any other value shows nothing.
        if (signUpBean != null) {
            if (signUpBean.getResult().getResult() == 0) {
                ToastUtils.showToast(mContext, "注册失败");

            } else if (signUpBean.getResult().getResult() == 1) {
                ToastUtils.showToast(mContext, "注册成功");
                // The user id, COID and member id are each written twice, once through the
                // Z-prefixed savers and once through the plain ones. The login flag is set with
                // them.
                ExamAdminApplication.sharedPreferences.saveCOALLNAME(signUpBean.getResult().getCompanyName());
                ExamAdminApplication.sharedPreferences.saveusersig(signUpBean.getResult().getUserId());
                ExamAdminApplication.sharedPreferences.saveZCoid(signUpBean.getResult().getCOID());
                ExamAdminApplication.sharedPreferences.saveZMemberId(signUpBean.getResult().getMemberId());

                ExamAdminApplication.sharedPreferences.saveUserId(signUpBean.getResult().getUserId());
                ExamAdminApplication.sharedPreferences.saveCoid(signUpBean.getResult().getCOID());
                ExamAdminApplication.sharedPreferences.saveMemberId(signUpBean.getResult().getMemberId());
                ExamAdminApplication.sharedPreferences.saveIsLogined(true);
                ExamAdminApplication.sharedPreferences.saveChooseCategory(signUpBean.getResult().getChooseCategory());
                // "0" stores true and "1" stores false. Any other value leaves the stored flag as
                // it was.
                if (signUpBean.getResult().getHelpDisplay().equals("0")){
                    ExamAdminApplication.sharedPreferences.saveIsShow(true);
                }else if (signUpBean.getResult().getHelpDisplay().equals("1")){
                    ExamAdminApplication.sharedPreferences.saveIsShow(false);
                }
                // "0" sends the user to course selection first. Any other value goes straight to
                // the main screen.
                if (signUpBean.getResult().getChooseCategory().equals("0")){
                    startActivity(new Intent(this, SelectCourseActivity.class));

                }else {

                    startActivity(new Intent(this, MainActivity.class));
                }

                // The next screen is started before both the login screen and this one are popped.
                ActivityManager.getInstance().popActivity(LoginActivity.class);
                ActivityManager.getInstance().popActivity(JoinEnterpriseActivity.class);


            } else if (signUpBean.getResult().getResult() == 2) {
                ToastUtils.showToast(mContext, "企业满员");

            } else if (signUpBean.getResult().getResult() == 3) {
                ToastUtils.showToast(mContext, "验证码错误");

            } else if (signUpBean.getResult().getResult() == 4) {
                ToastUtils.showToast(mContext, "手机号码已注册");

            } else if (signUpBean.getResult().getResult() == 5) {
                ToastUtils.showToast(mContext, "企业邀请码错误");

            }
        }

    }

    @Override
    public void ongetSuccess(IntResultBean intResultBean) {
        clearLoading();
        if (intResultBean != null) {
            // Only result 1 locks the button and schedules the first tick one second later, which
            // shows 59s. Other results unlock it so the user can retry.
            if (intResultBean.getResult() == 1) {
                tvCode.setClickable(false);
                ToastUtils.showToast(mContext, "验证码已发送");
                handler.postDelayed(runnable, 1000);
            } else {
                ToastUtils.showToast(mContext, "验证码发送失败");
                tvCode.setClickable(true);
            }
        }
    }

    /*发送验证码倒计时*/
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            tvCode.setClickable(false);
            // Trace from 60: the first run shows 59s, and the sixtieth run reaches 0. That run
            // unlocks the button, restores its text, resets recLen to 60 and does not repost.
            recLen--;
            tvCode.setText(recLen + "s");
            if (recLen == 0) {
                tvCode.setClickable(true);
                tvCode.setText("获取验证码");
                recLen = 60;
                handler.removeCallbacks(runnable);
            } else {
                handler.postDelayed(runnable, 1000);
            }
        }
    };

    @Override
    public void setListener() {

    }

    @Override
    public void initDataAfter() {

    }

    @Override
    public int bindLayout() {

        return R.layout.activity_join_enterprise;
    }

    @Override
    protected JoinEnterPrisePresenter createPresenter() {
        return new JoinEnterPrisePresenter(this);
    }

    @Override
    public View bindView() {
        return null;
    }




    /**
     * ButterKnife routes taps on these three ids to this method.
     */
    @OnClick({R.id.btn_next, R.id.imageview_finish_list, R.id.tv_code})
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                showLoading("");
                // Argument order is name, phone, invitation code, SMS code, which differs from the
                // order of the fields. Keep it matched to signUp's parameters.
                mPresenter.signUp(etName.getText().toString(), etPhone.getText().toString()
                        , etJoincode.getText().toString(), etVercode.getText().toString());
                break;
            case R.id.imageview_finish_list:
                finish();
                break;
            case R.id.tv_code:
                // A code is requested only when the phone field is non-empty and passes
                // Tools.isnumlong. Otherwise a toast explains why and no loading is shown.
                if (!TextUtils.isEmpty(etPhone.getText().toString())) {
                    if (Tools.isnumlong(etPhone)) {
                        showLoading("");
                        mPresenter.sendSmsCode(etPhone.getText().toString());
                    } else {
                        Toast.makeText(mContext, "请输入正确格式的手机号", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ToastUtils.showToast(mContext, "请输入手机号");
                }
                break;

        }
    }


    /**
     * Together with getSizeInDp, tells AutoSize to scale this screen by width against a 375 dp
     * design.
     */
    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }
}

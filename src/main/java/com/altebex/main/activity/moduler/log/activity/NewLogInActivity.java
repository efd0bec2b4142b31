/*
 * Phone-number entry screen that checks whether the number is registered and, on a matching
 * response, moves on to NewLogInAct with it. A linear layout acts as an agreement checkbox through
 * its selected state, and each navigation case in widgetClick requires that state, otherwise
 * showing a toast. The BaseActivity hooks set the screen up: bindLayout supplies the layout,
 * initView links the next button to the phone field, and setListener registers click handlers and
 * builds the agreement link text. Pressing next validates the input, shows a loading indicator and
 * calls checkPhone, whose response code decides the next step.
 */
package com.altebex.main.activity.moduler.log.activity;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.superLei.aoparms.annotation.SingleClick;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.BtnToEditListenerUtils;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.Utils.Tools;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.home.activity.YinSiActivity;
import com.altebex.main.activity.response.ResultResponse;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewLogInActivity extends BaseActivity {
    @BindView(R.id.edi_phone)
    EditText edi_phone;
    @BindView(R.id.imag_clare)
    ImageView imag_clare;
    @BindView(R.id.tv_wangji)
    TextView tv_wangji;
    @BindView(R.id.tv_creat)
    TextView tv_creat;
    @BindView(R.id.tv_next)
    TextView tv_next;

    @BindView(R.id.icon_code)
    ImageView iconCode;
    /**
     * Its selected state is the only record of whether the user agreed to the terms; widgetClick
     * toggles it and reads it before each navigation.
     */
    @BindView(R.id.te_login_xieyill)
    LinearLayout te_login_xieyill;
    @BindView(R.id.te_login_xieyi)
    TextView te_login_xieyi;
    @BindView(R.id.tv_tag1)
    TextView tv_tag1;

    /**
     * 手机号
     */
    private String phonenum;

    /**
     * 验证是否连通互联网
     */
    private void checkNetWork() {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(System.getProperty("backend.url", "http://www.baidu.com/"))
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
            }
        });
    }

    /**
     * 查询手机号是否存在
     */
    private void checkPhone(String phone) {
        // The request runs on the IO scheduler and results arrive on the main thread, so the
        // callbacks may touch views and start activities. onNext and onCompleted both clear the
        // loading indicator shown by widgetClick; onError clears it and shows a network error
        // toast.
        ApiRetrofit.getInstance().getApiService().checkPhone(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultResponse<Object>>() {
                    @Override
                    public void onCompleted() {
                        clearLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        clearLoading();
                        Toast.makeText(mContext, "请求错误，请检查手机网络", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ResultResponse<Object> result) {
                        clearLoading();
                        // Code 302 opens NewLogInAct with the trimmed number as the "phone" extra,
                        // and code 301 shows a not-registered toast. Any other code only clears
                        // the loading state, with no message.
                        if (302 == result.code) {
                            Intent intent = new Intent(NewLogInActivity.this, NewLogInAct.class);
                            intent.putExtra("phone", phone);
                            startActivity(intent);
                        } else if (301 == result.code) {
                            Toast.makeText(mContext, "该手机号未注册", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_new_log_in;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; this screen makes its network call directly in checkPhone.
        return null;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initView(View view) {
        //初始化自适应标题栏
        ImmersionBarUtil.ImmersionBarWHITE(NewLogInActivity.this);
        // Ties tv_next to the text of edi_phone through the shared utility, with a length setting
        // of 10.
        BtnToEditListenerUtils server = BtnToEditListenerUtils.getInstance();
        server.setBtn(tv_next).
                setEditTextLength(10).
                addEditView(edi_phone).build();
    }

    @Override
    public void initDataAfter() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // System.exit does not return, so for the back key the super call below is never
            // reached and the whole process ends, not just this screen.
            System.exit(0);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setListener() {
        // The activity itself is the listener for these five views; icon_code and tv_tag1 get
        // their listeners from the generated binding instead.
        imag_clare.setOnClickListener(this);
        tv_wangji.setOnClickListener(this);
        tv_creat.setOnClickListener(this);
        tv_next.setOnClickListener(this);
        te_login_xieyill.setOnClickListener(this);

        // The 11-character link text gets both spans over its full range, 0 to 11. The clickable
        // span opens YinSiActivity without checking the agreement state.
        SpannableString spannableString = new SpannableString("《用户协议与隐私政策》");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick( View widget) {
                startActivity(new Intent(NewLogInActivity.this, YinSiActivity.class));
            }
        };
        spannableString.setSpan(clickableSpan, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.qianlan));
        spannableString.setSpan(colorSpan, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // setText followed by append keeps the prompt plain while only the appended link text
        // carries the spans.
        te_login_xieyi.setText("请阅读并同意");
        te_login_xieyi.append(spannableString);
        // Without LinkMovementMethod the ClickableSpan would not receive taps on this TextView.
        te_login_xieyi.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    @OnClick({R.id.icon_code, R.id.tv_tag1})
    @SingleClick(ids = 2131298385)
    public void widgetClick( View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.imag_clare:
                // Clearing the field needs no agreement check, unlike the navigation cases.
                edi_phone.setText("");
                break;
            case R.id.tv_wangji:
                if (!te_login_xieyill.isSelected()) {
                    ToastUtils.showToast("请阅读并同意服务协议和隐私政策");
                    return;
                }
                intent = new Intent(NewLogInActivity.this, ChangePassActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_creat:
                if (!te_login_xieyill.isSelected()) {
                    ToastUtils.showToast("请阅读并同意服务协议和隐私政策");
                    return;
                }
                intent = new Intent(NewLogInActivity.this, CreateCompActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_next:
                if (!te_login_xieyill.isSelected()) {
                    ToastUtils.showToast("请阅读并同意服务协议和隐私政策");
                    return;
                }
                // Trimming first means input made only of spaces counts as empty.
                phonenum = edi_phone.getText().toString().trim();
                if (phonenum == null || phonenum.equals("")) {
                    Toast.makeText(mContext, "请输入帐号", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The format check reads edi_phone directly rather than the trimmed phonenum.
                if (!Tools.isnumlong(edi_phone)) {
                    Toast.makeText(mContext, "请输入正确格式的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }

                // This loading indicator is cleared in the callbacks of checkPhone.
                showLoading("正在加载中...");
                checkPhone(phonenum);
                break;
            case R.id.icon_code:
            // Both views share one handler, and both are routed to widgetClick by the @OnClick
            // binding.
            case R.id.tv_tag1:
                if (!te_login_xieyill.isSelected()) {
                    ToastUtils.showToast("请阅读并同意服务协议和隐私政策");
                    return;
                }
                intent = new Intent(NewLogInActivity.this, JoinEnterpriseActivity.class);
                startActivity(intent);
                break;
            case R.id.te_login_xieyill:
                // Each click flips the selected state, so two taps return it to not agreed.
                te_login_xieyill.setSelected(!te_login_xieyill.isSelected());
                break;
        }
    }
}

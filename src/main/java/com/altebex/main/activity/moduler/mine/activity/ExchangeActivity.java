/*
 * First step of redeeming a recharge code: the user types a code, and it is checked with the
 * redeem-code endpoint before anything is exchanged. An invalid code reveals an inline notice, and
 * a code of the wrong type opens a one-button dialog. A valid recharge code is handed, with its
 * price, to ExchangeActTwo, which performs the exchange, and this screen closes. Clicks on the
 * back and submit buttons both arrive in widgetClick, keyed by view id, once setListener registers
 * the activity for them.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.mine.modle.ExchangeBean;
import com.altebex.main.activity.response.ResultResponse;
import com.altebex.main.activity.views.dialog.BaseDialog;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExchangeActivity extends BaseActivity {

    @BindView(R.id.edi_duihuan)
    EditText edi_duihuan;
    @BindView(R.id.btn_tijiao1)
    Button btn_tijiao1;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.tv_three)
    TextView tv_three;
    @BindView(R.id.linear_tv)
    LinearLayout linear_tv;
    @BindView(R.id.linear_no)
    LinearLayout linear_no;
    private LinearLayout iv_back;
    private TextView title;
    private int check = 1;
    @Override
    public int bindLayout() {
        return R.layout.activity_exchange;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initView(View view) {
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar_title_text_two);
        mToolbar.setContentInsetsAbsolute(0, 0);
        ImmersionBarUtil.ImmersionBarWHITE(this);
        setAllowFullScreen(true);
        setOnlyShowStatusBar(true);
        title=(TextView) mToolbar.findViewById(R.id.te_title);
        iv_back=(LinearLayout) mToolbar.findViewById(R.id.imageview_finish_list);
        title.setText("兑换码充值");

    }

    @Override
    public void initDataAfter() {

    }

    @Override
    public void setListener() {
        // iv_back is assigned in initView, so this registration fails with a null reference if
        // setListener runs before it.
        iv_back.setOnClickListener(this);
        btn_tijiao1.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()){
            case R.id.imageview_finish_list:
                finish();
                break;
            case R.id.btn_tijiao1:
                // Surrounding spaces are trimmed, so input made only of spaces counts as empty and
                // gets the prompt.
                String code = edi_duihuan.getText().toString().trim();
                if (code.length() > 0&& code!=null) {
                    // The request and its indicator start only when isFastDoubleClick returns
                    // true; otherwise the tap is ignored without feedback.
                    if (isFastDoubleClick()){
                        showLoading("");
                        RedeemCode(code);
                    }

                    String codeText = "" + code;
                }else {
                    Toast.makeText(mContext,"请输入兑换码",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    //校验兑换码
    private int code1=0;
    /**
     * Checks the code with the server, and the result code decides the next step. The final
     * parameter is captured by the callback so the same code can be forwarded to ExchangeActTwo.
     */
    private void RedeemCode(final String code){
        ApiRetrofit.getInstance().getApiService().getRedeemCode(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<ExchangeBean.BodyBean>>() {
                    @Override
                    public void onCompleted() {
                        LogUtils.e("onCompleted","TAG");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure only clears the indicator; the inline notice keeps
                        // whatever visibility it had.
                        clearLoading();
                        LogUtils.e("onError",""+e.getMessage());
                    }

                    @Override
                    public void onNext(ResultResponse<ExchangeBean.BodyBean> result) {
                        clearLoading();
                        LogUtils.e("onNext","TAG"+result.code);
                        // The latest result code is kept in a field; codes other than 200 and 201
                        // change nothing on screen beyond clearing the indicator.
                        code1=result.code;
                        if (201==code1){//码无效
                            linear_no.setVisibility(View.VISIBLE);
                        }else  if (200==code1){
                            // A reType of 0 is rejected as the wrong kind of code, so the user
                            // stays on this screen to enter another one.
                            if (result.body.getResult().getReType()==0){
                                final BaseDialog setdialog = new BaseDialog(mContext);
                                setdialog.setTextTv("兑换码类型错误，请输入充值兑换码！");
                                setdialog.setOneButton(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        setdialog.dissmiss();
                                    }
                                }, "确定", "#5CC04F");
                                setdialog.show();

                            }else {
                                LogUtils.e("code==200",""+result.body.getResult().getRePrice());
                                linear_no.setVisibility(View.GONE);
                                // ExchangeActTwo reads number with getIntExtra, so the price only
                                // arrives if getRePrice gives an int; otherwise it sees the
                                // default -1 and shows no amount.
                                Intent intent=new Intent(ExchangeActivity.this,ExchangeActTwo.class);
                                intent.putExtra("code", code);
                                intent.putExtra("number", result.body.getResult().getRePrice());
                                startActivity(intent);
                                // Finishing takes this screen off the back stack, so leaving the
                                // second step does not return here.
                                finish();
                            }
                        }
                    }
                });
    }
}

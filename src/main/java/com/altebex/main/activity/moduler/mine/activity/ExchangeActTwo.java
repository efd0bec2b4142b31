/*
 * Second step of redeeming a recharge code: it reads a code and a raw amount from the launching
 * intent, shows them, and on submit sends the code with the values of readCoid and readMemberId
 * from the app's shared preferences to the coupon-exchange endpoint. The request runs on an IO
 * thread and reports back on the main thread. There, a response code from 200 to 203 selects one
 * of the dialog variants built by createClearCatchDialog. A loading indicator is shown before the
 * request and cleared when a result or an error arrives. The amount is shown after integer
 * division by 100, both on screen and in the success dialog.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.mine.modle.ExchangeTwoBean;
import com.altebex.main.activity.response.ResultResponse;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExchangeActTwo extends BaseActivity {

    /**
     * Back button, found inside the toolbar at runtime rather than bound by annotation, so it only
     * exists after initView.
     */
    private LinearLayout iv_back;
    @BindView(R.id.edi_duihuan)
    TextView edi_duihuan;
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
    @BindView(R.id.tv_number)
    TextView tv_number;

    private TextView title;
    /**
     * Redeem code taken from the intent; this field, not the text shown in edi_duihuan, is what
     * gets submitted.
     */
    private String code="";
    /**
     * Raw amount from the intent; it becomes -1 when the extra is absent, which leaves the amount
     * label untouched.
     */
    private int number=0;
    @Override
    public int bindLayout() {
        return R.layout.activity_exchange_act_two;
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
        // getStringExtra yields null when the extra is missing, which is why the code is
        // null-checked before being displayed.
        code = getIntent().getStringExtra("code");
        number = getIntent().getIntExtra("number", -1);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar_title_text_two);
        mToolbar.setContentInsetsAbsolute(0, 0);
        ImmersionBarUtil.ImmersionBarWHITE(this);
        title = (TextView) mToolbar.findViewById(R.id.te_title);
        iv_back = (LinearLayout) mToolbar.findViewById(R.id.imageview_finish_list);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
        title.setText("兑换码充值");
        if (code != null &&code.length()>0) {
            edi_duihuan.setText(code);
        }
        // Integer division drops the remainder: a number of 2550 displays as 25, and values from 1
        // to 99 display as 0.
        if (number >0){
            int i=number/100;
            tv_number.setText(i+"");
        }

    }

    @Override
    public void initDataAfter() {

    }

    @Override
    public void setListener() {
        // Only the submit button goes through the shared click handling in widgetClick; the back
        // button already has its own listener from initView.
        btn_tijiao1.setOnClickListener(this);
    }



    @Override
    public void widgetClick(View view) {
        switch (view.getId()){
            case R.id.btn_tijiao1:
                // The indicator stays up until onNext or onError clears it; onCompleted leaves it
                // alone.
                showLoading("");
                exchangeCoupon(code);
                    break;
        }
    }
    private void exchangeCoupon(String code){
        // subscribeOn puts the request on the IO scheduler and observeOn delivers every callback
        // on the main thread, which the view and dialog calls below need.
        ApiRetrofit.getInstance().getApiService().getexchangeCoupon(ExamAdminApplication.sharedPreferences.readCoid(),ExamAdminApplication.sharedPreferences.readMemberId(),code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<ExchangeTwoBean.BodyBean>>() {
                    @Override
                    public void onCompleted() {
                        LogUtils.e("onCompleted","TAG");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only clears the indicator and logs the message; no dialog is
                        // shown to the user.
                        clearLoading();
                        LogUtils.e("onError",""+e.getMessage());
                    }

                    @Override
                    public void onNext(ResultResponse<ExchangeTwoBean.BodyBean> result) {
                        LogUtils.e("onNext","TAG"+result.code);
                        clearLoading();
                        int code1=result.code;
                        // Each recognised code from 200 to 203 opens the result dialog with that
                        // code; any other code just clears the indicator and shows nothing.
                        if (200==code1){
                            createClearCatchDialog(200);

                        }else  if (201==code1){//码无效
                            createClearCatchDialog(201);

                        }else  if (202==code1){//码已经使用过
                            createClearCatchDialog(202);

                        }else  if (203==code1){//码未激活
                            createClearCatchDialog(203);

                        }

                    }
                });
    }

    /**
     * Builds and shows a new centered dialog on each call, with content chosen by the argument.
     * For 200, the name and amount views are made visible and the amount is again number/100. For
     * 201 to 203, the first text view gets the matching message and the four detail views are
     * hidden. Any other value keeps the inflated layout's defaults.
     */
    public void createClearCatchDialog(int i) {
        final Dialog mShareDialog = new Dialog(mContext,
                R.style.dialog_bottom_full);
        // Tapping outside the dialog or pressing back dismisses it as well as the OK row.
        mShareDialog.setCanceledOnTouchOutside(true);
        mShareDialog.setCancelable(true);

        final Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.CENTER);

        View view = View.inflate(mContext,
                R.layout.dialog_exchange_catch, null);

        TextView tv_one=(TextView) view.findViewById(R.id.tv_one);
        TextView tv_name=(TextView) view.findViewById(R.id.tv_name);
        TextView tv_three=(TextView) view.findViewById(R.id.tv_three);
        TextView tv_money=(TextView) view.findViewById(R.id.tv_money);
        TextView tv_fore=(TextView) view.findViewById(R.id.tv_fore);
        RelativeLayout relat_ok=(RelativeLayout) view.findViewById(R.id.relat_ok);

        if (200==i){
            tv_name.setVisibility(View.VISIBLE);
            tv_three.setVisibility(View.VISIBLE);
            tv_money.setVisibility(View.VISIBLE);
            tv_fore.setVisibility(View.VISIBLE);

            tv_name.setText(ExamAdminApplication.sharedPreferences.readCONAME());
            tv_money.setText(number/100+"");
        }else  if (201==i){//码无效
            tv_one.setText("兑换码无效");
            tv_name.setVisibility(View.GONE);
            tv_three.setVisibility(View.GONE);
            tv_money.setVisibility(View.GONE);
            tv_fore.setVisibility(View.GONE);

        }else  if (202==i){//码已经使用过
            tv_one.setText("兑换码已经使用过");

            tv_name.setVisibility(View.GONE);
            tv_three.setVisibility(View.GONE);
            tv_money.setVisibility(View.GONE);
            tv_fore.setVisibility(View.GONE);

        }else  if (203==i){//码未激活
            tv_one.setText("兑换码未激活");

            tv_name.setVisibility(View.GONE);
            tv_three.setVisibility(View.GONE);
            tv_money.setVisibility(View.GONE);
            tv_fore.setVisibility(View.GONE);

        }

        // The listener captures this call's own dialog, so each OK row dismisses only the dialog
        // it belongs to.
        relat_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                mShareDialog.dismiss();
            }
        });

        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mShareDialog.show();

    }

}

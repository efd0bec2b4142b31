/*
 * Screen for buying coins. It loads recharge packages into a grid, and the user either picks a
 * package or types an amount, then picks Alipay or WeChat and taps recharge. PayUtils.Pay places
 * the order. An Alipay order is verified with payOrder right away, while a WeChat order only
 * stores its order number and is verified when a "com.finish.activity" broadcast arrives.
 * Verification polls at most twice, 3 seconds apart, and ends on PayResultActivity. State shared
 * across the click handlers: reId (the chosen package, 0 for a typed amount), payEnum and type
 * (the payment method), mOrdernum (the last order) and list (the packages).
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.mine.adapter.RechargeGridAdapter;
import com.altebex.main.activity.moduler.mine.modle.RecharBean;
import com.altebex.main.activity.moduler.mine.pay.PayAfterBean;
import com.altebex.main.activity.moduler.mine.pay.PayBeforeBean;
import com.altebex.main.activity.moduler.mine.pay.PayCallBack;
import com.altebex.main.activity.moduler.mine.pay.PayEnum;
import com.altebex.main.activity.moduler.mine.pay.PayUtils;
import com.altebex.main.activity.moduler.mine.pay.Paycheck;
import com.altebex.main.activity.response.ResultResponse;
import com.altebex.main.activity.views.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RechargeYunBiActivity extends BaseActivity {


    @BindView(R.id.gv_choose_money)
    MyGridView mGridViewMoney;
    @BindView(R.id.ed_recharge_money)
    EditText mEditTextViewRecharge;
    @BindView(R.id.imag_zhifubo)
    ImageView imag_zhifubo;
    @BindView(R.id.imag_weixin)
    ImageView imag_weixin;
    @BindView(R.id.imag_rech)
    ImageView imag_rech;
    @BindView(R.id.linear_zhifubao)
    LinearLayout linear_zhifubao ;
    @BindView(R.id.linear_weixin)
    LinearLayout linear_weixin ;
    /**
     * Set by the payment success callback and read later by the broadcast receiver to verify the
     * same order.
     */
    private String mOrdernum;
    /**
     * This same instance is handed to the grid adapter, so it is changed in place and then
     * refreshed with notifyDataSetChanged.
     */
    List<RecharBean.BodyBean.ResultBean> list = new ArrayList<>();
    RechargeGridAdapter gridAdapter;

    private LinearLayout iv_back;
    private TextView title;
    private ImageView img_right;
    /**
     * Sent as payType: 0 until a method is chosen, 1 for Alipay, 2 for WeChat.
     */
    private int type = 0;



    /**
     * NO means no method has been chosen yet, and it blocks the recharge tap.
     */
    private PayEnum payEnum = PayEnum.NO;
    /**
     * Non-zero means a grid package is selected, and 0 means the typed amount is used as a custom
     * price.
     */
    private int reId = 0;

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_recharge_yun_bi;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.imageview_finish_list:
                this.finish();
                break;
            case R.id.ed_recharge_money:
                // Makes the amount box editable again and unchecks every package, so the typed
                // amount takes over visually.
                mEditTextViewRecharge.setFocusable(true);
                mEditTextViewRecharge.setFocusableInTouchMode(true);
                mEditTextViewRecharge.requestFocus();
                if (list != null && list.size() > 0) {
                    for (int i=0;i< list.size();i++){
                        list.get(i).setCheck(false);
                    }
                    gridAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.linear_zhifubao:
                type = 1;
                payEnum = PayEnum.ALIPAY;
                // The two icons are swapped so that only the chosen method shows the selected
                // image.
                imag_weixin.setImageDrawable(getResources().getDrawable(R.mipmap.huancun_kexuan));
                imag_zhifubo.setImageDrawable(getResources().getDrawable(R.mipmap.huancun_yixuan));
                break;
            case R.id.linear_weixin:
                type = 2;
                payEnum = PayEnum.WECHAT;
                imag_zhifubo.setImageDrawable(getResources().getDrawable(R.mipmap.huancun_kexuan));
                imag_weixin.setImageDrawable(getResources().getDrawable(R.mipmap.huancun_yixuan));
                break;
            case R.id.imag_rech:
                String money = mEditTextViewRecharge.getText().toString().trim();
                // An empty or whitespace-only amount stops here with a prompt. Picking a package
                // fills the box, so this check passes in that case too.
                if (money.length() > 0) {
                    if (payEnum != PayEnum.NO) {
                        // The stored user id and coid must parse as integers, otherwise
                        // Integer.valueOf throws.
                        Integer userid = Integer.valueOf(ExamAdminApplication.sharedPreferences.readUserId());
                        int userId = userid;
                        payBeforeBeans = new PayBeforeBean();
                        payBeforeBeans.setUserid(userId);
                        payBeforeBeans.setCiud(Integer.valueOf(ExamAdminApplication.sharedPreferences.readCoid()));
                        // With a package, only its id is sent and the custom price is 0. Otherwise
                        // the typed amount is multiplied by 100: typing "50" sends 5000. The text
                        // must parse as a whole number.
                        if (reId!=0){
                            payBeforeBeans.setRechargeId(reId);
                            payBeforeBeans.setCustomPrice(0);
                        }else {
                            payBeforeBeans.setRechargeId(0);
                            payBeforeBeans.setCustomPrice(Integer.valueOf(money) * 100);
                        }
                        payBeforeBeans.setCouponID(0);
                        payBeforeBeans.setPayType(type);
                        PayUtils.Pay(this, payBeforeBeans, payEnum, new PayCallBack() {
                            @Override
                            public void onFailure(String msg) {
                                ToastUtils.showToast("下单失败");
                                LogUtils.e("下单失败信息=", msg + "--");
                            }

                            @Override
                            public void onSuccess(PayAfterBean payAfterBean) {
                                // Only Alipay starts verification from here. For WeChat the order
                                // number is stored and verification waits for the broadcast
                                // handled by MyReceiver.
                                if (payEnum.equals(PayEnum.ALIPAY)) {
                                    LogUtils.e("TAG", "支付成功——支付宝");
                                    LogUtils.e("TAG", "=" + payAfterBean.toString());
                                    mOrdernum=payAfterBean.getOrdernum();
                                    LogUtils.e("TAG",mOrdernum+"");
                                    firstcheckPay(mOrdernum);
                                } else if (payEnum.equals(PayEnum.WECHAT)) {
                                    mOrdernum=payAfterBean.getOrdernum();
                                }
                            }
                        });
                    } else {
                        Toast.makeText(mContext, "请选择付款方式", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, "请选择或者输入充值金额", Toast.LENGTH_SHORT).show();
                }

                break;
            default:
                break;
        }
    }
    private void reseatListCheck() {
        // Clears the check flag on every package so that at most one stays selected. It does not
        // refresh the grid, so callers must call notifyDataSetChanged.
        for (int i = 0; i < this.list.size(); i++) {
            if (list.get(i).isCheck()) {
                list.get(i).setCheck(false);
            }
        }
    }


    //三秒钟后第一次校验订单
    private void firstcheckPay(final String orderNum) {
        // Shows a loading state and disables the recharge button, then queries payOrder after a
        // 3000 ms delay posted on the button, so the call starts on the main thread.
        showLoading("正在校验订单");
        final Map<String, Object> map = new HashMap<>();
        map.put("orPaylocalnum", orderNum);
        imag_rech.setClickable(false);
        imag_rech.postDelayed(new Runnable() {
            @Override
            public void run() {
                ApiRetrofit.getInstance().getApiService().payOrder(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<ResultResponse<Paycheck.BodyBean>>() {
                            @Override
                            public void onCompleted() {
                                LogUtils.e("onCompleted", "TAG");
                            }

                            @Override
                            public void onError(Throwable e) {
                                LogUtils.e("onError", "" + e.getMessage());
                            }

                            @Override
                            public void onNext(ResultResponse<Paycheck.BodyBean> bodyBeanResultResponse) {
                                LogUtils.e("TAG","第一次校验订单");
                                LogUtils.e("firstcheckPay","code"+bodyBeanResultResponse.code);
                                LogUtils.e("firstcheckPay","BODY"+bodyBeanResultResponse.body.toString());
                                // Only code 200 is acted on. Any other code, or an error, is just
                                // logged, and the loading state and disabled button stay as they
                                // are.
                                if (200 == bodyBeanResultResponse.code) {
                                    int result = bodyBeanResultResponse.body.getResult();
                                    LogUtils.e(TAG,"支付结果"+result);
                                    // Result 1 opens PayResultActivity with pay=1 and finishes
                                    // this screen. Any other result schedules one more check 3
                                    // seconds later.
                                    if (1 == result) {
                                        clearLoading();
                                        Intent it=new Intent(RechargeYunBiActivity.this,PayResultActivity.class);
                                        it.putExtra("pay",1);
                                        startActivity(it);
                                        Toast.makeText(RechargeYunBiActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                                        finish();
                                    }else {
                                        imag_rech.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                secondCheckPay(orderNum);
                                            }
                                        },3*1000);
                                    }
                                }
                            }
                        });
            }
        },3*1000);

    }

    //第二次校验订单
    final void secondCheckPay(String orderNum) {
        // This is the last attempt. With code 200, result 1 reports success (pay=1) and any other
        // result reports failure (pay=2). Both paths clear loading, open PayResultActivity and
        // finish, so polling stops here.
        Map<String, Object> map = new HashMap<>();
        map.put("orPaylocalnum", orderNum);
        ApiRetrofit.getInstance().getApiService().payOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<Paycheck.BodyBean>>() {
                    @Override
                    public void onCompleted() {
                        LogUtils.e("onCompleted", "TAG");
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("onError", "" + e.getMessage());

                    }

                    @Override
                    public void onNext(ResultResponse<Paycheck.BodyBean> bodyBeanResultResponse) {
                        LogUtils.e("TAG","第二次校验订单");
                        LogUtils.e("firstcheckPay","code"+bodyBeanResultResponse.code);
                        LogUtils.e("firstcheckPay","BODY"+bodyBeanResultResponse.body);
                        if (200 == bodyBeanResultResponse.code) {
                            int result = bodyBeanResultResponse.body.getResult();
                            LogUtils.e(TAG,"支付结果"+result);
                            if (1 == result) {
                                clearLoading();
                                Intent it=new Intent(RechargeYunBiActivity.this,PayResultActivity.class);
                                it.putExtra("pay",1);
                                startActivity(it);
                                Toast.makeText(RechargeYunBiActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                                finish();
                            }else {
                                clearLoading();
                                Toast.makeText(RechargeYunBiActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                                Intent in=new Intent(RechargeYunBiActivity.this,PayResultActivity.class);
                                in.putExtra("pay",2);
                                startActivity(in);
                                finish();
                            }
                        }
                    }
                });
    }

    /**
     * Built anew on each valid recharge tap and passed to PayUtils.Pay.
     */
    private PayBeforeBean payBeforeBeans;

    private void hideKeyBord() {
        // Hides the soft keyboard using the amount box's window token.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditTextViewRecharge.getWindowToken(), 0);
    }

    private void setGlideParams(GridView mGridView) {
        // Lays the grid out in three columns.
        mGridView.setColumnWidth(3);
        mGridView.setNumColumns(3);
    }

    @Override
    public void initView(View view) {
        // The toolbar views are looked up by hand instead of bound. The back container uses the
        // imageview_finish_list id, which widgetClick handles by finishing the activity.
        Toolbar toolbar = findViewById(R.id.toolbar_title_text_two);
        toolbar.setContentInsetsAbsolute(0,0);
        ImmersionBarUtil.ImmersionBarWHITE(this);
        title = (TextView) toolbar.findViewById(R.id.te_title);
        iv_back = (LinearLayout) toolbar.findViewById(R.id.imageview_finish_list);
        img_right = (ImageView) toolbar.findViewById(R.id.img_right);
        // Registered here and unregistered in onDestroy, so the two calls must stay paired.
        receiver=new MyReceiver();
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("com.finish.activity");
        registerReceiver(receiver,intentFilter);
        title.setText("购买云币");


        // The adapter receives the shared list, which is empty until initDataAfter fills it.
        gridAdapter = new RechargeGridAdapter(this, list);

        setGlideParams(mGridViewMoney);
        mGridViewMoney.setAdapter(gridAdapter);
        mGridViewMoney.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RecharBean.BodyBean.ResultBean bean = gridAdapter.getItem(position);
                // Tapping the selected package deselects it: reId goes back to 0 and the box
                // becomes editable again, but the amount it shows is kept.
                if (bean.isCheck()) {
                    bean.setCheck(false);
                    reId = 0;
                    mEditTextViewRecharge.setFocusable(true);
                    mEditTextViewRecharge.setFocusableInTouchMode(true);
                    gridAdapter.notifyDataSetChanged();

                } else {
                    // Tapping another package clears the rest, selects it and writes reCoin/100
                    // into the box. The integer division drops the remainder, so 1000 shows "10"
                    // and 1050 also shows "10". The box is then locked against editing.
                    reseatListCheck();
                    bean.setCheck(true);
                    reId=bean.getReId();
                    mEditTextViewRecharge.setText(bean.getReCoin()/100 + "");
                    gridAdapter.notifyDataSetChanged();
                    mEditTextViewRecharge.clearFocus();
                    mEditTextViewRecharge.setFocusable(false);
                    mEditTextViewRecharge.setFocusableInTouchMode(false);
                }
                // The keyboard is hidden after either branch.
                hideKeyBord();
            }
        });
    }
    //继承广播接收器
    class MyReceiver extends BroadcastReceiver {


        public MyReceiver(){
            super();
        }
        @Override
        public void onReceive(Context context, Intent intent){
            // Verifies the last stored order number, which is still null if no order has been
            // placed on this screen.
            Toast.makeText(context , "mOrdernum="+mOrdernum , Toast.LENGTH_SHORT).show();
            firstcheckPay(mOrdernum);
        }

    }
    private MyReceiver receiver;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        unregisterReceiver(receiver);
    }

    @Override
    public void initDataAfter() {
        // Requests the package list with argument 1. Errors are only logged and leave the grid
        // empty.
        ApiRetrofit.getInstance().getApiService().getRechargeList(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<RecharBean.BodyBean>>() {
                    @Override
                    public void onCompleted() {
                        LogUtils.e("onCompleted", "TAG");
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("onError", "" + e.getMessage());
                    }

                    @Override
                    public void onNext(ResultResponse<RecharBean.BodyBean> bodyBeanResultResponse) {
                        LogUtils.e("onNext", "TAG" + bodyBeanResultResponse.body.getResult().size());
                        List<RecharBean.BodyBean.ResultBean> result = bodyBeanResultResponse.body.getResult();
                        // Appends instead of replacing, so repeating this call would duplicate the
                        // packages.
                        list.addAll(result);
                        gridAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void setListener() {
        // The activity is the click listener for the two payment rows, the recharge button and the
        // back container. Setting the same listener twice on a view just replaces it with itself.
        // Grid items use their own listener, set in initView.
        linear_zhifubao.setOnClickListener(this);
        imag_rech.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        imag_rech.setOnClickListener(this);
        linear_zhifubao.setOnClickListener(this);
        linear_weixin.setOnClickListener(this);
    }

}

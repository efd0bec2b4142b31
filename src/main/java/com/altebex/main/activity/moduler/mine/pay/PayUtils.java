/*
 * Starts a payment by asking the server, through the shared Retrofit service, for channel-specific
 * parameters. Pay dispatches on PayEnum: WECHAT goes to getWeChatInfo and every other value goes
 * to getAlipayInfo. Both requests send the stored coid and member id, the bean's recharge id, a
 * literal channel argument (1 for the Alipay call, 2 for the WeChat call), 0 and the custom price.
 * Each request runs on an IO thread and delivers its response on the main thread. On code 200, the
 * WeChat path copies the returned fields into a PayAfterBean, sends a PayReq through the WeChat
 * SDK and reports success. The Alipay path stores the local order number in a PayAfterBean that
 * its Handler later passes to onSuccess.
 */
package com.altebex.main.activity.moduler.mine.pay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.manager.ConstantManager;
import com.altebex.main.activity.response.ResultResponse;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayUtils {
    /**
     * The what value the Alipay Handler acts on. A message with any other what falls to the
     * default branch and is ignored.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Returns nothing; outcomes reach payCallBack later and asynchronously. A null payEnum throws
     * NullPointerException at equals.
     */
    public static void Pay(Context context, PayBeforeBean payBeforeBean, PayEnum payEnum, PayCallBack payCallBack) {
        if (payEnum.equals(PayEnum.WECHAT)) {
            getWeChatInfo(context, payBeforeBean, payCallBack);
        } else {
            getAlipayInfo(context, payBeforeBean, payCallBack);
        }
    }

    /**
     * 获取支付宝参数
     *
     * @param context
     * @param payBeforeBean
     * @param payCallBack
     */
    private static void getAlipayInfo(Context context, PayBeforeBean payBeforeBean, final PayCallBack payCallBack) {
        // Created before the request so that the subscriber and the Handler share one instance.
        // onNext writes the order number into it, and the Handler hands this same object to
        // onSuccess.
        final PayAfterBean payAfterBean = new PayAfterBean();
        // Handler() binds to the Looper of the thread calling getAlipayInfo. That thread must have
        // a Looper, as the main thread does, or construction throws.
        @SuppressLint("HandlerLeak") Handler mHandler = new Handler() {
            @SuppressWarnings("unused")
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case SDK_PAY_FLAG: {
                        // msg.obj must be a Map; any other object fails this cast with
                        // ClassCastException.
                        @SuppressWarnings("unchecked")
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                     /**
                         对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                         */
                        String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                            LogUtils.e("TAG", "支付成功456");
                            // Only status 9000 reaches the callback. Any other status shows a
                            // short failure toast, and onFailure is not called.
                            payCallBack.onSuccess(payAfterBean);
                        } else {
                            // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                            Toast.makeText(ExamAdminApplication.getContext(), "支付失败", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        };

        // Arguments in order: stored coid, stored member id, recharge id, literal 1, literal 0,
        // custom price. subscribeOn and observeOn run the call on an IO thread and deliver onNext
        // and onError on the main thread.
        ApiRetrofit.getInstance().getApiService()
                .rechargeYunMoneyzfb(ExamAdminApplication.sharedPreferences.readCoid(),
                        ExamAdminApplication.sharedPreferences.readMemberId(),
                        payBeforeBean.getRechargeId(),
                        1,
                        0,
                        payBeforeBean.getCustomPrice())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<PayTwoBean.BodyBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                String errors = e.toString() + "==";
            }

            @Override
            public void onNext(ResultResponse<PayTwoBean.BodyBean> bean) {
                String bodys = bean.body + "==";
                String betweens = bean.code + "==";
                // Only code 200 is acted on, and any other code leaves payAfterBean without an
                // order number. On 200, both body and its result must be non-null, since they are
                // dereferenced directly.
                if (200 == bean.code) {
                    LogUtils.e("TAG本地订单号==", bean.body.getResult().getOrPaylocalnum());
                    String orPaylocalnum = bean.body.getResult().getOrPaylocalnum();
                    payAfterBean.setOrdernum(orPaylocalnum);
                    final String orderInfo = bean.body.getResult().getAliPayApi();
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            }
        });
    }

    /**
     * 获取微信参数
     *
     * @param context
     * @param payBeforeBean
     * @param payCallBack
     */
    private static void getWeChatInfo(Context context, PayBeforeBean payBeforeBean, final PayCallBack payCallBack) {
        // Same request shape as the Alipay call, except that the channel argument is 2 and the
        // body type is PaywxBean.BodyBean.
        ApiRetrofit.getInstance().getApiService()
                .rechargeYunMoneywx(ExamAdminApplication.sharedPreferences.readCoid(),
                        ExamAdminApplication.sharedPreferences.readMemberId(),
                        payBeforeBean.getRechargeId(),
                        2,
                        0,
                        payBeforeBean.getCustomPrice())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<PaywxBean.BodyBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                String errors = e.toString() + "==";
            }

            @Override
            public void onNext(ResultResponse<PaywxBean.BodyBean> bean) {
                // body is dereferenced here before the code check, so every response reaching
                // onNext needs a non-null body.
                String bodys = bean.body.toString() + "==";
                String betweens = bean.code + "==";
                if (200 == bean.code) {
                    PaywxBean.BodyBean.ResultBean result = bean.body.getResult();
                    result.toString();
                    // Field names change between the beans: paySign becomes sign, nonceStr becomes
                    // noncestr and timeStamp becomes timestamp. The local order number goes into
                    // ordernum.
                    PayAfterBean payAfterBean = new PayAfterBean();
                    payAfterBean.setPackages(result.getPackages());
                    payAfterBean.setAppid(result.getAppid());
                    payAfterBean.setSign(result.getPaySign());
                    payAfterBean.setPartnerid(result.getPartnerid());
                    payAfterBean.setPrepayid(result.getPrepayid());
                    payAfterBean.setNoncestr(result.getNonceStr());
                    payAfterBean.setTimestamp(result.getTimeStamp());
                    payAfterBean.setOrdernum(result.getOrPaylocalnum());
                    // The WeChat request is sent before onSuccess fires. The callback therefore
                    // means the parameters were obtained and handed to the SDK, not that the
                    // payment completed.
                    getWeChatPay(context, payAfterBean);
                    payCallBack.onSuccess(payAfterBean);
                }
            }
        });
    }

    /**
     * 微信支付
     *
     * @param payAfterBean
     */
    private static void getWeChatPay(Context context, PayAfterBean payAfterBean) {
        // Each PayReq field takes the PayAfterBean value unchanged, and each value is logged
        // through LogUtils.e.
        PayReq req = new PayReq();
        //微信分配的AppId ,微信开放平台申请自己项目
        req.appId = payAfterBean.getAppid();
        LogUtils.e("Appid=", payAfterBean.getAppid());
        req.nonceStr = payAfterBean.getNoncestr();
        // 签名随机数
        LogUtils.e("getNoncestr=", payAfterBean.getNoncestr());
        req.packageValue = payAfterBean.getPackages();
        LogUtils.e("getPackages=", payAfterBean.getPackages());
        req.partnerId = payAfterBean.getPartnerid();
        LogUtils.e("getPartnerid=", payAfterBean.getPartnerid());
        req.prepayId = payAfterBean.getPrepayid();
        LogUtils.e("getPrepayid=", payAfterBean.getPrepayid());
        req.timeStamp = payAfterBean.getTimestamp();
        // 时间戳；
        LogUtils.e("getTimestamp=", payAfterBean.getTimestamp());
        req.sign = payAfterBean.getSign();
        LogUtils.e("Sign=", payAfterBean.getSign());
        // A new IWXAPI is created and registered with ConstantManager.WECHAT on every payment; the
        // false argument disables the SDK's signature check. sendReq then passes the request to
        // the WeChat app.
        IWXAPI api = WXAPIFactory.createWXAPI(context, ConstantManager.WECHAT, false);
        api.registerApp(ConstantManager.WECHAT);
        api.sendReq(req);
    }
}

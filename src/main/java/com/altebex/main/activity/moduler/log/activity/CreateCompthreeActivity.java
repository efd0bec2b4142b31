/*
 * Runs the phone verification step of company registration: it shows the number from the "number"
 * extra, requests an SMS code and checks the entered code before moving on. Taps on tv_send pass a
 * 1500 ms throttle before reaching senSMS, and a 200 or 301 reply starts a 60-second countdown
 * driven by handler and runnable. btn_next sends the trimmed code through postLogin, and a 200
 * reply opens CreateCompfourActivity with the number as "phone". recLen is the countdown state
 * shared by runnable and the SMS callbacks, and onDestroy removes a pending tick.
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

import butterknife.BindView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.Utils.MD5;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.response.ResultResponse;

import java.util.UUID;

import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreateCompthreeActivity extends BaseActivity {

    Toolbar toolbar;
    TextView title;
    ImageView imageview_finish_upload_list;

    @BindView(R.id.btn_next)
    TextView btn_next;
    @BindView(R.id.tvback_message)
    TextView tvback_message;
    private String number;
    @BindView(R.id.tv_zhanghao)
    TextView tv_zhanghao;
    @BindView(R.id.tv_send)
    TextView tv_send;

    /**
     * Time of the last accepted tv_send tap; starting at 0 lets the first tap always pass the
     * TIME_INTERVAL check.
     */
    private long mLastClickTime = 0;
    public static final long TIME_INTERVAL = 1500L;
    @BindView(R.id.edi_yanzhen)
    EditText edi_yanzhen;

    @Override
    public int bindLayout() {
        return R.layout.activity_create_compthree;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initDataAfter() {

    }

    @Override
    public void initView(View view) {
        toolbar = findViewById(R.id.toolbar_title_text);
        toolbar.setContentInsetsAbsolute(0, 0);
        ImmersionBarUtil.ImmersionBarWHITE(this);
        title =toolbar.findViewById(R.id.te_title);
        imageview_finish_upload_list = (ImageView) toolbar.findViewById(R.id.imageview_finish_upload_list);
        imageview_finish_upload_list.setImageDrawable(getResources().getDrawable(R.mipmap.o_fanhui));
        title.setText("注册新企业");
        // May be null if the extra is absent; it is passed unchanged to the SMS and check
        // requests.
        number = getIntent().getStringExtra("number");
        tv_zhanghao.setText(number);

        //图片的点击事件
        imageview_finish_upload_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void setListener() {
        btn_next.setOnClickListener(this);
        tvback_message.setOnClickListener(this);
        tv_send.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                String yanzheng =  edi_yanzhen.getText().toString().trim();
                String  mima= yanzheng + "";
                // yanzheng comes from toString().trim() and is never null, so only an empty entry
                // shows the toast.
                if(yanzheng!=null &&yanzheng.length() >0){
                    postLogin(number,yanzheng);
                }else{
                    Toast.makeText(mContext, "请输入验证码", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tvback_message:
                finish();
                break;
            case R.id.tv_send:
                long currentTime = System.currentTimeMillis();
                // After an accepted tap at time t, a tap at t+1000 is rejected and a tap at t+2000
                // sends the SMS. A rejected tap disables tv_send for another 1500 ms and leaves
                // mLastClickTime unchanged.
                if (currentTime - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = currentTime;
                    senSMS(number);
                }else{
                    tv_send.setClickable(false);
                    tv_send.setEnabled(false);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tv_send.setEnabled(true);
                            tv_send.setClickable(true);
                        }
                    }, TIME_INTERVAL);
                    Toast.makeText(this, "请勿重复点击", Toast.LENGTH_SHORT).show();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Seconds left in the resend countdown; runnable decrements it and resets it to 60 when it
     * reaches 0.
     */
    int recLen = 60;//60秒

    /**
     * Created with the activity on the main thread, so posted runnables run there and may update
     * tv_send.
     */
    Handler handler = new Handler();
    /**
     * Each run takes one second off recLen, shows it and reposts itself after 1000 ms. Starting
     * from 60 the label reads 59s down to 1s. On the run that reaches 0 the label returns to the
     * request text instead of showing 0s, and any other pending copy is removed.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            tv_send.setClickable(false);
            recLen--;
            tv_send.setText(recLen+"s");
            if(recLen == 0){
                tv_send.setClickable(true);//恢复可点击
                tv_send.setText("获取验证码");//重新获取验证码
                recLen = 60;//时间复位
                handler.removeCallbacks(runnable);
            }else{
                handler.postDelayed(this,1000);
            }
        }
    };


    /**
     * Sends the number and the entered code to checkEnterpriseAdmin; only code 200 opens
     * CreateCompfourActivity, which receives the number as "phone". This screen is not finished,
     * so back returns to it.
     */
    private void postLogin(String zhanghao,String code){
        ApiRetrofit.getInstance().getApiService().checkEnterpriseAdmin(zhanghao,code,2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {


                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "密码错误", Toast.LENGTH_SHORT).show();
                        String dfeg= e.toString()+"==";


                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> resultResponse) {
                        String msg = resultResponse.body+"==";
                        String body = resultResponse.code+"==";
                        if(200 != resultResponse.code){
                            Toast.makeText(mContext, "验证码错误", Toast.LENGTH_SHORT).show();
                            String dfeg="==="+resultResponse.code;

                        }else{

                            Intent intent = new Intent(CreateCompthreeActivity.this,CreateCompfourActivity.class);
                            intent.putExtra("phone",zhanghao);

                            startActivity(intent);
                        }

                    }
                });
    }

    /**
     * Builds the request signature by MD5-hashing the phone's first three characters, the sign
     * key, a fresh dash-free UUID and the phone's last four characters. For "12345678901" the
     * hashed string is "123" + key + id + "8901". sphoneNo must be non-null and at least four
     * characters long, or the substring calls throw.
     */
    private void senSMS(String sphoneNo) {

        String signKey="YOUR_SIGN_KEY";
        String id = UUID.randomUUID().toString().replace("-", "");
        String sss=signKey+id;
        String substring = sphoneNo.substring(0, 3);
        String substring1 = sphoneNo.substring(sphoneNo.length() - 4, sphoneNo.length());
        String sssddxzx =substring+sss+substring1;
        String sign = MD5.md5(sssddxzx);
        String dfeg= id+"";

        // The id is sent together with the sign, so the request carries the same value that went
        // into the hash.
        ApiRetrofit.getInstance().getApiService().sendSMS(sphoneNo,sign,id)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {


                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "短信发送失败", Toast.LENGTH_SHORT).show();


                        String dfeg= e.toString()+"==";


                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> resultResponse) {
                        String msg = resultResponse.body+"==";

                        String body = resultResponse.code+"==";
                        // Both 200 and 301 start the countdown after one second; any other code
                        // shows nothing and leaves tv_send ready.
                        if(200 == resultResponse.code){
                            Toast.makeText(mContext, "短信已发送", Toast.LENGTH_SHORT).show();
                            handler.postDelayed(runnable,1000);

                        }
                        if(301 == resultResponse.code){
                            Toast.makeText(mContext, "该手机未注册", Toast.LENGTH_SHORT).show();
                            handler.postDelayed(runnable,1000);

                        }
                    }
                });

    }

    /**
     * Checks the code through validateCode. On 200 it opens CreateCompfourActivity the same way
     * postLogin does; on any other code or an error it shows the wrong-code toast.
     */
    private void validateCode(String number, String yanzheng) {
        ApiRetrofit.getInstance().getApiService().validateCode(number,yanzheng)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {


                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "验证码错误", Toast.LENGTH_SHORT).show();

                        String dfeg= e.toString()+"==";


                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> resultResponse) {
                        String msg = resultResponse.body+"==";
                        String body = resultResponse.code+"==";
                        if(200 == resultResponse.code){
                            Intent intent   = new Intent(CreateCompthreeActivity.this,CreateCompfourActivity.class);
                            intent.putExtra("phone",number);

                            startActivity(intent);
                        }else{
                            Toast.makeText(mContext, "验证码错误", Toast.LENGTH_SHORT).show();
                        }

                    }
                });

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending countdown tick, so runnable does not touch tv_send after the activity is
        // destroyed.
        handler.removeCallbacks(runnable);
    }
}

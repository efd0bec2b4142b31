/*
 * Second step of registering an enterprise: it shows the phone number passed in and asks for a
 * password, acting on the ishave code. With 302 it asks for the existing password, checks number
 * and password through postLogin and moves on only on a 200 answer. With 301 it asks for a new
 * password of 6 to 16 characters, checks it with Tools.Stringtest and moves straight on. Both
 * paths open CreateCompfourActivity with the extras phone and mima. The tv_message link is shown
 * only for 302 and opens CreateCompthreeActivity with the number.
 */
package com.altebex.main.activity.moduler.log.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.BtnToEditListenerUtils;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.Utils.Tools;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.response.ResultResponse;

import org.json.JSONObject;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class CreareComptwoActivity extends BaseActivity {
    @BindView(R.id.btn_next)
    TextView btn_next;
    @BindView(R.id.edi_mima)
    EditText edi_mima;
    @BindView(R.id.tv_message)
   TextView tv_message;
    Toolbar toolbar;
    TextView title;
    ImageView imageview_finish_upload_list;
    @BindView(R.id.tv_zhanghao)
    TextView tv_zhanghao;
    @BindView(R.id.tv_tvmima)
    TextView tv_tvmima;
    private String number;
    /**
     * Response code from the previous screen's phone check, or -1 if the extra is absent; in that
     * case neither password path runs.
     */
    private int ishave;
    @BindView(R.id.linear_tv)
    LinearLayout linear_tv;

    @Override
    public void initView(View mRootView) {
        // The phone string from CreateCompActivity, shown in tv_zhanghao and used in the requests
        // and extras below.
        number=getIntent().getStringExtra("number");
        ishave=getIntent().getIntExtra("ishave",-1);
        toolbar = (Toolbar) findViewById(R.id.toolbar_title_text);
        toolbar.setContentInsetsAbsolute(0, 0);
        ImmersionBarUtil.ImmersionBarWHITE(this);
        title = (TextView) toolbar.findViewById(R.id.te_title);
        imageview_finish_upload_list = (ImageView) toolbar.findViewById(R.id.imageview_finish_upload_list);
        imageview_finish_upload_list.setImageDrawable(getResources().getDrawable(R.mipmap.o_fanhui));
        title.setText("注册新企业");
        tv_zhanghao.setText(number);
        imageview_finish_upload_list.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        tv_message.setOnClickListener(this);
        // These are two separate ifs, but the codes differ, so at most one applies; any other code
        // leaves the layout's defaults.
        if(ishave==302){
            linear_tv.setVisibility(View.VISIBLE);
            tv_tvmima.setText("输入密码");
        }if(ishave==301){
            linear_tv.setVisibility(View.GONE);
            tv_tvmima.setText("设置密码");
        }
        Tools.setEditTextInhibitInputSpace(edi_mima);
        BtnToEditListenerUtils.getInstance()
                .setBtn(btn_next)
                .setEditTextLength(5)
                .addEditView(edi_mima)
                .build();
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_creare_comptwo;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initDataAfter() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.imageview_finish_upload_list:
                finish();
                break;
            case R.id.tv_message:
                // Forwards only the number; no password is taken on this path.
                Intent intent=new Intent(CreareComptwoActivity.this,CreateCompthreeActivity.class);
                intent.putExtra("number",number);
                startActivity(intent);
                break;
            case R.id.btn_next:
                // Read back from the label that initView set to number, trimmed. The 301 path
                // sends this value, while the 302 path sends number itself.
                String phone = tv_zhanghao.getText().toString().trim();
                //获取用户名和密码
                final String password = edi_mima.getText().toString().trim();
                if(ishave==302){
                    if (password == null || password.length()<0) {
                        Toast.makeText(mContext, "请输入密码", Toast.LENGTH_SHORT).show();

                    } else {
                        // postLogin runs only when isFastDoubleClick returns true; otherwise the
                        // click does nothing.
                        if (isFastDoubleClick()) {
                            showLoading("正在加载中...");
                            btn_next.setClickable(true);
                            btn_next.setEnabled(true);
                            postLogin(number,password);

                        }

                    }

                }if (ishave==301){
                    if(password!=null){
                        // Example: "abc12" (5 characters) is rejected here, while "abc123" (6)
                        // goes on to Tools.Stringtest, which alone decides whether to navigate.
                        if(password.length()<6||password.length()>16){
                            Toast.makeText(mContext, "密码长度需在6-16之间", Toast.LENGTH_SHORT).show();
                        }else{
                            if (Tools.Stringtest(this,password)) {
                                Intent intent1 = new Intent(CreareComptwoActivity.this, CreateCompfourActivity.class);
                                intent1.putExtra("phone", phone);
                                intent1.putExtra("mima", password);
                                startActivity(intent1);
                            }

                        }

                    }else{
                        Toast.makeText(mContext, "密码为空", Toast.LENGTH_SHORT).show();

                    }

                }

                break;
        }
    }

    /**
     * Checks number and password with the server. Any response code other than 200 counts as a
     * rejection; 200 forwards to the fourth step with the same phone and password.
     */
    private void postLogin(final String phone, final String password) {
        // The third argument is fixed at 1. The request runs on the io scheduler and the callbacks
        // run on the main thread, so they can touch views directly.
        ApiRetrofit.getInstance().getApiService().checkEnterpriseAdmin(phone, password, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    // On a network or parsing failure, shows the wrong-password toast and
                    // re-enables the button so the user can retry.
                    @Override
                    public void onError(Throwable e) {
                        clearLoading();
                        Toast.makeText(mContext, "密码错误", Toast.LENGTH_SHORT).show();

                        btn_next.setClickable(true);
                        btn_next.setEnabled(true);

                    }



                    @Override
                    public void onNext(ResultResponse<JSONObject> response) {
                        clearLoading();

                        // Any code other than 200 is treated as a rejection.
                        if (200 != response.code) {
                            btn_next.setClickable(true);
                            btn_next.setEnabled(true);
                            Toast.makeText(mContext, "账号密码错误", Toast.LENGTH_SHORT).show();
                        } else {
                            // Re-enabled before navigating, so the button works again when the
                            // user comes back to this screen.
                            btn_next.setClickable(true);
                            btn_next.setEnabled(true);
                            Intent intent = new Intent(CreareComptwoActivity.this, CreateCompfourActivity.class);
                            intent.putExtra("phone", phone);
                            intent.putExtra("mima", password);

                            startActivity(intent);

                        }
                    }
                    @Override
                    public void onCompleted() {

                    }
                });


    }
}

/*
 * Runs the second step of the password reset: it takes a new password twice, checks it locally and
 * submits it with the phone number received from ChangePassActivity. The four @BindView fields are
 * filled by ChangePasstwoActivity_ViewBinding, while the toolbar views are looked up by hand in
 * initView. updatePwd signs the request much as the first screen signs its SMS request. On a 200
 * reply it either opens LoginActivity or closes both reset screens, depending on the type extra.
 */
package com.altebex.main.activity.moduler.log.activity;

import android.content.Intent;
import android.text.InputType;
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
import com.altebex.main.activity.Utils.Tools;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.manager.ActivityManager;
import com.altebex.main.activity.response.ResultResponse;

import java.util.UUID;

import org.json.JSONObject;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class ChangePasstwoActivity extends BaseActivity {

    /**
     * Filled by the binding class; initView dereferences btn_ok and tv_display, so binding must
     * already have happened.
     */
    @BindView(R.id.edi_one)
    EditText edi_one;
    @BindView(R.id.edi_two)
    EditText edi_two;
    @BindView(R.id.btn_ok)
    TextView btn_ok;
    @BindView(R.id.tv_display)
    TextView tv_display;


    TextView title;
    ImageView imageview_finish_upload_list;
    Toolbar toolbar;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_change_passtwo;
    }

    @Override
    public void initView(View view) {
        toolbar = (Toolbar) findViewById(R.id.toolbar_title_text);
        toolbar.setContentInsetsAbsolute(0, 0);
        ImmersionBarUtil.ImmersionBarWHITE(this);
        title = (TextView) toolbar.findViewById(R.id.te_title);
        imageview_finish_upload_list = (ImageView) toolbar.findViewById(R.id.imageview_finish_upload_list);
        imageview_finish_upload_list.setImageDrawable(getResources().getDrawable(R.mipmap.o_fanhui));
        title.setText("重置密码");


        imageview_finish_upload_list.setOnClickListener(this);
        btn_ok.setOnClickListener(this);
        tv_display.setOnClickListener(this);
        btn_ok.setOnClickListener(this);
        // Both come from the intent built by ChangePassActivity after a successful code check;
        // phone must be present with at least four characters for the signature in updatePwd.
        phone = getIntent().getStringExtra("phone");
        type = getIntent().getIntExtra("type", 0);

        Tools.setEditTextInhibitInputSpace(edi_one);
        Tools.setEditTextInhibitInputSpace(edi_two);
    }


    @Override
    public void initDataAfter() {

    }

    String phone = "";

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.imageview_finish_upload_list:
                finish();
                break;
            case R.id.btn_ok:
                //type=1 从修改密码过来
                String one = edi_one.getText().toString().trim();
                String two = edi_two.getText().toString().trim();
                // Checks run in a fixed order and stop at the first failure: both fields
                // non-empty, the first 6 to 16 characters long, the two equal, then
                // Tools.Stringtest on the first. For example, abc12 in both fields fails the
                // length check, while abc123 and abc124 fail the equality check. Only the first
                // field's length is checked, which is enough because the second must equal it.
                if (one.length() > 0 && two.length() > 0) {
                    if (one.length() >= 6 && one.length() <= 16) {
                        if (one.equals(two)) {
                            if (Tools.Stringtest(this, one)) {
                                //提交修改密码接口
                                if (isFastDoubleClick()) {
                                    showLoading("正在加载中...");
                                    // Both the password and its confirmation are sent; the
                                    // platform argument is fixed to Android.
                                    updatePwd(phone, "Android", one, two);
                                }

                            }
                        } else {
                            Toast.makeText(mContext, "密码不一致", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mContext, "密码长度请保持6—16位字符", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, "当前密码不能为空", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.tv_display:
                // Each tap flips isshou and then applies it: true sets both fields to hidden
                // password input and labels the button to show, and false sets visible input and
                // labels it to hide. Since isshou starts true, the first tap reveals the
                // passwords.
                if (isshou) {
                    isshou = false;
                } else {
                    isshou = true;
                }

                if (isshou) {//隐藏密码
                    edi_one.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    edi_two.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    tv_display.setText("显示密码");
                } else {//显示密码
                    edi_one.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    edi_two.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    tv_display.setText("隐藏密码");


                }


                break;
        }
    }

    /**
     * Records which mode the last tap applied; true means the fields were set to hidden.
     */
    boolean isshou = true;


    /**
     * Builds the same kind of signature as the SMS request: an MD5 of the phone's first three
     * characters, SIGN_SALT, a fresh hyphen-free UUID and the last four characters. Unlike that
     * request, only the hash is sent, not the UUID itself.
     */
    private void updatePwd(String phone, String platform, String newPwd, String renewPwd) {

        String uuid = UUID.randomUUID().toString().replace("-", "");
        String uuidStringO = "SIGN_SALT" + uuid;
        //手机号前3位 + 盐 + 随机串 + 手机号后4位 做 MD5 签名
        String newUuidString = MD5.md5(phone.substring(0, 3)
                + uuidStringO
                +
                phone.substring(phone.length() - 4, phone.length()));//抽取后4位手机号为密钥


        ApiRetrofit.getInstance().getApiService().updatePwd(phone, platform, newUuidString, newPwd, renewPwd)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        clearLoading();
                        Toast.makeText(mContext, "修改失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> result) {
                        clearLoading();
                        // On 200 with type 0 the user sees a success toast, is sent to
                        // LoginActivity and this screen finishes. With type 1 the earlier
                        // ChangePassActivity is removed through ActivityManager and this screen
                        // finishes without a message. Other codes, or other type values, leave the
                        // user here with no message.
                        if (result.code == 200) {
                            if (type == 0) {
                                Toast.makeText(mContext, "修改成功", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(ChangePasstwoActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            } else if (type == 1) {
                                ActivityManager.getInstance().popActivity(ChangePassActivity.class);
                                finish();
                            }
                        }

                    }
                });
    }

    /**
     * Copied from the intent; decides which exit path a successful update takes.
     */
    int type = 0;
}

/*
 * Lets the user edit one profile or company field on a single screen and save it to the server.
 * The "title" extra given when the screen opens sets a type code in initView. That code then picks
 * the input mode, the starting value read from the app's shared preferences, the check run in
 * widgetClick and the request that changemessage sends. On a 200 response, initjumpto writes the
 * trimmed text back to preferences and returns it to the caller, using the type code as the result
 * code. Only the nickname field gets the character filter.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.Utils.SharedPreferencesUtils;
import com.altebex.main.activity.Utils.SoftKeyBoardUtil;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.response.ResultResponse;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 个人设置
 */

public class MinSetActivity extends BaseActivity {
    private TextView title;
    private LinearLayout iv_back;
    private TextView tv_right;
    private EditText edi_text;
    /**
     * The caller's title, kept so that initjumpto can compare it again to choose the preference
     * key, the result extra key and the result code.
     */
    private String pageTitle;
    /**
     * Stays 0 until initView matches a known title: 1 is the nickname, 2 the email, 111 the full
     * company name, 112 the short name and 113 the company phone. The same numbers are sent back
     * as result codes. With 0, pressing save does nothing, because no case in widgetClick matches.
     */
    private int type = 0;
    /**
     * Request body for the nickname and company cases, built fresh on each save; the email case
     * uses its own local map instead.
     */
    private Map<String, Object> map;
    public final String REGEX_EMAIL = "^[a-z0-9A-Z]([-|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_min_set;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initView(View view) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_title_text_two);
        // Clears the toolbar's default start and end insets so the custom title layout reaches
        // both edges.
        toolbar.setContentInsetsAbsolute(0, 0);
        ImmersionBarUtil.ImmersionBarWHITE(this);
        title = toolbar.findViewById(R.id.te_title);
        iv_back = toolbar.findViewById(R.id.imageview_finish_list);
        tv_right = toolbar.findViewById(R.id.tv_right);
        tv_right.setText("保存");
        edi_text = findViewById(R.id.edi_text);
        pageTitle = getIntent().getStringExtra("title");
        title.setText(pageTitle);
        // Opens the keyboard at once, because editing the one field is the only job of this
        // screen.
        SoftKeyBoardUtil.showSoftInput(mContext, edi_text);
        if (pageTitle.equals("我的昵称")) {
            type = 1;
            // The filter is set before setText, so the stored nickname also passes through it. A
            // stored name that contains a rejected character shows the warning and is not put into
            // the box.
            edi_text.setFilters(new InputFilter[]{inputFilter});
            edi_text.setText(ExamAdminApplication.sharedPreferences.readUSERNAME());
        }
        if (pageTitle.equals("该企业内邮箱")) {
            type = 2;
            edi_text.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            edi_text.setText(ExamAdminApplication.sharedPreferences.readEMAIL());
            // Moves the cursor to the end of the prefilled text so typing continues after it.
            edi_text.setSelection(ExamAdminApplication.sharedPreferences.readEMAIL().length());
        }
        if (pageTitle.equals("企业全称")) {
            type = 111;
            edi_text.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            edi_text.setText(ExamAdminApplication.sharedPreferences.readCOALLNAME());
            edi_text.setSelection(ExamAdminApplication.sharedPreferences.readCOALLNAME().length());
        }
        if (pageTitle.equals("企业简称")) {
            type = 112;
            edi_text.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            edi_text.setText(ExamAdminApplication.sharedPreferences.readCONAME());
            edi_text.setSelection(ExamAdminApplication.sharedPreferences.readCONAME().length());
        }
        if (pageTitle.equals("企业电话")) {
            type = 113;
            // Shows the phone keypad; the 15-character limit is still checked by length on save.
            edi_text.setInputType(InputType.TYPE_CLASS_PHONE);
            edi_text.setText(ExamAdminApplication.sharedPreferences.readCOPHONE());
            edi_text.setSelection(ExamAdminApplication.sharedPreferences.readCOPHONE().length());
        }
    }

    @Override
    public void initDataAfter() {

    }

    @Override
    public void setListener() {
        iv_back.setOnClickListener(this);
        tv_right.setOnClickListener(this);

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.imageview_finish_list:
                finish();
                break;
            case R.id.tv_right:
                // toString never returns null here, so the null checks below always pass; only the
                // emptiness test matters. Length counts UTF-16 units on the untrimmed text, so
                // spaces count as well.
                String str = edi_text.getText().toString();
                LogUtils.e("type==", type + "");
                switch (type) {
                    case 1:
                        if (str != null && str.length() > 0) {
                            LogUtils.e("TAG", str + "");
                            // For example, a three-character Chinese name has length 3 and is
                            // sent, while a six-character name gets the length toast.
                            if (str.length() <= 5) {
                                changemessage(type, str);
                            } else {
                                Toast.makeText(mContext, "名字请保持5个字符以内", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(mContext, "名字不可为空", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 2://邮箱
                        if (str.matches("^[a-z0-9A-Z]([-|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$")) {
                            changemessage(type, str);
                        } else {
                            Toast.makeText(mContext, "请输入正确邮箱地址", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 111:
                        if (str != null && str.length() > 0) {
                            LogUtils.e("TAG", str + "");
                            // The full company name and the phone allow up to 15 characters and
                            // the short name up to 10, each counted the same way as the nickname.
                            if (str.length() <= 15) {
                                changemessage(type, str);
                            } else {
                                Toast.makeText(mContext, "企业全称请保持15个字符以内", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(mContext, "企业全称不可为空", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 112:
                        if (str != null && str.length() > 0) {
                            LogUtils.e("TAG", str + "");
                            if (str.length() <= 10) {
                                changemessage(type, str);
                            } else {
                                Toast.makeText(mContext, "企业简称请保持10个字符以内", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(mContext, "企业简称不可为空", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 113:
                        if (str != null && str.length() > 0) {
                            LogUtils.e("TAG", str + "");
                            if (str.length() <= 15) {
                                changemessage(type, str);
                            } else {
                                Toast.makeText(mContext, "企业电话请保持在15位以内", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(mContext, "电话不可为空", Toast.LENGTH_SHORT).show();
                        }
                        break;

                }


                break;
        }
    }

    /**
     * Builds a request map from the stored member id, a user or company id, and one field key that
     * carries the edited text. It sends the map and waits for the reply. Network work runs on the
     * io scheduler and callbacks come back on the main thread, so the Toast and finish calls in
     * them are allowed.
     */
    private void changemessage(int type, final String str) {
        switch (type) {
            case 1:
                map = new HashMap<String, Object>();
                map.put("memberId", ExamAdminApplication.sharedPreferences.readMemberId());
                map.put("userId", ExamAdminApplication.sharedPreferences.readUserId());
                map.put("userName", str);
                ApiRetrofit.getInstance().getApiService().updateUserMessageuserName(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                            @Override
                            public void onCompleted() {
                                LogUtils.e("onCompleted", "TAG");
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed request is only logged; no toast appears and the screen
                                // stays open so the user can try again.
                                LogUtils.e("onError", e.getMessage() + "");

                            }

                            @Override
                            public void onNext(ResultResponse<JSONObject> stringResultResponse) {
                                LogUtils.e("onNext", "TAG" + stringResultResponse.code);
                                // For the user fields, only a 200 response closes the screen with
                                // the entered text.
                                if (200==stringResultResponse.code){
                                    initjumpto(pageTitle);
                                }else {
                                    Toast.makeText(mContext, "设置失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                break;
            case 2:
                // The email goes to the same user endpoint as the nickname, told apart only by the
                // userEmail key.
                Map<String, Object> paremt = new HashMap<String, Object>();
                paremt.put("memberId", ExamAdminApplication.sharedPreferences.readMemberId());
                paremt.put("userId", ExamAdminApplication.sharedPreferences.readUserId());
                paremt.put("userEmail", str);
                ApiRetrofit.getInstance().getApiService().updateUserMessageuserName(paremt)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                            @Override
                            public void onCompleted() {
                                LogUtils.e("onCompleted", "TAG");
                            }

                            @Override
                            public void onError(Throwable e) {
                                LogUtils.e("onError", e.getMessage() + "");

                            }

                            @Override
                            public void onNext(ResultResponse<JSONObject> stringResultResponse) {
                                LogUtils.e("onNext", "TAG" + stringResultResponse.code);
                                if (200==stringResultResponse.code){
                                    initjumpto(pageTitle);
                                }else {
                                    Toast.makeText(mContext, "设置失败", Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
                break;
            case 111:
                map = new HashMap<String, Object>();
                map.put("memberId", ExamAdminApplication.sharedPreferences.readMemberId());
                map.put("COID", ExamAdminApplication.sharedPreferences.readCoid());
                map.put("coName", str);
                // Company fields go to the company endpoint and are identified by COID instead of
                // userId.
                ApiRetrofit.getInstance().getApiService().updateCompanyMessagecoPhone(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                            @Override
                            public void onCompleted() {
                                LogUtils.e("onCompleted", "TAG");
                            }

                            @Override
                            public void onError(Throwable e) {
                                LogUtils.e("onError", e.getMessage() + "");

                            }

                            @Override
                            public void onNext(ResultResponse<JSONObject> stringResultResponse) {
                                LogUtils.e("onNext", "TAG" + stringResultResponse.code);
                                // These two lines run for every response code, before the 200
                                // check, so even a rejected full name sets the flag and stores the
                                // text under "newname".
                                ExamAdminApplication.ischange = true;
                               SharedPreferencesUtils.setParam(MinSetActivity.this,"newname",str);
                                if (200==stringResultResponse.code){
                                    initjumpto(pageTitle);

                                }else  if (302==stringResultResponse.code){
                                    Toast.makeText(mContext, "企业全称重复", Toast.LENGTH_SHORT).show();
                                }else  if (301==stringResultResponse.code){
                                    Toast.makeText(mContext, "设置失败", Toast.LENGTH_SHORT).show();
                                }


                            }
                        });
                break;
            case 112:
                map = new HashMap<String, Object>();
                map.put("memberId", ExamAdminApplication.sharedPreferences.readMemberId());
                map.put("COID", ExamAdminApplication.sharedPreferences.readCoid());
                map.put("coSname", str);
                ApiRetrofit.getInstance().getApiService().updateCompanyMessagecoPhone(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                            @Override
                            public void onCompleted() {
                                LogUtils.e("onCompleted", "TAG");
                            }

                            @Override
                            public void onError(Throwable e) {
                                LogUtils.e("onError", e.getMessage() + "");

                            }

                            @Override
                            public void onNext(ResultResponse<JSONObject> stringResultResponse) {
                                LogUtils.e("onNext", "TAG" + stringResultResponse.code);
                                // As with the user fields, only a 200 response closes the screen.
                                if (200==stringResultResponse.code){
                                    initjumpto(pageTitle);
                                }else {
                                    Toast.makeText(mContext, "设置失败", Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
                break;
            case 113:
                map = new HashMap<String, Object>();
                map.put("memberId", ExamAdminApplication.sharedPreferences.readMemberId());
                map.put("COID", ExamAdminApplication.sharedPreferences.readCoid());
                map.put("coPhone", str);
                ApiRetrofit.getInstance().getApiService().updateCompanyMessagecoPhone(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                            @Override
                            public void onCompleted() {
                                LogUtils.e("onCompleted", "TAG");
                            }

                            @Override
                            public void onError(Throwable e) {
                                LogUtils.e("onError113", e.getMessage() + "");

                            }

                            @Override
                            public void onNext(ResultResponse<JSONObject> stringResultResponse) {
                                LogUtils.e("onNext", "113" + stringResultResponse.code);
                                if (200==stringResultResponse.code){
                                    initjumpto(pageTitle);
                                }else {
                                    Toast.makeText(mContext, "设置失败", Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
                break;
        }

    }

    private void initjumpto(String title) {//返回时携带参数
        // Reads the box again and trims it. Validation used the untrimmed length, so the stored
        // and returned value can be shorter than the text that was checked.
        String nickname = edi_text.getText().toString().trim();
        LogUtils.e("initjumpto", "nickname==" + nickname);
        //通过Intent 对象返回结果，必须要调用一个setResult方法
        // 并且把请求的resultCode和返回的intent对象传过去。
        Intent intent = getIntent();
        // Extras are added to the launching intent from getIntent, so the result also carries the
        // caller's original "title" extra.
        Bundle bundle = new Bundle();
        if (title.equals("我的昵称")) {
            // For the nickname only, the preference is saved before finish.
            ExamAdminApplication.sharedPreferences.saveUSERNAME(nickname);
            bundle.putString("name", nickname);
            intent.putExtras(bundle);
            // The result code equals the type code, so the caller can tell which field came back;
            // the value sits under the key "name".
            this.setResult(1, intent);
            finish();

        }
        if (title.equals("该企业内邮箱")) {
            bundle.putString("emal", nickname);
            intent.putExtras(bundle);
            this.setResult(2, intent);
            // finish only marks the activity to close and then returns, so the preference save
            // that follows still runs while this method keeps going.
            finish();
            ExamAdminApplication.sharedPreferences.saveEMAIL(nickname);
            finish();
        }
        if (title.equals("企业全称")) {
            bundle.putString("all", nickname);
            intent.putExtras(bundle);
            this.setResult(111, intent);
            finish();
            ExamAdminApplication.sharedPreferences.saveCOALLNAME(nickname);
            finish();
        }
        if (title.equals("企业简称")) {
            bundle.putString("jian", nickname);
            intent.putExtras(bundle);
            this.setResult(112, intent);
            finish();
            ExamAdminApplication.sharedPreferences.saveCONAME(nickname);
            finish();
        }
        if (title.equals("企业电话")) {
            // Each company branch returns its value under its own key ("all", "jian" or "phone")
            // together with a matching result code.
            bundle.putString("phone", nickname);
            intent.putExtras(bundle);
            this.setResult(113, intent);
            finish();
            ExamAdminApplication.sharedPreferences.saveCOPHONE(nickname);
            finish();
        }


    }
    /**
     * Nickname filter: if any character in the inserted text matches either pattern, the whole
     * insertion is dropped and a warning toast is shown.
     */
    InputFilter inputFilter = new InputFilter() {
        //特殊符号正则判断
        Pattern symbolPattern = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\\\[\\\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]");
        // This is a negated class, so it matches any character that is not an ASCII letter, a
        // digit, a CJK ideograph in the range given, or one of the listed punctuation marks.
        Pattern invalidCharPattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_,.?!:;…~_\\-\"\"/@*+'()<>{}/[/]()<>{}\\[\\]=%&$|\\/♀♂#¥£¢€\"^` ，。？！：；……～“”、“（）”、（——）‘’＠‘·’＆＊＃《》￥《〈〉》〈＄〉［］￡［］｛｝｛｝￠【】【】％〖〗〖〗／〔〕〔〕＼『』『』＾「」「」｜﹁﹂￀．]");

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The matchers scan the whole source sequence rather than only the start-to-end range
            // being inserted.
            Matcher matcher = symbolPattern.matcher(source);
            Matcher matcher2 = invalidCharPattern.matcher(source);
            if (matcher.find() || matcher2.find()) {//任一正则命中即拦截输入
                Toast.makeText(mContext, "非法字符", Toast.LENGTH_SHORT).show();
                // Returning "" replaces the inserted range with nothing. For example, pasting
                // "ab#" inserts nothing at all, not "ab".
                return "";
            }
            // Returning null keeps the input exactly as typed.
            return null;
        }
    };
}

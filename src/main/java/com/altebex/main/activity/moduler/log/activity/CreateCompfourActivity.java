/*
 * Collects the details of a new company on the last registration screen and submits them to the
 * server. The account phone and the "mima" value arrive as Intent extras, and the industry comes
 * back from ChooseIndustryActivity through onActivityResult. widgetClick checks the four required
 * fields in order, disables btn_next and calls registryEnterprise, which re-enables the button in
 * onError and in each branch of onNext. A 200 reply moves on to NewResultActivity, and any other
 * code opens a dialog built by createClearCatchDialog. The charvalue field links the chooser
 * result to the request, so a company is only submitted after an industry has been picked.
 */
package com.altebex.main.activity.moduler.log.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.BtnToEditListenerUtils;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.response.ResultResponse;

import me.jessyan.autosize.internal.CustomAdapt;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreateCompfourActivity extends BaseActivity implements CustomAdapt{

    Toolbar toolbar;
    TextView title;
    @BindView(R.id.tv_choose)
    TextView tv_choose;
    @BindView(R.id.tv_indstry)
    EditText tv_indstry;
    LinearLayout imageview_finish_upload_list;
    @BindView(R.id.edi_comp_name)
    EditText edi_comp_name;
    @BindView(R.id.edi_comp_allname)
    EditText edi_comp_allname;
    @BindView(R.id.edi_comp_personname)
    EditText edi_comp_personname;
    @BindView(R.id.edit_code)
    EditText edit_code;
    @BindView(R.id.btn_next)
    TextView btn_next;
    @BindView(R.id.tv_zhanghao)
    TextView tv_zhanghao;
    /**
     * Value of the "mima" extra, passed unchanged as the second argument of the registration
     * request.
     */
    String mima;
    /**
     * Category label returned by the chooser under "charvalues"; shown before the hyphen in
     * tv_indstry.
     */
    private String charvalues;
    /**
     * Industry code returned by the chooser under "charvalue"; registryEnterprise needs at least
     * three characters of it and sends both its first three characters and the whole value.
     */
    private String charvalue;
    /**
     * Account phone from the "phone" extra; shown in tv_zhanghao, sent with the registration and
     * forwarded to NewResultActivity on success.
     */
    String zhanghao ;

    /**
     * Under the AndroidAutoSize CustomAdapt contract, returning false scales this screen by
     * height, and getSizeInDp gives the design height of 667 dp.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 667;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_create_compfour;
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
        toolbar = findViewById(R.id.toolbar_title_text_two);
        // Clears the toolbar's start and end content insets so the custom title layout spans the
        // full width.
        toolbar.setContentInsetsAbsolute(0, 0);
        ImmersionBarUtil.ImmersionBarWHITE(this);
        title =toolbar.findViewById(R.id.te_title);

        //行业不可手动输入，只能通过选择填写
        tv_indstry.setEnabled(false);

        //返回按钮
        imageview_finish_upload_list =  toolbar.findViewById(R.id.imageview_finish_list);
        title.setText("注册新企业");
        // If an extra is absent the field stays null and tv_zhanghao shows empty text.
        zhanghao=getIntent().getStringExtra("phone");
        mima=getIntent().getStringExtra("mima");
        tv_zhanghao.setText(zhanghao);
        //图片的点击事件
        imageview_finish_upload_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //编辑框监听
        BtnToEditListenerUtils.getInstance().setBtn(btn_next).setEditTextLength(1)
                .addEditView(edi_comp_allname).addEditView(edi_comp_name).addEditView(edi_comp_personname).addEditView(tv_indstry).build();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 8 matches the chooser started from tv_choose; the result code is not
        // checked, so only a non-null data Intent matters. tv_indstry becomes charvalues + "-" +
        // str, so "A" and "B" give "A-B". charvalue is updated only when str is non-empty, so an
        // empty str leaves the text and the code from any earlier pick in place.
        if (requestCode == 8 && data !=null) {
            charvalues=data.getStringExtra("charvalues");
            String str=data.getStringExtra("str");
            if (str!=null && !str.equals("")) {
                tv_indstry.setText(charvalues+"-"+str);
                charvalue=data.getStringExtra("charvalue");
            }
        }
    }

    @Override
    public void setListener() {
        // The activity itself is the click listener for both views; the clicks end up in
        // widgetClick.
        btn_next.setOnClickListener(this);
        tv_choose.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_choose://选择行业
                // Request code 8 must match the check in onActivityResult.
                startActivityForResult(new Intent(CreateCompfourActivity.this,ChooseIndustryActivity.class),8);
              break;
            case R.id.btn_next:
                String allName = edi_comp_allname.getText().toString().trim();//企业全称
                String name= edi_comp_name.getText().toString().trim();//企业名称
                String personName= edi_comp_personname.getText().toString().trim();//联系人名称
                // Not trimmed; tv_indstry is disabled, so its text only comes from
                // onActivityResult.
                String industry= tv_indstry.getText().toString();//行业
                String code= edit_code.getText().toString();//验证码
                if(TextUtils.isEmpty(code)){
                    code="";
                }
                // Fields are checked in the order full name, short name, contact, industry, and
                // only the first empty one produces a toast; the verification code is optional and
                // may be empty.
                if(allName.length()>0){
                    if(name.length()>0){
                        if(personName.length()>0){
                                if(industry.length()>0){
                                        // The request is sent only when isFastDoubleClick()
                                        // returns true. The button is disabled before the call and
                                        // re-enabled by registryEnterprise, so a second tap cannot
                                        // start a parallel request.
                                        if(isFastDoubleClick()) {
                                            //能够防止重复点击的按钮
                                            btn_next.setEnabled(false);
                                            btn_next.setClickable(false);
                                            // Passes charvalue, not the displayed industry text,
                                            // and the code from edit_code goes in as the cPhone
                                            // parameter.
                                            registryEnterprise(allName,name,personName,charvalue,code);
                                        }
                                }else{
                                    Toast.makeText(mContext, "请选择公司行业", Toast.LENGTH_SHORT).show();
                                }
                        }else{
                            Toast.makeText(mContext, "请输入公司联系人名称", Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        Toast.makeText(mContext, "请输入公司简称", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(mContext, "请输入公司全称", Toast.LENGTH_SHORT).show();
                }

                break;
            default:
                break;
        }
    }


    /**
     * Shows a centred dialog whose message and button depend on type. Type 1 reports success, and
     * its button finishes this screen and opens LoginActivity. Types 2 and 3 show the same
     * already-registered message and only dismiss. For any other type the layout's own texts stay
     * and a click does nothing. Touching outside or pressing back cancels the dialog.
     */
    public void createClearCatchDialog(final Context context, final int type) {
        String str = "type" + type;
        final Dialog mShareDialog = new Dialog(context, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(true);//设置点击空白位置时 取消弹出弹出样式
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(context, R.layout.dialog_creat_daxue, null);
        TextView te1 = view.findViewById(R.id.te_1);
        TextView te2 = view.findViewById(R.id.tv_dialog_rigth);
        LinearLayout go_login= view.findViewById(R.id.linear_go_login);
        if(type==1){
            String dfeg= "type"+type;
            te1.setText("恭喜您注册成功");
            te2.setText("去登录");
        }else if(type==2){
            te1.setText(" 该企业已经注册过,请重新填写企业名称");
            te2.setText("好");
        }else if(type==3){
            te1.setText(" 该企业已经注册过,请重新填写企业名称");
            te2.setText("好");
        }


        go_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(type==1){
                    mShareDialog.dismiss();
                    // finish() only schedules the close, so the following startActivity still runs
                    // from this activity.
                    finish();
                    startActivity(new Intent(CreateCompfourActivity.this , LoginActivity.class));
                }
                if(type==2){
                    mShareDialog.dismiss();
                }
                if(type==3){
                    mShareDialog.dismiss();
                }
            }
        });

        window.setContentView(view);
        // Stretches the dialog across the screen width, with its height following the content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mShareDialog.show();
    }

    /**
     * Variant of createClearCatchDialog that handles only type 1. Touching outside does not close
     * it, while back still cancels because the key listener returns false and leaves default key
     * handling in place. For any type other than 1 the button does nothing.
     */
    public void createClearCatchDialogsu(final Context context, final int type) {
        String str = "type" + type;
        final Dialog mShareDialog = new Dialog(context, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(false);//设置点击空白位置时 不取消弹出样式
        mShareDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                return false;
            }
        });
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(context, R.layout.dialog_creat_daxue, null);
        TextView te1 = view.findViewById(R.id.te_1);
        TextView te2 = view.findViewById(R.id.tv_dialog_rigth);
        LinearLayout go_login= view.findViewById(R.id.linear_go_login);
        if(type==1){
            String dfeg= "type"+type;
            te1.setText("恭喜您注册成功");
            te2.setText("去登录");
        }

        go_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(type==1){
                    mShareDialog.dismiss();
                    finish();
                    startActivity(new Intent(CreateCompfourActivity.this , LoginActivity.class));
                }
            }
        });

        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mShareDialog.show();
    }


    private void registryEnterprise(String sAllName, String sName, String cPerson, String vBelongsTrade, String cPhone) {
        // Guards the substring below: a missing or shorter-than-three industry code would throw,
        // so the button is re-enabled and the user is asked to pick an industry. For a charvalue
        // of "ABCDE" the request gets "ABC" as one argument and "ABCDE" as vBelongsTrade.
        if (charvalue == null || charvalue.length() < 3) {
            btn_next.setEnabled(true);
            btn_next.setClickable(true);
            Toast.makeText(mContext, "请选择公司行业", Toast.LENGTH_SHORT).show();
            return;
        }
        String substring = charvalue.substring(0, 3);
        // The request runs on the io scheduler and its callbacks on the main thread, so the
        // observer can update views directly.
        ApiRetrofit.getInstance().getApiService().registryEnterprise(sAllName,mima,2,sName,zhanghao,cPerson,substring,vBelongsTrade,cPhone).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultResponse<Object>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parsing failure only re-enables the button; no message is
                        // shown.
                        btn_next.setEnabled(true);
                        btn_next.setClickable(true);
                    }

                    @Override
                    public void onNext(ResultResponse<Object> resultResponse) {
                        String msg = resultResponse.code+"";
                        String body = resultResponse.code+"";
                        int code = resultResponse.code;
                        // Exactly one of the three branches runs, and each re-enables btn_next
                        // first. 200 opens NewResultActivity with the phone and closes this
                        // screen, 301 opens dialog type 2, and any other code opens dialog type 3.
                        if(200==code){
                            btn_next.setEnabled(true);
                            btn_next.setClickable(true);
                            String dfeg= resultResponse.code+"200==code";
                            startActivity(new Intent(CreateCompfourActivity.this,NewResultActivity.class).putExtra("phone",zhanghao));
                            finish();
                        }
                        if(301==code){
                            btn_next.setEnabled(true);
                            btn_next.setClickable(true);
                            String dfeg= resultResponse.code+"301==code";
                            createClearCatchDialog(CreateCompfourActivity.this,2);
                        }
                        if(200!=code&&301!=code){
                            btn_next.setEnabled(true);
                            btn_next.setClickable(true);
                            String dfeg= resultResponse.code+"200!=code&&301!=code";
                            createClearCatchDialog(CreateCompfourActivity.this,3);
                        }

                    }
                });
    }


}

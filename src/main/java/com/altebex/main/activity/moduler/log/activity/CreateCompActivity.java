/*
 * First step of registering an enterprise: it takes a phone number and asks the server about it.
 * The Next button is enabled only while the field holds exactly 11 characters. On any server
 * answer, the number and the response code (as ishave) go to CreareComptwoActivity, which picks
 * its password flow from that code. On failure the button is just re-enabled.
 */
package com.altebex.main.activity.moduler.log.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.response.ResultResponse;

import rx.Observer;
import rx.schedulers.Schedulers;

public class CreateCompActivity extends BaseActivity {
    @BindView(R.id.create_next)
    TextView create_next;
    Toolbar toolbar;
    TextView title;
    ImageView imageview_finish_upload_list;
    @BindView(R.id.create_phone)
    EditText create_phone;

    @Override
    public void initView(View mRootView) {
        toolbar = (Toolbar) findViewById(R.id.toolbar_title_text);
        toolbar.setContentInsetsAbsolute(0, 0);
        ImmersionBarUtil.ImmersionBarWHITE(this);
        title = (TextView) toolbar.findViewById(R.id.te_title);
        imageview_finish_upload_list = (ImageView) toolbar.findViewById(R.id.imageview_finish_upload_list);
        imageview_finish_upload_list.setImageDrawable(getResources().getDrawable(R.mipmap.o_fanhui));
        title.setText("注册新企业");
        create_phone = (EditText) findViewById(R.id.create_phone);

        imageview_finish_upload_list.setOnClickListener(this);
        create_next.setOnClickListener(this);
        // Starts disabled because the field starts empty; only the watcher below turns it on.
        create_next.setEnabled(false);

        create_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Length is taken before trimming, while widgetClick trims and checks for 11
                // again, so the click handler applies the final rule.
                int length=editable.length();
                if(length==11){
                    create_next.setEnabled(true);
                }else{
                    create_next.setEnabled(false);

                }
            }
        });


    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_create_comp;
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
            case R.id.create_next:


                final String number = create_phone.getText().toString().trim();

                if(number!=null){
                    // Example: an entry with 11 characters after trimming passes, while one with
                    // 10 shows the invalid-number toast.
                    if(number.length()==11){
                        if (isFastDoubleClick()) {
                            showLoading("正在加载中...");
                            // Disabled while the request runs so it is not sent twice; both
                            // callbacks re-enable it.
                            create_next.setClickable(false);
                            create_next.setEnabled(false);
                            checkPhone(number);
                        }

                    }else{
                        Toast.makeText(mContext, "请输入正确号码", Toast.LENGTH_SHORT).show();
                    }

                }else{
                    Toast.makeText(mContext, "请输入电话号码", Toast.LENGTH_SHORT).show();

                }

                break;
        }
    }

    /**
     * Runs the request on the io scheduler and delivers results on the main thread. onNext
     * forwards whatever response.code is and leaves the decision to the next screen.
     */
    private void checkPhone(final String number) {
        ApiRetrofit.getInstance().getApiService().checkPhone(number)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe( new Observer<ResultResponse<Object>>() {
                    @Override
                    public void onError(Throwable e) {
                        // No message on failure: the loading dialog closes and the user can press
                        // Next again.
                        clearLoading();
                        create_next.setClickable(true);
                        create_next.setEnabled(true);
                    }

                    @Override
                    public void onNext(ResultResponse<Object> response) {
                        clearLoading();

                        create_next.setClickable(true);
                        create_next.setEnabled(true);
                        Intent intent = new Intent(CreateCompActivity.this, CreareComptwoActivity.class);
                        // The code travels as an int extra, and CreareComptwoActivity reads it
                        // with a default of -1.
                        intent.putExtra("ishave",response.code);
                        intent.putExtra("number",number);
                        startActivity(intent);

                    }

                    @Override
                    public void onCompleted() {

                    }
                });


    }
}

/*
 * Registration result screen that shows the new account's company details for the phone number
 * passed in the "phone" extra. initView shows a loading indicator and starts a chain of two
 * requests. getCoid looks up the coid and memberid for the phone and, on code 200, passes them as
 * strings to getCompany. On code 200 getCompany fills the name, phone, type and expiry views. The
 * next button opens GuideActivity and finishes this screen.
 */
package com.altebex.main.activity.moduler.log.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.CommonUtils;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.log.modle.CoidBean;
import com.altebex.main.activity.moduler.mine.modle.CompanyBeantwo;
import com.altebex.main.activity.response.ResultResponse;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewResultActivity extends BaseActivity {
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_name1)
    TextView tv_name1;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_nex)
    TextView tv_nex;
    //初始化ui
    private TextView title;
    private LinearLayout iv_back;
    //手机号 从上一个活动传递过来的
    private String phone;

    /**
     * 获取coid
     */
    private void getCoid(String id) {
        // Both requests run on the IO scheduler with callbacks on the main thread. A non-200 code
        // from either one ends the chain without a message, leaving the views unset.
        ApiRetrofit.getInstance().getApiService().getUserNewCOID(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultResponse<CoidBean.BodyBean>>() {
                    @Override
                    public void onCompleted() {
                        clearLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        clearLoading();
                        Toast.makeText(mContext, "请求错误，请检查手机网络", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ResultResponse<CoidBean.BodyBean> result) {
                        // The indicator is cleared here, before getCompany starts, so the second
                        // request runs without it.
                        clearLoading();
                        if (200 == result.code) {
                            int coid = result.body.getResult().getCoid();
                            int memberid = result.body.getResult().getMemberid();
                            // The ints become strings by concatenation with an empty string, e.g.
                            // a coid of 1234 becomes "1234".
                            getCompany(coid + "", memberid + "");
                        }
                    }
                });
    }

    /**
     * 获取企业信息
     */
    private void getCompany(String COID, String MEMBERID) {
        ApiRetrofit.getInstance().getApiService().getCompanytwo(COID, MEMBERID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultResponse<CompanyBeantwo.BodyBean>>() {
                    @Override
                    public void onCompleted() {
                        clearLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        clearLoading();
                        Toast.makeText(mContext, "请求错误，请检查手机网络", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ResultResponse<CompanyBeantwo.BodyBean> result) {
                        clearLoading();
                        if (200 == result.code) {
                            CompanyBeantwo.BodyBean.ResultBean resultBean = result.body.getResult();
                            String coName = resultBean.getCoName();
                            // Names longer than 20 characters are split across two views: a
                            // 26-character name puts characters 0 to 19 in tv_name and the
                            // remaining 6 in tv_name1. A name of exactly 20 stays in tv_name and
                            // tv_name1 is hidden.
                            if (coName.length() > 20) {
                                tv_name.setText(coName.substring(0, 20));
                                tv_name1.setVisibility(View.VISIBLE);
                                tv_name1.setText(coName.substring(20, coName.length()));
                            } else {
                                tv_name.setText(coName);
                                tv_name1.setVisibility(View.GONE);
                            }
                            // The phone shown is the one from the intent, not a value from the
                            // response.
                            tv_phone.setText(phone);
                            // For 50 people and a version name V this reads "50人 V".
                            tv_type.setText(resultBean.getCoNumberofpeople() + "人 " + resultBean.getVersionName());
                            // The stop date is formatted as year/month/day, and the remaining-days
                            // count follows it in parentheses.
                            String dateToString = CommonUtils.getDateToString(resultBean.getCoStopdate(), "yyyy/MM/dd");
                            tv_time.setText(dateToString + "(剩余" + resultBean.getCoResidueDate() + "天)");
                        }
                    }
                });
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_new_result;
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
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_title_text_two);
        // Zeroing the content insets lets the custom title layout start at the toolbar's edge.
        toolbar.setContentInsetsAbsolute(0, 0);
        //初始化自适应标题栏
        ImmersionBarUtil.ImmersionBarWHITE(NewResultActivity.this);
        showLoading("正在加载中...");

        title = (TextView) toolbar.findViewById(R.id.te_title);
        iv_back = (LinearLayout) toolbar.findViewById(R.id.imageview_finish_list);
        // The back control is hidden, so the user leaves this screen through tv_nex.
        iv_back.setVisibility(View.GONE);

        title.setText("注册成功");
        // Stored in the field so getCompany can still show it in tv_phone after both requests
        // finish.
        phone = getIntent().getStringExtra("phone");
        //获取coid
        getCoid(phone);
        tv_nex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NewResultActivity.this, GuideActivity.class);
                startActivity(intent);
                // Finishing here means back from GuideActivity does not return to this result
                // screen.
                finish();
            }
        });
    }


    @Override
    public void initDataAfter() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void widgetClick( View v) {

    }
}

/*
 * Shows a screen whose toolbar carries a fixed title and a back control, and whose body text is
 * fetched from the server once the views are bound. initView finds the views, wires the back
 * control to close the screen, then starts the request. The response arrives on the main thread
 * and, when its code is 200, its HTML text is rendered into tv_yins. No presenter is created, and
 * the other lifecycle hooks do nothing.
 */
package com.altebex.main.activity.moduler.home.activity;

import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.CsUtil;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.home.model.YinSiBean;
import com.altebex.main.activity.response.ResultResponse;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class YinSiActivity extends BaseActivity {
    private LinearLayout iv_back;
    private TextView title;
    private TextView tv_yins;
    @Override
    public int bindLayout() {
        return R.layout.activity_yin_si;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(View view) {
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_title_text_two);
        // Clears the toolbar's start and end content insets so the custom title layout inside it
        // is not indented.
        toolbar.setContentInsetsAbsolute(0,0);
        ImmersionBarUtil.ImmersionBarWHITE(this);
        title = (TextView) toolbar.findViewById(R.id.te_title);
        iv_back = (LinearLayout) toolbar.findViewById(R.id.imageview_finish_list);
        tv_yins= (TextView) findViewById(R.id.tv_yins);
        title.setText("隐私政策与用户协议");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Must run after tv_yins is found above, because the success callback writes straight into
        // that view.
        getYunxueUpgradeNum();
    }

    @Override
    public void setListener() {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initDataAfter() {

    }

    /*协议*/
    private void getYunxueUpgradeNum() {
        ApiRetrofit apiRetrofit = ApiRetrofit.getInstance();
        // The base address is read from the backend.url system property, with a built-in default
        // when it is unset. The request runs on an IO thread and the result is delivered on the
        // main thread, where views may be changed.
        apiRetrofit.getApiService()
                .gettext(System.getProperty("backend.url", "https://api.learning.example/") + "app_api/user/gettext/16")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<YinSiBean.BodyBean>>() {
                    @Override
                    public void onNext(ResultResponse<YinSiBean.BodyBean> t) {
                        CsUtil.e("成功：" + t.body.toString());
                        // Any other response code leaves the text unchanged; the body is only
                        // logged above.
                        if ( 200== t.code) {
                            String text=t.body.getResult().getText();
                            tv_yins.setText(Html.fromHtml(text));

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged, so the body text stays as the layout left it.
                        CsUtil.e("错误：" + e.getMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}

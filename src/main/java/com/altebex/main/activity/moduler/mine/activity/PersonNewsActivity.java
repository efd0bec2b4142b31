/*
 * Shows one member's profile: name, avatar, masked phone, email, company name, and departments
 * with their posts. initView sets up the status bar, reads the member id from the intent and
 * attaches a non-scrolling RecyclerView whose adapter shares the list field, then calls
 * getMemberInfo. That request runs on the io scheduler and delivers on the main thread, where
 * onNext fills the views, appends the department entries to the shared list and notifies the
 * adapter. The @BindView fields are used in initView, so they must already be bound by then.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.mine.adapter.PersonNewsAdapter;
import com.altebex.main.activity.moduler.mine.modle.EdiPersonBean;
import com.altebex.main.activity.response.ResultResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonNewsActivity extends BaseActivity{
    @BindView(R.id.imag_head)
    SimpleDraweeView imag_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_nametop)
    TextView tv_nametop;
    @BindView(R.id.tv_pos)
    TextView tv_pos;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_mail)
    TextView tv_mail;
    @BindView(R.id.tv_co_name)
    TextView tv_co_name;
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.linear_back)
    LinearLayout linear_back;
    /**
     * Member id from the "ME_ID" extra; it is -1 when the extra is missing, and that value is
     * still sent in the request.
     */
    private int ME_ID;
    /**
     * Backing list shared with personNewsAdapter; onNext adds to this same object and notifies the
     * adapter instead of replacing it.
     */
    List<EdiPersonBean.BodyBean.ResultBean.DeptInfoBean> list=new ArrayList<>();
    PersonNewsAdapter personNewsAdapter;
    private String pos="";
    protected boolean useThemestatusBarColor = false;//是否使用特殊的标题栏背景颜色，android5.0以上可以设置状态栏背景色，如果不使用则使用透明色值
    protected boolean useStatusBarColor = true;//是否使用状态栏文字颜色，android6.0以上可以设置状态栏文字颜色

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_person_news;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initView(View view) {
        setStatusBar();
        ME_ID=getIntent().getIntExtra("ME_ID",-1);
        // Vertical scrolling is turned off here, so the department list never scrolls by itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this){
            //禁止recyclerview滚动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyc.setLayoutManager(layoutManager);
        personNewsAdapter=new PersonNewsAdapter(list,this);
        recyc.setAdapter(personNewsAdapter);
        getMemberInfo(ME_ID);
        linear_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * On Lollipop and later, content is laid out behind the status bar, and the bar is either the
     * theme color or transparent depending on useThemestatusBarColor. On KitKat the
     * translucent-status window flag is used instead.
     */
    protected void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            if (useThemestatusBarColor) {//设置了稍微深色的颜色值
                getWindow().setStatusBarColor(getResources().getColor(R.color.colorTheme));
            } else {//没有设置，则设置透明色值
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            // ORs the flag into the existing flags, so other window flags stay set.
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        } else {
            Toast.makeText(this, "低于4.4的android系统版本不存在沉浸式状态栏", Toast.LENGTH_SHORT).show();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//android6.0以后可以对状态栏文字颜色和图标进行修改
            if (useStatusBarColor) {//设置状态栏黑色字体
                // This call replaces the visibility flags set above, so on Marshmallow and later
                // only LIGHT_STATUS_BAR and LAYOUT_FULLSCREEN remain, without LAYOUT_STABLE.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }
    /**
     * Shows the loading indicator, requests the member with the id sent as a string, and clears
     * the indicator on both success and failure.
     */
    private void getMemberInfo(int MyId) {
        showLoading("");
        ApiRetrofit.getInstance().getApiService()
                .getMemberInfo(MyId + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<EdiPersonBean.BodyBean>>() {
                    @Override
                    public void onCompleted() { }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the indicator is cleared, and the views keep their
                        // layout defaults.
                        clearLoading();
                    }

                    @Override
                    public void onNext(ResultResponse<EdiPersonBean.BodyBean> applyPermissionBeanResultResponse) {
                        clearLoading();
                        EdiPersonBean.BodyBean.ResultBean result=applyPermissionBeanResultResponse.body.getResult();
                        tv_name.setText(result.getName());
                        tv_nametop.setText(result.getName());
                        imag_head.setImageURI(result.getUserHeadPic());

                        // Only an 11-character number is shown, and it is masked: the first four
                        // and last three characters stay, so 12345678901 becomes 1234****901. Any
                        // other length shows an empty field.
                        if(result.getPhone().length() == 11) {
                            tv_phone.setText(result.getPhone().substring(0, 4) + "****" + result.getPhone().substring(8, result.getPhone().length()));
                        }else {
                            tv_phone.setText("");
                        }
                        tv_mail.setText(result.getEmail());
                        // The company name is read from shared preferences, not from the response.
                        tv_co_name.setText(ExamAdminApplication.sharedPreferences.readCOALLNAME());
                        List<EdiPersonBean.BodyBean.ResultBean.DeptInfoBean> deptInfo = result.getDeptInfo();
                        // Entries are appended, so the list holds the departments from every
                        // response received.
                        list.addAll(deptInfo);
                        personNewsAdapter.notifyDataSetChanged();
                        StringBuilder po=new StringBuilder();
                        // Joins post names with "/", so posts A and B give "A/B/" before the
                        // trailing slash is removed; with no departments the field is empty.
                        for(int i=0;i<deptInfo.size();i++){
                            po.append(deptInfo.get(i).getPostName()+"/");
                        }
                        // 去掉末尾多余的 "/"
                        tv_pos.setText(po.length() > 0 ? po.toString().substring(0,po.length()-1) : "");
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
    public void widgetClick(View v) {

    }
}

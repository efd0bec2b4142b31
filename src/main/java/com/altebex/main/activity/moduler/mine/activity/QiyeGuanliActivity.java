/*
 * Renders the company management screen. It fetches the member's menu permissions to show or hide
 * each management entry, and on every resume it reloads the company profile to fill the header and
 * cache its fields in preferences. The presenter created in createPresenter makes both requests
 * and reports back through onMenuRoleaSuccess, onSuccess and onError. Clicks on the entries open
 * the matching management screens. A long press on the web row copies the company URL cached by
 * onSuccess.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.GlideDownLoadImage;
import com.altebex.main.activity.Utils.SharedPreferencesUtils;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.moduler.home.activity.EntryActivity;
import com.altebex.main.activity.moduler.live.activity.ManageAllLiveActivity;
import com.altebex.main.activity.moduler.mine.modle.CompanyBean;
import com.altebex.main.activity.moduler.mine.modle.MenuRoleabean;
import com.altebex.main.activity.moduler.mine.persenter.CompanyPersernter;
import com.altebex.main.activity.moduler.mine.view.ICompanyview;
import com.altebex.main.activity.moduler.videolive.view.ManageAllVideoActivity;

import java.util.List;

public class QiyeGuanliActivity extends BaseActivity<CompanyPersernter> implements ICompanyview {

    /**
     * Static, so the banner pictures from the last successful load stay reachable from other
     * screens after this one is gone; null until onSuccess has run.
     */
    public static List<CompanyBean.ResultBean.BannerPicsBean> bannerUrl;
    @BindView(R.id.linear_comp_information)
    LinearLayout linear_comp_information;
    @BindView(R.id.linear_zuzhi)
    LinearLayout linear_zuzhi;
    @BindView(R.id.linear_renwuguanli)
    LinearLayout linear_renwuguanli;
    @BindView(R.id.linear_notice)
    LinearLayout linear_notice;
    @BindView(R.id.linear_qiye_zhanghu)
    LinearLayout linear_qiye_zhanghu;
    @BindView(R.id.linear_video_guanli)
    LinearLayout linear_video_guanli;
    @BindView(R.id.linear_live_guanli)
    LinearLayout linear_live_guanli;
    @BindView(R.id.linear_web)
    LinearLayout linear_web;
    @BindView(R.id.imag_finish)
    ImageView imag_finish;
    @BindView(R.id.tv_comp_name)
    TextView tv_comp_name;
    @BindView(R.id.tv_use_day)
    TextView tv_use_day;
    @BindView(R.id.tv_comp_allname)
    TextView tv_comp_allname;
    @BindView(R.id.image_logo)
    ImageView image_logo;
    @BindView(R.id.tv_banbenxinix)
    TextView tv_banbenxinix;
    @BindView(R.id.tv_person_num)
    TextView tv_person_num;
    @BindView(R.id.tv_comp_id)
    TextView tv_comp_id;
    @BindView(R.id.tv_web)
    TextView tv_web;
    // 透明状态栏和导航栏  (沉浸式状态栏   (4.4及以上版本可用))
    protected boolean useThemestatusBarColor = false;//是否使用特殊的标题栏背景颜色，android5.0以上可以设置状态栏背景色，如果不使用则使用透明色值
    /**
     * When true on Android 6.0 and above, setStatusBar switches the status bar to dark icons.
     */
    protected boolean useStatusBarColor = true;
    /**
     * Company web address from the last profile load; null until then, which the long-press
     * handler reports as an empty address.
     */
    private String coWebUrl;
    @Override
    public int bindLayout() {
        return R.layout.activity_qiye_guanli;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initView(View view) {
        setStatusBar();
        // Permissions are requested once per creation, keyed by the stored member id; the profile
        // is loaded separately in onResume.
        mPresenter.getMenuRole(ExamAdminApplication.sharedPreferences.readMemberId());
    }

    @Override
    public void onMenuRoleaSuccess(MenuRoleabean.BodyBean bodyBean) {
        // Each flag toggles one entry: info, notice and structure map to their own rows, video
        // controls the live management row, audio controls the video management row, and train
        // controls the task management row. The company account and web rows are never hidden.
        if (bodyBean.getResult().isInfo()) {
            linear_comp_information.setVisibility(View.VISIBLE);
        }else{
            linear_comp_information.setVisibility(View.GONE);
        }
        if (bodyBean.getResult().isNotice()) {
            linear_notice.setVisibility(View.VISIBLE);
        }else{
            linear_notice.setVisibility(View.GONE);
        }
        if (bodyBean.getResult().isVideo()) {
            linear_live_guanli.setVisibility(View.VISIBLE);
        }else{
            linear_live_guanli.setVisibility(View.GONE);
        }
        if (bodyBean.getResult().isAudio()) {
            linear_video_guanli.setVisibility(View.VISIBLE);
        }else{
            linear_video_guanli.setVisibility(View.GONE);
        }
        if (bodyBean.getResult().isStructure()) {
            linear_zuzhi.setVisibility(View.VISIBLE);
        }else{
            linear_zuzhi.setVisibility(View.GONE);
        }
        if (bodyBean.getResult().isTrain()) {
            linear_renwuguanli.setVisibility(View.VISIBLE);
        }else{
            linear_renwuguanli.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMenuRoleaError(int e) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so changes made in the opened management screens
        // show up in the header. onSuccess or onError dismisses the loading indicator.
        showLoading("");
        mPresenter.getlist(ExamAdminApplication.sharedPreferences.readCoid(), ExamAdminApplication.sharedPreferences.readMemberId());
    }

    @Override
    public void initDataAfter() {

    }

    @Override
    protected CompanyPersernter createPresenter() {
        return new CompanyPersernter(this);
    }

    @Override
    public void setListener() {
        linear_comp_information.setOnClickListener(this);
        linear_notice.setOnClickListener(this);
        linear_qiye_zhanghu.setOnClickListener(this);
        linear_renwuguanli.setOnClickListener(this);
        linear_zuzhi.setOnClickListener(this);
        linear_live_guanli.setOnClickListener(this);
        linear_video_guanli.setOnClickListener(this);
        linear_web.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies only a non-empty URL; a null or empty one just shows a toast.
                if (coWebUrl != null && coWebUrl.length() > 0) {
                    clip.setText(coWebUrl);
                    Toast.makeText(QiyeGuanliActivity.this, "复制成功", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(QiyeGuanliActivity.this, "地址为空", Toast.LENGTH_LONG).show();
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        imag_finish.setOnClickListener(this);
    }

    protected void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//版本大于5.0时才对状态栏进行设置
            //只有在5.0之上才能使用
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            if (useThemestatusBarColor) {//如果使用特殊的颜色
                getWindow().setStatusBarColor(getResources().getColor(R.color.colorTheme));//设置状态栏背景色
            } else {
                getWindow().setStatusBarColor(Color.TRANSPARENT);//设置透明
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.flags = (attributes.flags | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) | attributes.flags;
        } else {
            Toast.makeText(this, "低于4.4的android系统版本不存在沉浸式状态栏", Toast.LENGTH_SHORT).show();
        }
        //android6.0以后可以对状态栏文字颜色和图标进行修改
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && useStatusBarColor) {
            // This call replaces the flags set above, leaving light status bar icons with a
            // full-screen layout; LAYOUT_STABLE is not kept.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.linear_comp_information:
                startActivity(new Intent(this, QiyeIXnixActivity.class));
                break;
            case R.id.linear_notice:
                startActivity(new Intent(this, NoticeActivity.class));
                break;
            case R.id.linear_qiye_zhanghu:
                startActivity(new Intent(this, CompanyAccountActivity.class));
                break;
            case R.id.linear_renwuguanli:
                Intent intent = new Intent(this, EntryActivity.class);
                // Both titled entries pass their heading through the TITLE extra, with a leading
                // space as written.
                intent.putExtra("TITLE", " 任务管理");
                startActivity(intent);
                break;
            case R.id.linear_zuzhi:
                Intent intent1 = new Intent(this, OrganizationActivity.class);
                intent1.putExtra("TITLE", " 组织架构");
                startActivity(intent1);

                break;
            case R.id.linear_live_guanli:
                startActivity(new Intent(this, ManageAllLiveActivity.class));
                break;
            case R.id.linear_video_guanli:
                startActivity(new Intent(this, ManageAllVideoActivity.class));
                break;
            case R.id.imag_finish:
                finish();
                break;
        }
    }


    @Override
    public void onSuccess(CompanyBean companyBean) {
        // Dismisses the loading indicator started in onResume before filling the header.
        clearLoading();
        CompanyBean.ResultBean result = companyBean.getResult();
        coWebUrl = result.getCoWebUrl();
        tv_web.setText(coWebUrl);
        String coName = result.getCoName();
        tv_comp_allname.setText(coName);
        // Caches the full name, and the short name under CONAME; PositionActivity reads CONAME for
        // its header.
        ExamAdminApplication.sharedPreferences.saveCOALLNAME(coName);
        String coSname = result.getCoSname();
        ExamAdminApplication.sharedPreferences.saveCONAME(coSname);
        tv_comp_name.setText(coSname);
        int coId = result.getCoId();
        tv_comp_id.setText("企业ID:" + coId);
        int coUseDate = result.getCoUseDate();
        // Shows only the used days, so 30 gives "30天".
        tv_use_day.setText(coUseDate + "天");
        bannerUrl = result.getBannerPics();
        String coPhone = result.getCoPhone();
        // The phone is saved only when present, so a missing value keeps the earlier cached one,
        // while province, city and district are saved as returned.
        if (coPhone != null) {
            ExamAdminApplication.sharedPreferences.saveCOPHONE(coPhone);
        }
        String coProvince = result.getCoProvince();
        ExamAdminApplication.sharedPreferences.savePROVINCE(coProvince);
        String coCity = result.getCoCity();
        ExamAdminApplication.sharedPreferences.saveCITY(coCity);
        String coDistrict = result.getCoDistrict();
        ExamAdminApplication.sharedPreferences.saveDISTRICT(coDistrict);
        // Builds the usage line from used and remaining days, so 30 and 335 give "已使用30天 剩余335天".
        tv_banbenxinix.setText("已使用" + result.getCoUseDate() + "天 剩余" + result.getCoResidueDate() + "天");
        tv_person_num.setText(result.getCoNumberofpeople() + "人 " + result.getVersionName());
        // The logo is shown as a circle, and its URL is cached as well.
        GlideDownLoadImage.getInstance().myloadCircleImagcomp(result.getCoLogo(), image_logo);
        ExamAdminApplication.sharedPreferences.saveCOLOGO(result.getCoLogo());
        String administratorName = result.getAdministratorName();
        String administratorPhone = result.getAdministratorPhone();
        // Administrator details go through SharedPreferencesUtils under plain string keys rather
        // than through the application's preference wrapper.
        SharedPreferencesUtils.setParam(this, "administratorName", administratorName);
        SharedPreferencesUtils.setParam(this, "administratorPhone", administratorPhone);

    }

    @Override
    public void onError(int e) {
        clearLoading();
        // Any profile load failure shows a generic toast; the header keeps its previous values.
        Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show();
    }

}

/*
 * Builds the settings screen: initView reads the cache size, the saved support phone and the local
 * version name, then asks the backend for the latest upgrade number and marks the update row when
 * the server version is higher. setListener wires every bound row to widgetClick and restores two
 * on/off toggles from shared preferences. widgetClick routes each tap to navigation, a preference
 * write or one of two confirmation dialogs. The generic dialog dials, logs out or clears the cache
 * according to a type code. The update dialog calls updateApp, which either downloads an APK,
 * checks its package name and signatures and hands it to the installer, or opens any other address
 * in a viewer, using the body field saved from the earlier network reply.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.CommonUtils;
import com.altebex.main.activity.Utils.CsUtil;
import com.altebex.main.activity.Utils.SharedPreferencesUtils;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.manager.ActivityManager;
import com.altebex.main.activity.moduler.home.activity.YinSiActivity;
import com.altebex.main.activity.moduler.log.activity.ChangePassActivity;
import com.altebex.main.activity.moduler.log.activity.LoginActivity;
import com.altebex.main.activity.moduler.mine.modle.UpDataBean;
import com.altebex.main.activity.response.ResultResponse;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.io.File;
import java.util.Arrays;

import com.lzy.okserver.OkDownload;
import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.ProgressCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetActivity extends BaseActivity {

    @BindView(R.id.line_set_anquan)
    LinearLayout line_set_anquan;
    @BindView(R.id.line_set_updata)
    LinearLayout line_set_updata;
    @BindView(R.id.imag_set_watch_guan)
    ImageView imag_set_watch_guan;
    @BindView(R.id.imag_set_watch_kai)
    ImageView imag_set_watch_kai;
    @BindView(R.id.imag_set_xiazai_guan)
    ImageView imag_set_xiazai_guan;
    @BindView(R.id.imag_set_xiazai_kai)
    ImageView imag_set_xiazai_kai;
    @BindView(R.id.tv_kefu_phone)
    TextView tv_kefu_phone;
    @BindView(R.id.tv_id)
    TextView tv_id;

    @BindView(R.id.tv_set_clice)
    TextView tv_set_clice;
    @BindView(R.id.tv_uupdata)
    TextView tv_uupdata;
    @BindView(R.id.iamg_updata)
    ImageView iamg_updata;

    @BindView(R.id.imageview_finish_list)
    LinearLayout imageview_finish_list;
    @BindView(R.id.line_set_clice)
    LinearLayout line_set_clice;
    @BindView(R.id.line_set_guanyu)
    LinearLayout line_set_guanyu;
    @BindView(R.id.line_set_kefu)
    LinearLayout line_set_kefu;
    @BindView(R.id.line_set_ys)
    LinearLayout line_set_ys;
    @BindView(R.id.line_set_logout)
    LinearLayout line_set_logout;
    private boolean iswatched = false;
    private boolean isdowned = false;
    /**
     * Formatted total cache size from CommonUtils; the clear-cache row compares it with "0KB", so
     * that branch depends on this exact text format.
     */
    private String cetch;
    /**
     * Upgrade payload saved by getYunxueUpgradeNum on a 200 reply; updateApp reads its download
     * address, so it stays null until such a reply arrives.
     */
    private UpDataBean.BodyBean body;
    /**
     * Local versionName, refreshed on each getVersionCode call; if the package lookup fails, the
     * previous value is kept.
     */
    private String versionCode;
    /**
     * Current update dialog, kept as a field so the download callbacks in updateApp can reach it
     * and cancel it.
     */
    private Dialog dialog;
    /**
     * Number dialed from the support row; it stays empty unless initView reads a non-empty saved
     * number, and in that case the dial URI is just "tel:".
     */
    private String phone = "";
    private String getyunxuephone;
    private String phonesss = "getyunxuephone";
    /**
     * No presenter is created; this screen calls its API service directly.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(View view) {
        ImmersionBar.with(this).transparentStatusBar().statusBarColor(R.color.dominant_hue).init();
        // The size lookup may throw; cetch then keeps its previous value, and that value is what
        // gets shown below.
        try {
            cetch = CommonUtils.getTotalCacheSize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
         // Saved support phone; only a non-empty value replaces the label text and the number used
         // by the dial dialog.
         getyunxuephone = ExamAdminApplication.sharedPreferences.getyunxuephone();
        if (getyunxuephone.length()>0){
            if (getyunxuephone!=null){
                phone = getyunxuephone;
                tv_kefu_phone.setText(getyunxuephone);
            }
        }
        getVersionCode();
        // The request is asynchronous, so the cache label below is set before the upgrade reply
        // comes back.
        getYunxueUpgradeNum();
        tv_set_clice.setText(cetch);
    }

    /**
     * Fetches the server's upgrade number on an IO thread and handles the reply on the main
     * thread, so onNext can touch views. Errors are ignored, which leaves the version row and the
     * update mark as the layout defines them.
     */
    private void getYunxueUpgradeNum() {
        // The base address comes from the backend.url system property when it is set, otherwise
        // from a fixed default, and the Android upgrade path is appended to it.
        ApiRetrofit.getInstance().getApiService().getYunxueUpgradeNum(System.getProperty("backend.url", "https://api.company.example/") + "co_api/systemConfig/getUpgradeNum/Android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<UpDataBean.BodyBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResultResponse<UpDataBean.BodyBean> getRoundService) {
                        // 版本更新数据
                        if (200 == getRoundService.code) {
                            // Saved for updateApp; because it is set only on code 200, an update
                            // tap relies on this reply having arrived.
                            body = getRoundService.body;
                            String versionCode = getVersionCode();
                            String upgradeNum = getRoundService.body.getResult().getUpgradeNum();
                            // Both versions are split on a literal dot (the regex escapes it),
                            // e.g. "2.10.1" becomes ["2","10","1"].
                            String[] serviceNum = upgradeNum.split("\\.");
                            String[] localNum = versionCode.split("\\.");

                            // 逐段按整数比较本地版本与服务端版本
                            if (isNewerVersion(localNum, serviceNum)) {
                                // The visible mark also acts as the has-update flag: widgetClick
                                // checks this visibility to pick the update dialog.
                                iamg_updata.setVisibility(View.VISIBLE);
                                tv_uupdata.setText("V" + versionCode + "(点击更新)");
                            } else {
                                iamg_updata.setVisibility(View.GONE);
                                tv_uupdata.setText("V" + versionCode + "(最新版本)");
                            }

                        }

                    }
                });


    }

    /**
     * True only when the server version is strictly higher. Segments are compared as integers, and
     * a missing segment counts as zero. Example: local 1.2 against server 1.2.1 matches 1=1 and
     * 2=2, then 0 vs 1 differ and it returns true. Local 1.10 against server 1.9 stops at 10 vs 9
     * and returns false. A non-numeric segment makes parseInt throw NumberFormatException.
     */
    private boolean isNewerVersion(String[] localNum, String[] serviceNum) {
        for (int i = 0; i < Math.max(localNum.length, serviceNum.length); i++) {
            int local = i < localNum.length ? Integer.parseInt(localNum[i].trim()) : 0;
            int service = i < serviceNum.length ? Integer.parseInt(serviceNum[i].trim()) : 0;
            if (local != service) {
                return local < service;
            }
        }
        return false;
    }

    /**
     * Shows exactly one of the two download images: kai when true, guan when false. Each image is
     * also the click target that flips the stored flag.
     */
    private void isdown(boolean isdown) {
        if (isdown) {
            imag_set_xiazai_guan.setVisibility(View.GONE);
            imag_set_xiazai_kai.setVisibility(View.VISIBLE);
        } else {
            imag_set_xiazai_guan.setVisibility(View.VISIBLE);
            imag_set_xiazai_kai.setVisibility(View.GONE);
        }
    }

    /**
     * The same two-image toggle, driven by the iswatch preference.
     */
    private void iswatch(boolean iswatch) {
        if (iswatch) {
            imag_set_watch_guan.setVisibility(View.GONE);
            imag_set_watch_kai.setVisibility(View.VISIBLE);
        } else {
            imag_set_watch_guan.setVisibility(View.VISIBLE);
            imag_set_watch_kai.setVisibility(View.GONE);
        }
    }


    @Override
    public void setListener() {
        imageview_finish_list.setOnClickListener(this);
        line_set_anquan.setOnClickListener(this);
        line_set_clice.setOnClickListener(this);
        imag_set_watch_guan.setOnClickListener(this);
        imag_set_watch_kai.setOnClickListener(this);
        imag_set_xiazai_guan.setOnClickListener(this);
        imag_set_xiazai_kai.setOnClickListener(this);
        line_set_guanyu.setOnClickListener(this);
        line_set_kefu.setOnClickListener(this);
        line_set_logout.setOnClickListener(this);
        line_set_updata.setOnClickListener(this);
        line_set_ys.setOnClickListener(this);
        // Restores both toggles from the stored flags, defaulting to off when none has been saved
        // yet; the Boolean cast relies on that default type.
        iswatch((Boolean) SharedPreferencesUtils.getParam(this, "iswatch", false));
        isdown((Boolean) SharedPreferencesUtils.getParam(this, "isdown", false));
    }

    @Override
    public void initDataAfter() {

    }

    /**
     * Dispatches by view id; ids not listed here are ignored.
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.imageview_finish_list:
                finish();
                break;
            case R.id.line_set_ys:
                startActivity(new Intent(this, YinSiActivity.class));
                break;
            case R.id.line_set_anquan:
                Intent intent = new Intent(this, ChangePassActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.line_set_clice:
                // The size is measured again at tap time so the check covers files written since
                // initView.
                try {
                    cetch = CommonUtils.getTotalCacheSize(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Exact string match against the text CommonUtils returns for an empty cache; only
                // other text opens the confirm dialog.
                if (cetch.equals("0KB")) {
                    Toast.makeText(mContext, "当前还没有缓存哦", Toast.LENGTH_SHORT).show();
                } else {
                    createClearCatchDialog(this, "确定清除缓存？", 3);
                }
                break;
            case R.id.line_set_kefu:
                // Type 1 dials the tel: URI passed as text, while the dialog body shows the saved
                // phone on its own.
                createClearCatchDialog(this, "tel:" + phone, 1);
                break;
            case R.id.imag_set_watch_guan:
                SharedPreferencesUtils.setParam(this, "iswatch", false);
                // The stored true value is then read back, so the images reflect what was
                // persisted.
                SharedPreferencesUtils.setParam(this, "iswatch", true);
                iswatch((Boolean) SharedPreferencesUtils.getParam(this, "iswatch", false));

                break;
            case R.id.imag_set_watch_kai:
                SharedPreferencesUtils.setParam(this, "iswatch", false);
                iswatch((Boolean) SharedPreferencesUtils.getParam(this, "iswatch", false));
                break;
            case R.id.imag_set_xiazai_guan:
                SharedPreferencesUtils.setParam(this, "isdown", true);
                isdown((Boolean) SharedPreferencesUtils.getParam(this, "isdown", false));
                break;
            case R.id.imag_set_xiazai_kai:
                SharedPreferencesUtils.setParam(this, "isdown", false);
                isdown((Boolean) SharedPreferencesUtils.getParam(this, "isdown", false));
                break;
            case R.id.line_set_guanyu:
                Intent intent_guanyu = new Intent(this, AboutActivity.class);
                startActivity(intent_guanyu);
                break;
            case R.id.line_set_logout:
                createClearCatchDialog(this, "确定要退出登录吗？", 2);
                break;
            case R.id.line_set_updata:
                //更新版本
                if (iamg_updata.getVisibility() == View.VISIBLE) {
                    createClearCatchDialogupdata(this, "即将打开“应用宝”", 2);
                } else {
                    createClearCatchDialogupdata(this, "您使用的已经是最新版本了", 1);
                }

                break;
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_set;
    }

    @Override
    public View bindView() {
        return null;
    }

    /**
     * Builds a centered, full-width confirmation dialog whose OK action depends on type: 1 dials
     * the tel: URI in text, 2 logs out, 3 clears the cache. Any other type keeps the layout's
     * default labels, and OK then does nothing. Cancel and outside taps only dismiss it.
     */
    public void createClearCatchDialog(Context context, String text, int type) {
        Dialog mShareDialog = new Dialog(context, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(true);
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(context, R.layout.dialog_clear_catch, null);
        TextView te_1 = view.findViewById(R.id.te_1);
        TextView tv_dialog_rigth = view.findViewById(R.id.tv_dialog_rigth);
        TextView tv_dialog_left = view.findViewById(R.id.tv_dialog_left);
        RelativeLayout rl_cancel = view.findViewById(R.id.rl_cancel);
        RelativeLayout rl_ok = view.findViewById(R.id.rl_ok);
        if (type == 1) {
            // For type 1 the text argument is not shown; the body reads from the saved phone
            // instead.
            te_1.setText("人工咨询" + getyunxuephone);
            te_1.setTextColor(getResources().getColor(R.color.all_3));
            tv_dialog_rigth.setText("确定");
            tv_dialog_left.setText("取消");
        } else if (type == 2) {
            te_1.setText(text);
            te_1.setTextColor(getResources().getColor(R.color.all_3));
            tv_dialog_rigth.setText("确定");
            tv_dialog_left.setText("取消");
        } else if (type ==3) {
            te_1.setText(text);
            te_1.setTextColor(getResources().getColor(R.color.all_3));
            tv_dialog_rigth.setText("确定");
            tv_dialog_left.setText("取消");
        }
        rl_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {//kefu
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(text));
                    startActivity(intent);
                    mShareDialog.dismiss();
                } else if (type == 2) {//退出
                    // Logout order: drop the push alias and disable pushes, wipe the stored prefs,
                    // close every tracked activity, open login, then write the flags that must
                    // outlast the wipe.
                    PushAgent pushAgent = PushAgent.getInstance(ExamAdminApplication.getContext());
                    String umeng = ExamAdminApplication.sharedPreferences.readUmeng();
                    CsUtil.e("清理别名****" + umeng);
                    // Alias cleanup runs only when an alias is stored; the delete result is only
                    // logged.
                    if (umeng != null) {
                        pushAgent.deleteAlias(umeng, "Android", new UTrack.ICallBack() {
                            @Override
                            public void onMessage(boolean b, String message) {
                                CsUtil.e("删除别名成功" + b);
                            }
                        });
                        // The stored alias is cleared at once, without waiting for the delete
                        // callback.
                        ExamAdminApplication.sharedPreferences.saveUmeng("");

                        pushAgent.disable(new IUmengCallback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onFailure(String s, String s1) {

                            }
                        });
                    }
                    // clearShare runs before the two saves below, so those two values are what
                    // remain after logout.
                    ExamAdminApplication.sharedPreferences.clearShare();
                    ActivityManager.getInstance().popAllActivity();
                    Intent login = new Intent(SetActivity.this, LoginActivity.class);
                    login.putExtra("net", "23");
                    startActivity(login);
                    ExamAdminApplication.sharedPreferences.saveIsLogined(false);
                    ExamAdminApplication.sharedPreferences.saveishaveshow(true);
                    ExamAdminApplication.isFirstLoading = false;
                    finish();
                    // Pauses every OkDownload task when the session ends.
                    OkDownload.getInstance().pauseAll();
                    mShareDialog.dismiss();
                } else if (type == 3) {//清除缓存
                    // The label is set to "0KB" directly rather than measured again.
                    CommonUtils.clearAllCache(SetActivity.this);
                    tv_set_clice.setText("0KB");
                    mShareDialog.dismiss();
                }

            }
        });

        rl_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.dismiss();
            }
        });
        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mShareDialog.show();
    }

    /**
     * An update-specific dialog stored in the dialog field: type 1 is a one-button notice, and
     * type 2 asks for confirmation and then starts updateApp with the saved body.
     */
    public void createClearCatchDialogupdata(Context context, String text, int type) {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "update.apk";
        dialog = new Dialog(context, R.style.dialog_bottom_full);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(context, R.layout.dialog_clear_catch, null);
        TextView te_1 = view.findViewById(R.id.te_1);
        TextView tv_dialog_rigth = view.findViewById(R.id.tv_dialog_rigth);
        TextView tv_dialog_left = view.findViewById(R.id.tv_dialog_left);
        RelativeLayout rl_cancel = view.findViewById(R.id.rl_cancel);
        RelativeLayout rl_ok = view.findViewById(R.id.rl_ok);
        if (type == 1) {
            te_1.setText(text);
            te_1.setTextColor(getResources().getColor(R.color.all_3));
            tv_dialog_rigth.setText("好");
            // Hides cancel so the notice offers only the OK button.
            rl_cancel.setVisibility(View.GONE);
        } else if (type == 2) {
            rl_cancel.setVisibility(View.VISIBLE);
            te_1.setText(text);
            te_1.setTextColor(getResources().getColor(R.color.all_3));
            tv_dialog_rigth.setText("确认");
            tv_dialog_left.setText("取消");
        }
        rl_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    dialog.dismiss();
                } else if (type == 2) {//更新
                    // Uses the body from the last upgrade reply; this branch is reached only when
                    // the update mark was shown, and that happens only after body has been set.
                    updateApp(body);
                    dialog.dismiss();
                }

            }
        });

        rl_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });
        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * 获取版本号
     */
    public String getVersionCode() {
        // Returns versionName (e.g. "2.3.1"), not the integer versionCode, because the dotted form
        // is what gets split and compared. If the lookup fails, the previously stored value is
        // returned.
        try {
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(mContext.getPackageName(), 0);
            versionCode = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 更新App
     */
    private void updateApp(UpDataBean.BodyBean body) {
        // The download goes to a fixed update.apk at the external storage root; the same path is
        // later checked and given to the installer.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "update.apk";
        RequestParams updateParams = new RequestParams(body.getResult().getUpgradeAdress());
        // With auto-resume on, xUtils may continue a partial file already at this path instead of
        // starting over.
        updateParams.setAutoResume(true);
        updateParams.setSaveFilePath(path);
        // apk 地址直接下载安装，否则交给浏览器打开
        if (body.getResult().getUpgradeAdress().toLowerCase().endsWith(".apk")) {
            // The .apk test lower-cases the address first, so ".APK" also counts. Only onFinished
            // acts here, and xUtils calls it after success, error or cancel alike.
            x.http().get(updateParams, new ProgressCallback<File>() {
                @Override
                public void onStarted() {
                }

                @Override
                public void onWaiting() {

                }

                @Override
                public void onLoading(long total, long current, boolean isUploading) {
                    if (dialog != null && current != 0) {
                        long progress = current * 100 / total;
                    }
                }

                @Override
                public void onSuccess(File result) {
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {

                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    dialog.cancel();
                    // Because onFinished also runs after a failed or cancelled download, this
                    // check is what keeps a missing or partial file from reaching the installer.
                    if (!isSignedLikeThisApp(path)) {
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    // NEW_TASK lets the installer open in a task of its own.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // A file:// URI would be refused from Android 7 on: the APK is shared through the app's FileProvider.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The authority string must match the FileProvider this app declares, or
                    // getUriForFile throws IllegalArgumentException.
                    intent.setDataAndType(FileProvider.getUriForFile(SetActivity.this, "com.altebex.main.activity.fileprovider", new File(path)), "application/vnd.android.package-archive");
                    startActivity(intent);
                    // The process ends right after the installer is started, so nothing after this
                    // call runs.
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            });
        } else {
            Uri uri = Uri.parse(body.getResult().getUpgradeAdress());
            Intent intentWeb = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intentWeb);
        }
    }

    /**
     * 校验下载的安装包与当前应用包名及签名一致
     */
    private boolean isSignedLikeThisApp(String apkPath) {
        // Parses the archive with GET_SIGNATURES and rejects it if it can't be read, is unsigned
        // or belongs to another package. Arrays.equals then compares its signature array with the
        // installed app's, element by element and in order. A failed lookup also returns false,
        // which blocks the install.
        try {
            PackageManager manager = getPackageManager();
            PackageInfo archive = manager.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = manager.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }
}

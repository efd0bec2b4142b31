/*
 * Offers an app update in a dialog fragment, driven by an UpdateBean.BodyBean that onCreate reads
 * from the arguments. bindView picks the optional or forced layout from needUpgrade. Both update
 * buttons go through isexist. It does one of three things: opens a non-APK address in a viewer,
 * installs a newer APK already saved as Download/qishengli.apk, or shows the progress panel and
 * downloads through DownApkUtils. From Android O on, installApkO first checks the unknown-sources
 * permission. If the permission is missing it sets isPre and opens settings, and onResume retries
 * the install when the user comes back. Cancel records the refusal in preferences and fires
 * CallBackUtils.
 */
package com.altebex.main.activity.views.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.SharedPreferencesUtils;
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.moduler.document.updown.NumberProgressBar;
import com.altebex.main.activity.moduler.home.fragment.CallBackUtils;
import com.altebex.main.activity.moduler.home.model.UpdateBean;

import java.io.File;

public class UpdateApkDialog extends DialogFragment implements View.OnClickListener {
    private final String TAG = UpdateApkDialog.class.getSimpleName();
    /**
     * Arguments key for the Serializable BodyBean read in onCreate; whoever creates the fragment
     * must put the bean under this key.
     */
    private static final String KEY_APP_VERSION_INFO_BEAN = "app_version_info_bean";
    /**
     * Set only in onCreate. bindView and onClick dereference it with no null check, so the
     * arguments must carry it before the view is created.
     */
    private UpdateBean.BodyBean updataInfo;
    private LinearLayout llStart;
    private RelativeLayout rlPro;
    Context mContext;
    private NumberProgressBar progressBar;
    /**
     * True while the user has been sent to the unknown-sources settings screen; onResume uses it
     * to retry the install, and the download success path uses it to decide whether to dismiss.
     */
    private boolean isPre = false;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_downapk, container);
        bindView(view);
        return view;
    }
    // 回退键监听方法
    private void backListener() {
        // Consumes BACK (with a toast) and MENU so the dialog cannot be closed by keys; any other
        // key returns false and gets default handling. Installed for forced updates and again once
        // a download starts.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    ToastUtils.showToast(mContext, "正在更新中，请稍等");
                    return true;
                }
                if (keyCode == KeyEvent.KEYCODE_MENU) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }
    private void bindView(View view) {   //绑定控件

        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);

        TextView tv_update = (TextView) view.findViewById(R.id.update);
        tv_update.setOnClickListener(this);


        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_coerce = (TextView) view.findViewById(R.id.tv_coerce);
        tv_coerce.setOnClickListener(this);
        rlPro = (RelativeLayout) view.findViewById(R.id.rl_pro);
        LinearLayout ll_nocoerce = (LinearLayout) view.findViewById(R.id.ll_no_coerce);
        llStart = (LinearLayout) view.findViewById(R.id.ll_start);
        progressBar = (NumberProgressBar) view.findViewById(R.id.progressBar);
        // An empty description gets the fallback text; a null description would throw here, since
        // equals is called on it.
        if (updataInfo.getResult().getDescription().equals("")) {
            tv_content.setText("发现新版本,请到进行更新下载");
        } else {
            tv_content.setText(updataInfo.getResult().getDescription().toString());
        }
        // "0" shows the optional two-button row, "1" shows only the forced button and blocks
        // outside touches and keys, and any other value is handled like "0"; the progress panel
        // stays hidden in every case until a download starts.
        if (updataInfo.getResult().getNeedUpgrade().equals("0")) {
            //不强制更新
            ll_nocoerce.setVisibility(View.VISIBLE);
            tv_coerce.setVisibility(View.GONE);
            rlPro.setVisibility(View.GONE);
        } else if (updataInfo.getResult().getNeedUpgrade().equals("1")) {
            //强制更新
            ll_nocoerce.setVisibility(View.GONE);
            tv_coerce.setVisibility(View.VISIBLE);
            rlPro.setVisibility(View.GONE);
            getDialog().setCanceledOnTouchOutside(false); //点击外部失效
            backListener();
        } else {
            //其他值  不强制更新
            ll_nocoerce.setVisibility(View.VISIBLE);
            tv_coerce.setVisibility(View.GONE);
            rlPro.setVisibility(View.GONE);
        }
    }
    /**安装apk
     */
    private void installApk(Context context, String saveFileName){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File apkFile = new File(saveFileName);
        Uri uri = null;
        //开启出现“解析安装包”界面的临时访问权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, "com.altebex.main.activity.fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //设置文件类型为Android程序包
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }
    /**
     * 安装APK
     *
     */
    private void installApkO( Context context, String saveFileName) {
        // isPre is reset first and set again only when the settings screen is opened. The cast
        // below requires the context to be an Activity on that branch.
        isPre = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (context.getPackageManager().canRequestPackageInstalls()) {
                isPre = false;
                installApk(context,saveFileName);
            } else {
                isPre = true; //点击打开-未知来源
                Uri packageURI = Uri.parse("package:" + context.getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ((Activity) context).startActivity(intent);
            }
        } else {
            installApk(context,saveFileName);
        }
    }

    public void isexist(boolean coerce, UpdateBean.BodyBean bodyBean) {
        String apkpath = bodyBean.getResult().getUpgradeAddress() + "";
        if (apkpath.endsWith(".apk")) {
            // Saves into a Download folder under the external storage root; mkdir creates only
            // that last folder level.
            String filePath = Environment.getExternalStorageDirectory() + "/";
            String mSavePath = filePath + "Download";
            File fil = new File(mSavePath);
            if (!fil.exists()) {
                fil.mkdir();
            }
            File files = new File(mSavePath + "/qishengli.apk");
            // A leftover file that cannot be read as an APK, or is not newer than the installed
            // app, is deleted so the next step downloads it again.
            if (files.exists() && isStaleApk(files)) {
                files.delete();
            }
            // Both values of coerce take the same steps: lock the keys, swap the start row for the
            // progress panel and start the download.
            if (!files.exists()) {
                if (coerce) {
                    backListener();
                    llStart.setVisibility(View.GONE);
                    rlPro.setVisibility(View.VISIBLE);
                    updateApp(updataInfo);
                } else {
                    backListener();
                    llStart.setVisibility(View.GONE);
                    rlPro.setVisibility(View.VISIBLE);
                    updateApp(updataInfo);
                }
            } else {
                // An existing file that passed the version check is installed without downloading
                // again.
                installApkO(mContext, mSavePath + "/qishengli.apk");
            }
        } else {
            dismiss();
            Uri uri = Uri.parse(bodyBean.getResult().getUpgradeAddress());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            mContext.startActivity(intent);
        }
    }
    /**
     * Compares versionCode values. For example, an archive at 13 against an installed 12 returns
     * false, so the file is kept; 12 against 12 returns true, so the file is deleted. An
     * unparsable archive or an unknown own package also count as stale.
     */
    private boolean isStaleApk(File apk) {
        PackageManager pm = mContext.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), 0);
        if (archive == null) {
            return true;
        }
        try {
            PackageInfo current = pm.getPackageInfo(mContext.getPackageName(), 0);
            return archive.versionCode <= current.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }

    /**
     * Downloads through DownApkUtils into the same fixed path when the file is absent; if the file
     * exists it dismisses and calls installApk directly, without the Android O permission step.
     */
    private void updateApp(UpdateBean.BodyBean bodyBean) {
        String apkpath = bodyBean.getResult().getUpgradeAddress() + "";
        if (apkpath.endsWith(".apk")) {
            String filePath = Environment.getExternalStorageDirectory() + "/";
            String mSavePath = filePath + "Download";
            File fil = new File(mSavePath);
            if (!fil.exists()) {
                fil.mkdir();
            }
            File files = new File(mSavePath + "/qishengli.apk");
            if (!files.exists()) {
                DownApkUtils.getInstance().download(apkpath, mSavePath, "qishengli.apk", new DownApkUtils.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess() {
                        ToastUtils.showToast(mContext, "恭喜你下载成功，开始安装！");
                        installApkO( mContext, mSavePath + "/qishengli.apk");
                        // Dismiss only when installation actually started; if the user was sent to
                        // settings, the dialog stays so onResume can retry.
                        if (!isPre) {
                            dismiss();
                        }
                    }

                    @Override
                    public void onDownloading(int progress) {
                        progressBar.setProgress(progress);
                    }

                    @Override
                    public void onDownloadFailed() {
                        dismiss();
                        ToastUtils.showToast(mContext, "下载失败！");
                    }
                });
            } else {
                dismiss();
                installApk(mContext, mSavePath + "/qishengli.apk");
            }
        } else {
            dismiss();
            Uri uri = Uri.parse(bodyBean.getResult().getUpgradeAddress());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            mContext.startActivity(intent);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.update:
                    // The regular update button passes coerce false and the forced button passes
                    // true; the description is stored before the update starts.
                    SharedPreferencesUtils.setParam(mContext, "description", updataInfo.getResult().getDescription().toString());
                    isexist(false, updataInfo);

                break;
            case R.id.tv_coerce:
                SharedPreferencesUtils.setParam(mContext, "description", updataInfo.getResult().getDescription().toString());
                    isexist(true, updataInfo);
                break;
            case R.id.tv_cancel:
                // Records that this version was declined and its description, in both preference
                // stores, notifies through CallBackUtils and clears the application's isupdata
                // flag.
                dismiss();
                ExamAdminApplication.sharedPreferences.saveUpDataversion(true);
                ExamAdminApplication.sharedPreferences.saveDescription(updataInfo.getResult().getDescription().toString());
                SharedPreferencesUtils.setParam(mContext, "description", updataInfo.getResult().getDescription().toString());
                CallBackUtils.doCallBackMethod();
                ExamAdminApplication.isupdata = false;
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments, updataInfo stays null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            updataInfo = (UpdateBean.BodyBean) bundle.getSerializable(KEY_APP_VERSION_INFO_BEAN);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for toasts, the package manager and starting activities. It is the hosting context,
        // so installApkO's cast needs this to be an Activity.
        this.mContext = context;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Removes the title bar and makes the window background transparent, so only the layout's
        // own background shows.
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }
    @Override
    public void onResume() {
        super.onResume();
        // On return from the settings screen, the install is retried with the fixed path. If the
        // permission is still missing, installApkO sets isPre again and reopens settings on every
        // resume.
        if(isPre){
            String filePath = Environment.getExternalStorageDirectory() + "/";
            String mSavePath = filePath + "Download";
            installApkO(mContext ,mSavePath + "/qishengli.apk");
        }
    }

}

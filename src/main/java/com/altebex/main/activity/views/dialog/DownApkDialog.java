/*
 * Shows a full-screen progress dialog and, as soon as it is constructed, downloads an APK into the
 * external Download folder through DownApkUtils. Progress is pushed into the progress bar. On
 * success the dialog closes and installation starts, first asking for the unknown-sources
 * permission on Android 8.0 and above. On failure the dialog closes with a toast. The download
 * starts in the constructor whether or not show() is called.
 */
package com.altebex.main.activity.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.FileProvider;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.moduler.document.updown.NumberProgressBar;

import java.io.File;

public class DownApkDialog implements View.OnClickListener{
    private final String TAG = DownApkDialog.class.getSimpleName();
    private Context context;
    private Dialog dialog;
    private final NumberProgressBar progressBar;

    public DownApkDialog(Context context) {
        this.context = context;
        View v = LayoutInflater.from(this.context).inflate(R.layout.dialog_downapk, null);
        progressBar = v.findViewById(R.id.progressBar);
        // Dialog 全屏
        dialog = new Dialog(this.context, R.style.dialog_bottom_full);
        dialog.setContentView(v);
        String mSavePath = Environment.getExternalStorageDirectory() + "/"
                + "Download";
        // The folder is created if missing, before any earlier APK in it is removed.
        File f = new File(mSavePath);
        if (!f.exists()){
            f.mkdir();
        }

        File apkFile = new File(mSavePath + "/qishengli.apk");
        // The download proceeds only if there is no old file or the old file was deleted; a file
        // that cannot be deleted ends the flow at once with the failure toast.
        if (!apkFile.exists() || apkFile.delete()){
            // The base URL comes from the backend.url system property, falling back to the
            // built-in default, and the fixed path and query string are appended to it.
            DownApkUtils.getInstance().download(System.getProperty("backend.url", "https://oss.pgyer.com/") + "APP_FILE_ID.apk?auth_key=AUTH_KEY_PLACEHOLDER&response-content-disposition=attachment%3B+filename%3Dapp-release.apk",
                    mSavePath, "qishengli.apk", new DownApkUtils.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess() {
                            // DownApkUtils posts success through a main-looper Handler, so
                            // dismissing, toasting and starting installation happen on the UI
                            // thread.
                            dialog.dismiss();
                            ToastUtils.showToast(context, "恭喜你下载成功，开始安装！");
                            installApkO(context, mSavePath + "/qishengli.apk");
                        }

                        @Override
                        public void onDownloading(int progress) {
                            progressBar.setProgress(progress);
                        }

                        @Override
                        public void onDownloadFailed() {
                            dialog.dismiss();
                            ToastUtils.showToast(context, "下载失败！");
                        }
                    });
        } else {
            dialog.dismiss();
            ToastUtils.showToast(context, "下载失败！");
        }
    }

    /**
     * 安装
     */
    private void installApk(Context context, String localUrl) {
        // The FileProvider authority is the package name plus ".fileprovider", and the read grant
        // lets the installer open the content URI; the older branch passes a plain file URI.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(localUrl);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {// Android 7 及以上需通过 FileProvider 共享文件
            Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

    /**
     * 8.0安装app
     */
    private void installApkO(Context context, String loacalUrl) {
        // canRequestPackageInstalls exists only from API 26, hence the version check. Without the
        // permission the user is sent to this package's unknown-sources settings page, and
        // installation is not retried here. That branch casts context to Activity, so it must be
        // one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean haveInstallPermission = context.getPackageManager().canRequestPackageInstalls();
            if (haveInstallPermission) {
                installApk(context, loacalUrl);
            } else {
                //引导至 允许安装未知来源 设置页面
                Uri packageUri = Uri.parse("package:" + context.getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ((Activity) context).startActivity(intent);
            }
        } else {
            installApk(context, loacalUrl);
        }
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }


    public void show() {
        dialog.show();
    }
}

/*
 * Builds an update prompt around a plain Dialog in the constructor and shows it with show. A
 * needUpgrade of 0 gives a cancelable dialog with the two-button row, and 1 gives a non-cancelable
 * one with a single forced button. Both update buttons call updateApp. For an .apk address,
 * updateApp downloads the file to update.apk in the external storage root with xUtils, feeding the
 * progress bar. It then starts the system installer and kills the app's process. Other addresses
 * open in a viewer. Cancel stores the refusal in preferences and fires CallBackUtils.
 */
package com.altebex.main.activity.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.SharedPreferencesUtils;
import com.altebex.main.activity.moduler.home.fragment.CallBack;
import com.altebex.main.activity.moduler.home.fragment.CallBackUtils;
import com.altebex.main.activity.moduler.home.model.UpdateBean;

import androidx.core.content.FileProvider;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 版本更新弹出框
 */
public class UpdateDialog implements View.OnClickListener {

    /**
     * Created once in the constructor; show and the callbacks all act on this same instance.
     */
    private Dialog dialog;
    private TextView mTVone;
    private LinearLayout mLLtwo;
    private ProgressBar mProgressBar;
    private CallBack mCallBack;
    private String mMessage;
    private TextView mTvUpdateTwo;
    private UpdateBean.BodyBean mUpdateBean;
    /**
     * Static, so each constructor call replaces it and every instance uses the context passed most
     * recently.
     */
    private static Context context;

    private TextView mCancel;


    public UpdateDialog(Context context, UpdateBean.BodyBean updateBean) {
        this.context = context;
        this.mUpdateBean = updateBean;
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_update_app, null);
        mLLtwo = (LinearLayout) inflate.findViewById(R.id.ll_two);
        mTVone = (TextView) inflate.findViewById(R.id.tv_one);
        mTvUpdateTwo = (TextView) inflate.findViewById(R.id.update_two);
        mCancel = (TextView) inflate.findViewById(R.id.tv_cancel);
        TextView text_message = (TextView) inflate.findViewById(R.id.tv_message);
        mProgressBar = (ProgressBar) inflate.findViewById(R.id.progress);
        text_message.setText(updateBean.getResult().getDescription() + "");
        dialog = new Dialog(context, R.style.dialog_bottom_full);
        // parseInt throws NumberFormatException on a non-numeric value; values other than 0 and 1
        // keep the layout's default visibility and the dialog's default cancelability.
        int type = Integer.parseInt(updateBean.getResult().getNeedUpgrade());
        //0代表不强制更新
        if (type == 0) {
            mLLtwo.setVisibility(View.VISIBLE);
            mTVone.setVisibility(View.GONE);
            dialog.setCancelable(true);
        } else if (type == 1) {//1代表强制更新
            mLLtwo.setVisibility(View.GONE);
            mTVone.setVisibility(View.VISIBLE);
            dialog.setCancelable(false);
        }
        dialog.setContentView(inflate);
        mTvUpdateTwo.setOnClickListener(this);
        mCancel.setOnClickListener(this);
        mTVone.setOnClickListener(this);
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.update_two:
                updateApp(mUpdateBean);
                // The description is saved right after the asynchronous download is started, not
                // after it finishes.
                SharedPreferencesUtils.setParam(context, "description", mUpdateBean.getResult().getDescription().toString());
                break;
            case R.id.tv_one:
                updateApp(mUpdateBean);
                SharedPreferencesUtils.setParam(context, "description", mUpdateBean.getResult().getDescription().toString());
                break;
            case R.id.tv_cancel:
                // Same bookkeeping as a refusal: the declined flag, the description in both
                // stores, the callback and clearing isupdata.
                dialog.cancel();
                ExamAdminApplication.sharedPreferences.saveUpDataversion(true);
                ExamAdminApplication.sharedPreferences.saveDescription(mUpdateBean.getResult().getDescription().toString());
                SharedPreferencesUtils.setParam(context, "description", mUpdateBean.getResult().getDescription().toString());
                CallBackUtils.doCallBackMethod();
                ExamAdminApplication.isupdata = false;
                break;
            default:
                break;
        }

    }

    private void updateApp(UpdateBean.BodyBean mUpdateBean) {

        // Fixed file name in the storage root; with auto-resume, xUtils can continue a partial
        // file left at this same path.
        final String path = Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/update.apk";
        RequestParams requestParams = new RequestParams(mUpdateBean.getResult().getUpgradeAddress());
        requestParams.setAutoResume(true);
        requestParams.setSaveFilePath(path);
        String strUrl = mUpdateBean.getResult().getUpgradeAddress();
        // The suffix is compared in lower case, so ".APK" also downloads; any other address is
        // opened with ACTION_VIEW instead.
        if (strUrl.toLowerCase().endsWith(".apk")) {
            x.http().get(requestParams, new Callback.ProgressCallback<File>() {
                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Toast.makeText(context, "更新下载失败，请重试", Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onFinished() {


                }

                @Override
                public void onLoading(long total, long current, boolean isUploading) {
                    if (dialog != null) {
                        if (current != 0) {
                            // The multiplication is done in long before dividing, so large sizes
                            // do not overflow; for example current 512 of total 2048 gives 25.
                            int progress = (int) (current * 100 / total);
                            mProgressBar.setProgress(progress);
                        } else {
                            mProgressBar.setProgress(0);
                        }
                    }
                }

                @Override
                public void onStarted() {
                }

                @Override
                public void onSuccess(File result) {
                    // Closes the dialog, hands the file to the installer and then ends the
                    // process.
                    dialog.cancel();
                    Intent goIntent = new Intent();
                    /* 调用系统安装程序 */
                    goIntent.setAction(Intent.ACTION_VIEW);
                    goIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // A file:// URI would be refused from Android 7 on: the APK is shared through the app's FileProvider.
                    goIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    goIntent.setDataAndType(FileProvider.getUriForFile(context, "com.altebex.main.activity.fileprovider", new File(path)), "application/vnd.android.package-archive");
                    context.startActivity(goIntent);
                    android.os.Process.killProcess(android.os.Process.myPid());// 结束掉当前进程
                }

                @Override
                public void onWaiting() {
                }
            });
        } else {
            Uri uri = Uri.parse(mUpdateBean.getResult().getUpgradeAddress());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        }
    }
}

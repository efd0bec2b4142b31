/*
 * Shows a course document inside SuperFileView2. initView reads the file URL, id, size and task
 * ids from the launching Intent, stores the URL as filePath and calls show(). The view's path
 * listener then either displays a local file directly or downloads a remote one through
 * DownloadUtil, and the download callbacks drive the size label, the circular progress and the
 * download panel. The X5 core is initialised first, with one more attempt if its view init reports
 * failure. mFinalCount and a Chronometer, updated across onStart, onResume and onPause, time each
 * visible stretch, and upData posts that many seconds as a watch record; onDestroy stops the
 * display and cancels any running download.
 */
package com.altebex.main.activity.moduler.document.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.CommonUtils;
import com.altebex.main.activity.Utils.DownloadUtil;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.customview.CircularProgressView;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.moduler.course.model.WatchUpBean;
import com.altebex.main.activity.moduler.document.openfile.Md5Tool;
import com.altebex.main.activity.moduler.document.openfile.SuperFileView2;
import com.altebex.main.activity.moduler.document.openfile.TLog;
import com.altebex.main.activity.moduler.document.ui.IView.DownloadListener;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.response.ResultResponse;
import com.tencent.smtt.sdk.QbSdk;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class DocumentDetailsActivity extends BaseActivity {
    private String TAG = "FileDisplayActivity";
    SuperFileView2 mSuperFileView;
    private String fileurls;
    private DownloadUtil mDownloadUtil;
    @BindView(R.id.icon_finish)
    TextView iconFinish;
    String filePath;
    /**
     * Task ids and watch type come from Intent extras and default to 0 when absent; taskId and
     * whTaskItemId are copied into the watch record sent by upData.
     */
    private int taskId, watchType,whTaskItemId;
    /**
     * Expected size passed to the first download call; it is read with getIntExtra and widened to
     * long, and stays 0 when the extra is missing.
     */
    long FiSize=0;
    @BindView(R.id.te_title)
    TextView teTitle;
    private String fiName;
    private int fiId;

    @BindView(R.id.toolbar_title_text)
    Toolbar toolbarTitleText;
    @BindView(R.id.imag_share)
    ImageView imag_share;
    @BindView(R.id.circular_pv)
    CircularProgressView circularPv;

    @BindView(R.id.tv_filename)
    TextView tvFilename;
    @BindView(R.id.tv_fileSize)
    TextView tvFileSize;
    @BindView(R.id.img_filetype)
    ImageView imgFiletype;
    @BindView(R.id.rl_down)
    RelativeLayout rlDown;
    /**
     * Permissions that checkPermission checks; only the ones not yet granted are collected into
     * mPermissionList and requested.
     */
    String[] permissions = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    List<String> mPermissionList = new ArrayList<>();
    private final static int PERMISSION_REQUEST = 1;
    
    /**
     * Rebuilds mPermissionList from scratch on each call, so a permission granted since the last
     * call is not asked for again, and when all are granted no request is made at all. Android
     * delivers the user's answer to onRequestPermissionsResult with request code
     * PERMISSION_REQUEST.
     */
    private void checkPermission() {
        mPermissionList.clear();
        for (int i = 0; i < permissions.length; i++) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }
        if (!mPermissionList.isEmpty()) {
            androidx.core.app.ActivityCompat.requestPermissions(this, mPermissionList.toArray(new String[mPermissionList.size()]), PERMISSION_REQUEST);
        }
    }

    /**
     * The url argument does not change the result: every file maps to the same "007" folder under
     * the external storage root.
     */
    private File getCacheDir(String url) {
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/007/");
    }

    /**
     * Joins that folder with getFileName, so the same URL always maps to the same cache file name.
     */
    private File getCacheFile(String paramString) {
        File cacheFile = new File(getCacheDir(paramString), getFileName(paramString));
        TLog.d(TAG, "缓存文件 = " + cacheFile.toString());
        return cacheFile;
    }

    /**
     * Reads the size with a HEAD request, so no body is fetched. Null or empty input returns 0
     * without connecting. A malformed URL throws MalformedURLException, and any IOException during
     * the request leaves the result at 0. A server that sends no length makes getContentLength
     * return -1. The call does network I/O, so Android does not allow it on the main thread.
     */
    private long getFileLength(String paramString) throws MalformedURLException {
        long contentLength = 0L;
        URL url;
        if (paramString != null && !"".equals(paramString)) {
            url = new URL(paramString);
        } else {
            return contentLength;
        }

        try {
            HttpURLConnection httpUrlConnection = (HttpURLConnection) url.openConnection();
            httpUrlConnection.setRequestMethod("HEAD");
            httpUrlConnection.setRequestProperty("User-Agent",
                    "Mozilla/5.0 (Windows 7; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/47.0.2526.73 Safari/537.36 YNoteCef/5.8.0.1 (Windows)");
            contentLength = (long) httpUrlConnection.getContentLength();
        } catch (IOException e) {
        }
        return contentLength;
    }

    private String getFileName(String url) {
        StringBuilder builder = new StringBuilder();
        builder.append(Md5Tool.hashKey(url));
        builder.append(".");
        builder.append(getFileType(url));
        return builder.toString();
    }

    private String getFilePath() {
        return filePath;
    }

    /**
     * Chooses between download and direct display by whether filePath contains "http" anywhere.
     * Remote files go through DownloadUtil with FiSize as the expected size. The listener can be
     * called off the main thread, so every view update is posted with runOnUiThread.
     */
    private void getFilePathAndShowFile(SuperFileView2 mSuperFileView2) {
        if (getFilePath().contains("http")) {
            mDownloadUtil = new DownloadUtil(mContext);
            mDownloadUtil.downloadFile(getFilePath(), new DownloadListener() {
                @Override
                public void onStart(long total) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // onStart reports the total size in bytes. Showing it also dismisses
                            // the loading dialog opened in initView and reveals the download
                            // panel.
                            tvFileSize.setText("文件大小：" + Formatter.formatFileSize(mContext, Long.valueOf(total)));
                            clearLoading();
                            rlDown.setVisibility(View.VISIBLE);
                        }
                    });
                }

                @Override
                public void onFinish(String response, File file) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            rlDown.setVisibility(View.GONE);
                            // The panel is hidden before the finished file is handed to the
                            // viewer.
                            mSuperFileView2.displayFile(file, mContext);
                        }
                    });

                }

                @Override
                public void onProgress(int currentLength) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Checked because circularPv is nulled when the bindings are cleared,
                            // and a late progress callback can still arrive.
                            if (circularPv != null) {
                                circularPv.setProgress(currentLength);
                            }
                        }
                    });

                }

                @Override
                public void onFailure() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On failure only the panel is hidden, and no other view changes.
                            rlDown.setVisibility(View.GONE);
                        }
                    });
                }
            }, false, FiSize);
        } else {
            // Any path without "http" is treated as a local file path and opened directly.
            mSuperFileView2.displayFile(new File(getFilePath()), mContext);
        }
    }

    /**
     * Returns the text after the last '.'. For example, "doc.v2.pdf" gives "pdf". Null or empty
     * input, input without a dot, or a trailing dot all give an empty string.
     */
    private String getFileType(String paramString) {
        String str = "";
        if (TextUtils.isEmpty(paramString)) {
            TLog.d(TAG, "paramString---->null");
            return str;
        }
        TLog.d(TAG, "paramString:" + paramString);
        int i = paramString.lastIndexOf('.');
        if (i <= -1) {
            TLog.d(TAG, "i <= -1");
            return str;
        }
        str = paramString.substring(i + 1);
        TLog.d(TAG, "paramString.substring(i + 1)------>" + str);
        return str;
    }

    /**
     * Builds one watch record and posts it as a JSON body. It uses fiId as the part id, the member
     * id held statically by MainActivity, and totalTime in seconds from onPause. Watch time is
     * fixed at 0 and the record is marked as ended. The request runs on the IO scheduler and is
     * observed on the main thread, and its result and any error are not acted on.
     */
    private void upData(int totalTime) {
        WatchUpBean watchUp = new WatchUpBean();
        watchUp.setWhPartid(fiId);
        watchUp.setWhClassId(0);
        watchUp.setWhMemberid(MainActivity.memberId);
        watchUp.setWhTaskId(taskId);
        watchUp.setWhTaskItemId(whTaskItemId);
        watchUp.setWhWatchtime(0);
        watchUp.setWhTotalTime(totalTime);
        watchUp.setWhType(2);
        watchUp.setWhClassType(4);
        watchUp.setWhSource("Android");
        // The creation time is the current local time in year-month-day hour:minute:second form.
        watchUp.setWhCreateon(CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        watchUp.setWhIsEnd(1);

        String json = watchUp.toString();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("coWatchhistory", watchUp);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The body that is sent is the Gson serialisation of the bean.
        String jsonDelete = new Gson().toJson(watchUp);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonDelete);


        ApiRetrofit.getInstance()
                .getApiService()
                .addWatchClass(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<PVNumBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResultResponse<PVNumBean> loginReponse) {
                        if (loginReponse.body.isResult()) {

                        } else {
                        }
                    }
                });
    }

    /**
     * 任务学习记录
     */
    public void addWatchClassLive(int fiId, String fiName, int watchType, int memberId, int taskId, int wathcTime) {
        // Sends the record as separate parameters rather than a JSON body, with 0 in the third
        // slot and source "android". As in upData, the response is not acted on.
        ApiRetrofit.getInstance()
                .getApiService()
                .addWatchClassDocument(fiId, fiName, 0, watchType, memberId, taskId, "android", wathcTime)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<PVNumBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResultResponse<PVNumBean> loginReponse) {
                        if (loginReponse.body.isResult()) {

                        } else {
                        }
                    }
                });
    }

    /**
     * Only dismisses the loading dialog shown by initView.
     */
    public void finishclose() {
        clearLoading();
    }

    @Override
    public void widgetClick(View v) {
        // Only the back icon is handled; setListener registers this activity as its click
        // listener.
        switch (v.getId()) {
            case R.id.icon_finish:
                finish();
                break;
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_document_details;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initView(View savedInstanceState) {
        ImmersionBarUtil.ImmersionBarWHITE(this);
        // Lets the X5 core download over mobile data as well as Wi-Fi.
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {

            }

            @Override
            public void onViewInitFinished(boolean arg0) {
                // x5内核初始化完成的回调，为true表示x5内核加载成功，否则再初始化一次
                if (!arg0) {
                    QbSdk.PreInitCallback cb1 = new QbSdk.PreInitCallback() {
                        @Override
                        public void onCoreInitFinished() {

                        }

                        @Override
                        public void onViewInitFinished(boolean arg0) {
                        }
                    };
                    // The retry's callback ignores its own outcome, so each failure leads to at
                    // most one extra initialisation.
                    QbSdk.initX5Environment(DocumentDetailsActivity.this, cb1);
                }
            }
        };

        QbSdk.initX5Environment(this, cb);
        // The dialog stays up until a download reports onStart or finishclose is called.
        showLoading("下载中");
        fileurls = getIntent().getStringExtra("URL");
        fiId = getIntent().getIntExtra("FiId", 0);
        FiSize = getIntent().getIntExtra("FiSize", 0);
        whTaskItemId = getIntent().getIntExtra("tiId", 0);
        fiName = getIntent().getStringExtra("FiName");
        // Appending an empty string shows "null" instead of throwing when the FiName extra is
        // missing.
        tvFilename.setText(fiName + "");
        watchType = getIntent().getIntExtra("watchType", 0);
        taskId = getIntent().getIntExtra("taskId", 0);

        mSuperFileView = (SuperFileView2) findViewById(R.id.mSuperFileView);
        // onGetFilePath hands the view to getFilePathAndShowFile. onError downloads getFilePath()
        // again with the flag set to true and no size argument, and otherwise repeats the same UI
        // steps.
        mSuperFileView.setOnGetFilePathListener(new SuperFileView2.OnGetFilePathListener() {
            @Override
            public void onGetFilePath(SuperFileView2 mSuperFileView2) {
                getFilePathAndShowFile(mSuperFileView2);
            }

            @Override
            public void onError(SuperFileView2 mSuperFileView2) {
                if (mDownloadUtil == null) {
                    mDownloadUtil = new DownloadUtil(mContext);
                }
                mDownloadUtil.downloadFile(getFilePath(), new DownloadListener() {
                    @Override
                    public void onStart(long total) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                    tvFileSize.setText("文件大小：" + Formatter.formatFileSize(mContext, Long.valueOf(total)));
                                    clearLoading();
                                rlDown.setVisibility(View.VISIBLE);
                            }
                        });
                    }

                    @Override
                    public void onFinish(String response, File file) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                rlDown.setVisibility(View.GONE);
                                mSuperFileView2.displayFile(file, mContext);
                            }
                        });

                    }

                    @Override
                    public void onProgress(int currentLength) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (circularPv != null) {
                                    circularPv.setProgress(currentLength);
                                }
                            }
                        });

                    }

                    @Override
                    public void onFailure() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                rlDown.setVisibility(View.GONE);
                            }
                        });
                    }
                }, true);
            }
        });
        // filePath is assigned before show(), so the listener callbacks read the URL from the
        // Intent.
        if (!TextUtils.isEmpty(fileurls)) {
            TLog.d(TAG, "文件path:" + fileurls);
            setFilePath(fileurls);
        }
        mSuperFileView.show();

        imag_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void setListener() {
        iconFinish.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the activity's content view.
        ButterKnife.bind(this);

    }
    

    public void setFilePath(String paramString) {
        this.filePath = paramString;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the viewer and, if a download was started, cancels it.
        if (mSuperFileView != null) {
            mSuperFileView.onStopDisplay();
        }
        if (mDownloadUtil != null) {
            mDownloadUtil.httpcancel();
        }
    }

    private int mFinalCount;
    private Chronometer chronometer;

    @Override
    protected void onPause() {
        super.onPause();
        // Counts onStart calls, or resumes after a pause without a stop, not yet matched by onPause.
        // It is 1 while the page is visible and drops to 0 here, which is when the reading time is
        // reported.
        mFinalCount--;
        String message = "" + mFinalCount;
        // 离开页面时上报阅读时长（秒）
        if (mFinalCount == 0) {
            if (chronometer != null) {
                chronometer.stop();
                // Elapsed milliseconds since the chronometer base, cut to whole seconds. For
                // example, a base of 10000 and a current time of 75500 give 65 seconds.
                upData((int) ((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000));
            }
        }
    }
    @Override
    public void initDataAfter() {

    }
    @Override
    protected void onResume() {
        super.onResume();
        // A new Chronometer based at the current time is created on every resume, so each visible
        // stretch is timed on its own.
        chronometer = new Chronometer(this);
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();
        // Raises the counter only from 0. After onStart it is already 1 and stays 1. After a pause
        // without a stop, which left it at 0, this brings it back to 1 so the next onPause reports
        // again.
        if (mFinalCount == 0) {
            mFinalCount++;
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
        // On the first start the chronometer is still null, so timing begins in onResume. On a
        // restart the previous chronometer is rebased, and onResume then replaces it.
        mFinalCount++;
        String message = "" + mFinalCount;
        if (mFinalCount == 1) {
            if (chronometer != null) {
                chronometer.setBase(SystemClock.elapsedRealtime());
                chronometer.start();
            }
        }
    }
}

/*
 * Downloads a PDF whose address and name arrive as intent extras, shows a size and progress panel
 * while it loads, then renders the file in a PDFView with a page counter. Every path to the screen
 * goes through openfile, which stores the file in fileopen and posts message 0 to the handler, so
 * the PDFView is loaded on the main thread even when the call comes from a download thread. If
 * rendering fails, onErrorListeners starts one fresh download, guarded by the reloaded flag. The
 * lifecycle methods keep the counter mFinalCount and a Chronometer, and when a pause brings the
 * counter back to 0, the elapsed seconds are sent as a watch record through upData.
 */
package com.altebex.main.activity.moduler.document.ui.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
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
import com.altebex.main.activity.moduler.document.ui.IView.DownloadListener;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.response.ResultResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

/**
 * PDF显示界面
 */

public class PDFActivity extends BaseActivity   {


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
     * Taken from the "URL" extra; both the first download in initView and the retry in
     * onErrorListeners fetch this address.
     */
    private String url;
    @BindView(R.id.remote_pdf_root)
    RelativeLayout remotePdfRoot;
    @BindView(R.id.pdfviews)
    PDFView pdfviews;

    /**
     * Taken from the "name" extra and shown with name+"", so a missing extra shows the text
     * "null"; downFile also uses it for the saved file name.
     */
    private String name;
    private int watchType;

    final  int myPage = 0;
    @BindView(R.id.icon_finish)
    TextView iconFinish;
    @BindView(R.id.te_title)
    TextView teTitle;

    @BindView(R.id.toolbar_title_text)
    Toolbar toolbarTitleText;
    @BindView(R.id.pageTv1)
    TextView pageTv1;
    @BindView(R.id.pageTv)
    TextView pageTv;

    private DownloadUtil mDownloadUtil;
    /**
     * Becomes true on the first render error so that a second error starts no further download;
     * nothing in this class sets it back to false.
     */
    private boolean reloaded;

    /**
     * 在主线程中加载并显示已下载的PDF
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                pdfviews.setVisibility(View.VISIBLE);
                // fileopen is read when the message is handled, not when it is sent, so if several
                // messages are queued they all load the most recent file.
                pdfviews.fromFile(fileopen)
                        .enableSwipe(true)
                        .swipeHorizontal(false)
                        .enableDoubletap(false)
                        .defaultPage(0)
                        .onError(new onErrorListeners())
                        .onLoad(new OnLoadCompleteListener() {
                            @Override
                            public void loadComplete(int nbPages) {
                                clearLoading();
                                // pageTv holds the total and pageTv1 the current page followed by
                                // "/", so together they read, for example, "1/" next to "12".
                                pageTv.setText("" + nbPages);
                                pageTv1.setText("1/");
                            }
                        })
                        .onPageChange(new OnPageChangeListener() {
                            @Override
                            public void onPageChanged(int page, int pageCount) {
                                // page is zero-based, so page 0 of 12 shows "1/" and the last page
                                // shows "12/".
                                pageTv1.setText(page + 1 + "/");
                            }
                        })
                        .enableAnnotationRendering(false)
                        .password((String) null)
                        .scrollHandle((com.github.barteksc.pdfviewer.scroll.ScrollHandle) null)
                        .enableAntialiasing(true)
                        .spacing(0)
                        .load();
            }
        }
    };

    /**
     * Used only to hold a start time; onResume replaces it with a new instance each time, and
     * onPause reads its base to work out the seconds viewed.
     */
    private Chronometer chronometer;
    /**
     * Net count of start and resume events against pauses; see onPause for how a return to 0
     * triggers a report.
     */
    private int mFinalCount;

    /**
     * fiId, taskId and whTaskItemId come from intent extras (default 0) and are copied into the
     * watch record by upData.
     */
    private int fiId;
    private int taskId;

    private int FiSize;
    private int whTaskItemId;

    private File file;
    private File fileopen;
    /**
     * Root of external storage; downFile writes the download there as name + ".pdf".
     */
    String SDPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    File getFile = Environment.getExternalStorageDirectory();
    private static final int REQUEST_EXTERNAL_STORAGE = 1111;
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };
    private OkHttpClient okHttpClient;

    /**
     * 下载文件
     */
    private void downFile() {
        okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)//下载连接
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //下载失败

            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
             InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // 储存下载文件的目录 采用的是java的文件读写
                try {
                    is = response.body().byteStream();
                    response.body().contentLength();
                    file = new File(SDPath,name+".pdf");
                    fos = new FileOutputStream(file);
                    // read returns up to 2048 bytes per call and -1 at end of stream, and only the
                    // len bytes actually read are written.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    //下载完成
                    openfile(file);
                } catch (Exception e) {
                } finally {
                    try {
                        if (is != null)
                            is.close();
                        if (file != null)
                            openfile(file);
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                        if (file != null)
                            openfile(file);
                    } catch (IOException e) {
                    }
                }
            }
        });
    }



    /**
     * 申请存储读写权限
     */
    private void getPermission() {
        // Only when read access is not yet granted does it request both storage permissions, under
        // REQUEST_EXTERNAL_STORAGE.
        if (androidx.core.content.ContextCompat.checkSelfPermission(PDFActivity.this,"android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED){
            if (!androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this,"android.permission.READ_EXTERNAL_STORAGE")){
                androidx.core.app.ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);

            }
            androidx.core.app.ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);

        }

    }
    @Override
    public int bindLayout() {
        // The permission check runs here, while the layout id is being supplied, before any
        // download begins.
        getPermission();

        return R.layout.activity_pdf;

    }

    @Override
    public View bindView() {
        return null;
    }




    @Override
    public void initView(View view) {
        ImmersionBarUtil.ImmersionBarWHITE(this);
        /**
         * 获取传进来的数据
         */
        url= getIntent().getStringExtra("URL");
        name = getIntent().getStringExtra("name");
        watchType = getIntent().getIntExtra("watchType",0);

        fiId = getIntent().getIntExtra("FiId",0);
        whTaskItemId = getIntent().getIntExtra("tiId",0);
        taskId = getIntent().getIntExtra("taskId",0);
        FiSize  = getIntent().getIntExtra("FiSize",0);
        teTitle.setText(name+"");

         // The loading indicator stays until the download reports its total size in onStart or the
         // PDF finishes loading.
         showLoading("下载中...");

         tvFilename.setText(name+"");

         if (mDownloadUtil == null) mDownloadUtil = new DownloadUtil(mContext);

         // This first attempt passes false as the final argument, while the retry in
         // onErrorListeners passes true.
         mDownloadUtil.downloadFile(url, new DownloadListener() {
          @Override
          public void onStart(long totalSize) {

           // DownloadListener callbacks may arrive off the main thread, so every view change is
           // posted with runOnUiThread.
           runOnUiThread(new Runnable() {
            public void run() {
             if (rlDown != null && tvFileSize != null) {
              // formatFileSize turns the byte total into readable text, for example 1,536,000
              // bytes shows as roughly 1.5 MB.
              tvFileSize.setText("文件大小：" + Formatter.formatFileSize(mContext, totalSize));
              clearLoading();
              rlDown.setVisibility(View.VISIBLE);
             }
            }
           });
          }

          @Override
          public void onProgress(final int currentLength) {
           runOnUiThread(new Runnable() {
            public void run() {
             // currentLength goes to setProgress unchanged, so its scale is whatever DownloadUtil
             // reports.
             if (circularPv != null) circularPv.setProgress(currentLength);
            }
           });
          }

          @Override
          public void onFinish(String currentPath, File fi) {
           runOnUiThread(new Runnable() {
            public void run() {
             if (rlDown != null) {
              rlDown.setVisibility(View.GONE);
              // The file is opened only while rlDown is still bound; after unbind the finished
              // download is not displayed.
              openfile(fi);
             }
            }
           });
          }

          @Override
          public void onFailure() {

           runOnUiThread(new Runnable() {
            public void run() {
             if (rlDown != null) {
              rlDown.setVisibility(View.GONE);
             }
            }
           });
          }
         }, false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化ButterKnife
        ButterKnife.bind(this);
    }
    /**
     * Called by the PDF view when rendering fails; the first time, it downloads the file again and
     * opens the new copy when finished.
     */
    private class onErrorListeners implements com.github.barteksc.pdfviewer.listener.OnErrorListener {

        @Override
        public void onError(Throwable t) {

            // Returning here limits the retry to one per activity instance, so a file that always
            // fails to render cannot cause endless downloads.
            if (reloaded) return;
            reloaded = true;
            if (mDownloadUtil == null) mDownloadUtil = new DownloadUtil(mContext);

            mDownloadUtil.downloadFile(url, new DownloadListener() {
                @Override
                public void onStart(long totalSize) {

                    runOnUiThread(new Runnable() {
                        public void run() {
                            if (rlDown != null && tvFileSize != null) {
                                tvFileSize.setText("文件大小：" + Formatter.formatFileSize(mContext, totalSize));
                                clearLoading();
                                rlDown.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }

                @Override
                public void onProgress(final int currentLength) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            if (circularPv != null) circularPv.setProgress(currentLength);
                        }
                    });
                }

                @Override
                public void onFinish(String currentPath, File fi) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            if (rlDown != null) {
                                rlDown.setVisibility(View.GONE);
                                openfile(fi);
                            }
                        }
                    });
                }

                @Override
                public void onFailure() {

                    runOnUiThread(new Runnable() {
                        public void run() {
                            if (rlDown != null) {
                                rlDown.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }, true);
        }
    }


    /**
     * 打开文件保证主线程运行
     */
    private void openfile(File fi) {
        // Message 0 is the only value the handler acts on; sending it instead of loading directly
        // lets this method be called from the OkHttp or download threads.
        fileopen = fi;
        Message message = new Message();
        message.what = 0;
        handler.sendMessage(message);
    }

    /**
     * 提交观看记录
     */
    private void upData(int time) {
        // Builds the record from the intent ids, the member id held in MainActivity.memberId and
        // the seconds passed in, marks it as ended, serialises it with Gson and posts it on the io
        // scheduler.
        WatchUpBean watchUpBean = new WatchUpBean();
        watchUpBean.setWhPartid(fiId);
        watchUpBean.setWhClassId(0);
        watchUpBean.setWhMemberid(MainActivity.memberId);
        watchUpBean.setWhTaskId(taskId);
        watchUpBean.setWhTaskItemId(whTaskItemId);

        watchUpBean.setWhWatchtime(0);
        // The seconds measured in onPause go into the total time, while the watch time is always 0
        // here.
        watchUpBean.setWhTotalTime(time);

        watchUpBean.setWhType(2);
        watchUpBean.setWhClassType(4);
        watchUpBean.setWhSource("Android");
        // Creation time is the current moment formatted as "yyyy-MM-dd HH:mm:ss".
        String date2 = CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        watchUpBean.setWhCreateon(date2);
        watchUpBean.setWhIsEnd(1);
        
        //观看完成

        String url2 = "" + watchUpBean.toString();
        JSONObject jsobj = new JSONObject();
        try {
            jsobj.put("coWatchhistory", watchUpBean);

        } catch (JSONException e) {
            e.printStackTrace();

        }
        RequestBody formBody = RequestBody.create(MediaType.parse("application/json"), new com.google.gson.Gson().toJson(watchUpBean));
        ApiRetrofit.getInstance().getApiService().addWatchClass(formBody)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<PVNumBean>>() {
                    @Override
                    public void onNext(ResultResponse<PVNumBean> response) {


                        if (response.body.isResult()) {

                        } else {

                        }


                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });


    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued message 0 so the handler does not load a PDF into a destroyed activity,
        // and stops a running download through httpcancel.
        if (handler != null ){
            handler.removeCallbacksAndMessages(null);

        }
        if (mDownloadUtil != null)
        {
            mDownloadUtil.httpcancel();
        }
    }

    @Override
    protected void onPause() {
        // Example: first start makes the count 0→1, onResume leaves it at 1, and pause makes it 0
        // and sends a report; after a stop and restart, onStart makes it 0→1 again.
        super.onPause();
        // onStart, or a resume after a pause without a stop, increments and onPause decrements
        // this counter; a record is sent only when it returns exactly to 0.
        mFinalCount--;
        if (mFinalCount ==0)
        {
            if (chronometer != null){
                chronometer.stop();
               //结束计时

                long a = (SystemClock.elapsedRealtime()- chronometer.getBase())/1000;
                int time = (int)a;
                //提交结果
                upData(time);
            }

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        //开始
        chronometer = new Chronometer(PDFActivity.this);
        // The base is reset on every resume, so each report covers only the time from the latest
        // resume to the next pause.
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();
        // A resume after a pause without a stop counts again, so the next pause reports.
        if (mFinalCount == 0) {
            mFinalCount++;
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        mFinalCount++;

        // The chronometer is restarted here only if an earlier onResume has created one; onResume
        // creates a new one right after anyway.
        if (mFinalCount == 1)
        {
            if (chronometer != null){
                chronometer.setBase(SystemClock.elapsedRealtime());
                chronometer.start();
            }

        }
    }

    @Override
    public void setListener() {

        // Passing this means the activity, through BaseActivity, acts as the View.OnClickListener.
        iconFinish.setOnClickListener(this);

    }
    /**
     * 点击事件
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.icon_finish:{
                PDFActivity.this.finish();
                break;
            }

        }
    }

    @Override
    public void initDataAfter() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Sends the watch data as separate arguments, with 0 and "android" fixed in two slots; the
     * result is observed on the main thread, and nothing is done with either outcome.
     */
    public void addWatchClassLive(int whPartid, String whMemberid, int whTaskId, int whTaskItemId, int whClassId, int whWatchtime) {

        ApiRetrofit.getInstance().getApiService()
                .addWatchClassDocument(whPartid, whMemberid, 0, whTaskId, whTaskItemId, whClassId, "android", whWatchtime)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<PVNumBean>>() {
                    @Override
                    public void onNext(ResultResponse<PVNumBean> response) {

                        if (response.body.isResult()) {

                        } else {
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });

    }
}

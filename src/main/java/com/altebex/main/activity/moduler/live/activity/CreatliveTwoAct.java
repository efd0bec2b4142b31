/*
 * Shows a web page named by the starting intent in a WebView and lets that page pick, crop and
 * upload an image. The page reaches the activity through objects registered for JavaScript. Either
 * createDialogsqiye or the page's file input (through the chrome client) opens a bottom picker.
 * Album or camera results are cropped by the system crop activity into the cache file live.jpg;
 * updatapic then base64-encodes that file, posts it with addLogo and hands the server's result to
 * the page's receiveImg function. A 5-second CountDownTimer, restarted on each navigation, offers
 * retry or close unless onProgressChanged has reported a full load while online, and back presses
 * walk a list of visited URLs.
 */
package com.altebex.main.activity.moduler.live.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.CommonUtils;
import com.altebex.main.activity.Utils.CropUtils;
import com.altebex.main.activity.Utils.FileUtilss;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.Utils.NetworkUtil;
import com.altebex.main.activity.Utils.PermissionUtil;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.live.modle.AddLogoBean;
import com.altebex.main.activity.response.ResultResponse;
import com.altebex.main.activity.views.dialog.BaseDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class CreatliveTwoAct extends BaseActivity {
    private WebView webView;
    /**
     * Cache file live.jpg: the camera and the crop activity both write to it, and updatapic reads,
     * encodes and uploads it.
     */
    private File filess;
    private Dialog shareDialog;
    /**
     * Request codes tell results apart in onActivityResult: album and camera results go on to the
     * crop, and a crop result goes on to the upload.
     */
    private static final int REQUEST_CODE_TAKE_PHOTO = 456;
    private static final int REQUEST_CODE_ALBUM = 458;
    private static final int REQUEST_CODE_PERMISSION_CAMERA = 3;
    private static final int REQUEST_CODE_CAMERA = 2;
    private static final int REQUEST_CODE_CROUP_PHOTO = 257;
    private String mCurrentPhotoPath;
    private String mLastPhotoPath;
    /**
     * Pending answers to the page's file input. onShowFileChooser fills the array form and the
     * openFileChooser overloads fill the single form; returnNullValue answers both and clears
     * them.
     */
    private ValueCallback<Uri> uploadMessage = null;
    private ValueCallback<Uri[]> uploadMessageAboveL = null;
    /**
     * Where the camera writes its photo: a file URI of filess below Android 7.0, a FileProvider
     * content URI from 7.0 on; set in initView.
     */
    private Uri uri;
    private String encodeBase64File;
    /**
     * The first entry is the starting url; shouldOverrideUrlLoading appends to the end and
     * onKeyDown removes from the end.
     */
    private ArrayList<String> loadHistoryUrls = new ArrayList<>();//纪录加载过的网页
    String url = "";
    String type = "";
    String asd = "";
    /**
     * True once progress reached 100 while the network was up; reset on each navigation and read
     * by the timer's onFinish.
     */
    boolean isLoading = false;

    /**
     * Passing null reports the file choice as cancelled, and clearing the field keeps a callback
     * from being answered twice.
     */
    private void returnNullValue() {
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(null);
            uploadMessageAboveL = null;
        }
    }

    // 定义计时器
    CountDownTimer timer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            String asd = millisUntilFinished / 1000 + "秒";
        }

        // Fires 5 s after the latest start(). If the page hasn't reported a full load by then,
        // loading stops and a dialog offers to close the activity or retry.
        @Override
        public void onFinish() {
            String asd = CreatliveTwoAct.this.isLoading + "----";
            if (!isLoading) {
                webView.stopLoading();
                BaseDialog setdialog = new BaseDialog(mContext);
                setdialog.setTextTv("网络缓慢，是否重试");
                setdialog.setLeft(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setdialog.dissmiss();
                        finish();
                    }
                }, "取消", "#333333");
                setdialog.setRight(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Restarting before the reload gives the new attempt its own 5-second
                        // window; isLoading is already false here, because the dialog only opens
                        // in that case.
                        timer.start();
                        webView.reload();
                        setdialog.dissmiss();
                    }
                }, "重试", "#5CC04F");
                setdialog.show();
            }
        }
    };


    @Override
    public void initDataAfter() {

    }

    /**
     * Uploads the cropped image. It returns quietly if filess is missing; otherwise it
     * base64-encodes the file, sends it as the "url" entry of addLogo on the io scheduler, and on
     * the main thread passes the body's result to the page's receiveImg. Errors are only logged,
     * so the page gets no call on failure.
     */
    private void updatapic() {
        try {
            if (new File(filess.getPath()).exists()) {
                encodeBase64File = CommonUtils.encodeBase64File(filess.getPath());
            } else {
                return;
            }

            Map<String, Object> map = new HashMap<>();
            map.put("url", encodeBase64File);

            ApiRetrofit.getInstance().getApiService().addLogo(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ResultResponse<AddLogoBean.BodyBean>>() {
                        @Override
                        public void onCompleted() {
                            LogUtils.e("onCompleted", "TAG");
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.e("onError", e.getMessage() + "");
                        }

                        @Override
                        public void onNext(ResultResponse<AddLogoBean.BodyBean> resultResponse) {
                            LogUtils.e("onNext", "code" + resultResponse.code);
                            LogUtils.e("onNext", "BODY" + resultResponse.body.toString());
                            String result = resultResponse.body.getResult();
                            // escape the value for use inside a single-quoted JS string
                            String safeResult = result == null ? null : result.replace("\\", "\\\\").replace("'", "\\'");
                            // post queues the call on the WebView's UI thread, where loadUrl has
                            // to run.
                            webView.post(new Runnable() {
                                @Override
                                public void run() {
                                    webView.loadUrl("javascript:receiveImg('"+safeResult+"')");
                                }
                            });
                        }
                    });

        } catch (Exception e) {

            e.printStackTrace();

            String s = e.getMessage() + "";

        }

    }

    /**
     * The pick result comes back under REQUEST_CODE_ALBUM, with the chosen image's URI in the data
     * intent.
     */
    private void uploadAvatarFromAlbumRequest() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_ALBUM);
    }

    /**
     * The camera writes the full photo to uri (filess), so its result needs no data intent;
     * onActivityResult then crops that same URI.
     */
    private void uploadAvatarFromPhotoRequest() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_SCREEN_ORIENTATION, 0);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
    }

    /**
     * Page JavaScript calls this on a thread other than the UI thread, so the dialog is built
     * through runOnUiThread.
     */
    @JavascriptInterface
    public void createDialogsqiye() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                createPickImageDialogsqiye(CreatliveTwoAct.this);
            }
        });
    }

    /**
     * Builds a bottom sheet with album, camera and cancel rows. Each row dismisses the sheet, and
     * a tap outside or the back key also cancels it, so every way out runs the dismiss listener.
     */
    public void createPickImageDialogsqiye(Activity context) {
        shareDialog = new Dialog(context, R.style.dialog_bottom_full);
        shareDialog.setCanceledOnTouchOutside(true); // 外部点击取消
        shareDialog.setCancelable(true);
        // closing the picker answers the page's file input, so the page can open it again; the
        // picked image reaches the page through receiveImg
        shareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                returnNullValue();
            }
        });
        Window window = shareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        View v = View.inflate(context, R.layout.dialog_pick_image, null);
        RelativeLayout btnPickPhoto =  v.findViewById(R.id.btn_pick_photo);
        RelativeLayout btnCancel =  v.findViewById(R.id.btn_cancel);
        RelativeLayout btnTakePhoto = v.findViewById(R.id.btn_take_photo);
        btnPickPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              uploadAvatarFromAlbumRequest();
                shareDialog.dismiss();
            }
        });

        btnTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Without camera permission the sheet just closes and no camera starts from this
               // tap.
               if (PermissionUtil.hasCameraPermission(CreatliveTwoAct.this)) {
                    uploadAvatarFromPhotoRequest();
                }
                shareDialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });
        //设置布局
        window.setContentView(v);
        // Full width and content height, together with bottom gravity, make the dialog a sheet
        // along the screen's bottom edge.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //弹出
        shareDialog.show();

    }
    /**
     * Closes the activity from page script. For type "video" it posts "ManageNoVideofargment" on
     * the default EventBus, for any other type "MnotLive_Fragment", then finishes on the UI
     * thread.
     */
    @JavascriptInterface
    public void finishing() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if ("video".equals(type)) {
                    if (asd.equals("bj")) {
                        org.greenrobot.eventbus.EventBus.getDefault().post("ManageNoVideofargment");
                    } else {
                        org.greenrobot.eventbus.EventBus.getDefault().post("ManageNoVideofargment");
                    }
                } else {
                    org.greenrobot.eventbus.EventBus.getDefault().post("MnotLive_Fragment");
                }

                finish();
            }
        });
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void initView(View view) {
        isLoading = false;
        timer.start();
        webView = findViewById(R.id.web_view);
        filess = new File(FileUtilss.getCachePath(this), "live.jpg");
        url = getIntent().getStringExtra("url");
        type = getIntent().getStringExtra("type");
        asd = getIntent().getStringExtra("asd");
        loadHistoryUrls.add(url);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(filess);
        } else {
            //将File  转换为 Uri   7.0加入 FileProvider  适配
            uri = FileProvider.getUriForFile(ExamAdminApplication.getContext(), "com.altebex.main.activity.fileprovider", filess);
        }
        String asd = "" + url;

        WebSettings webSetting = webView.getSettings();
        //设置js可用
        webSetting.setJavaScriptEnabled(true);
        //设置存储
        webSetting.setDomStorageEnabled(true);

        //设置缓存
        webSetting.setAppCacheMaxSize(8 * 1024 * 1024);

        //设置是否支持自动适配
        webSetting.setUseWideViewPort(true);
        //平时正常使用浏览器的话，设置 css 的缓存路径
        webSetting.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        webSetting.setAllowFileAccess(true);
        //配置 AppCache
        webSetting.setAppCacheEnabled(true);
        //默认不支持javascript自动打开窗口
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);

        //设置布局模式为自适应布局
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webSetting.setDisplayZoomControls(false);
        webSetting.setBuiltInZoomControls(true);

        webSetting.setLoadWithOverviewMode(true);

        // The same activity is registered under three names, so page script can reach its
        // @JavascriptInterface methods as android, finishing or Dialog. From Android 4.2 on, only
        // such annotated methods are callable.
        webView.addJavascriptInterface(this, "android");
        webView.loadUrl(url);
        webView.addJavascriptInterface(this, "finishing");
        webView.addJavascriptInterface(this, "Dialog");
        //补充  webChromeClient 选择图片回调

        WebChromeClient mWebChromeClient = new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                uploadMessageAboveL = filePathCallback;
                // 用Dialog 或 pop window  给 底部按钮 添加弹窗来选择 相机或者 图片文件
                createPickImageDialogsqiye(CreatliveTwoAct.this);
                return true;
            }

            // The openFileChooser overloads only store the single-URI callback, without showing
            // the picker.
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                uploadMessage = valueCallback;
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                uploadMessage = valueCallback;
            }

            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                uploadMessage = valueCallback;
            }

        };
        webView.setWebChromeClient(mWebChromeClient);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // a page that failed hid the web view (onReceivedError); the next page, or the page retried, shows it again
                webView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(final WebView view, WebResourceRequest request, WebResourceError error) {
                // Only a failure of the page itself hides the view; failed images, scripts and
                // other sub-resources leave it shown.
                if (request.isForMainFrame()) {
                    webView.setVisibility(View.GONE);
                }
            }

            // Each link followed restarts the 5-second watch and pushes the URL for the back key:
            // start at A, follow B then C, and the list is [A, B, C].
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                timer.start();
                isLoading = false;
                view.loadUrl(url);
                loadHistoryUrls.add(url);
                String s = "" + url;
                return super.shouldOverrideUrlLoading(view, url);


            }
        });

        // This client replaces mWebChromeClient, so it hands the page's file input on to it.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                return mWebChromeClient.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                String s = newProgress + "---*****-";
                if (newProgress == 100) {
                    if (NetworkUtil.isNetworkConnected(mContext)) {
                        isLoading = true;
                    } else {
                        isLoading = false;
                    }
                }


            }

        });


    }


    /**
     * Album results are used whenever data is present; camera and crop results only on RESULT_OK,
     * so a cancelled camera or crop does nothing further. A successful crop goes to updatapic.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_ALBUM && data != null) {
            // Local URI of the picked image. Below Android 7.0 it is rebuilt as a file URI from
            // the path CropUtils resolves; from 7.0 the returned URI is used as is. The field uri
            // is untouched.
            Uri uri = null;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                String imgPath = "" + data.getData().toString();
                uri = Uri.parse("file:///" + CropUtils.getPath(this, data.getData()));
            } else {
                uri = data.getData();
            }
            if (uri != null) {
                String asd = "" + uri;
                startPhotoZoom(uri);
            }
        } else if (requestCode == REQUEST_CODE_TAKE_PHOTO && resultCode == RESULT_OK) {
            // The field uri is where the camera wrote the photo.
            startPhotoZoom(uri);
        } else if (requestCode == REQUEST_CODE_CROUP_PHOTO && resultCode == RESULT_OK) {
            updatapic();

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // the camera permission asked for by the picker's 拍照 (PermissionUtil): once granted, the photo is taken
        if (requestCode == PermissionUtil.REQUEST_CAMERA && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            uploadAvatarFromPhotoRequest();
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_creatlive_two;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void widgetClick(View view) {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Cancelling stops a pending onFinish from stopping the WebView or opening the dialog after
     * the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

    /**
     * 点击返回--,返回浏览纪录,点击返回键时监控并执行对应的回退操作
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }

        LogUtils.e("TAG", webView.getUrl() + "");

        //这是一个监听用的按键的方法，keyCode 监听用户的动作，如果是按了返回键，同时Webview要返回的话
        if ((loadHistoryUrls.size() > 1)) {
            loadHistoryUrls.remove(loadHistoryUrls.size() - 1);
            //返回上一页面
            webView.loadUrl(loadHistoryUrls.get(loadHistoryUrls.size() - 1));
            return true;
        } else {
            finish();
            return true;
        }
    }


    /**
     * Sends the URI to the system crop activity for a 1:1, 300×300 JPEG written to filess; the
     * result returns as REQUEST_CODE_CROUP_PHOTO.
     */
    public void startPhotoZoom(Uri uri) {
        //调用系统中自带的图片剪裁
        Intent intent = new Intent("com.android.camera.action.CROP");

        intent.setDataAndType(uri, "image/*");
        //裁剪框比例
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        //输出图片大小
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);


        String asd = "" + filess.toString();
        Uri output = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(ExamAdminApplication.getContext(), "com.altebex.main.activity.fileprovider", filess) : Uri.fromFile(filess);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // The ClipData carries the output URI so the read and write grant flags also cover it,
        // letting the crop app write to the FileProvider URI.
        intent.setClipData(ClipData.newRawUri("", output));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("outputFormat", "JPEG");
        startActivityForResult(intent, REQUEST_CODE_CROUP_PHOTO);

    }


}

/*
 * Shows and edits one company's profile: logo, full name, short name, address, phone, banner and
 * administrator. Values are read from the shared preferences in ExamAdminApplication each time the
 * page resumes. Full name, short name and phone open MinSetActivity, and the banner and
 * administrator rows open their own pages. The address comes from a province wheel filled by a
 * signed xUtils request, and a chosen area is sent with Retrofit and RxJava. A logo picked from
 * the album or camera is cropped into one cache file, then uploaded as Base64 and previewed with
 * Fresco.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.CommonUtils;
import com.altebex.main.activity.Utils.CropUtils;
import com.altebex.main.activity.Utils.DialogPermission;
import com.altebex.main.activity.Utils.FileUtilss;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.Utils.MD5;
import com.altebex.main.activity.Utils.PermissionUtil;
import com.altebex.main.activity.Utils.SharedPreferenceMark;
import com.altebex.main.activity.Utils.SharedPreferencesUtils;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.http.ApiUrls;
import com.altebex.main.activity.moduler.mine.modle.CompanyBean;
import com.altebex.main.activity.response.ResultResponse;
import com.altebex.main.activity.selectaddress.model.AddressDtailsEntity;
import com.altebex.main.activity.selectaddress.model.AddressModel;
import com.altebex.main.activity.selectaddress.utils.Utils;
import com.altebex.main.activity.selectaddress.view.ChooseAddressWheel;
import com.altebex.main.activity.selectaddress.view.listener.OnAddressChangeListener;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import org.xutils.x;

/**
 * 类的介绍：企业信息页面
 */
public class QiyeIXnixActivity extends BaseActivity implements OnAddressChangeListener {
    /**
     * Returns no presenter, because every network call on this page is made directly from the
     * activity.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Each line_* layout is a tappable row registered in setListener, and the matching tv_* view
     * shows that row's value.
     */
    @BindView(R.id.line_comp_pic)
    LinearLayout line_comp_pic;
    @BindView(R.id.user_avatar)
    SimpleDraweeView mSimpleDraweeView;

    @BindView(R.id.line_comp_allname)
    LinearLayout line_comp_allname;
    @BindView(R.id.tv_comp_allname)
    TextView tv_comp_allname;

    @BindView(R.id.line_comp_name)
    LinearLayout line_comp_name;
    @BindView(R.id.tv_comp_name)     TextView tv_comp_name;

    @BindView(R.id.line_my_address)
    LinearLayout line_my_address;
    @BindView(R.id.tv_comp_adress)
    TextView tv_comp_adress;

    @BindView(R.id.line_comp_phone)  LinearLayout line_comp_phone;
    @BindView(R.id.tv_comp_phone)  TextView tv_comp_phone;

    @BindView(R.id.line_comp_banner)
    LinearLayout line_comp_banner;
    @BindView(R.id.line_super_men)
    LinearLayout line_super_men;
    @BindView(R.id.tv_super_name)
    TextView tv_super_name;
    @BindView(R.id.imag_change)
    ImageView imag_change;

    public static Uri fileUri;
    /**
     * Where the camera writes its photo. It points at filess, as a file URI below Android N and as
     * a FileProvider content URI from N on.
     */
    private Uri uri;
    private TextView title;
    private LinearLayout iv_back;
    private ImageView img_right;
    String headimag = "https://media.example" +
            "/imgurl/cuheadimg/cuheadimg1554362704645.jpg";
    /**
     * The one cache file that the camera, the cropper, the upload and the local preview all share,
     * so each step overwrites the previous image.
     */
    private File filess;
    private Dialog mShareDialog;
    private Dialog mShareDialog1;
    /**
     * Cached from preferences in initView. It hides the change icon and gates the administrator
     * row in widgetClick.
     */
    private boolean isSuper;
    /**
     * 调用系统相机请求码
     */
    private static final int REQUEST_CODE_TAKE_PHOTO = 0x1;
    /**
     * 调用系统相册请求码
     */
    private static final int REQUEST_CODE_ALBUM = 0x2;
    /**
     * 调用系统裁剪请求码
     */
    private static final int REQUEST_CODE_CROUP_PHOTO = 0x3;



    @Override
    public int bindLayout() {
        return R.layout.activity_qiye_ixnix;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initView(View view) {

        // Zero content insets let the custom title layout reach both edges of the toolbar.
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar_title_text_two);
        myToolbar.setContentInsetsAbsolute(0, 0);
        ImmersionBarUtil.ImmersionBarWHITE(this);
        title = (TextView) myToolbar.findViewById(R.id.te_title);
        iv_back = (LinearLayout) myToolbar.findViewById(R.id.imageview_finish_list);
        title.setText("企业信息");
        showLoading("正在加载中...");

        filess = new File(FileUtilss.getCachePath(this), "qiyelogo.jpg");
        //7.0裁剪权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(filess);
        } else {
            uri = FileProvider.getUriForFile(ExamAdminApplication.getContext(), "com.altebex.main.activity.fileprovider", filess);
        }
        // A missing preference counts as true, so the change icon is hidden only when the flag was
        // explicitly stored as false.
        isSuper = (boolean) SharedPreferencesUtils.getParam(this, "isSuper", true);
        if (!isSuper) {
            imag_change.setVisibility(View.GONE);
        }
        // The wheel must exist before getAddress, because its success callback hands the parsed
        // provinces to chooseAddressWheel.
        initWheel();
        getAddress();
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initDataAfter() {


    }

    @Override
    public void setListener() {
        // The activity itself is the click listener for all seven rows, and widgetClick tells them
        // apart by view id.
        line_comp_pic.setOnClickListener(this);
        line_comp_allname.setOnClickListener(this);
        line_comp_name.setOnClickListener(this);
        line_my_address.setOnClickListener(this);
        line_comp_phone.setOnClickListener(this);
        line_comp_banner.setOnClickListener(this);
        line_super_men.setOnClickListener(this);

    }

    @Override
    public void widgetClick(View v) {
        Intent intent;
        switch (v.getId()) {

            case R.id.line_comp_pic:

                createPickImageDialogsqiye(this);

                break;

            case R.id.line_comp_allname:

                // Request codes 111, 112 and 113 pick which field MinSetActivity edits.
                // onActivityResult has no branch for them, and the shown text is refreshed from
                // preferences in onResume.
                intent = new Intent(this, MinSetActivity.class);
                intent.putExtra("title", "企业全称");
                startActivityForResult(intent, 111);
                break;
            case R.id.line_comp_name:
                intent = new Intent(this, MinSetActivity.class);
                intent.putExtra("title", "企业简称");
                startActivityForResult(intent, 112);
                break;
            case R.id.line_my_address:
                //选择城市
                Utils.hideKeyBoard(this);
                chooseAddressWheel.show(v);
                break;
            case R.id.line_comp_phone:
                intent = new Intent(this,MinSetActivity.class);
                intent.putExtra("title","企业电话");
                startActivityForResult(intent,113);
                break;

            case R.id.line_comp_banner:

                startActivity(new Intent(this, EditCmopBannerActivity.class));

                break;
            case R.id.line_super_men:
                // The row stays clickable for everyone, but it opens PersonListActivity only for a
                // super user.
                if (isSuper) {
                    intent = new Intent(this, PersonListActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onAddressChange(String provinces, String city, String district, String areaidss1) {
        this.provinces = provinces;
        this.citys = city;
        this.districts = district;
        if (provinces != null) {
            setAddress(provinces + " " + city + " " + district, areaidss1);
        } else {
            setAddress(" " + " ", areaidss1);

        }
    }

    //api获取地址数据
    private void getAddress() {
        org.xutils.http.RequestParams params = new org.xutils.http.RequestParams(ApiUrls.cityDictionaryUrl());
        params.setCacheMaxAge(0L);
        params.setConnectTimeout(60000);
        String ModuleURL = ApiUrls.cityDictionaryUrl();
        long time = System.currentTimeMillis();
        //storekey
        StringBuilder storekey = new StringBuilder("YOUR_STORE_KEY_PREFIX");
        storekey.append(ModuleURL);
        storekey.append(time);
        params.addQueryStringParameter("storeKey", MD5.md5(storekey.toString()));
        params.addQueryStringParameter("webSite", ApiUrls.cityDictionaryUrl());
        params.addQueryStringParameter("time", time + "");
        x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                LogUtils.e(TAG, s);
                initData(s);
            }

            // Failures are only dropped here, so on error the wheel keeps no province list.
            @Override
            public void onError(Throwable throwable, boolean b) {
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });


    }


    /**
     * Fetches the company record for the stored coid and member id. It is called only after a logo
     * upload succeeds.
     */
    private void getCompany() {
        ApiRetrofit.getInstance().getApiService()
                .getCompany(ExamAdminApplication.sharedPreferences.readCoid(),
                        ExamAdminApplication.sharedPreferences.readMemberId())
                //变换操作符
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ResultResponse<CompanyBean>>() {
                    @Override
                    public void onCompleted() {
                        LogUtils.e("onCompleted", "TAG");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loading indicator opened by updatapic is cleared on both failure and
                        // success.
                        clearLoading();
                        LogUtils.e("onError", e.getMessage() + "");
                    }

                    @Override
                    public void onNext(ResultResponse<CompanyBean> resultResponse) {
                        clearLoading();
                        // Saving the logo URL keeps onResume in step with the newly uploaded logo
                        // when the page is shown again.
                        String pic = resultResponse.body.getResult().getCoLogo();

                        ExamAdminApplication.sharedPreferences.saveCOLOGO(pic);

                        LogUtils.e("PIC==", pic);
                        mSimpleDraweeView.setImageURI(pic);
                    }
                });


    }

    private ChooseAddressWheel chooseAddressWheel = null;

    /**
     * Creates the address wheel and registers this activity to receive the selection through
     * onAddressChange.
     */
    private void initWheel() {
        chooseAddressWheel = new ChooseAddressWheel(this);
        chooseAddressWheel.setOnAddressChangeListener(this);
    }

    /**
     * Written by onAddressChange and read in the updataaddress success callback, so the names
     * saved always belong to the last selection.
     */
    String provinces = "";
    String citys = "";
    String districts = "";
    /**
     * Shows the chosen text at once and remembers the area id, then sends it to the server.
     */
    private void setAddress(String address, String areaids) {
        tv_comp_adress.setText(address);

        areaidss = areaids;
        updataaddress(areaidss);

        LogUtils.e(TAG, areaids + ">>");

    }

    //更新地址
    private void updataaddress(String areas) {
        // Ids of 7 characters or fewer, and null, are not sent. For example, "1234567" returns
        // here, while "12345678" goes on.
        if (areas == null || areas.length() <= 7) {
            return;
        }
        // The levels are prefixes of one area id. For "12345678" the province is "123", the city
        // "123456" and the district the whole "12345678".
        String coProvince = areas.substring(0, 3);
        String coCity = areas.substring(0, 6);
        String coDistrict = areas;


        Map<String, Object> params = new HashMap<>();
        String coidstr = ExamAdminApplication.sharedPreferences.readCoid();
        params.put("COID", coidstr);
        params.put("coProvince", coProvince);
        params.put("coCity", coCity);
        params.put("coDistrict", coDistrict);
        ApiRetrofit.getInstance().getApiService()
                .updateCompanyMessageaddress(params)
                //变换操作符
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onCompleted() {
                        LogUtils.e("onCompleted", "TAG");
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("onError", e.getMessage() + "");
                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> resultResponse) {

                        LogUtils.e("onNext", "updataaddress" + resultResponse.code);

                        // The province, city and district names reach preferences only after the
                        // server answers, so onResume shows the stored address rather than an
                        // unsaved one.
                        ExamAdminApplication.sharedPreferences.savePROVINCE(provinces);
                        ExamAdminApplication.sharedPreferences.saveCITY(citys);
                        ExamAdminApplication.sharedPreferences.saveDISTRICT(districts);
                    }
                });

    }

    private String encodeBase64File;

    /**
     * Parses the dictionary with Gson into AddressModel. It fills the wheel only when both body
     * and result are present, and a null body returns before any address text is set.
     */
    private void initData(String data) {
        AddressModel datas = new Gson().fromJson(data, AddressModel.class);//解析json格式数据
        //添加省份数据
        if (datas != null) {
            AddressDtailsEntity body = datas.body;
            if (body == null) {
                return;
            }
            List<AddressDtailsEntity.ProvinceEntity> result = body.result;
            if (result != null) {
                chooseAddressWheel.setProvince(result);
            }
        }

        // Asks the wheel to resolve the addressss field into display text. When nothing resolves,
        // the label keeps what onResume wrote.
        String addressss = chooseAddressWheel.getaddress(this.addressss);
        if (addressss != null) {
            LogUtils.e(">>>>>>>>>>>", addressss);
            tv_comp_adress.setText(addressss);
        } else {
            LogUtils.e("getaddress", "空");
        }
    }

    /**
     * Uploads the cropped logo as a Base64 string together with the company id, then reloads the
     * company to get the stored logo URL.
     */
    private void updatapic() {
        showLoading("正在加载中...");
        try {
            // When the file does not exist, encodeBase64File keeps its previous value, and that
            // value is what gets sent.
            if (new File(filess.getPath()).exists()) {
                encodeBase64File = CommonUtils.encodeBase64File(filess.getPath());
            }
            Map<String, String> params = new HashMap<>();
            String coidstr = ExamAdminApplication.sharedPreferences.readCoid();
            params.put("COID", coidstr);
            params.put("coLogo", encodeBase64File);
            ApiRetrofit.getInstance().getApiService()
                    .uploadFiles(params)
                    //变换操作符
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.Subscriber<ResultResponse<JSONObject>>() {
                        @Override
                        public void onCompleted() {
                            LogUtils.e("onCompleted", "TAG");
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.e("onError", e.getMessage() + "");
                        }

                        @Override
                        public void onNext(ResultResponse<JSONObject> resultResponse) {
                            LogUtils.e("onNext", "code" + resultResponse.code);
                            LogUtils.e("onNext", "BODY" + resultResponse.body.toString());
                            getCompany();

                        }
                    });
        } catch (Exception es) {
            es.printStackTrace();
            String sss = es.getMessage() + "";
        }

    }

    /**
     * Builds a full-width dialog pinned to the bottom of the screen with album, camera and cancel
     * choices. Tapping outside or pressing back closes it.
     */
    public void createPickImageDialogsqiye(Activity context) {

        mShareDialog1 = new Dialog(context, R.style.dialog_bottom_full);
        mShareDialog1.setCanceledOnTouchOutside(true);
        mShareDialog1.setCancelable(true);
        Window window = mShareDialog1.getWindow();
        window.setGravity(Gravity.BOTTOM);
        View view = View.inflate(context, R.layout.dialog_pick_image, null);
        RelativeLayout btn_open_camera = (RelativeLayout) view.findViewById(R.id.btn_pick_photo);
        RelativeLayout btn_cancel = (RelativeLayout) view.findViewById(R.id.btn_cancel);
        RelativeLayout btn_take_photo = (RelativeLayout) view.findViewById(R.id.btn_take_photo);
        btn_open_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadAvatarFromAlbumRequest();
                mShareDialog1.dismiss();
            }
        });
        btn_take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera starts only when permission is already held. A later REQUEST_CAMERA
                // grant starts it from onRequestPermissionsResult.
                if (PermissionUtil.hasCameraPermission(QiyeIXnixActivity.this)) {
                    uploadAvatarFromPhotoRequest();
                    mShareDialog1.dismiss();
                }
                mShareDialog1.dismiss();

            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog1.dismiss();
            }
        });
        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mShareDialog1.show();
    }


    /**
     * 请求从相册选择头像
     */
    private void uploadAvatarFromAlbumRequest() {
        // Guards the dismiss because the album button's own listener also dismisses the dialog.
        if (mShareDialog1.isShowing()) {
            mShareDialog1.dismiss();
        }
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_ALBUM);
    }

    private String areaidss;
    private String addressss;

    /**
     * Drives the logo pipeline. An album pick or a camera shot goes to the cropper, and a finished
     * crop goes to upload and preview. Each step is matched by its request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, including a cancelled crop, returns here, before the
        // branches and before super is called.
        switch (resultCode) {
            case RESULT_OK:
                break;
            default:
                return;
        }
        if (requestCode == 9 && resultCode == 9) {
            Bundle bunde = data.getExtras();
            if (bunde != null) {
                String name = bunde.getString("qiye") + "-";
                String addre = bunde.getString("qiye");
            }
        }


        if (requestCode == REQUEST_CODE_ALBUM && data != null) {
            Uri newUri;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {

                String aa = "" + data.getData().toString();
                newUri = Uri.parse("file:///" + CropUtils.getPath(this, data.getData()));
            } else {
                newUri = data.getData();
            }
            if (newUri != null) {
                String ss = "" + newUri;

                startPhotoZoom(newUri);
            } else {
                Toast.makeText(this, "没有得到相册图片", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == REQUEST_CODE_TAKE_PHOTO) {
            // The camera returns no data Intent here, because EXTRA_OUTPUT sent the photo to uri,
            // and that file is what gets cropped.
            startPhotoZoom(uri);

        } else if (requestCode == REQUEST_CODE_CROUP_PHOTO) {
            // Both calls read the same cropped file. One sends it to the server, and the other
            // previews it locally without waiting for the upload.
            updatapic();
            uploadAvatarFromPhoto();
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * 裁剪拍照裁剪图片
     */
    private void uploadAvatarFromPhoto() {
        String path = "" + filess.getPath();
        compressAndShowAvatar(path);
    }

    /**
     * Asks the system camera to write straight into uri. The read grant lets the camera app open
     * the content URI.
     */
    private void uploadAvatarFromPhotoRequest() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //7.0调用系统相机拍照不能使用file://URI，否则会报FileUriExposedException
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("orientation", 0);
        //如果不设置EXTRA_OUTPUT getData()将返回null,此处传入的是uri为fileprovider解析后的uri
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
    }

    //进入裁剪
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");
        // aspectX,aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 100);
        intent.putExtra("outputY", 100);
        String pa = "" + filess.toString();
        Uri output = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(ExamAdminApplication.getContext(), "com.altebex.main.activity.fileprovider", filess) : Uri.fromFile(filess);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // Putting the output URI in ClipData lets the grant flags cover it as well, so the cropper
        // may write to the content URI from Android N on.
        intent.setClipData(ClipData.newRawUri("", output));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("outputFormat", "JPEG");
        startActivityForResult(intent, REQUEST_CODE_CROUP_PHOTO);
    }

    /**
     * Handles the camera permission answer. A grant starts the capture right away, while other
     * request codes go to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PermissionUtil.REQUEST_CAMERA:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    uploadAvatarFromPhotoRequest();
                } else {
                    // On the first denial a DialogPermission explanation is created and the flag
                    // is stored. Each later denial only shows a short toast.
                    if (!SharedPreferenceMark.getHasShowCamera()) {
                        SharedPreferenceMark.setHasShowCamera(true);
                        DialogPermission di = new DialogPermission(this,
                                "关闭摄像头权限影响扫描功能");
                    } else {
                        Toast.makeText(this, "未获取摄像头权限", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }


    /**
     * FileUtilss.getSmallBitmap supplies a reduced file, which is shown square with a 100-unit
     * corner radius and the launcher icon as the failure image.
     */
    private void compressAndShowAvatar(String path) {
        String sq = "" + path;
        File filethu = FileUtilss.getSmallBitmap(this, path);

        GenericDraweeHierarchy NewMsghierarchy = new GenericDraweeHierarchyBuilder
                (getResources()).setDesiredAspectRatio
                (1f).setFailureImage(R.mipmap.ic_launcher).setRoundingParams(RoundingParams.fromCornersRadius(100f))
                .build();
        Uri uris = Uri.fromFile(filethu);
        // Passing the old controller lets Fresco reuse it rather than build a fresh one. The
        // hierarchy is set before the controller takes effect.
        AbstractDraweeController Newcontroller = Fresco.newDraweeControllerBuilder()
                .setOldController(mSimpleDraweeView.getController())

                .setUri(uris).build();
        mSimpleDraweeView.setHierarchy(NewMsghierarchy);
        mSimpleDraweeView.setController(Newcontroller);

    }

    /**
     * Refreshes every field from preferences on each return to the page, which also picks up edits
     * made on child pages.
     */
    @Override
    protected void onResume() {
        super.onResume();
        clearLoading();
        mSimpleDraweeView.setImageURI(ExamAdminApplication.sharedPreferences.readCOLOGO());
        tv_comp_allname.setText(ExamAdminApplication.sharedPreferences.readCOALLNAME());
        tv_comp_name.setText(ExamAdminApplication.sharedPreferences.readCONAME());
        // The parts are joined with two spaces, while a wheel selection shows them joined with
        // single spaces.
        tv_comp_adress.setText(ExamAdminApplication.sharedPreferences.readPROVINCE() + "  " +
                ExamAdminApplication.sharedPreferences.readCITY() + "  " +
                ExamAdminApplication.sharedPreferences.readDISTRICT());
        tv_comp_phone.setText("" +ExamAdminApplication.sharedPreferences.readCOPHONE());
        String name = (String) SharedPreferencesUtils.getParam(QiyeIXnixActivity.this, "administratorName", "");
        String phone = (String) SharedPreferencesUtils.getParam(QiyeIXnixActivity.this, "administratorPhone", "");

        // Masks the middle of the administrator phone number. For example, "12345678901" keeps
        // characters 0 to 2 and 7 onward and shows "123****8901". An empty value clears the label.
        if (phone != null && phone.length() > 0) {
            String startPhone = phone.substring(0, 3);
            String endPhone = phone.substring(7, phone.length());
            // 隐藏手机号中间四位
            tv_super_name.setText(name + "(" + startPhone + "****" + endPhone + ")");
        } else {
            tv_super_name.setText("");
        }
    }
}

/*
 * Shows the user's profile screen and lets the user edit the avatar, sex, birthday, nickname and
 * email, or log out. onResume fills every label from values stored in
 * ExamAdminApplication.sharedPreferences, and each edit that succeeds on the server writes the new
 * value back there. The avatar goes through a chain of activity results: album pick or camera
 * capture, then the crop screen, then a Base64 upload and a profile re-fetch. userImageFile and
 * uri are created in initView and shared by the camera, crop and upload steps. shareDialog is
 * created by the picker dialog and later closed by getuserMessage, so that dialog has to exist
 * before a re-fetch runs.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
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

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.immersionbar.ImmersionBar;
import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.CommonUtils;
import com.altebex.main.activity.Utils.CropUtils;
import com.altebex.main.activity.Utils.CustomDatePicker;
import com.altebex.main.activity.Utils.FileUtilss;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.Utils.PermissionUtil;
import com.altebex.main.activity.Utils.SharedPreferencesUtils;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.manager.ActivityManager;
import com.altebex.main.activity.moduler.home.model.UserMessageBean;
import com.altebex.main.activity.moduler.log.activity.ChangePassActivity;
import com.altebex.main.activity.moduler.log.activity.LoginActivity;
import com.altebex.main.activity.response.ResultResponse;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 我的模块的详情界面
 */
public class MineActivity extends BaseActivity {


    protected boolean useThemestatusBarColor = false;
    protected boolean useStatusBarColor = true;

    @BindView(R.id.imageview_finish_list)
    LinearLayout imageview_finish_list;

    private ImageView img_right;

    @BindView(R.id.imag_pic)
    SimpleDraweeView mSimpleDraweeView;

    @BindView(R.id.line_my_pic)
    LinearLayout line_my_pic;
    @BindView(R.id.line_my_name)
    LinearLayout line_my_name;
    @BindView(R.id.line_my_sex)
    LinearLayout line_my_sex;
    @BindView(R.id.line_my_shengri)
    LinearLayout line_my_shengri;
    @BindView(R.id.line_my_comp)
    LinearLayout line_my_comp;
    @BindView(R.id.line_my_name_comp)
    LinearLayout line_my_name_comp;
    @BindView(R.id.line_my_position_comp)
    LinearLayout line_my_position_comp;
    @BindView(R.id.line_my_numb_comp)
    LinearLayout line_my_numb_comp;
    @BindView(R.id.line_my_gangwei_comp)
    LinearLayout line_my_gangwei_comp;
    @BindView(R.id.line_my_meil_comp)
    LinearLayout line_my_meil_comp;
    @BindView(R.id.line_my_anquan_comp)
    LinearLayout line_my_anquan_comp;
    @BindView(R.id.line_logout)
    LinearLayout line_logout;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_shengri)
    TextView tv_shengri;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_name_comp)
    TextView tv_name_comp;
    @BindView(R.id.tv_position_comp)
    TextView tv_position_comp;
    @BindView(R.id.tv_number_comp)
    TextView tv_number_comp;
    @BindView(R.id.tv_gangwei_comp)
    TextView tv_gangwei_comp;
    @BindView(R.id.tv_meil_comp)
    TextView tv_meil_comp;

    @BindView(R.id.tv_comp_name)
    TextView tv_comp_name;
    /**
     * Assigned once in initView; the camera writes its photo here and onActivityResult passes the
     * same Uri to the crop screen.
     */
    private Uri uri;                    // 拍照的文件路径
    /**
     * 用户头像
     */
    private File userImageFile;       //添加用户的头像
    /***
     * 判断是否要待裁剪的判断值
     */
    private static final int REQUEST_CODE_TAKE_PHOTO = 456;          //照相获取
    private static final int REQUEST_CODE_ALBUM = 458;               // 相册获取
    private static final int REQUEST_CODE_CROUP_PHOTO = 257;        //裁剪获取
    /**
     * base64文件字符串
     */
    private String encodeBase64File;
    /**
     * Kept as a field so getuserMessage can close the picker dialog once the new avatar is
     * confirmed.
     */
    private Dialog shareDialog;
    /**
     * Read from preferences right before the sex dialog opens, so the dialog starts from the last
     * saved value.
     */
    private String currentSex;
    /**
     * Current time as "yyyy-MM-dd HH:mm", set in initTimerPicker and used as the picker's upper
     * bound.
     */
    private String time;

    @Override
    public int bindLayout() {
        return R.layout.activity_mine;
    }

    @Override
    public View bindView() {
        return null;
    }

    /**
     * -1 means nothing chosen, 1 is male and 0 is female; the dialog rows and the network callback
     * share this value.
     */
    private int selectedSex;

    /***
     * 创建弹出的dialog
     *
     */
    public void createClearCatchDialog(final String sex) {
        // Reset on every opening so a choice left over from an earlier dialog is not sent.
        selectedSex = -1;
        final Dialog mShareDialog;
        mShareDialog = new Dialog(mContext, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(true);
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        View view = View.inflate(mContext, R.layout.dialog_changesex_catch, null);
        TextView tv_dismiss_catch = (TextView) view.findViewById(R.id.tv_dissmiss);
        TextView tv_change_catch = (TextView) view.findViewById(R.id.tv_change);
        TextView tv_women = (TextView) view.findViewById(R.id.tv_women);
        TextView tv_men = (TextView) view.findViewById(R.id.tv_men);
        RelativeLayout relative_men = (RelativeLayout) view.findViewById(R.id.relative_men);
        RelativeLayout relative_women = (RelativeLayout) view.findViewById(R.id.relative_women);

        // sex must not be null because equals is called on it; any value other than the two labels
        // leaves selectedSex at -1 and neither option highlighted.
        if (sex.equals("男")) {
            selectedSex = 1;
            tv_men.setTextColor(mContext.getResources().getColor(R.color.all_3));
            tv_women.setTextColor(mContext.getResources().getColor(R.color.all_9));
        } else if (sex.equals("女")) {
            selectedSex = 0;
            tv_women.setTextColor(mContext.getResources().getColor(R.color.all_3));
            tv_men.setTextColor(mContext.getResources().getColor(R.color.all_9));
        }

        tv_dismiss_catch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.dismiss();
            }
        });

        // Tapping a row only changes the selection and highlight colours; nothing is sent until
        // the confirm button is pressed.
        relative_men.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedSex = 1;
                tv_men.setTextColor(mContext.getResources().getColor(R.color.all_3));
                tv_women.setTextColor(mContext.getResources().getColor(R.color.all_9));

            }
        });

        relative_women.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedSex = 0;
                tv_women.setTextColor(mContext.getResources().getColor(R.color.all_3));
                tv_men.setTextColor(mContext.getResources().getColor(R.color.all_9));

            }
        });

        tv_change_catch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Blocks the request until a row is chosen, which can happen when the stored sex
                // matched neither label.
                if (selectedSex == -1) {
                    Toast.makeText(mContext, "性别未选择", Toast.LENGTH_SHORT).show();
                } else {
                    showLoading("正在加载中...");
                    Map<String, Object> map = new HashMap<>();
                    map.put("memberId", ExamAdminApplication.sharedPreferences.readMemberId());
                    map.put("userId", ExamAdminApplication.sharedPreferences.readUserId());
                    // Sent as the integer 1 or 0, not as the label text.
                    map.put("userSex", selectedSex);

                    ApiRetrofit.getInstance().getApiService().updateUserMessageuserSex(map)
                            .subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                                @Override
                                public void onCompleted() {
                                    LogUtils.e("onCompleted", "TAG");
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // On failure the dialog stays open, so the user can press
                                    // confirm again.
                                    clearLoading();
                                    LogUtils.e("onError", "" + e.getMessage());
                                }

                                @Override
                                public void onNext(ResultResponse<JSONObject> response) {
                                    // Saves the label and updates the screen on any onNext,
                                    // whatever response.code holds, and then closes the dialog.
                                    clearLoading();
                                    LogUtils.e("onNext", "TAG" + response.code);
                                    if (selectedSex == 1) {
                                        ExamAdminApplication.sharedPreferences.saveSEX("男");
                                        tv_sex.setText("男");
                                    }
                                    if (selectedSex == 0) {
                                        ExamAdminApplication.sharedPreferences.saveSEX("女");
                                        tv_sex.setText("女");
                                    }
                                    mShareDialog.dismiss();
                                }
                            });
                }
            }
        });
        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mShareDialog.show();

    }


    /***
     * 弹出框的dialog
     */
    public void createClearCatchDialog1() {
        // Builds a centred confirmation dialog that logs the user out.
        final Dialog mShareDialog;
        mShareDialog = new Dialog(mContext, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(true);
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(mContext, R.layout.dialog_clear_catch, null);
        TextView te_1 = (TextView) view.findViewById(R.id.te_1);
        TextView tv_dialog_rigth = (TextView) view.findViewById(R.id.tv_dialog_rigth);
        TextView tv_dialog_left = (TextView) view.findViewById(R.id.tv_dialog_left);
        RelativeLayout rl_cancel = (RelativeLayout) view.findViewById(R.id.rl_cancel);
        RelativeLayout rl_ok = (RelativeLayout) view.findViewById(R.id.rl_ok);
        te_1.setText("确定退出当前账号");
        // The right-hand label reads cancel and the left-hand label reads confirm, and each
        // listener below follows its label's text, not its position.
        tv_dialog_rigth.setText("取消");
        tv_dialog_left.setText("确定");
        tv_dialog_rigth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.dismiss();
            }
        });

        tv_dialog_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored user data is cleared and the stacked activities are popped before the
                // login screen starts.
                ExamAdminApplication.sharedPreferences.clearShare();
                ActivityManager.getInstance().popAllActivity();
                Intent intent = new Intent(MineActivity.this, LoginActivity.class);
                intent.putExtra("net","23");
                // Written after clearShare so the logged-in flag is explicitly false in the
                // emptied preferences.
                ExamAdminApplication.sharedPreferences.saveIsLogined(false);
                mShareDialog.dismiss();
                startActivity(intent);
                finish();
            }
        });
        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mShareDialog.show();

    }

    /**
     * 弹窗选择从相册或相机上获取
     *
     * @param mActivity
     */
    public void createPickImageDialogsqiye(Activity mActivity) {
        // Stored in the field rather than a local so that getuserMessage can dismiss it after the
        // upload.
        shareDialog = new Dialog(mActivity, R.style.dialog_bottom_full);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.setCancelable(true);
        Window window = shareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        View view = View.inflate(mActivity, R.layout.dialog_pick_image, null);
        RelativeLayout btnPickPhoto = (RelativeLayout) view.findViewById(R.id.btn_pick_photo);
        RelativeLayout btnCancel = (RelativeLayout) view.findViewById(R.id.btn_cancel);
        RelativeLayout btnTakePhoto = (RelativeLayout) view.findViewById(R.id.btn_take_photo);

        /**
         * 从相册获取
         */
        btnPickPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The album result comes back through onActivityResult with REQUEST_CODE_ALBUM.
                uploadAvatarFromAlbumRequest();
                shareDialog.show();
            }
        });

        /**
         * 从相机获取
         */
        btnTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera starts only when permission is already granted; the dialog closes
                // either way.
                if (PermissionUtil.hasCameraPermission(MineActivity.this)) {
                    uploadAvatarFromPhotoRequest();
                }
                shareDialog.dismiss();
            }
        });

        /**
         * 取消
         */
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });

        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        shareDialog.show();
    }

    @Override
    public void initView(View rootView) {
        // The loading indicator shown here is cleared in onResume, which runs after initView once
        // the screen appears.
        ImmersionBar.with(this).transparentStatusBar().statusBarColor(R.color.dominant_hue).init();
        showLoading("正在加载中...");
        // One fixed cache file is used for every capture and crop.
        userImageFile = new File(FileUtilss.getCachePath(this), "user.jpg");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(userImageFile);
        } else {
            uri = FileProvider.getUriForFile(ExamAdminApplication.getContext(), "com.altebex.main.activity.fileprovider", userImageFile);
        }

        // The date picker is built once here so widgetClick can show it without rebuilding it.
        initPicker();

        imageview_finish_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineActivity.this.finish();
            }
        });
        /**
         * TODO 暂不可用判断在企业库可见时的位置
         */
        if (ExamAdminApplication.sharedPreferences.getConumber()) {
            line_my_comp.setVisibility(View.GONE);
        } else {
            line_my_comp.setVisibility(View.GONE);
        }
    }

    @Override
    public void initDataAfter() {

    }

    @Override
    public void setListener() {
        // Every editable row registers this activity as its listener; widgetClick then chooses the
        // action by view id.
        line_my_pic.setOnClickListener(this);
        line_my_name.setOnClickListener(this);
        line_my_sex.setOnClickListener(this);
        line_my_shengri.setOnClickListener(this);
        line_my_comp.setOnClickListener(this);
        line_my_name_comp.setOnClickListener(this);
        line_my_position_comp.setOnClickListener(this);
        line_my_gangwei_comp.setOnClickListener(this);
        line_my_numb_comp.setOnClickListener(this);
        line_my_meil_comp.setOnClickListener(this);
        line_my_anquan_comp.setOnClickListener(this);
        line_logout.setOnClickListener(this);

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Nickname edit from MinSetActivity, started with request code 1 and expected to return
        // result code 1 with a "name" extra; with no extras the label receives null.
        if (requestCode == 1 && resultCode == 1) {
            Bundle extras = data.getExtras();
            String strresult = null;
            if (extras != null) {
                strresult = extras.getString("name") + "-";
                strresult = extras.getString("name");
            }
            tv_name.setText(strresult);
        }
        // Email edit from MinSetActivity, started with request code 2; the value is read from the
        // "emal" key.
        if (requestCode == 2 && resultCode == 2) {
            Bundle extras = data.getExtras();
            String strresult = null;
            if (extras != null) {
                strresult = extras.getString("emal") + "-";
                strresult = extras.getString("emal");
            }
            tv_meil_comp.setText(strresult);
        }

        /**
         * 相册获取图片操作-结果后然后调用裁剪方法
         */
        if (requestCode == REQUEST_CODE_ALBUM && data != null) {

            Uri uri;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                String dataUri = data.getData().toString() + "";
                uri = Uri.parse(ContentResolver.SCHEME_FILE + ":///" + CropUtils.getPath(MineActivity.this, data.getData()));
            } else {
                uri = data.getData();
            }
            if (uri != null) {
                startPhotoZoom(uri);
            } else {
                Toast.makeText(this, "没有得到相册图片", Toast.LENGTH_LONG).show();// 弹出toast提示
            }

        }
        /**
         * 用户相机数据返回处理，数据返回结果后，然后调用裁剪方法
         */
        else if (requestCode == REQUEST_CODE_TAKE_PHOTO && resultCode == RESULT_OK) { // 读取相机图片
            // The camera does not return the image in data; it was written to the shared uri,
            // which the crop screen now reads.
            startPhotoZoom(uri);

        }
        /**
         * 用户裁剪完成后的头像的返回数据获取
         */
        else if (requestCode == REQUEST_CODE_CROUP_PHOTO && resultCode == RESULT_OK) {
            // The crop screen has written into userImageFile; the upload starts first and runs in
            // the background, while the compressed local preview shows at once.
            updatapic();
            try {
                uploadAvatarFromPhoto();
            } catch (Exception e) {
                e.printStackTrace();
                String meesage = e.getMessage() + "";
            }
        }

        // Called last so the base class still receives every result after the branches above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Uploads the cropped avatar as a Base64 string; on success it re-fetches the profile to
     * obtain the stored image address.
     */
    private void updatapic() {
        try {
            // Without a cropped file nothing is sent and no message is shown.
            if (new File(userImageFile.getAbsolutePath()).exists()) {
                // 获取文件的Base64
                encodeBase64File = CommonUtils.encodeBase64File(userImageFile.getPath());

                Map<String, Object> map = new HashMap<>();
                map.put("memberId", ExamAdminApplication.sharedPreferences.readMemberId());
                map.put("userId", ExamAdminApplication.sharedPreferences.readUserId());
                map.put("userheadPic", encodeBase64File);
                ApiRetrofit.getInstance().getApiService().updateUserMessageuserpic(map)
                        .subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                            @Override
                            public void onCompleted() {
                                LogUtils.e("onCompleted", "TAG");
                            }

                            @Override
                            public void onError(Throwable e) {
                                LogUtils.e("onError", "" + e.getMessage());
                                // The picture was not saved: the user is told and the saved head
                                // picture replaces the local preview.
                                Toast.makeText(mContext, "头像上传失败", Toast.LENGTH_SHORT).show();
                                mSimpleDraweeView.setImageURI(ExamAdminApplication.sharedPreferences.readHEADIMG());
                            }

                            @Override
                            public void onNext(ResultResponse<JSONObject> response) {
                                LogUtils.e("onNext", "code" + response.code);
                                LogUtils.e("onNext", "BODY" + response.body.toString());
                                // The upload response is not read for the image address; the
                                // profile query supplies it.
                                getuserMessage();
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
            String message = e.getMessage() + "";
        }
    }

    //查询用户数据,重新刷新用户界面
    public void getuserMessage() {
        // Queries the profile by company id and user id and applies the returned head picture URL
        // to preferences and the avatar view.
        ApiRetrofit.getInstance().getApiService()
                .getUserMessage(ExamAdminApplication.sharedPreferences.readCoid(), ExamAdminApplication.sharedPreferences.readUserId())
                .subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<UserMessageBean>>() {
                    @Override
                    public void onCompleted() {
                        LogUtils.e("onCompleted", "TAG");
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("onError", "" + e.getMessage());
                    }

                    @Override
                    public void onNext(ResultResponse<UserMessageBean> response) {
                        LogUtils.e("onNext", "code" + response.code);
                        LogUtils.e("onNext", "BODY" + response.body.toString());
                        LogUtils.e("onNext", response.body.getResult().getUserheadpic());
                        // Saving the URL makes later onResume calls show the uploaded avatar
                        // rather than the old one.
                        ExamAdminApplication.sharedPreferences.saveHEADIMG(response.body.getResult().getUserheadpic());
                        mSimpleDraweeView.setImageURI(response.body.getResult().getUserheadpic());
                        // shareDialog must already exist here, which holds on the avatar path
                        // because the picker dialog created it.
                        if (shareDialog.isShowing()) {
                            shareDialog.dismiss();
                        }

                        Toast.makeText(mContext, "修改成功", Toast.LENGTH_SHORT).show();

                    }
                });
    }

    /**
     * 裁剪图片
     *
     * @param imguri
     */
    public void startPhotoZoom(Uri imguri) {
        // Sends the image to the system crop screen; the cropped image is written to userImageFile
        // and the result returns with REQUEST_CODE_CROUP_PHOTO.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(imguri, "image/*");
        // Read permission lets the crop app open a content Uri from the album or the FileProvider.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 100);
        intent.putExtra("outputY", 100);
        String s = userImageFile.toString() + "";
        // The output target is the same file the camera wrote to, so the crop replaces the
        // original photo in place.
        Uri output = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(ExamAdminApplication.getContext(), "com.altebex.main.activity.fileprovider", userImageFile) : Uri.fromFile(userImageFile);
        intent.putExtra("output", output);
        // Putting the output Uri in ClipData makes the grant flags on this intent apply to that
        // Uri as well, which the crop app needs before it can write to a content Uri.
        intent.setClipData(ClipData.newRawUri("", output));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("outputFormat", "JPEG");
        startActivityForResult(intent, REQUEST_CODE_CROUP_PHOTO);
    }

    /**
     * 显示压缩后的用户头像
     *
     * @param imagepath
     */
    private void compressAndShowAvatar(String imagepath) {
        // Shows a compressed copy of the avatar file in the avatar view with rounded corners.
        String s = imagepath + "";
        // The view loads the smaller file returned here, not the full-size crop output.
        File file = FileUtilss.getSmallBitmap(this, imagepath);
        // Square aspect ratio, a corner radius of 100 and the launcher icon as the failure image.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources()).setDesiredAspectRatio(1.0f).setFailureImage(R.mipmap.ic_launcher).setRoundingParams(RoundingParams.fromCornersRadius(100)).build();
        Uri uri = Uri.fromFile(file);
        // Passing the old controller lets Fresco reuse it instead of building a new one each time.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setOldController(mSimpleDraweeView.getController()).setUri(uri).build();
        mSimpleDraweeView.setHierarchy(hierarchy);
        mSimpleDraweeView.setController(controller);
    }

    /**
     * 从相册中选择头像，先跳转到选择相册
     */
    private void uploadAvatarFromAlbumRequest() {
        // The picked image returns as data.getData() in onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_ALBUM);
    }

    /**
     * 从相机中选择头像
     */
    private void uploadAvatarFromPhotoRequest() {
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intentFromCapture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intentFromCapture.putExtra("orientation", 0);
        // With EXTRA_OUTPUT the full-size photo goes to the shared uri and the result intent
        // carries no image.
        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intentFromCapture, REQUEST_CODE_TAKE_PHOTO);
    }

    /**
     * 相机照相数据返回处理文件头像更新
     */
    private void uploadAvatarFromPhoto() {
        // Only shows the preview when the cropped file exists; otherwise the view keeps its
        // current image.
        if (new File(userImageFile.getPath()).exists()) {
            compressAndShowAvatar(userImageFile.getPath());
        }
    }


    /**
     * 根据不同的模块进行处理点击事件
     *
     * @param view
     */
    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.line_my_pic:
                createPickImageDialogsqiye(this);
                break;
            case R.id.line_my_name:
                // Request code 1 pairs with the nickname branch in onActivityResult.
                Intent intent = new Intent(this, MinSetActivity.class);
                intent.putExtra("title", "我的昵称");
                startActivityForResult(intent, 1);
                break;
            case R.id.line_my_sex:
                currentSex = ExamAdminApplication.sharedPreferences.readSEX();
                createClearCatchDialog(currentSex);
                break;
            case R.id.line_my_shengri:
                // date holds today's date from initTimerPicker, so the picker opens on today and
                // not on the stored birthday.
                datePicker.show(date);
                break;
            case R.id.line_my_comp:
                startActivity(new Intent(this, GuanLiActivity.class));
                break;
            // These rows are registered as listeners but have no action.
            case R.id.line_my_name_comp:
                break;
            case R.id.line_my_position_comp:
                break;
            case R.id.line_my_gangwei_comp:
                break;
            case R.id.line_my_numb_comp:
                break;
            case R.id.line_my_meil_comp:
                // Request code 2 pairs with the email branch in onActivityResult.
                Intent intent2 = new Intent(this, MinSetActivity.class);
                intent2.putExtra("title", "该企业内邮箱");
                startActivityForResult(intent2, 2);
                break;
            case R.id.line_my_anquan_comp:
                Intent intent3 = new Intent(this, ChangePassActivity.class);
                intent3.putExtra("type", 1);
                startActivity(intent3);
                break;
            case R.id.line_logout:
                createClearCatchDialog1();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes the loading indicator opened in initView.
        clearLoading();

        // All labels are filled from preferences on each resume, so values saved by other screens
        // appear when the user comes back.
        mSimpleDraweeView.setImageURI(ExamAdminApplication.sharedPreferences.readHEADIMG());
        tv_name.setText(ExamAdminApplication.sharedPreferences.readUSERNAME());
        tv_sex.setText(ExamAdminApplication.sharedPreferences.readSEX());

        long birth = ExamAdminApplication.sharedPreferences.readBIRTHDAY();
        // A stored 0 means no birthday, and the label keeps its current text; any other value is
        // milliseconds, formatted as "yyyy年MM月dd日".
        if (0 != birth) {
            String date = CommonUtils.getDateToString(birth, "yyyy年MM月dd日");
            LogUtils.e("TAG", date + "");
            tv_shengri.setText(date);
        }

        tv_phone.setText(ExamAdminApplication.sharedPreferences.readPHONE() + "");
        tv_name_comp.setText(ExamAdminApplication.sharedPreferences.readMEMBERNAME());
        String roleName = ExamAdminApplication.sharedPreferences.readROLENAME();
        tv_position_comp.setText(roleName);
        String postName = (String) SharedPreferencesUtils.getParam(this, "PostName", "");
        // A saved post name can be the text "null", which is shown as an empty label.
        if (!postName.equals("null")) {
            tv_gangwei_comp.setText(postName);
        }else {
            tv_gangwei_comp.setText("");
        }
        tv_number_comp.setText(ExamAdminApplication.sharedPreferences.readROLEID() + "");
        tv_meil_comp.setText(ExamAdminApplication.sharedPreferences.readEMAIL() + "");
        tv_comp_name.setText(ExamAdminApplication.sharedPreferences.readCOALLNAME());
    }

    //选择生日的时间选择器
    private CustomDatePicker datePicker;
    private String newtime;

    private void initPicker() {
        initTimerPicker();

    }

    //提交生日到服务器,成功后保存到本地
    private void ChangeRi(final String id) {
            // Sends the picked birthday text as "userBirthday"; only after the server answers is
            // the local value replaced.
            Map<String, Object> map = new HashMap<>();
            map.put("memberId", ExamAdminApplication.sharedPreferences.readMemberId());
            map.put("userId", ExamAdminApplication.sharedPreferences.readUserId());
            map.put("userBirthday", id);
            ApiRetrofit.getInstance().getApiService().updateUserMessageuserBirthday(map)
                    .subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                        @Override
                        public void onCompleted() {
                            LogUtils.e("onCompleted", "TAG");
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.e("onError", "" + e.getMessage());
                        }

                        @Override
                        public void onNext(ResultResponse<JSONObject> response) {
                            LogUtils.e("onNext", "TAG" + response.code);
                            // If the text has a time part after the date, DateFormat.parse(String)
                            // reads only the leading "yyyy-MM-dd" and ignores the rest.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                            Date date = null;
                            try {
                                date = sdf.parse(id);
                                long ts = date.getTime();
                                String res = String.valueOf(ts);
                                // Stored as milliseconds so onResume can format it; if parsing
                                // fails or the request errors, the stored value stays as it was
                                // while the label already shows the new date.
                                ExamAdminApplication.sharedPreferences.saveBIRTHDAY(ts);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    });
    }


    /**
     * Formats a Date in the same "yyyy年MM月dd日" pattern that onResume uses for the birthday label.
     */
    public static String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        return format.format(date);
    }

    private String date;
    private long time1;


    private void initTimerPicker() {
        // Locale.CHINA fixes the digits and separators, so the text can be split on the space
        // reliably.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        //当前时间
        time = dateFormat.format(new Date());
        // The part before the space is the date alone, which widgetClick passes to
        // datePicker.show.
        date = time.split(" ")[0];
        // 选择器时间范围
        String beginTime = "1901-01-01 00:00";
        // Dates after the current minute cannot be picked.
        String endTime = time;
        datePicker = new CustomDatePicker(this, "", new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time, SimpleDateFormat sdf) {
                // 回调接口，获得选中的时间
                try {

                    // The picker supplies the format that matches its own text, so parsing here
                    // uses the same pattern.
                    Date date = sdf.parse(time);
                    long ts = date.getTime();
                    time1 = ts;
                    LogUtils.e("TAG当前时间毫秒值=", ts + "--");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                LogUtils.e("TAG当前时间=", time + "");
                // Shows the date part at once, before the server confirms the change.
                tv_shengri.setText(time.split(" ")[0]);

                // Removing the dashes gives a compact date text that is kept in newtime.
                String res = time.replace("-", "");

                newtime = res;
                LogUtils.e("newtime=", newtime + "");
                // Passes the text on unchanged; ChangeRi parses it again with its own pattern
                // after the server answers.
                ChangeRi(time);
            }
        }, beginTime, endTime);
        // Only year, month and day wheels are shown; the day and month wheels wrap around while
        // the year wheel does not.
        datePicker.showSpecificTime(false); // 不显示时和分
        datePicker.setIsLoop(false); // 不允许循环滚动
        datePicker.setDayIsLoop(true);
        datePicker.setMonIsLoop(true);
    }


}

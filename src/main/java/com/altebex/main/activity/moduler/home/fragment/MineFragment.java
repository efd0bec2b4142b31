/*
 * Shows the signed-in user's profile screen and lets the user replace their head picture. Profile
 * data is drawn from a local cache first, then fetched through the presenter. onLiveSuccess
 * compares the fresh result with the cached one and only redraws and re-caches when the two
 * differ. The picture path runs from a bottom dialog to the album or the camera, then to the
 * system crop activity, which writes into filess; updatapic then uploads that file as Base64 and
 * asks for the profile again. initView must run before any camera or crop step because it creates
 * filess, mCameraImagePath and uri.
 */
package com.altebex.main.activity.moduler.home.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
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
import androidx.core.os.EnvironmentCompat;

import butterknife.BindView;

import cn.com.superLei.aoparms.annotation.Cache;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.CommonUtils;
import com.altebex.main.activity.Utils.FileUtilss;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.Utils.PermissionUtil;
import com.altebex.main.activity.Utils.SharedPreferencesUtils;
import com.altebex.main.activity.base.BaseFragment;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.answer.answerlist.AnswerListActivity;
import com.altebex.main.activity.moduler.answer.myquestion.MyQuestionActivity;
import com.altebex.main.activity.moduler.home.activity.EntryActivity;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.home.model.PhoneBean;
import com.altebex.main.activity.moduler.home.model.TimeCurveBean;
import com.altebex.main.activity.moduler.home.model.TimeRankBean;
import com.altebex.main.activity.moduler.home.model.UserMessageBean;
import com.altebex.main.activity.moduler.home.presenter.UserMessagePresenter;
import com.altebex.main.activity.moduler.home.view.IuserMessageView;
import com.altebex.main.activity.moduler.mine.activity.CreditActivity;
import com.altebex.main.activity.moduler.mine.activity.FeedBackActivity;
import com.altebex.main.activity.moduler.mine.activity.GuanLiActivity;
import com.altebex.main.activity.moduler.mine.activity.HelpActivity;
import com.altebex.main.activity.moduler.mine.activity.HuancunkeActivity;
import com.altebex.main.activity.moduler.mine.activity.LishiActivity;
import com.altebex.main.activity.moduler.mine.activity.MineActivity;
import com.altebex.main.activity.moduler.mine.activity.QiyeGuanliActivity;
import com.altebex.main.activity.moduler.mine.activity.SetActivity;
import com.altebex.main.activity.moduler.mine.activity.ShareActivity;
import com.altebex.main.activity.response.ResultResponse;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Views are registered with the fragment as click listener in initView, and widgetClick switches
 * on their ids. The IuserMessageView callbacks deliver the presenter's results.
 */
public class MineFragment extends BaseFragment<UserMessagePresenter> implements IuserMessageView {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.me_share)
    ImageView me_share;
    @BindView(R.id.tv_introduce)
    TextView tv_introduce;
    @BindView(R.id.tv_position)
    TextView tv_position;
    @BindView(R.id.imag_pic)
    SimpleDraweeView mSimpleDraweeView;
    @BindView(R.id.imag_more)
    ImageView imag_more;
    @BindView(R.id.linear_mine)
    LinearLayout linear_mine;
    @BindView(R.id.linear_zhengshu)
    LinearLayout linear_zhengshu;
    @BindView(R.id.linear_huizhang)
    LinearLayout linear_huizhang;
    @BindView(R.id.linear_lishi)
    LinearLayout linear_lishi;
    @BindView(R.id.linear_guanli)
    LinearLayout linear_guanli;
    @BindView(R.id.linear_fankui)
    LinearLayout linear_fankui;
    @BindView(R.id.linear_qiyeguanli)
    LinearLayout linear_qiyeguanli;
    @BindView(R.id.linear_help)
    LinearLayout linear_help;
    @BindView(R.id.linear_set)
    LinearLayout linear_set;
    @BindView(R.id.linear_credit)
    LinearLayout linearCredit;
    @BindView(R.id.linear_problem)
    LinearLayout linearProblem;
    @BindView(R.id.linear_mine_problem)
    LinearLayout linearMineProblem;
    @BindView(R.id.Linear_huancun)
    LinearLayout Linear_huancun;
    /**
     * Post text from the last drawn profile, kept static so it can be read from outside this
     * fragment. It can hold the literal text "null" when the server sends that.
     */
    public  static String  userPostInfos;
    /**
     * Target of the crop output and source of the upload. It stays null when createImageFile
     * throws or reports unmounted storage, and then no camera uri is prepared.
     */
    private File filess;
    /**
     * True from API 29 upward, where the camera target is a MediaStore row instead of filess.
     */
    private boolean isAndroidQ = Build.VERSION.SDK_INT > Build.VERSION_CODES.P;
    @BindView(R.id.line_view)
    View line_view;

    /**
     * Camera output target chosen in initView. onActivityResult reads it back because a camera
     * given EXTRA_OUTPUT may return no data intent.
     */
    private Uri uri;
    /**
     * Picker dialog; the upload callbacks also dismiss it when it is still showing.
     */
    private Dialog shareDialog;
    /**
     * Absolute path of filess; the upload and the preview both check that this file exists before
     * using it.
     */
    private String mCameraImagePath;
    boolean istrue=true;
    public static MineFragment newInstance() {
        return new MineFragment();
    }

    /**
     * The three request codes let onActivityResult tell album, camera and crop results apart.
     */
    private static final int REQUEST_CODE_TAKE_PHOTO = 456;
    private static final int REQUEST_CODE_CROUP_PHOTO = 257;
    private static final int REQUEST_CODE_ALBUM = 458;
    /**
     * Base64 text of the last uploaded picture file.
     */
    private String encodeBase64File;

    @Override
    public int bindLayout() {
        return R.layout.mine_fragment;
    }

    @Override
    protected UserMessagePresenter createPresenter() {
        return new UserMessagePresenter(this);
    }


    @Override
    public void doBusiness(Context mContext) {
        // The cache is read first so the screen fills at once; the network result arrives later
        // through onLiveSuccess.
        getCacheUserMessage();
        mPresenter.getgroupList(MainActivity.coid + "", ExamAdminApplication.sharedPreferences.readUserId());
    }
    // The result is cached by the annotation's aspect and read back in getCacheUserMessage()
    @Cache
    public Object CacheUserMessageData(UserMessageBean resultBean, int coid, int userId) {
        return resultBean;
    }
    /**
     * The key uses the cache method's name with coid and userId; for coid 12 and user id "34" it
     * is "CacheUserMessageData(coid=12|userId=34)". It must stay identical to the key built in
     * onLiveSuccess.
     */
    public void getCacheUserMessage() {
        String rxCacheKey = "CacheUserMessageData"
                + "(coid=" + MainActivity.coid
                + "|userId=" + ExamAdminApplication.sharedPreferences.readUserId() + ")";
        UserMessageBean ByCachePhoneMessageData = (UserMessageBean) cn.com.superLei.aoparms.common.utils.ArmsCache.get((getActivity())).getAsObject(rxCacheKey);
        // On a hit the cached bean is drawn at once; on a miss a loading indicator shows until
        // onLiveSuccess clears it.
        if (null != ByCachePhoneMessageData) {
            useRsUCCESS(ByCachePhoneMessageData);
        } else {
            showLoading();
        }
    }

    @Override
    public void initView(View view) {
        mSimpleDraweeView.setOnClickListener(this);
        imag_more.setOnClickListener(this);
        linear_mine.setOnClickListener(this);
        linear_qiyeguanli.setOnClickListener(this);
        linear_huizhang.setOnClickListener(this);
        linear_zhengshu.setOnClickListener(this);
        Linear_huancun.setOnClickListener(this);
        linear_lishi.setOnClickListener(this);
        linear_fankui.setOnClickListener(this);
        linear_guanli.setOnClickListener(this);
        me_share.setOnClickListener(this);
        linear_help.setOnClickListener(this);
        linear_set.setOnClickListener(this);
        linearCredit.setOnClickListener(this);
        linearProblem.setOnClickListener(this);
        linearMineProblem.setOnClickListener(this);
        String conumber = ExamAdminApplication.sharedPreferences.getConumber() + "";
        String conumber2 = MainActivity.conumber + "";
        // With the stored flag set the management entry is shown; otherwise only the divider is
        // hidden and the entry keeps its layout visibility.
        if (ExamAdminApplication.sharedPreferences.getConumber()) {
            linear_guanli.setVisibility(View.VISIBLE);
        } else {
            line_view.setVisibility(View.GONE);
        }
        // An IOException leaves filess null, so the block below prepares no uri.
        try {
            filess = createImageFile();
        } catch (IOException e) {
            e.printStackTrace();
        }


        if (filess != null) {
            mCameraImagePath = filess.getAbsolutePath();
            // 适配android10
            if (isAndroidQ) {
                // The camera writes into a new media store entry here rather than into filess
                // directly.
                uri = createImageUri();
            } else {
                // From API 24 a file uri cannot be handed to another app, so a content uri is
                // built; the authority string must match the one used in startPhotoZoom.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(getContext(), "com.altebex.main.activity.fileprovider", filess);//通过FileProvider创建一个content类型的Uri
                } else {
                    uri = Uri.fromFile(filess);
                }

            }
        }
    }
    /**
     * Names the file with the pattern yyyyMMdd_HHmmss, with no extension, in the app's own
     * pictures directory. Only the File object is made here; the file appears on disk when the
     * crop activity writes to it. The method returns null when that storage is not mounted.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File storageDir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // mkdir creates only the last directory level.
        if (!storageDir.exists()){
            storageDir.mkdir();
        }
        File image = new File(storageDir,timeStamp);
        String state = EnvironmentCompat.getStorageState(image);
        if(!Environment.MEDIA_MOUNTED.equals(state)){
            return null;
        }
        return image;
    }

    /**
     * Inserts an empty image row and returns its uri, using external storage when it is mounted
     * and internal storage otherwise.
     */
    private Uri createImageUri() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return getContext().getContentResolver()
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return getContext().getContentResolver()
                    .insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }

    /**
     * Fetches a phone number from the system config and stores it only when the response code is
     * 200. Errors are only logged.
     */
    private void getPhone() {
        ApiRetrofit.getInstance().getApiService().getsystemConfigphone().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.Observer<ResultResponse<PhoneBean.BodyBean>>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.e("getPhone.code==Throwable", "" + e.getMessage());
            }

            @Override
            public void onNext(ResultResponse<PhoneBean.BodyBean> phoneResponse) {
                LogUtils.e("getPhone.code==", phoneResponse.code + ">>" + phoneResponse.body.getResult());
                if (phoneResponse.code == 200) {
                    String phone = phoneResponse.body.getResult();
                    ExamAdminApplication.sharedPreferences.saveyunxuephone(phone);
                }
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onDataSynEvent(String ss) {
        ss.equals("onSuccess");
    }

    /**
     * Presenter success callback. It stores the name, join days and invitor; the share icon shows
     * only when the invitor is non-empty.
     */
    @Override
    public void onLiveSuccess(UserMessageBean resultBean) {
        String MemberName = resultBean.getResult().getMemberName();
        String JoinDays = resultBean.getResult().getJoinDays();
        //邀请人
        String invitor = resultBean.getResult().getInvitor();
        ExamAdminApplication.sharedPreferences.saveMEMBERNAME(MemberName);
        ExamAdminApplication.sharedPreferences.saveJOINDAYS(JoinDays);
        ExamAdminApplication.sharedPreferences.saveINVITOR(invitor);
        if (!TextUtils.isEmpty(invitor)) {
            me_share.setVisibility(View.VISIBLE);
        } else {
            me_share.setVisibility(View.GONE);
        }

        // Same key format as getCacheUserMessage, so both read the same entry.
        String rxCacheKey = "CacheUserMessageData"
                + "(coid=" + MainActivity.coid
                + "|userId=" + ExamAdminApplication.sharedPreferences.readUserId() + ")";
        UserMessageBean ByCachePhoneMessageData = (UserMessageBean) cn.com.superLei.aoparms.common.utils.ArmsCache.get((getActivity())).getAsObject(rxCacheKey);
        // The placeholders "s" and "ss" never match each other, so a cache miss always counts as a
        // change. Example: with no cache, "s" is compared with the bean's text, contains emits
        // false, and the bean is drawn and cached.
        String cachebase = "s";
        if (ByCachePhoneMessageData != null) {
            cachebase = ByCachePhoneMessageData.toString();
        }
        String s2 = "ss";
        if (resultBean != null) {
            s2 = resultBean.toString();
        }
        // contains emits true only when the single cached text equals the fresh text. Equality is
        // therefore judged by the toString output of both beans.
        Observable.just(cachebase).contains(s2).subscribe(new Consumer<Boolean>() {

            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    clearLoading();
                } else {
                    // Both branches clear the loading indicator; only a changed bean is redrawn
                    // and written back.
                    clearLoading();
                    useRsUCCESS(resultBean);
                    // A stored user id that is not numeric makes parseInt throw before the bean is
                    // cached.
                    int userId = Integer.parseInt(ExamAdminApplication.sharedPreferences.readUserId());
                    CacheUserMessageData(resultBean, MainActivity.coid, userId);//将首页个人信息数据缓存

                }
            }
        });
    }


    /**
     * Dispatches on the id of the view clicked; ids without a case do nothing.
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.imag_pic:
                // Opens the bottom dialog for choosing the new head picture.
                createPickImageDialogsqiye(getActivity());
                break;
            // This icon is registered for clicks but has no action.
            case R.id.imag_more:

                break;
            case R.id.linear_huizhang:
                // EntryActivity serves both badges and certificates; the TITLE extra, including
                // its leading space, is what sets them apart.
                Intent intent = new Intent(getContext(), EntryActivity.class);
                intent.putExtra("TITLE", " 我的徽章");
                startActivity(intent);
                break;
            case R.id.linear_zhengshu:
                intent = new Intent(getContext(), EntryActivity.class);
                intent.putExtra("TITLE", " 我的证书");
                startActivity(intent);
                break;
            case R.id.linear_qiyeguanli:
                startActivity(new Intent(getContext(), QiyeGuanliActivity.class));
                break;
            case R.id.linear_mine:
                startActivity(new Intent(getContext(), MineActivity.class));
                break;
            case R.id.linear_set:
                startActivity(new Intent(getContext(), SetActivity.class));
                break;
            case R.id.linear_guanli:
                startActivity(new Intent(getContext(), GuanLiActivity.class));
                break;
            case R.id.linear_fankui:
                startActivity(new Intent(getContext(), FeedBackActivity.class));//意见反馈
                break;
            case R.id.linear_credit:
                startActivity(new Intent(getContext(), CreditActivity.class));
                break;
            case R.id.linear_lishi:
                startActivity(new Intent(getContext(), LishiActivity.class));//浏览历史
                break;
            case R.id.me_share:
                startActivity(new Intent(getContext(), ShareActivity.class));//分享
                break;
            case R.id.linear_problem:
                startActivity(new Intent(getContext(), AnswerListActivity.class));
                break;
            case R.id.linear_mine_problem:
                startActivity(new Intent(getContext(), MyQuestionActivity.class));
                break;
            case R.id.linear_help:
                startActivity(new Intent(getContext(), HelpActivity.class));//帮助
                break;
            case R.id.Linear_huancun:
                startActivity(new Intent(getContext(), HuancunkeActivity.class));
                break;

            default:
                break;
        }
    }

    /**
     * Builds a full-width dialog at the bottom of the screen with album, camera and cancel
     * buttons, and shows it. Each call replaces shareDialog with a new dialog.
     */
    public void createPickImageDialogsqiye(Activity ctx) {//创建一个2个选项的弹窗
        shareDialog = new Dialog(ctx, R.style.dialog_bottom_full);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.setCancelable(true);
        Window window = shareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        View view = View.inflate(ctx, R.layout.dialog_pick_image, null);
        RelativeLayout btnPickPhoto = (RelativeLayout) view.findViewById(R.id.btn_pick_photo);
        RelativeLayout btnCancel = (RelativeLayout) view.findViewById(R.id.btn_cancel);
        RelativeLayout btnTakePhoto = (RelativeLayout) view.findViewById(R.id.btn_take_photo);
        btnPickPhoto.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The album button leaves the dialog showing; the upload callbacks close it after
                // the picture is sent.
                uploadAvatarFromAlbumRequest();
                shareDialog.show();
            }
        });
        btnTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The camera opens only when the permission is already held; no request is made
                // here, and the dialog closes either way.
                if (PermissionUtil.hasCameraPermission(getActivity())) {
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
        // The content view is set first so that setLayout applies full width to the inflated
        // layout.
        window.setContentView(view);
        // 设置宽度为屏宽, 靠近屏幕底部。
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);


        shareDialog.show();// 显示对话框
    }

    /**
     * The picker returns the chosen image's uri in the result intent's data.
     */
    private void uploadAvatarFromAlbumRequest() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_ALBUM);
    }

    /**
     * The photo goes to the prepared uri; the read grant lets the camera app open that uri.
     */
    private void uploadAvatarFromPhotoRequest() {
        Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        it.putExtra("orientation", 0);//0-竖屏 1-横屏
        it.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(it, REQUEST_CODE_TAKE_PHOTO);
    }

    // 上传获取到的图片
    private void uploadAvatarFromPhoto() {
        // A null path makes new File throw NullPointerException, which the catch in
        // onActivityResult handles.
        if (new File(mCameraImagePath).exists()) {
            compressAndShowAvatar(mCameraImagePath);
        }
    }



/**
 * Draws a profile bean on screen and saves its fields to preferences for other screens. A null
 * bean is ignored.
 */
public void useRsUCCESS(UserMessageBean resultBean){
    if (resultBean != null) {
        //个人信息
        UserMessageBean.ResultBean result1 = resultBean.getResult();
        String MemberName = result1.getMemberName();
        String usernickname = result1.getUsernickname();
        ExamAdminApplication.sharedPreferences.saveMEMBERNAME(MemberName);
        ExamAdminApplication.sharedPreferences.saveUSERNAME(usernickname);
        tv_name.setText(MemberName);
        //判读是否是超级管理员和领域管理员
        int isSuperRole = result1.getIsSuperRole();
        int isRole = result1.getIsRole();
        // Both flags 0 hides the enterprise entry and divider, and either flag 1 shows them. Other
        // pairs, such as 2 and 0, leave the current visibility unchanged.
        if (isSuperRole==0 && isRole==0){
            linear_qiyeguanli.setVisibility(View.GONE);
            line_view.setVisibility(View.GONE);
        }else if (1==isSuperRole || 1==isRole){
            linear_qiyeguanli.setVisibility(View.VISIBLE);
            line_view.setVisibility(View.VISIBLE);
        }
        //判断是否是超级领域管理员
        if (1==isSuperRole){
            // The isSuper flag is set only when isSuperRole is exactly 1.
            SharedPreferencesUtils.setParam(getContext(), "isSuper", true);
        }else {
            SharedPreferencesUtils.setParam(getContext(), "isSuper", false);
        }

        String useremail = result1.getUseremail();
        ExamAdminApplication.sharedPreferences.saveEMAIL(useremail);
        String sex = result1.getSex();
        ExamAdminApplication.sharedPreferences.saveSEX(sex);
        String userphone = result1.getUserphone();
        ExamAdminApplication.sharedPreferences.savePHONE(userphone);
        long userbirthday = result1.getUserbirthday();
        ExamAdminApplication.sharedPreferences.saveBIRTHDAY(userbirthday);
        String userheadpic = result1.getUserheadpic();
        LogUtils.e("Userheadpic",""+userheadpic);
        ExamAdminApplication.sharedPreferences.saveHEADIMG(userheadpic);
        //公司名称
        String whenCompanyName = result1.getWhenCompanyName();
        tv_company.setText(whenCompanyName);
        //岗位名称
        userPostInfos = result1.getUserPostInfos();
        // A non-empty value other than "null" is shown with the post label and stored. The text
        // "null" is stored as is and clears the label. An empty string also stores "null" but
        // leaves the label unchanged.
        if (userPostInfos.length()>0){
            //判断岗位是否为空
            if (userPostInfos.equals("null")){
                SharedPreferencesUtils.setParam(getContext(),"PostName","null");
                tv_introduce.setText("");
            }else {
                SharedPreferencesUtils.setParam(getContext(),"PostName",userPostInfos);
                tv_introduce.setText("岗位:" + userPostInfos);
            }
        }else {
            SharedPreferencesUtils.setParam(getContext(),"PostName","null");
        }
        //用户权限
        String roleName = result1.getRoleName();
        tv_position.setText("角色:" + roleName);
        ExamAdminApplication.sharedPreferences.saveROLENAME(roleName);
        int memberId = result1.getMemberId();
        // memberId is stored through saveROLEID.
        ExamAdminApplication.sharedPreferences.saveROLEID(memberId);
        // The head picture is read back from the preference just saved above.
        mSimpleDraweeView.setImageURI(ExamAdminApplication.sharedPreferences.readHEADIMG());

    }


}


    /**
     * Shrinks the picture to a file with FileUtilss.getSmallBitmap, then shows it square, with a
     * corner radius of 100 and the launcher icon as failure image. Passing the old controller lets
     * Fresco reuse it.
     */
    private void compressAndShowAvatar(String rsultPic) {
        // 你可以压缩后缓存到本地，也可以直接上传
        String path = "" + rsultPic;

        File smallBitmap = FileUtilss.getSmallBitmap(getContext(), path);

        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                .setDesiredAspectRatio(1.0f)
                .setFailureImage(R.mipmap.ic_launcher)
                .setRoundingParams(RoundingParams.fromCornersRadius(100))
                .build();
        // This local uri shadows the field, so the camera target is left unchanged.
        Uri uri = Uri.fromFile(smallBitmap);
        //设置uri
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(mSimpleDraweeView.getController())
                .setUri(uri)
                .build();
        mSimpleDraweeView.setHierarchy(hierarchy);
        mSimpleDraweeView.setController(controller);

    }

    /**
     * 裁剪图片方法实现
     *
     */
    public void startPhotoZoom(Uri uri) {

        //调用系统裁剪功能
        Intent intent = new Intent("com.android.camera.action.CROP");
        // The input is the album's content uri or the camera target uri.
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The crop outputs a 1:1 picture of 100 by 100 pixels.
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 100);
        intent.putExtra("outputY", 100);
        String s = "" + filess.toString();
        // The crop result is always written to filess, so filess must be non-null; from API 24 the
        // target is a FileProvider content uri.
        Uri uri1 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(getContext(), "com.altebex.main.activity.fileprovider", filess) : Uri.fromFile(filess);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri1);
        // Putting the output uri in ClipData lets the read and write grant flags reach that uri
        // and not only the input data.
        intent.setClipData(ClipData.newRawUri("", uri1));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Asks the crop activity to write the result as JPEG.
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, REQUEST_CODE_CROUP_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The album case checks only for a data intent, not the result code. The camera and crop
        // cases require RESULT_OK.
        if (requestCode == REQUEST_CODE_ALBUM && data != null) {
            Uri uri = data.getData();
            startPhotoZoom(uri);
        } else if (requestCode == REQUEST_CODE_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
            // The field uri is used because the camera wrote to it, not to the result intent.
            startPhotoZoom(uri);
        } else if (requestCode == REQUEST_CODE_CROUP_PHOTO && resultCode == Activity.RESULT_OK) {
            // The upload starts first; it runs asynchronously, so the local preview below usually
            // shows before the server replies.
            updatapic();
            // 上传后展示图片
            try {
                uploadAvatarFromPhoto();
            } catch (Exception e) {
                e.printStackTrace();
                String ee = "" + e.getMessage();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //更新头像
    private void updatapic() {
        try {
            // Uploads only when the cropped file exists; the whole file is encoded as Base64 and
            // sent with memberId and userId.
            if (new File(mCameraImagePath).exists()) {
                encodeBase64File = CommonUtils.encodeBase64File(filess.getPath());
                Map<String, Object> objectMap = new HashMap<>();
                objectMap.put("memberId", ExamAdminApplication.sharedPreferences.readMemberId());
                objectMap.put("userId", ExamAdminApplication.sharedPreferences.readUserId());
                objectMap.put("userheadPic", encodeBase64File);
                String TAG = ExamAdminApplication.sharedPreferences.readUserId() + "--";
                // The request runs on the io scheduler and its callbacks run on the main thread,
                // where they can touch views.
                ApiRetrofit.getInstance().getApiService().updateUserMessageuserpic(objectMap).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onCompleted() {
                        LogUtils.e("onCompleted", "TAG");
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("onError", "" + e.getMessage());
                        // The picture was not saved: the user is told, the dialog closes and the
                        // saved head picture replaces the local preview.
                        Toast.makeText(getContext(), "头像上传失败", Toast.LENGTH_SHORT).show();
                        if (shareDialog.isShowing()) {
                            shareDialog.dismiss();
                        }
                        mSimpleDraweeView.setImageURI(ExamAdminApplication.sharedPreferences.readHEADIMG());
                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> emptyResultBeanResultResponse) {
                        // On a reply the dialog closes and the profile is fetched again, so
                        // onLiveSuccess draws the new head picture and refreshes the cache.
                        LogUtils.e("onNext", "code" + emptyResultBeanResultResponse.code);
                        LogUtils.e("onNext", "BODY" + emptyResultBeanResultResponse.body.toString());
                        if (shareDialog.isShowing()) {
                            shareDialog.dismiss();
                        }
                        mPresenter.getgroupList(MainActivity.coid + "", ExamAdminApplication.sharedPreferences.readUserId());

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            String ee = "" + e.getMessage();
        }
    }

    /**
     * Presenter failures change nothing on screen.
     */
    @Override
    public void onError() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    //判断是否隐藏，实现业务
    @Override
    public void onHiddenChanged(boolean hidden) {
        // When the fragment is shown again, the stored user name is drawn first, then the cache,
        // then a fresh request.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            tv_name.setText(ExamAdminApplication.sharedPreferences.readUSERNAME());
            getCacheUserMessage();
            mPresenter.getgroupList(MainActivity.coid + "", ExamAdminApplication.sharedPreferences.readUserId());
        }
    }

    //判断是否可见，实现业务
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Same refresh as onHiddenChanged, for hosts that signal visibility through this hint.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            tv_name.setText(ExamAdminApplication.sharedPreferences.readUSERNAME());
            getCacheUserMessage();
            mPresenter.getgroupList(MainActivity.coid + "", ExamAdminApplication.sharedPreferences.readUserId());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from the cache and the network; together with the visibility
        // callbacks this can send more than one request per appearance.
        getCacheUserMessage();
        mPresenter.getgroupList(MainActivity.coid + "", ExamAdminApplication.sharedPreferences.readUserId());
    }

    /**
     * Time curve results are not used by this screen.
     */
    @Override
    public void onTimeCurveSuccess(TimeCurveBean listBody) {

    }


    /**
     * Time rank results are not used by this screen.
     */
    @Override
    public void onTimeRankSuccess(TimeRankBean listBody) {

    }
}

/*
 * Shows the user's profile tab: a header with avatar, name and company, a line chart of daily
 * study time, today's rank, and rows that open other screens. initView and onHiddenChanged start
 * three presenter loads. Their results come back through the IuserMessageView callbacks, which
 * fill the views and persist profile fields through ExamAdminApplication.sharedPreferences. The
 * avatar flow runs from a dialog to the album picker or the camera, then to the system crop, then
 * to an upload. onActivityResult routes each step by request code, and filess, uri and
 * mCameraImagePath carry the target file between steps. CacheUserMessageData passes its arguments
 * through an AspectJ cache aspect, which may call cacheUserMessageDataBody through
 * CacheUserMessageDataClosure.
 */
package com.altebex.main.activity.moduler.home.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.os.EnvironmentCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.CommonUtils;
import com.altebex.main.activity.Utils.FileUtilss;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.Utils.PermissionUtil;
import com.altebex.main.activity.Utils.SharedPreferencesUtils;
import com.altebex.main.activity.base.BaseFragment;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.answer.myquestion.MyQuestionActivity;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.home.model.PhoneBean;
import com.altebex.main.activity.moduler.home.model.TimeCurveBean;
import com.altebex.main.activity.moduler.home.model.TimeRankBean;
import com.altebex.main.activity.moduler.home.model.UserMessageBean;
import com.altebex.main.activity.moduler.home.presenter.UserMessagePresenter;
import com.altebex.main.activity.moduler.home.view.IuserMessageView;
import com.altebex.main.activity.moduler.home.weight.customtab.MyMarkerView;
import com.altebex.main.activity.moduler.mine.activity.FeedBackActivity;
import com.altebex.main.activity.moduler.mine.activity.GuanLiActivity;
import com.altebex.main.activity.moduler.mine.activity.HelpActivity;
import com.altebex.main.activity.moduler.mine.activity.HuancunkeActivity;
import com.altebex.main.activity.moduler.mine.activity.InViteActivity;
import com.altebex.main.activity.moduler.mine.activity.LishiActivity;
import com.altebex.main.activity.moduler.mine.activity.MineActivity;
import com.altebex.main.activity.moduler.mine.activity.OrderListActivity;
import com.altebex.main.activity.moduler.mine.activity.QiyeGuanliActivity;
import com.altebex.main.activity.moduler.mine.activity.RankingActivity;
import com.altebex.main.activity.moduler.mine.activity.SetActivity;
import com.altebex.main.activity.response.ResultResponse;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Gets presenter results through IuserMessageView and chart taps through
 * OnChartValueSelectedListener. Both chart selection handlers are empty, so a tap only shows the
 * marker view set in initView.
 */
public class CsMineFragment extends BaseFragment<UserMessagePresenter>
implements IuserMessageView, OnChartValueSelectedListener {
@BindView(R.id.tv_switch)
TextView tvSwitch;
    @BindView(R.id.relative_setting)
    RelativeLayout relativeSetting;
    @BindView(R.id.relative_invite)
    RelativeLayout relativeInvite;
    @BindView(R.id.view_invite)
    View viewInvite;
    @BindView(R.id.relative_question)
    RelativeLayout relativeQuestion;
    /**
     * Reused by isHide for rlTopone's height. It is cast to LinearLayout.LayoutParams, so
     * rlTopone's parent must be a LinearLayout or the cast throws.
     */
    LinearLayout.LayoutParams layoutParams;
    @BindView(R.id.relative_mine)
    RelativeLayout relativeMine;
    @BindView(R.id.img_head)
    SimpleDraweeView mSimpleDraweeView;
    @BindView(R.id.rl_topone)
    RelativeLayout rlTopone;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.relative_cache)
    RelativeLayout relativeCache;
    @BindView(R.id.relative_company)
    RelativeLayout relativeCompany;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.rl_top_wai)
    RelativeLayout rlTopWai;
    @BindView(R.id.chart1)
    LineChart chart;
    @BindView(R.id.tv_today_rank)
    TextView tvTodayRank;
@BindView(R.id.tv_today_studyTime)
    TextView tvTodayStudyTime;
    @BindView(R.id.rl_help)
    RelativeLayout rlHelp;

    @BindView(R.id.rl_feedback)
    RelativeLayout rlFeedback;

    @BindView(R.id.relative_rank)
    RelativeLayout relativeRank;

    @BindView(R.id.relative_order)
    RelativeLayout relativeOrder;

    // 判断SDK是不是Q版本
    private boolean isAndroidQ = Build.VERSION.SDK_INT > Build.VERSION_CODES.P;

    boolean istrue = true;

    // 请求码
    private static final int REQUEST_CODE_TAKE_PHOTO = 456;//拍照
    /**
     * The three request codes only need to differ from each other; onActivityResult uses them to
     * tell album, camera and crop results apart.
     */
    private static final int REQUEST_CODE_CROUP_PHOTO = 257;//剪切照片成功
    private static final int REQUEST_CODE_ALBUM = 458;//取照片

    /**
     * Chart points and x-axis labels are parallel lists: values.get(i) has x = i and xsdd.get(i)
     * is its label. onTimeCurveSuccess rebuilds both together.
     */
    private ArrayList<Entry> values;
    private ArrayList<String> xsdd;
    /**
     * Absolute path of filess. updatapic and uploadAvatarFromPhoto test this path to see whether
     * the crop wrote its output.
     */
    private String mCameraImagePath;
    private String encodeBase64File;
    /**
     * Bottom dialog built by createPickImageDialogsqiye. The upload callbacks in updatapic dismiss
     * it, so it must exist before an upload finishes.
     */
    private Dialog shareDialog;
    /**
     * The one image file, chosen in initView, that the crop writes to, and that the camera also
     * writes to below Android 10. It is null when external storage isn't mounted.
     */
    private File filess;
    /**
     * Camera output target. It is a MediaStore row on Android 10 and later, otherwise a
     * FileProvider or file Uri of filess. After a photo it is also the crop input.
     */
    private Uri uri;
    private static Annotation cacheUserMessageDataAnno;
    private static JoinPoint.StaticPart cacheUserMessageDataJp;

    static {
        // Runs once when the class loads, so cacheUserMessageDataJp is set before any call to
        // CacheUserMessageData builds a join point from it.
        initJoinPoints();
    }


    private static void initJoinPoints() {
        // The signature describes CacheUserMessageData(UserMessageBean resultBean, int coid, int
        // userId) returning Object. The aspect can read these parameter names and types from the
        // join point.
        Factory factory = new Factory("CsMineFragment.java", CsMineFragment.class);
        cacheUserMessageDataJp = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "CacheUserMessageData", "com.altebex.main.activity.moduler.home.fragment.CsMineFragment", "com.altebex.main.activity.moduler.home.model.UserMessageBean:int:int", "resultBean:coid:userId", "", "java.lang.Object"), 753);
    }

    @Override
    protected UserMessagePresenter createPresenter() {
        return new UserMessagePresenter(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_cs_mine;
    }

    @Override
    public void doBusiness(Context mContext) {
        // Only the support phone is loaded here. The profile, curve and rank loads are started in
        // initView and onHiddenChanged.
        getPhone();
    }

    @Override
    public void initView(View view) {

        // Two ImmersionBar chains. The first makes the layout fit the system windows; the second
        // gives a white status bar with dark text.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .init();
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .init();
              isHide();
        // Starts the loads whose results arrive through the IuserMessageView callbacks below. The
        // same three calls repeat in onHiddenChanged, where coid is passed without the String
        // concatenation used here.
        mPresenter.getgroupList("" + ExamAdminApplication.sharedPreferences.readCoid(), ExamAdminApplication.sharedPreferences.readUserId());
        mPresenter.getTimeCurve(MainActivity.memberId);
        mPresenter.getTimeRank(MainActivity.memberId, MainActivity.coid);

        values = new ArrayList<>();
        xsdd = new ArrayList<>();
        XAxis xAxis = chart.getXAxis();
        YAxis leftAxis = chart.getAxisLeft();
        YAxis rightAxis = chart.getAxisRight();

        leftAxis.setEnabled(false);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(10f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Labels x positions. Index 6 always shows 今天 (today), and every other index is looked up
        // in xsdd. With seven points at 0..6, the last reads 今天 and the others read their
        // curveDate strings.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {

                if (value == 6) {
                    return "今天";
                } else {

                    return "" + xsdd.get((int) value);
                }
            }
        });

        // A minimum of 0 makes setData's fill reach down to 0. The left axis ends up enabled so
        // its grid lines draw, while white text on the white chart background keeps its labels
        // from standing out.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setEnabled(true);
        rightAxis.setEnabled(false);
        leftAxis.setTextSize(0f);
        leftAxis.setTextColor(Color.parseColor("#ffffff"));
        chart.animateXY(1500, 1500);
        Legend l = chart.getLegend();
        l.setEnabled(false);
        l.setTextColor(Color.WHITE);
l.setForm(Legend.LegendForm.LINE);

        if (ExamAdminApplication.sharedPreferences.getConumber()) {
            tvSwitch.setVisibility(View.VISIBLE);
        } else {
            tvSwitch.setVisibility(View.VISIBLE);
        }
        // The header is first filled from saved preferences, so it shows the last known values.
        // useRsUCCESS later overwrites the name, company and avatar with fresh data.
        mSimpleDraweeView.setImageURI(ExamAdminApplication.sharedPreferences.readHEADIMG());
        tvName.setText(ExamAdminApplication.sharedPreferences.readMEMBERNAME());
        tvCompany.setText(ExamAdminApplication.sharedPreferences.readCOALLNAME());

        // filess and uri are fixed once here and reused for every later photo and crop while this
        // view exists.
        try {
            filess = createImageFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (filess != null) {
            mCameraImagePath = filess.getAbsolutePath();
            if (isAndroidQ) {
                // 适配android 10
                uri = createImageUri();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(getContext(), "com.altebex.main.activity.fileprovider", filess);
                } else {
                    uri = Uri.fromFile(filess);
                }
            }
        }

        chart.setBackgroundColor(Color.WHITE);
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(true);
        // Selection events come back to this fragment, whose handlers are empty; the marker view
        // below draws the tapped value.
        chart.setOnChartValueSelectedListener(this);
        chart.setDrawGridBackground(false);
        MarkerView mv = new MyMarkerView(getContext(), R.layout.custom_marker_view);
        mv.setChartView(chart);
        chart.setMarker(mv); // Set the marker to the chart
        chart.setDragEnabled(true);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(true);
    }

    /**
     * 获取电话
     */
    private void getPhone(){
        // The request runs on the IO scheduler and its result arrives on the main thread. Only a
        // code of 200 stores body.getResult() as the saved phone, and errors are just logged. It
        // runs again on every onResume.
        ApiRetrofit.getInstance().getApiService()
                .getsystemConfigphone()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<ResultResponse<PhoneBean.BodyBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("getPhone.code==Throwable", "" + e.getMessage());
                    }

                    @Override
                    public void onNext(ResultResponse<PhoneBean.BodyBean> o) {
                        LogUtils.e("getPhone.code==", o.code + ">>" + o.body.getResult());
                        if (o.code == 200) {
                            String result = o.body.getResult();
                            ExamAdminApplication.sharedPreferences.saveyunxuephone(result);
                        }
                    }
                });
    }


    /**
     * Toggles the invite row and the header height together: 60 when readisQRCode() is 0, 110
     * otherwise. Each value goes through Utils.convertDpToPixel and is truncated to int.
     */
    public void isHide(){
        if (ExamAdminApplication.sharedPreferences.readisQRCode() == 0) {
            relativeInvite.setVisibility(View.GONE);
            viewInvite.setVisibility(View.GONE);

            layoutParams = (LinearLayout.LayoutParams) rlTopone.getLayoutParams();
            // dp becomes pixels by screen density. For example, at density 2.0, 60 dp gives 120 px
            // and 110 dp gives 220 px.
            layoutParams.height = (int) Utils.convertDpToPixel(60.0F);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            rlTopone.setLayoutParams(layoutParams);
        } else {
            relativeInvite.setVisibility(View.VISIBLE);
            viewInvite.setVisibility(View.VISIBLE);

            layoutParams = (LinearLayout.LayoutParams) rlTopone.getLayoutParams();
            layoutParams.height = (int) Utils.convertDpToPixel(110.0F);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            rlTopone.setLayoutParams(layoutParams);
        }
    }
        /**
         * Pushes values into the chart. If a data set already exists, its points are replaced in
         * place and the chart is told the data changed. Otherwise one styled LineDataSet is built
         * and set as the chart's only data. onTimeCurveSuccess calls chart.invalidate() afterwards
         * to redraw.
         */
        private void setData () {

            if (chart.getData() != null &&
                    chart.getData().getDataSetCount() > 0) {
                // The data set is handed the same values list that onTimeCurveSuccess just
                // refilled. The three notify calls make the data set, the LineData and the chart
                // recompute their bounds.
                LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);

                set1.setMode(LineDataSet.Mode.LINEAR);

                set1.setValues(values);
                set1.notifyDataSetChanged();
                chart.getData().notifyDataChanged();
                chart.notifyDataSetChanged();
            } else {
                // create a dataset and give it a type

                LineDataSet set1;
                set1 = new LineDataSet(values, "");
                set1.setMode(LineDataSet.Mode.LINEAR);
                set1.setDrawIcons(false);
                set1.setDrawValues(false);
                set1.setHighlightEnabled(true);
                // Highlighting stays on so a tap selects a point and shows the marker, but the
                // highlight line itself is transparent.
                set1.setHighLightColor(Color.TRANSPARENT);
                set1.setColor(Color.parseColor("#4b9afb"));
                set1.setCircleColor(Color.parseColor("#4b9afb"));
                set1.setHighlightLineWidth(1.0f);
                set1.setLineWidth(4f);
                set1.setDrawCircles(true);
                set1.setCircleRadius(1f);
                set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0));
                set1.setFormSize(15f);
                set1.setValueTextSize(9f);
                set1.setDrawFilled(true);

                // Fills the area under the line down to the left axis minimum, which initView sets
                // to 0.
                set1.setFillFormatter(new IFillFormatter() {

                    @Override
                    public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                        return chart.getAxisLeft().getAxisMinimum();
                    }
                });

                // The drawable is used only when Utils.getSDKInt() is at least 18; otherwise a solid
                // black color is set instead.
                if (Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.fade_red);
                    set1.setFillDrawable(drawable);
                } else {
                    set1.setFillColor(Color.BLACK);
                }


                ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                dataSets.add(set1); // add the datasets


                // create a data object with the datasets
                LineData data = new LineData(dataSets);

                chart.setData(data);
            }
        }

        @Override
        public void onActivityResult ( int requestCode, int resultCode, Intent data){

            // Routes the avatar steps. A picked album image, or the camera's uri, goes to the
            // crop; a finished crop is uploaded and then previewed. Any result that is not
            // RESULT_OK, such as a cancel, only reaches super.
            if (requestCode == REQUEST_CODE_ALBUM && resultCode == Activity.RESULT_OK && data != null) {
                startPhotoZoom(data.getData());

            } else if (requestCode == REQUEST_CODE_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
                // 拍照结果处理
                startPhotoZoom(uri);
            } else if (requestCode == REQUEST_CODE_CROUP_PHOTO && resultCode == Activity.RESULT_OK) {
                // 裁剪结果处理
                updatapic();
                // updatapic has already sent the request. This step then shows the cropped file
                // locally, and its exceptions are only printed.
                try {
                    uploadAvatarFromPhoto();
                } catch (Exception e) {
                    e.printStackTrace();
                    String message = "" + e.getMessage();
                }
            }

            super.onActivityResult(requestCode, resultCode, data);

        }

        /**
         * 启动系统裁剪
         */
        public void startPhotoZoom (Uri uri){
            // The input Uri gets a read grant so the crop app can open a content Uri from this
            // app.
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra("crop", "true");//crop=true 有这句才能出来最后的裁剪页面.
            // aspectX , aspectY :宽高的比例   1:1是正方形
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            // outputX outputY 是裁剪图片宽高
            intent.putExtra("outputX", 100);
            intent.putExtra("outputY", 100);

            String name = "" + filess.toString();
            // filess must be non-null here; otherwise building its Uri throws a NullPointerException.
            Uri output = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(getContext(), "com.altebex.main.activity.fileprovider", filess) : Uri.fromFile(filess);
            // The crop writes into filess. Below Android 10 the camera wrote to the same file, so
            // cropping a camera photo overwrites its own source.
            intent.putExtra("output", output);
            // The output Uri is also placed in ClipData so the write grant added next applies to
            // it. Grant flags cover the intent's data and ClipData Uris, not Uris in extras.
            intent.setClipData(ClipData.newRawUri("", output));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            intent.putExtra("outputFormat", "JPEG");
            // 开启一个带有返回值的Activity，请求码为REQUEST_CODE_CROUP_PHOTO
            startActivityForResult(intent, REQUEST_CODE_CROUP_PHOTO);

        }

        /**
         * 压缩照片并显示为头像
         *
         * @param path
         */
        private void compressAndShowAvatar (String path){
            // FileUtilss.getSmallBitmap returns the reduced file, which Fresco then loads through
            // a file Uri.
            String paths = "" + path;
            // Nothing is uploaded here. The reduced file is only shown in the avatar view.
            File file = FileUtilss.getSmallBitmap(getContext(), path);

            //创建显示效果控制类，设置可设置圆角、圆圈、灰度、背景、渐变色等
            GenericDraweeHierarchy hierarchy = new
                    GenericDraweeHierarchyBuilder(getResources())
                    //如果图片的缩放大小与容器的大小不匹配，比如用imageview来显示，图片显示不全，可以设置此项。
                    .setDesiredAspectRatio(1.0f)
                    //失败时要显示的图片
                    .setFailureImage(R.mipmap.ic_launcher)
                    //圆角
                    .setRoundingParams(RoundingParams.fromCornersRadius(100f)).build();

            Uri uri = Uri.fromFile(file);

            // setOldController lets Fresco reuse the view's current controller rather than start
            // from nothing.
            AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                    .setOldController(mSimpleDraweeView.getController())
                    .setUri(uri).build();

            // A 100 px corner radius on a 1:1 image makes a circle when the view is at most 200 px
            // across. Failed loads show the launcher icon instead.
            mSimpleDraweeView.setHierarchy(hierarchy);
            mSimpleDraweeView.setController(draweeController);


        }


        /**
         * 创建File的方法
         * 创建一个图片文件
         */
        private File createImageFile () throws IOException {
            // 创建时间戳
            String strTimeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            // 拼接文件名
            String imageFileName = strTimeStamp + ".jpg";
            // 获取文件所在的目录
            File albumF = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // Only the Pictures directory is created here. The image file stays just a path until
            // the camera or the crop writes to it.
            if (!albumF.exists()) {
                albumF.mkdir();
            }
            // 创建空文件
            File imageF = new File(albumF, imageFileName);

            // 存储不可用时返回null
            if (Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(imageF))) {
                return imageF;
            } else {
                // A null return leaves filess, uri and mCameraImagePath unset in initView.
                return null;
            }


        }


        /**
         * 适配Android Q的方式来创建文件的uri
         *
         * @return
         */
        private Uri createImageUri () {
            // 判断外部存储是否可用
            String status = Environment.getExternalStorageState();
            // Each call inserts an empty MediaStore image row and returns its content Uri; the
            // camera later writes the photo into that row. The internal volume is used when
            // external storage isn't mounted.
            if (status.equals(Environment.MEDIA_MOUNTED)) {
                // 如果存在就使用公共的路径的保存
                return getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            }
            // 如果外部存储不可用，则使用内部的存储方式
            return getContext().getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }

        /**
         * 跳至拍照界面
         */
        private void uploadAvatarFromPhotoRequest () {
            // The camera writes the full photo to uri through EXTRA_OUTPUT, so the result intent
            // need not carry the image. That is why onActivityResult crops uri instead of reading
            // data.
            Intent intentPhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intentPhoto.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intentPhoto.putExtra("orientation", 0);
            intentPhoto.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intentPhoto, REQUEST_CODE_TAKE_PHOTO);
        }

        /**
         * 请求相册
         */
        private void uploadAvatarFromAlbumRequest () {
            // ACTION_PICK returns the chosen image's Uri in the result intent's data, which
            // onActivityResult passes to the crop.
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");

            startActivityForResult(intent, REQUEST_CODE_ALBUM);

        }

        /**
         * 拍照结果处理
         */
        private void uploadAvatarFromPhoto () {
            // mCameraImagePath is the crop's output path, so this shows the cropped image. A null
            // path makes new File throw, which onActivityResult catches.
            if (new File(mCameraImagePath).exists()) {
                compressAndShowAvatar(mCameraImagePath);
            }
        }


        @Override
        public void onNothingSelected () {

        }

        @Override
        public void onValueSelected (Entry e, Highlight h){

        }

        @Override
        public void onError () {

        }

        //头像上传
        private void updatapic () {

            // Errors while encoding or sending are printed and otherwise ignored, and the dialog
            // is left as it is.
            try {

                // mCameraImagePath and filess name the same file, so this checks that the crop
                // produced output before filess is encoded.
                Boolean isFileExist = new File(mCameraImagePath).exists();

                if (isFileExist) {

                    // The whole image is sent as one Base64 string inside the request map.
                    encodeBase64File = CommonUtils.encodeBase64File(filess.getPath());
                    String result = "base64测试=" + encodeBase64File;
                    Map<String, Object> dataMap = new HashMap<>();
                    dataMap.put("memberId", ExamAdminApplication.sharedPreferences.readMemberId());
                    dataMap.put("userId", ExamAdminApplication.sharedPreferences.readUserId());
                    dataMap.put("userheadPic", encodeBase64File);
                    String therU = ExamAdminApplication.sharedPreferences.readUserId() + "--";
                    // Sends the member id, the user id and the Base64 image.
                    ApiRetrofit.getInstance().getApiService().updateUserMessageuserpic(dataMap)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new rx.Subscriber<ResultResponse<JSONObject>>() {
                                @Override
                                public void onCompleted() {
                                    LogUtils.e("onCompleted", "TAG");
                                }

                                @Override
                                public void onError(Throwable e) {
                                    LogUtils.e("onError", "" + e.getMessage());
                                    // The picture was not saved: the user is told, the dialog
                                    // closes and the saved head picture replaces the local preview.
                                    Toast.makeText(getContext(), "头像上传失败", Toast.LENGTH_SHORT).show();
                                    if (shareDialog.isShowing()) {
                                        shareDialog.dismiss();
                                    }
                                    mSimpleDraweeView.setImageURI(ExamAdminApplication.sharedPreferences.readHEADIMG());
                                }

                                @Override
                                public void onNext(ResultResponse<JSONObject> o) {
                                    LogUtils.e("onNext", "code" + o.code);
                                    LogUtils.e("onNext", "BODY" + o.body.toString());
                                    // Any response, whatever its code, closes the dialog and asks
                                    // the presenter for the user info again.
                                    if (shareDialog.isShowing()) {
                                        shareDialog.dismiss();
                                    }
                                    mPresenter.getgroupList(ExamAdminApplication.sharedPreferences.readCoid(), ExamAdminApplication.sharedPreferences.readUserId());

                                }
                            });
                }
            } catch (Exception e) {
                e.printStackTrace();
                String message = "" + e.getMessage();
            }
        }

/**
 * Builds a new bottom dialog on each call and replaces shareDialog, so the upload callbacks close
 * the most recent one. The album button opens the picker and leaves the dialog shown. The camera
 * button closes it.
 */
public void createPickImageDialogsqiye (Activity activity){

        shareDialog = new Dialog(activity, R.style.dialog_bottom_full);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.setCancelable(true);
        Window window = shareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
View view = View.inflate(activity, R.layout.dialog_pick_image, null);

RelativeLayout btnPickPhoto = view.findViewById(R.id.btn_pick_photo);
RelativeLayout btnCancel = view.findViewById(R.id.btn_cancel);
RelativeLayout btnTakePhoto = view.findViewById(R.id.btn_take_photo);
        btnPickPhoto.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {

        uploadAvatarFromAlbumRequest();
        shareDialog.show();
        }
        });
        btnTakePhoto.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {

        // When PermissionUtil reports no camera permission, nothing is launched and the dialog
        // still closes.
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
        // The dialog is full width and content height, anchored to the bottom by the gravity set
        // above.
        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        shareDialog.show();
        }

@Override
@OnClick({2131297766, 2131297738, 2131297781, 2131297782, 2131297730, 2131297750, 2131297785, 2131298474,
        2131296995, 2131297847, 2131297844, 2131297773, 2131297755})
public void widgetClick(View v) {
        // Each row id opens one activity, and the head image opens the photo dialog instead. An id
        // without a case does nothing.
        switch (v.getId()) {
        case R.id.relative_setting:

        startActivity(new Intent(getContext(), SetActivity.class));
        break;
        case R.id.relative_invite:

        startActivity(new Intent(getContext(), InViteActivity.class));
        break;
        case R.id.relative_question:

        startActivity(new Intent(getContext(), MyQuestionActivity.class));
        break;
        case R.id.relative_history:

        startActivity(new Intent(getContext(), LishiActivity.class));
        break;
        case R.id.relative_mine:

        startActivity(new Intent(getContext(), MineActivity.class));
        break;
        case R.id.relative_company:
        startActivity(new Intent(getContext(), QiyeGuanliActivity.class));

        break;

        case R.id.tv_switch:
        startActivity(new Intent(getContext(), GuanLiActivity.class));

        break;
        case R.id.relative_cache:
        startActivity(new Intent(getContext(), HuancunkeActivity.class));

        break;
            case R.id.rl_help:
                startActivity(new Intent(getContext(), HelpActivity.class));

                break;
            case R.id.rl_feedback:
                startActivity(new Intent(getContext(), FeedBackActivity.class));

                break;
            case R.id.relative_rank:
                startActivity(new Intent(getContext(), RankingActivity.class));

                break;
            case R.id.relative_order:
                startActivity(new Intent(getContext(), OrderListActivity.class));

                break;
            case R.id.img_head:
                createPickImageDialogsqiye(getActivity());
                break;
        }
        }

@Override
public void onResume() {
        // Reloads the head image from saved preferences on every resume, so a picture saved
        // elsewhere appears. It also refreshes the support phone.
        super.onResume();
        mSimpleDraweeView.setImageURI(ExamAdminApplication.sharedPreferences.readHEADIMG());
        getPhone();
        }

@Override
public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible again. It re-applies the header height,
        // replays the chart animation and status bar style, and reloads the three data sets.
        if(!hidden) {
        isHide();
            chart.animateXY(1500, 1500);
                ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .init();
            ImmersionBar.with(this)
                    .statusBarDarkFont(true, 0.2f)
                    .statusBarColor(R.color.white)
                    .init();
            mPresenter.getgroupList(ExamAdminApplication.sharedPreferences.readCoid(), ExamAdminApplication.sharedPreferences.readUserId());
            mPresenter.getTimeCurve(MainActivity.memberId);
            mPresenter.getTimeRank(MainActivity.memberId, MainActivity.coid);

        }
        }

@Override
public void onLiveSuccess(UserMessageBean obj) {
        // obj is dereferenced here without a null check. The name, join days and inviter are
        // saved, then the same bean goes to useRsUCCESS, which saves the name again along with the
        // rest of the profile.
        String titleAll = obj.getResult().getMemberName();
        String longTime = obj.getResult().getJoinDays();
        String invitor = obj.getResult().getInvitor();
        String message = "onNext:" + invitor;
        ExamAdminApplication.sharedPreferences.saveMEMBERNAME(titleAll);
        ExamAdminApplication.sharedPreferences.saveJOINDAYS(longTime);
        ExamAdminApplication.sharedPreferences.saveINVITOR(invitor);
            useRsUCCESS(obj);
        }

@Override
public void onTimeCurveSuccess(TimeCurveBean obj) {
        // Both lists are cleared first so the chart shows only this response. For n days the
        // points get x = 0..n-1 with the time as y; for example, times [12, 0, 30] become (0,12),
        // (1,0) and (2,30).
        values.clear();
        xsdd.clear();
        for (int i = 0; i < obj.getResult().getList().size(); i++){
float time = obj.getResult().getList().get(i).getTime();
        values.add(new Entry(i, time));
        xsdd.add(obj.getResult().getList().get(i).getCurveDate());
        }
        setData();
        chart.invalidate();
        }

@Override
public void onTimeRankSuccess(TimeRankBean obj) {
        // A null bean leaves both views as they were. For example, time 45 and rank "3" show 45分钟
        // and 第3名, and an empty rank shows 无.
        if (obj != null){
        tvTodayStudyTime.setText(obj.getResult().getTime() + "分钟");

        if (obj.getResult().getRank().equals("")){

        tvTodayRank.setText("无");
        } else {
        tvTodayRank.setText("第" + obj.getResult().getRank() + "名");
        }

        }

        }

        @Override
public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        }

/**
 * Copies profile fields from the bean into preferences and views. The avatar is read back from the
 * stored HEADIMG right after it is saved, so the view and preferences agree.
 */
public void useRsUCCESS(UserMessageBean obj) {
        if (obj != null) {
        UserMessageBean.ResultBean resultBean = obj.getResult();
        String titleAll = resultBean.getMemberName();
        String username = resultBean.getUsernickname();
        ExamAdminApplication.sharedPreferences.saveMEMBERNAME(titleAll);
        ExamAdminApplication.sharedPreferences.saveUSERNAME(username);
        tvName.setText(titleAll);

        int dd = resultBean.getIsSuperRole();
        int dede = resultBean.getIsRole();

        // The company row is hidden when both flags are 0 and shown when either flag is 1. Any
        // other combination leaves its visibility unchanged.
        if (dd == 0 && dede == 0) {
        relativeCompany.setVisibility(View.GONE);
        view_line.setVisibility(View.GONE);
        } else if (1 == dd || 1 == dede) {
        relativeCompany.setVisibility(View.VISIBLE);
        view_line.setVisibility(View.VISIBLE);
        }
        // isSuper is stored true only when isSuperRole is exactly 1. For example, isSuperRole 1
        // with isRole 0 shows the company row and stores true, while isSuperRole 2 with isRole 0
        // stores false.
        if (1 == dd) {
        SharedPreferencesUtils.setParam(getContext(), "isSuper", true);
        } else {
        SharedPreferencesUtils.setParam(getContext(), "isSuper", false);
        }

        String Email = resultBean.getUseremail();
        ExamAdminApplication.sharedPreferences.saveEMAIL(Email);
        String sex = resultBean.getSex();
        ExamAdminApplication.sharedPreferences.saveSEX(sex);
        String PhoneNumber = resultBean.getUserphone();
        ExamAdminApplication.sharedPreferences.savePHONE(PhoneNumber);
        long birthday = resultBean.getUserbirthday();
        ExamAdminApplication.sharedPreferences.saveBIRTHDAY(birthday);
        String userHeadimg = resultBean.getUserheadpic();
        LogUtils.e("Userheadpic", "" + userHeadimg);
        ExamAdminApplication.sharedPreferences.saveHEADIMG(userHeadimg);
        String company = resultBean.getWhenCompanyName();
        tvCompany.setText(company);
        String departny = resultBean.getRoleName();
        ExamAdminApplication.sharedPreferences.saveROLENAME(departny);
        int job = resultBean.getMemberId();
        ExamAdminApplication.sharedPreferences.saveROLEID(job);
        mSimpleDraweeView.setImageURI(ExamAdminApplication.sharedPreferences.readHEADIMG());


        }
        }

    // 经切面处理后返回缓存数据
    @cn.com.superLei.aoparms.annotation.Cache
    public Object CacheUserMessageData(UserMessageBean resultBean, int coid, int userId) {
        // The aspect runs around the plain body (cacheUserMessageDataBody). The caller gets
        // whatever the aspect returns, not necessarily resultBean.
        try {
            // The join point records this fragment as both this and target, with the ints boxed so
            // the aspect sees all three as Object arguments.
            JoinPoint joinPoint = Factory.makeJP(cacheUserMessageDataJp, this, this, new Object[]{resultBean, Conversions.intObject(coid), Conversions.intObject(userId)});
            cn.com.superLei.aoparms.aspect.CacheAspect aspect = cn.com.superLei.aoparms.aspect.CacheAspect.aspectOf();
            // The order of this array is fixed: fragment, bean, coid, userId, join point.
            // CacheUserMessageDataClosure.run reads it by those positions.
            Object[] state = {this, resultBean, Conversions.intObject(coid), Conversions.intObject(userId), joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new CacheUserMessageDataClosure(state).linkClosureAndJoinPoint(69648);
            // The annotation is looked up by reflection only while the static field is null, then
            // reused.
            Annotation annotation = cacheUserMessageDataAnno;
            if (annotation == null) {
                annotation = CsMineFragment.class.getDeclaredMethod("CacheUserMessageData", UserMessageBean.class, int.class, int.class)
                        .getAnnotation(cn.com.superLei.aoparms.annotation.Cache.class);
                cacheUserMessageDataAnno = annotation;
            }
            // cacheMethod receives the closure-backed join point and the annotation. If it
            // proceeds, the closure calls cacheUserMessageDataBody.
            return aspect.cacheMethod(proceedingJoinPoint, (cn.com.superLei.aoparms.annotation.Cache) annotation);
        } catch (Throwable throwable) {
            // Checked throwables from the aspect or from reflection leave unwrapped through
            // rethrow.
            throw rethrow(throwable);
        }
    }

    /**
     * Returns resultBean unchanged, and any caching happens in the aspect around it. It is static,
     * so the closure can call it with the fragment passed in explicitly.
     */
    static final Object cacheUserMessageDataBody(CsMineFragment fragment, UserMessageBean resultBean, int coid, int userId, JoinPoint joinPoint) {
        return resultBean;
    }

    // 不经包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

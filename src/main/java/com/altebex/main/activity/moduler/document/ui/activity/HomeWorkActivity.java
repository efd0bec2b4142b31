/*
 * Loads one homework's questions into a list, lets the user add photos and answer text per
 * question, and then saves or submits every question to the server one request at a time. initView
 * reads workId and taskId from the intent, clears RvAdapter's static text cache and asks the
 * presenter for the work. onSuccess fills listWorklist, merges each row's getWordPic images into
 * its image list and builds RvAdapter over that same list. Picker and camera results come back
 * through onActivityResult and are added to the adapter's current row. Save, submit and back all
 * end in upData, which reads each answer from RvAdapter.mTextCache by row index.
 */
package com.altebex.main.activity.moduler.document.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.CommonUtils;
import com.altebex.main.activity.Utils.FileUtilss;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.moduler.document.ui.IView.IWorkView;
import com.altebex.main.activity.moduler.document.ui.RatingBar;
import com.altebex.main.activity.moduler.document.ui.adapter.RvAdapter;
import com.altebex.main.activity.moduler.document.ui.model.WorkBean;
import com.altebex.main.activity.moduler.document.ui.persenter.WorkPresenter;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.live.modle.AddLogoBean;
import com.altebex.main.activity.response.ResultResponse;
import com.altebex.main.activity.views.dialog.BaseDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 作业列表
 */
public class HomeWorkActivity extends BaseActivity<WorkPresenter> implements IWorkView {

    @BindView(R.id.icon_finish)
    TextView iconFinish;
    @BindView(R.id.te_title)
    TextView teTitle;
    @BindView(R.id.te_save)
    TextView teSave;
    @BindView(R.id.te_baocun)
    TextView teBaocun;
    @BindView(R.id.toolbar_title_text)
    Toolbar toolbarTitleText;
    @BindView(R.id.work_recycler)
    RecyclerView workRecycler;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_wcMemberid)
    TextView tvWcMemberid;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.te)
    TextView te;
    @BindView(R.id.rb)
    RatingBar rb;
    @BindView(R.id.tv_Comment)
    TextView tvComment;
    @BindView(R.id.img_zhankai)
    ImageView imgZhankai;
    @BindView(R.id.relative_zhankai)
    RelativeLayout relativeZhankai;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.linear_readover)
    LinearLayout linearReadover;

    private int IsHaveComment;
    /**
     * -1 when the intent lacks the extra; it goes to getWork and into every upData request.
     */
    private int taskId;
    /**
     * -1 when the intent lacks the extra; in this class it is used only for the getWork request.
     */
    private int workId;
    /**
     * Request code given to the crop activity that startPhotoZoom starts.
     */
    private static final int REQUEST_CODE_CROUP_PHOTO = 777;
    /**
     * Static, so it outlives this screen. It must point at the capture file before the camera
     * result arrives, because startPhotoZoom reads it without a null check.
     */
    public static File filess;
    public static Uri uri;
    /**
     * Shared across updatapicUrl calls, so it keeps the previous URL until a new addLogo response
     * overwrites it.
     */
    String Imageurl = "";
    /**
     * Created only in onSuccess; onActivityResult, OnClickListener and the upload callbacks all
     * dereference it, so they rely on the work having loaded first.
     */
    private RvAdapter workAdapter;
    /**
     * Collects the final URLs in updatapic; each picker or camera result clears it before a new
     * pass.
     */
    List<String> picurlList = new ArrayList<>();
    /**
     * Rebuilt at each picker or camera result as the row's old images followed by the new ones,
     * then set as that row's image list, so updatapic walks the same list the row shows.
     */
    private List<String> picpathList;
    boolean iszhankai = false;
    /**
     * Same list instance that RvAdapter receives, so changes here are what the adapter draws after
     * a notify call; index i here pairs with index i in RvAdapter.mTextCache.
     */
    List<WorkBean.ResultBean.WorkinfoListBean> listWorklist = new ArrayList<>();
    /**
     * Starts true and onSuccess sets it true again; while true, back and the finish icon ask
     * before leaving.
     */
    private boolean isEdit = true;
    private List<MediaEntity> result = new ArrayList<>();
    private List<String> resultPhoto = new ArrayList<>();
    /**
     * Set false when new images arrive and true once updatapic has passed the last index.
     */
    private boolean isNext = false;
    private int isSubmit;
    /**
     * Matched in onActivityResult to recognise a Phoenix picker result.
     */
    public static int REQUEST_CODE = 0x111;
    /**
     * Never reassigned in this class; passed as RvAdapter's last constructor argument.
     */
    private boolean isSubmit1 = false;

    /**
     * Does nothing when no view has focus. With HIDE_NOT_ALWAYS a keyboard the user opened
     * explicitly stays open.
     */
    public static void hideSoftKeyboard(Activity activity) {
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Sends item i, then item i + 1 from inside the callback, so items go out strictly in list
     * order. It must be started with i = 0; an empty list sends nothing and closes the screen.
     */
    private void upData(int i, int isSave) {
        if (listWorklist.isEmpty()) {
            clearLoading();
            finish();
            return;
        }
        // Example: images [a, b] give "a,b," with a trailing comma, a single image gives "a" with
        // none, and an empty or null list gives "".
        String filePaths = "";
        if (null != listWorklist.get(i).getWorkImageList()) {
            if (listWorklist.get(i).getWorkImageList().size() > 1) {
                for (int s = 0; s < listWorklist.get(i).getWorkImageList().size(); s++) {
                    filePaths += listWorklist.get(i).getWorkImageList().get(s) + ",";
                }
            } else if (listWorklist.get(i).getWorkImageList().size() == 1) {
                filePaths = listWorklist.get(i).getWorkImageList().get(0);
            } else {
                filePaths = "";
            }
        }
        Map<String, Object> map = new HashMap<>();
        // A row the user never typed in has no cached text, and is sent with an empty answer
        // rather than "null".
        if (null == RvAdapter.mTextCache.get(i)) {
            map.put("content", "");
        } else {
            map.put("content", "" + RvAdapter.mTextCache.get(i));
        }
        // memberId comes from MainActivity's static field; it, woid and taskId are sent as
        // strings, while isSave stays an Integer.
        map.put("memberId", MainActivity.memberId + "");
        map.put("woid", listWorklist.get(i).getWoId() + "");
        map.put("taskId", taskId + "");
        map.put("isSave", isSave);//0:代表保存;1：代表提交
        map.put("filePaths", filePaths);
        String path = filePaths + "---------------------";

        // items are uploaded one after another; the screen closes after the last one
        ApiRetrofit.getInstance().getApiService().addWorkapppath(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<PVNumBean>>() {

                    @Override
                    public void onError(Throwable e) {
                        String message = "失败" + e;
                        // A failed item stops the chain and the screen stays open with the user's
                        // answers, so saving or submitting can be tried again.
                        clearLoading();
                        Toast.makeText(mContext, isSave == 1 ? "提交失败" : "保存失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ResultResponse<PVNumBean> pvNumBeanResultResponse) {
                        // Any response counts as success, since the body is not checked. Example
                        // with three rows: the responses for rows 0 and 1 start rows 1 and 2, and
                        // the response for row 2 clears loading and closes the screen.
                        if ((i + 1) < listWorklist.size()) {
                            upData(i + 1, isSave);
                        } else {
                            clearLoading();
                            finish();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Removes image position from row layoutPosition and redraws only that row; the row is
     * notified even when its image list is null, and position must be inside the list or remove
     * throws.
     */
    public void OnClickListener(int layoutPosition, int position) {
        //移除
        if (null != listWorklist && null != listWorklist.get(layoutPosition).getWorkImageList()) {
            listWorklist.get(layoutPosition).getWorkImageList().remove(position);
        }
        workAdapter.notifyItemChanged(layoutPosition);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_home_work;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initView(View view) {
        ImmersionBarUtil.ImmersionBarWHITE(this);
        Intent intent = getIntent();
        // A missing extra gives -1 for either id, and that -1 is passed on unchanged to the
        // presenter.
        workId = intent.getIntExtra("workId", -1);
        taskId = intent.getIntExtra("taskId", -1);
        // The cache is static and outlives a single screen, so text typed for an earlier homework
        // is cleared before this one loads.
        RvAdapter.mTextCache.clear();
        mPresenter.getWork(workId, MainActivity.memberId, taskId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Picker branch: the new local paths go after the row's existing images and the combined
        // list replaces the row's list. Example: a row holding [x] plus picks p and q becomes [x,
        // p, q].
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            result = Phoenix.result(data);
            isNext = false;
            picurlList.clear();
            picpathList = new ArrayList<>();
            // The row that receives the images is whatever the adapter reports as its current
            // position.
            int currPosition = workAdapter.getCurrPosition();
            for (int i = 0; i < result.size(); i++) {
                picpathList.add(result.get(i).getLocalPath());
            }
            if (null != listWorklist.get(currPosition).getWorkImageList()) {
                picpathList.addAll(0, listWorklist.get(currPosition).getWorkImageList());
                listWorklist.get(currPosition).setWorkImageList(picpathList);
            } else {
                listWorklist.get(currPosition).setWorkImageList(picpathList);
            }
            // Only the updated row carries the "addnum" payload; every other row's payload is
            // reset to empty before the single-row redraw.
            for (int i = 0; i < listWorklist.size(); i++) {
                if (i == currPosition) {
                    listWorklist.get(i).setPayload("addnum");
                } else {
                    listWorklist.get(i).setPayload("");
                }
            }
            workAdapter.notifyItemChanged(currPosition);
        } else if (requestCode == RvAdapter.REQUEST_CODE_TAKE_PHOTO && resultCode == Activity.RESULT_OK && filess != null) {
            resultPhoto.clear();
            File file = new File(filess.getPath());
            if (file.exists()) {
                // The path stored is the one of the file getSmallBitmap returns, not the original
                // capture at filess.
                File file1 = FileUtilss.getSmallBitmap(mContext, filess.getPath());
                if (file1.exists()) {
                    resultPhoto.add(file1.getPath());
                    isNext = false;
                    picurlList.clear();
                    picpathList = new ArrayList<>();
                    int currPosition = workAdapter.getCurrPosition();
                    // The one new photo is placed after the row's existing images, the same order
                    // the picker branch uses.
                    picpathList.add(resultPhoto.get(0));
                    if (null != listWorklist.get(currPosition).getWorkImageList()) {
                        picpathList.addAll(0, listWorklist.get(currPosition).getWorkImageList());
                        listWorklist.get(currPosition).setWorkImageList(picpathList);
                    } else {
                        listWorklist.get(currPosition).setWorkImageList(picpathList);
                    }
                    for (int i = 0; i < listWorklist.size(); i++) {
                        if (i == currPosition) {
                            listWorklist.get(i).setPayload("addnum");
                        } else {
                            listWorklist.get(i).setPayload("");
                        }
                    }
                    workAdapter.notifyItemChanged(currPosition);
                }
            }
        }
    }

    @Override
    protected WorkPresenter createPresenter() {
        return new WorkPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (isEdit) {
                    // While isEdit is true, leaving needs a choice. "保留" saves every row with
                    // isSave 0, and the screen closes once the last row is saved. "不保留" closes
                    // without sending anything.
                    BaseDialog setdialogs = new BaseDialog(mContext);
                    setdialogs.setTextTv("是否保留此次编辑？");
                    setdialogs.setLeft(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showLoading("保存中");
                            upData(0, 0);
                            setdialogs.dissmiss();
                        }
                    }, "保留", "#333333");
                    setdialogs.setRight(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                            setdialogs.dissmiss();
                        }
                    }, "不保留", "#333333");
                    setdialogs.show();
                } else {
                    finish();
                }
                // Returning true consumes BACK in both branches, so the default back handling
                // never runs here; other keys fall through to super.
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSuccess(WorkBean workBean) {
        // Clearing first keeps a repeated load from duplicating rows.
        listWorklist.clear();
        if (workBean != null) {
            // getResult() is read without a null check, so a non-null workBean must carry a
            // result.
            isSubmit = workBean.getResult().getIsSubmit();
            IsHaveComment = workBean.getResult().getIsHaveComment();
            isEdit = true;
            teSave.setVisibility(View.VISIBLE);
            // Rows are added by reference, so the adapter, onActivityResult and upData all work on
            // these same row objects.
            listWorklist.addAll(workBean.getResult().getWorkinfoList());
            workRecycler.setLayoutManager(new LinearLayoutManager(mContext));
            workRecycler.setNestedScrollingEnabled(false);
            // Each row starts with an empty payload; getWordPic images are appended after any
            // existing getWorkImageList entries, or the getWordPic list itself becomes the image
            // list when the row has none.
            for (int i = 0; i < listWorklist.size(); i++) {
                listWorklist.get(i).setPayload("");
                if (null != listWorklist.get(i).getWordPic() && listWorklist.get(i).getWordPic().size() > 0) {
                    if (null != listWorklist.get(i).getWorkImageList()) {
                        listWorklist.get(i).getWorkImageList().addAll(listWorklist.get(i).getWordPic());
                    } else {
                        listWorklist.get(i).setWorkImageList(listWorklist.get(i).getWordPic());
                    }
                }
            }
            // A fresh adapter is built on every load, with isEdit, which is true at this point,
            // and isSubmit1.
            workAdapter = new RvAdapter(mContext, listWorklist, isEdit, isSubmit1);
            workRecycler.setAdapter(workAdapter);
        }

    }

    @Override
    public void setListener() {
        // The activity itself is registered on all three views; widgetClick switches on these same
        // ids.
        teSave.setOnClickListener(this);
        iconFinish.setOnClickListener(this);
        teBaocun.setOnClickListener(this);
    }

    @Override
    public void initDataAfter() {

    }

    @Override
    public void onError(int error) {

    }

    /**
     * Builds a square crop request, 1:1 aspect and 100 by 100 output in JPEG, for the given uri,
     * writing into filess.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 100);
        intent.putExtra("outputY", 100);
        String str = "" + filess.toString();
        // From Android N the output is a content URI from FileProvider under this authority; older
        // versions get a plain file URI.
        Uri output = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(this, "com.altebex.main.activity.fileprovider", filess) : Uri.fromFile(filess);
        intent.putExtra("output", output);
        // Putting the output URI in ClipData makes the read and write grant flags cover it as well
        // as the data URI.
        intent.setClipData(ClipData.newRawUri("", output));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("outputFormat", "JPEG");
        startActivityForResult(intent, REQUEST_CODE_CROUP_PHOTO);
    }

    /**
     * Walks picpathList from index i one step per call: remote entries are copied into picurlList,
     * local files are Base64-encoded and sent with addLogo, and each step calls itself with i + 1.
     * After the last index the current row's image list becomes picurlList and isNext turns true.
     * Start it at 0 after picurlList has been cleared.
     */
    public void updatapic(int i) {
        String s = picpathList.get(i);
        // Any path containing "http" anywhere counts as remote and is kept as it is.
        if (s.indexOf("http") == -1 && s.indexOf("https") == -1) {
            try {
                File file = new File(s);
                if (file.exists()) {
                    String base64 = CommonUtils.encodeBase64File(s);
                    Map<String, Object> map = new HashMap<>();
                    map.put("url", base64);
                    ApiRetrofit.getInstance().getApiService().addLogo(map)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<ResultResponse<AddLogoBean.BodyBean>>() {
                                @Override
                                public void onCompleted() {
                                    LogUtils.e("onCompleted", "TAG");
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A failed upload adds nothing to picurlList but the walk
                                    // still moves on, so the row can end up with fewer images than
                                    // it had.
                                    LogUtils.e("onError", "" + e.getMessage());
                                    if (i + 1 >= picpathList.size()) {
                                        int currPosition = workAdapter.getCurrPosition();
                                        listWorklist.get(currPosition).setWorkImageList(picurlList);
                                        workAdapter.notifyDataSetChanged();
                                        isNext = true;
                                    } else {
                                        updatapic(i + 1);
                                    }
                                }

                                @Override
                                public void onNext(ResultResponse<AddLogoBean.BodyBean> addLogoBeanResultResponse) {

                                    // The URL in the response body's result is what replaces the
                                    // local path in the final list.
                                    AddLogoBean.BodyBean body = addLogoBeanResultResponse.body;
                                    String url = body.getResult();

                                    picurlList.add(url);
                                    String message = "-------" + "成功" + "--------" + url;
                                    if (i + 1 >= picpathList.size()) {
                                        int currPosition = workAdapter.getCurrPosition();
                                        listWorklist.get(currPosition).setWorkImageList(picurlList);
                                        workAdapter.notifyDataSetChanged();
                                        isNext = true;
                                    } else {
                                        updatapic(i + 1);
                                    }
                                }
                            });

                }
            } catch (Exception e) {
                e.printStackTrace();
                String message = "" + e.getMessage();
            }
        } else {
            picurlList.add(s);
            if (i + 1 >= picpathList.size()) {
                int currPosition = workAdapter.getCurrPosition();
                listWorklist.get(currPosition).setWorkImageList(picurlList);
                workAdapter.notifyDataSetChanged();
                isNext = true;
            } else {
                updatapic(i + 1);
            }
        }
    }

    /**
     * For a path containing "http" the path itself is returned. For a local file the upload is
     * only started, so the return value is whatever Imageurl held at that moment; onNext writes
     * the uploaded URL into Imageurl when the response arrives.
     */
    public String updatapicUrl(String s) {
        if (s.indexOf("http") == -1 && s.indexOf("https") == -1) {
            try {
                File file = new File(s);
                if (file.exists()) {
                    String base64 = CommonUtils.encodeBase64File(s);
                    Map<String, Object> map = new HashMap<>();
                    map.put("url", base64);
                    ApiRetrofit.getInstance().getApiService().addLogo(map)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<ResultResponse<AddLogoBean.BodyBean>>() {
                                @Override
                                public void onCompleted() {
                                    LogUtils.e("onCompleted", "TAG");
                                }

                                @Override
                                public void onError(Throwable e) {
                                    LogUtils.e("onError", "" + e.getMessage());
                                }

                                @Override
                                public void onNext(ResultResponse<AddLogoBean.BodyBean> addLogoBeanResultResponse) {
                                    AddLogoBean.BodyBean body = addLogoBeanResultResponse.body;
                                    String url = body.getResult();
                                    Imageurl = url;


                                }
                            });

                }
            } catch (Exception e) {
                e.printStackTrace();
                String message = "" + e.getMessage();
            }
        } else {
            Imageurl = s;
        }
        return Imageurl;
    }

    /**
     * Replaces image i of row layoutPosition in place without notifying the adapter, so the row
     * shows the new URL only after a later notify; the row's image list must be non-null.
     */
    public void updataurl(String url, int layoutPosition, int i) {
        listWorklist.get(layoutPosition).getWorkImageList().set(i, url);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            // Submit asks first; confirming shows loading and sends every row with isSave 1.
            case R.id.te_save:
                BaseDialog setdialog = new BaseDialog(mContext);
                setdialog.setTextTv("是否确定提交作业？");
                setdialog.setLeft(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setdialog.dissmiss();
                    }
                }, "取消", "#333333");
                setdialog.setRight(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading("加载中");
                        upData(0, 1);
                        setdialog.dissmiss();
                    }
                }, "确定", "#333333");
                setdialog.show();
                break;
            // Save follows the same steps with isSave 0; in both cases the screen closes only
            // after the last row's request succeeds.
            case R.id.te_baocun:
                BaseDialog setdialogbaocun = new BaseDialog(mContext);
                setdialogbaocun.setTextTv("是否确定保存作业？");
                setdialogbaocun.setLeft(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setdialogbaocun.dissmiss();
                    }
                }, "取消", "#333333");
                setdialogbaocun.setRight(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading("加载中");
                        upData(0, 0);
                        setdialogbaocun.dissmiss();
                    }
                }, "确定", "#333333");
                setdialogbaocun.show();
                break;
            case R.id.icon_finish:
                //点击返回
                if (isEdit) {
                    BaseDialog setdialogs = new BaseDialog(mContext);
                    setdialogs.setTextTv("是否保留此次编辑？");
                    setdialogs.setLeft(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showLoading("保存中");
                            upData(0, 0);
                            setdialogs.dissmiss();
                        }
                    }, "保留", "#333333");
                    setdialogs.setRight(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                            setdialogs.dissmiss();
                        }
                    }, "不保留", "#333333");
                    setdialogs.show();
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }
}

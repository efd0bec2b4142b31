/*
 * Shows the signed-in member's history as a list and, on a tap, sends the row on by its task type.
 * The presenter fills the list field once through initDataAfter and onSuccess, and the adapter
 * reads that same list object, so an addAll followed by notifyDataSetChanged is the whole refresh
 * path. Each tap that is not an exam makes one Retrofit call on the io scheduler and handles the
 * reply on the main thread. There, a 301 code (or live state 4) shows the expired-item dialog from
 * createClearCatchDialog, and most other replies start the matching screen, some only after
 * storage permission is granted.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.Manifest;
import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.course.activity.CoursePlayerActivity;
import com.altebex.main.activity.moduler.course.m.CourseDetalisBean;
import com.altebex.main.activity.moduler.document.ui.activity.DocumentDetailsActivity;
import com.altebex.main.activity.moduler.document.ui.activity.ImageDetailsActivity;
import com.altebex.main.activity.moduler.document.ui.activity.PDFActivity;
import com.altebex.main.activity.moduler.exam.ExamActivity;
import com.altebex.main.activity.moduler.live.activity.LiveExplainActivitytwo;
import com.altebex.main.activity.moduler.live.modle.LiveExplainBean;
import com.altebex.main.activity.moduler.mine.adapter.LishiAdaptertwo;
import com.altebex.main.activity.moduler.mine.modle.FileBean;
import com.altebex.main.activity.moduler.mine.modle.LiShiBean;
import com.altebex.main.activity.moduler.mine.persenter.LiShiPersernter;
import com.altebex.main.activity.moduler.mine.view.ILishiview;
import com.altebex.main.activity.moduler.offlineCourse.mode.DetailsBean;
import com.altebex.main.activity.moduler.offlineCourse.ui.activity.OffLineDerailsActivity;
import com.altebex.main.activity.moduler.study.record.RecordActivity;
import com.altebex.main.activity.moduler.study.record.RecordBean;
import com.altebex.main.activity.response.ResultResponse;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhouyou.recyclerview.XRecyclerView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * History screen. The presenter loads the member's records once, and tapping a row either opens an
 * exam or asks the server whether the course, document, voice signature, offline training or live is
 * still valid before opening it.
 */
public class LishiActivity extends BaseActivity<LiShiPersernter> implements ILishiview {
    /**
     * Filled by the view binding from the layout and set back to null when the binding is unbound,
     * so these views are usable only between bind and unbind.
     */
    @BindView(R.id.xrcyc)
    XRecyclerView xrcyc;
    @BindView(R.id.relat_no)
    RelativeLayout relat_no;
    @BindView(R.id.ll_finish)
    LinearLayout ll_finish;
    /**
     * Created in initView, so it must exist before onSuccess calls notifyDataSetChanged on it.
     */
    LishiAdaptertwo adapter;
    /**
     * Backing list shared with the adapter by reference. onSuccess appends to it and the click
     * listener indexes it by adapter position, so both depend on it staying this same object.
     */
    List<LiShiBean.BodyBean.ResultBean> list=new ArrayList<>();

    @Override
    protected LiShiPersernter createPresenter() {
        return new LiShiPersernter(this);
    }

    @Override
    public int bindLayout() {
        return  R.layout.activity_lishi;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initView(View view) {
        // Tints the status bar through the placeholder view viewtop. This only styles the screen
        // and plays no part in the data path.
        ImmersionBar.with(this).statusBarView(R.id.viewtop).statusBarColor(R.color.lvv).init();
        xrcyc.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh and load-more are both off because the list is loaded once in
        // initDataAfter and never paged.
        xrcyc.setPullRefreshEnabled(false);
        xrcyc.setLoadingMoreEnabled(false);
        // The adapter gets the field itself, not a copy, which is why later addAll calls show up
        // after a notify.
        adapter=new LishiAdaptertwo(list,this);
        xrcyc.setAdapter(adapter);
        adapter.setOnItemClickListener(new LishiAdaptertwo.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes the field directly, which matches what the adapter shows only
                // while both share the list and nothing reorders it.
                LiShiBean.BodyBean.ResultBean bean = list.get(position);
                // Types 4 (作业) and 8 (语音直播) have no check here, so a tap on them does nothing.
                switch (bean.getTaskType()){
                    // Task types with no case below fall through the switch and the tap has no
                    // effect.
                    case 1://课程
                        // The stored member id is a string parsed with Integer.valueOf, so it must
                        // be a decimal integer or NumberFormatException is thrown. The trailing 2
                        // is passed to the server as the type argument of the course check.
                        getCourseMessage(bean.getTaskTypeId(), Integer.valueOf(ExamAdminApplication.sharedPreferences.readMemberId()),2);
                        break;
                    case 2://工作文档
                    case 3://知识文档
                        // Both document kinds share one lookup. The row's task type is passed
                        // along only to choose the expired-dialog text when the server answers
                        // 301.
                        getFile(bean.getTaskTypeId(), bean.getTaskType());
                        break;
                    case 5://语音签名
                        // Same member-id parse as above. The 0 is sent as the type argument of the
                        // signature check.
                        getSignatureMessage(bean.getTaskTypeId(), Integer.valueOf(ExamAdminApplication.sharedPreferences.readMemberId()),0);
                        break;
                    case 6://线下培训
                        getMessage(bean.getTaskTypeId(), Integer.valueOf(ExamAdminApplication.sharedPreferences.readMemberId()),0);
                        break;
                    case 7://视频直播
                        // The live check takes no type argument. Its expiry is read from the reply
                        // body instead of the response code.
                        getlive(bean.getTaskTypeId(), Integer.valueOf(ExamAdminApplication.sharedPreferences.readMemberId()));
                        break;
                    case 9://课后习题
                        // Exams skip the server check and open directly with the row's type id,
                        // item id and task name.
                        Intent intent = new Intent(LishiActivity.this, ExamActivity.class);
                        intent.putExtra("TI_ItemID", bean.getTaskTypeId());
                        intent.putExtra("TI_ID", bean.getItemId());
                        intent.putExtra("TITLE", bean.getTaskName());
                        startActivity(intent);
                        break;
                }
            }
        });

    }

    @Override
    public void initDataAfter() {
        // The indicator shown here is cleared in onSuccess and in onError.
        showLoading("正在加载中...");
        // Requests the records for the parsed member id. The reply comes back through onSuccess or
        // onError.
        mPresenter.getlist(Integer.valueOf(ExamAdminApplication.sharedPreferences.readMemberId()));
    }

    @Override
    public void setListener() {

    }

    @Override
    @OnClick({R.id.ll_finish})
    public void widgetClick(View v) {
        switch (v.getId()) {
            // ll_finish is the only view bound to this handler, so the switch has just this case.
            case R.id.ll_finish:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(LiShiBean.BodyBean list) {

        // Inside this method the parameter shadows the field: list is the server body and
        // this.list is the adapter's list.
        clearLoading();
        if (list.getResult().size() > 0) {
            // Records are appended, not replaced. A second call would add the same rows again
            // after the first batch.
            this.list.addAll(list.getResult());
            adapter.notifyDataSetChanged();
        } else {
            // With zero records the list view is hidden and the relat_no empty view is shown
            // instead.
            xrcyc.setVisibility(View.GONE);
            relat_no.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onError(int code) {
        // Only the loading indicator is removed. The list and relat_no keep their current
        // visibility and contents.
        clearLoading();
    }
    /**
     * Asks the server for the file record by id. Code 301 shows the expired dialog for the
     * document kind, and code 200 opens a viewer chosen by the file type. Any other code, or a
     * failed request, ends with nothing shown.
     */
    private void getFile(int id,int documenttype) {
        ApiRetrofit.getInstance().getApiService().getFile(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<FileBean.BodyBean>>() {

                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(e.toString());
                        sb.append("==");
                    }
                    @Override
                    public void onNext(ResultResponse<FileBean.BodyBean> fileBeanResultResponse) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(fileBeanResultResponse.body);
                        sb.append("==");
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(fileBeanResultResponse.code);
                        sb2.append("==");
                        // documenttype comes from the tapped row and is 2 or 3 on this path, so
                        // exactly one of the two checks below shows the dialog.
                        if(301==fileBeanResultResponse.code){
                            if(documenttype==3){
                                createClearCatchDialog(LishiActivity.this, 3);
                            }
                            if(documenttype==2){
                                createClearCatchDialog(LishiActivity.this, 2);
                            }
                        }
                        if (200 == fileBeanResultResponse.code) {
                            // File type picks the screen. Type 1 goes to PDFActivity with URL and
                            // name. Types 2, 3, 4 and 8 go to DocumentDetailsActivity with URL
                            // only. Type 5 goes to ImageDetailsActivity with URL and name. Types 6
                            // and 7 go to CoursePlayerActivity. Any other type does nothing.
                            switch (fileBeanResultResponse.body.getResult().getFiFiletype()) {
                                case 1:
                                    Intent intent = new Intent(mContext, PDFActivity.class);
                                    intent.putExtra("URL", fileBeanResultResponse.body.getResult().getFiUrl());
                                    intent.putExtra("name",fileBeanResultResponse.body.getResult().getFiName());
                                    startActivity(intent);
                                    break;
                                case 2:
                                case 3:
                                case 4:
                                    Intent intent1 = new Intent(mContext, DocumentDetailsActivity.class);
                                    intent1.putExtra("URL", fileBeanResultResponse.body.getResult().getFiUrl());
                                    startActivity(intent1);
                                    break;
                                case 5:
                                    Intent intent2 = new Intent(mContext, ImageDetailsActivity.class);
                                    intent2.putExtra("URL", fileBeanResultResponse.body.getResult().getFiUrl());
                                    intent2.putExtra("name",fileBeanResultResponse.body.getResult().getFiName());
                                    startActivity(intent2);
                                    break;
                                case 6:
                                    // Types 6 and 7 open the player only after storage permission
                                    // is granted. requestEach emits one Permission per requested
                                    // permission, so with one permission accept runs once per tap.
                                    new RxPermissions(LishiActivity.this)
                                            .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                            .subscribe(new Consumer<Permission>() {
                                                @Override
                                                public void accept(Permission permission) throws Exception {
                                                    if (permission.granted) {
                                                        // 用户已经同意该权限
                                                        Intent intent = new Intent(mContext, CoursePlayerActivity.class);
                                                        intent.putExtra("filetype", fileBeanResultResponse.body.getResult().getFiFiletype());
                                                        intent.putExtra("fileurl", fileBeanResultResponse.body.getResult().getFiUrl());
                                                        // The player gets filetype, fileurl and document 1
                                                        // here instead of courseId, which is how this call
                                                        // differs from the course path in getCourseMessage.
                                                        intent.putExtra("document", 1);
                                                        startActivity(intent);
                                                    } else if (permission.shouldShowRequestPermissionRationale) {
                                                        // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                                                        ToastUtils.showToast(LishiActivity.this, "请开启存储权限");
                                                    } else {
                                                        // 用户拒绝了该权限，并且选中『不再询问』
                                                        ToastUtils.showToast(LishiActivity.this, "请开启存储权限");
                                                    }
                                                }
                                            });
                                    break;
                                case 7:
                                    // Same permission gate and player extras as type 6. The
                                    // filetype extra carries 7 in this branch.
                                    new RxPermissions(LishiActivity.this)
                                            .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                            .subscribe(new Consumer<Permission>() {
                                                @Override
                                                public void accept(Permission permission) throws Exception {
                                                    if (permission.granted) {
                                                        // 用户已经同意该权限
                                                        Intent intent = new Intent(mContext, CoursePlayerActivity.class);
                                                        intent.putExtra("filetype", fileBeanResultResponse.body.getResult().getFiFiletype());
                                                        intent.putExtra("fileurl", fileBeanResultResponse.body.getResult().getFiUrl());
                                                        intent.putExtra("document", 1);
                                                        startActivity(intent);
                                                    } else if (permission.shouldShowRequestPermissionRationale) {
                                                        // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                                                        ToastUtils.showToast(LishiActivity.this, "请开启存储权限");
                                                    } else {
                                                        // 用户拒绝了该权限，并且选中『不再询问』
                                                        ToastUtils.showToast(LishiActivity.this, "请开启存储权限");
                                                    }
                                                }
                                            });
                                    break;
                                case 8:
                                    // Type 8 opens the same document viewer as types 2 to 4, with
                                    // only the URL.
                                    Intent intent4 = new Intent(mContext, DocumentDetailsActivity.class);
                                    intent4.putExtra("URL", fileBeanResultResponse.body.getResult().getFiUrl());
                                    startActivity(intent4);
                                    break;
                            }

                        }
                    }
                });
    }
    /**
     * Shows a centered dialog telling the user the tapped item has expired. TacksType uses the
     * same numbers as the history task types, so 1 is course and 2 is work document through 7 for
     * live. Any other value leaves the layout's own title text. The dialog closes from the OK row,
     * a touch outside, or back.
     */
    public void createClearCatchDialog(Context context, int TacksType) {
        Dialog mShareDialog = new Dialog(context, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(true);
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        // The window is available only because the Dialog was just constructed. Gravity centers it
        // vertically before the layout width is applied below.
        window.setGravity(Gravity.CENTER);
        //设置对话框布局
        View view = View.inflate(context, R.layout.dialog_lishi_catch, null);
        TextView tuichu = (TextView) view.findViewById(R.id.title_str);
        // Tapping the OK row only dismisses the dialog and takes no other action.
        LinearLayout linear_ok = (LinearLayout) view.findViewById(R.id.linear_ok);
        linear_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mShareDialog.dismiss();
            }
        });
        // Each check is independent, and at most one matches because TacksType is a single value.
        // For example, getMessage passes 6 and gets the offline training text.
        if (TacksType == 1) {
            tuichu.setText("当前课程已失效");
        }
        if (TacksType == 2) {
            tuichu.setText("当前工作文档已失效");
        }
        if (TacksType == 3) {
            tuichu.setText("当前知识文档已失效");
        }
        if (TacksType == 4) {
            tuichu.setText("当前作业已失效");
        }
        if (TacksType == 5) {
            tuichu.setText("当前语音签名已失效");
        }
        if (TacksType == 6) {
            tuichu.setText("当前线下培训已失效");
        }
        if (TacksType == 7) {
            tuichu.setText("当前直播已失效");
        }
        // The content view is set after the title text is chosen. The window is then stretched to
        // full width with height wrapping the content, and show comes last so the dialog appears
        // fully set up.
        window.setContentView(view);
        window.setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        mShareDialog.show();

    }
    /**
     * Checks a course with the server before playing it. 301 means expired and 302 means not
     * found. Every other code, success included, goes on to the storage permission request and
     * then to CoursePlayerActivity. The final 0 sent to the API is fixed for this screen.
     */
    private void getCourseMessage(int id, int memberId,int TacksType) {
        // The request runs on the io scheduler and the callbacks run on the main thread, so
        // dialogs and startActivity below are on the UI thread.
        ApiRetrofit.getInstance().getApiService().getCourseMessage(id, memberId,TacksType,0).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<CourseDetalisBean>>() {

            @Override
            public void onCompleted() {
                LogUtils.e("onCompleted", "TAG");
            }

            @Override
            public void onError(Throwable e) {
                // On a failed request only a log line is written, and the user sees no message.
                LogUtils.e("onError", "" + e.getMessage());
            }

            @Override
            public void onNext(ResultResponse<CourseDetalisBean> response) {
                LogUtils.e("onNext", "code" + response.code);
                LogUtils.e("onNext", "BODY" + response.body);
                switch (response.code) {
                    case 301:
                        createClearCatchDialog(LishiActivity.this,  1);
                        break;
                    /*课程未找到*/
                    case 302:
                        ToastUtils.showToast(LishiActivity.this, "课程未找到");
                        break;

                    // default covers code 200 and any code not listed above, so any of them leads
                    // to the player.
                    default:
                        //判断存储权限
                        new RxPermissions(LishiActivity.this)
                                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new Consumer<Permission>() {
                                    @Override
                                    public void accept(Permission permission) throws Exception {
                                        if (permission.granted) {
                                            // 用户已经同意该权限
                                            Intent intent = new Intent(LishiActivity.this, CoursePlayerActivity.class);
                                            // Only the course id is passed. The player is expected
                                            // to load the rest from that id.
                                            intent.putExtra("courseId", id);
                                            startActivity(intent);
                                        } else if (permission.shouldShowRequestPermissionRationale) {
                                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                                            ToastUtils.showToast(LishiActivity.this, "请开启存储权限");
                                        } else {
                                            // 用户拒绝了该权限，并且选中『不再询问』
                                            ToastUtils.showToast(LishiActivity.this, "请开启存储权限");
                                        }
                                    }
                                });
                        break;
                }

            }
        });

    }
    /**
     * Offline training uses the same check pattern. Only 301 is treated as expired, and any other
     * code opens the details screen.
     */
    private void getMessage(int id, int memberId,int TacksType) {
        ApiRetrofit.getInstance().getApiService().getMessage(id, memberId,TacksType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<DetailsBean>>() {

            @Override
            public void onCompleted() {
                LogUtils.e("onCompleted", "TAG");
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("onError", "" + e.getMessage());
            }

            @Override
            public void onNext(ResultResponse<DetailsBean> response) {
                LogUtils.e("onNext", "code" + response.code);
                LogUtils.e("onNext", "BODY" + response.body);
                switch (response.code) {
                    case 301:
                        createClearCatchDialog(LishiActivity.this,  6);
                        break;
                    default:
                        Intent intent = new Intent(LishiActivity.this, OffLineDerailsActivity.class);
                        // "Otid" with a capital O is the key this target reads; type 1 opens it as
                        // an offline training rather than a survey.
                        intent.putExtra("Otid", id);
                        intent.putExtra("type", 1);
                        // taskId is always 0 from the history screen, and the same holds in
                        // getSignatureMessage.
                        intent.putExtra("taskId", 0);
                        startActivity(intent);
                        break;
                }

            }
        });

    }
    /**
     * Decides from the live state in the reply body rather than from response.code. State 4 means
     * the live has expired, and any other state is forwarded to LiveExplainActivitytwo.
     */
    private void getlive(int id,int memberId) {
        ApiRetrofit.getInstance().getApiService().getLiveMessage(id,memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<LiveExplainBean.BodyBean>>() {

                    @Override
                    public void onCompleted() {
                        LogUtils.e("onCompleted", "TAG");
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("onError", "" + e.getMessage());
                    }

                    @Override
                    public void onNext(ResultResponse<LiveExplainBean.BodyBean> response) {
                        LogUtils.e("onNext", "code" + response.code);
                        LogUtils.e("onNext", "BODY" + response.body);
                        // The body and its result are read before anything else, so the reply must
                        // carry both for this handler to run.
                        int liState = response.body.getResult().getLiState();
                        switch (liState) {

                            /*直播已失效*/
                            case 4:
                                createClearCatchDialog(LishiActivity.this,  7);
                                break;

                            default:
                                Intent intent = new Intent(LishiActivity.this, LiveExplainActivitytwo.class);
                                intent.putExtra("ID", id);
                                // The state is passed on as LiState, so the live screen opens
                                // knowing the state the server just reported, for example 2 stays
                                // 2.
                                intent.putExtra("LiState", liState);
                                startActivity(intent);
                                break;

                        }

                    }
                });

    }

    /**
     * Voice signatures follow the same pattern. 301 shows the expired dialog with text 5, and any
     * other code opens RecordActivity with the item as tiid.
     */
    private void getSignatureMessage(int id, int memberId,int TacksType) {
        ApiRetrofit.getInstance().getApiService().getSignatureMessage(id, memberId,TacksType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<RecordBean>>() {

            @Override
            public void onCompleted() {
                LogUtils.e("onCompleted", "TAG");
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("onError", "" + e.getMessage());
            }

            @Override
            public void onNext(ResultResponse<RecordBean> response) {
                LogUtils.e("onNext", "code" + response.code);
                LogUtils.e("onNext", "BODY" + response.body);
                switch (response.code) {
                    case 301:
                        createClearCatchDialog(LishiActivity.this,  5);
                        break;
                    default:
                        Intent intent = new Intent(LishiActivity.this, RecordActivity.class);
                        intent.putExtra("tiid", id);
                        intent.putExtra("taskId", 0);
                        startActivity(intent);
                        break;
                }

            }
        });

    }
}

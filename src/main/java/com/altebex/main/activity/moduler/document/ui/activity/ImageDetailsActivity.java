/*
 * initView reads the extras once into fields and loads the picture from the URL with Glide. The
 * timing rests on two lifecycle steps: onResume stamps shownSince, and onPause turns the time
 * since then into whole seconds and calls upData. Each visible stretch is therefore sent as its
 * own record. upData fills a WatchUpBean, turns it into JSON and posts it on an io thread, with
 * the reply and any error ignored.
 */
package com.altebex.main.activity.moduler.document.ui.activity;

import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.CommonUtils;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.moduler.course.model.WatchUpBean;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.response.ResultResponse;
import com.bumptech.glide.Glide;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Subscriber;

/**
 * Shows a picture file of the documents or of a task ("URL", title "name"). Like PDFActivity, it
 * sends a watch record with the seconds it was on screen ("FiId", "taskId", "tiId") each time it
 * goes to the background or closes.
 */
public class ImageDetailsActivity extends BaseActivity {

    private TextView teTitle;
    private ImageView imgDetails;
    private int fiId;
    private int taskId;
    private int whTaskItemId;
    /**
     * elapsedRealtime of the last onResume, so changes to the wall clock don't affect the measured
     * seconds.
     */
    private long shownSince;

    @Override
    public int bindLayout() {
        return R.layout.activity_image_details;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initView(View view) {
        ImmersionBarUtil.ImmersionBarWHITE(this);
        teTitle = findViewById(R.id.te_title);
        imgDetails = findViewById(R.id.img_details);
        teTitle.setText(getIntent().getStringExtra("name"));
        // Missing ids default to 0 and are sent as 0 in the record.
        fiId = getIntent().getIntExtra("FiId", 0);
        taskId = getIntent().getIntExtra("taskId", 0);
        whTaskItemId = getIntent().getIntExtra("tiId", 0);
        Glide.with(this).load(getIntent().getStringExtra("URL")).into(imgDetails);
    }

    @Override
    public void setListener() {
        findViewById(R.id.icon_finish).setOnClickListener(this);
    }

    @Override
    public void initDataAfter() {

    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.icon_finish) {
            finish();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        shownSince = SystemClock.elapsedRealtime();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Integer division drops the fraction: 2.9 s on screen is sent as 2.
        upData((int) ((SystemClock.elapsedRealtime() - shownSince) / 1000));
    }

    /**
     * 提交观看记录
     */
    private void upData(int time) {
        WatchUpBean watchUpBean = new WatchUpBean();
        watchUpBean.setWhPartid(fiId);
        // Class id 0 and watch time 0 are sent as fixed values; only the total time carries the
        // measured seconds.
        watchUpBean.setWhClassId(0);
        watchUpBean.setWhMemberid(MainActivity.memberId);
        watchUpBean.setWhTaskId(taskId);
        watchUpBean.setWhTaskItemId(whTaskItemId);
        watchUpBean.setWhWatchtime(0);
        watchUpBean.setWhTotalTime(time);
        watchUpBean.setWhType(2);
        watchUpBean.setWhClassType(4);
        watchUpBean.setWhSource("Android");
        // The creation time is the phone's local time at the pause, formatted to the second.
        watchUpBean.setWhCreateon(CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        watchUpBean.setWhIsEnd(1);
        String json = new com.google.gson.Gson().toJson(watchUpBean);
        RequestBody formBody = RequestBody.create(MediaType.parse("application/json"), json);
        // The record is not retried or kept when the call fails, and the activity does not wait
        // for it before closing.
        ApiRetrofit.getInstance().getApiService().addWatchClass(formBody)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<PVNumBean>>() {
                    @Override
                    public void onNext(ResultResponse<PVNumBean> response) {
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

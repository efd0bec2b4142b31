/*
 * Runs the screen for posting a new question or, when a non-zero attachId is passed in the intent,
 * replying to an existing one. initView reads the intent extras: attachId picks the mode and locks
 * the title, and attachType sets the header text and is copied onto every picked picture. Images
 * picked through the Phoenix picker come back in onActivityResult, are appended to picpath and are
 * handed to QuestionPicAdapter; updataurl, delete and updatafinish are public so other code can
 * change that list and its flags afterwards. Tapping te_question checks the input, shows loading
 * and calls upData or upDataRe. Each of those checks the pictures' upload states, turns a bean
 * into JSON with Gson and posts it through Retrofit on the RxJava io scheduler, closing the screen
 * when the reply says the save succeeded.
 */
package com.altebex.main.activity.moduler.answer.postquestions;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.superLei.aoparms.annotation.SingleClick;

import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.core.model.MimeType;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.answer.detaillist.QuestionDetailsListActivity;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.popu.QuestionRulePopup;
import com.altebex.main.activity.response.ResultResponse;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

/**
 * 发布问题
 */
public class PostQuestionActivity extends BaseActivity implements QuestionPicAdapter.OnAddMediaListener {

    /**
     * Not private, because PostQuestionActivity_ViewBinding assigns each of these fields directly
     * by name.
     */
    @BindView(R.id.img_rule)
    ImageView imgRule;
    @BindView(R.id.edit_title)
    EditText editTitle;
    @BindView(R.id.edit_details)
    EditText editDetails;
    @BindView(R.id.xrecyclerPic)
    RecyclerView xrecyclerPic;
    @BindView(R.id.tv_currentimg)
    TextView tvCurrentimg;
    @BindView(R.id.te_question)
    TextView teQuestion;
    @BindView(R.id.icon_finish)
    TextView iconFinish;
    @BindView(R.id.te_title)
    TextView teTitle;

    /**
     * The pictures picked so far, in the order they were picked. Positions passed to delete index
     * into this list, and the whole list is sent as the question's or reply's pictures; onaddMedia
     * keeps it at no more than 3 entries.
     */
    List<CoPicturesBean> picpath = new ArrayList();
    private int entrance;
    private int attachId;
    /**
     * Chooses the header text and is copied onto each CoPicturesBean created in onActivityResult.
     */
    private boolean attachType;
    private QuestionPicAdapter questionPicAdapter;
    /**
     * The picker is started with this code, and onActivityResult only handles results that carry
     * it.
     */
    private int REQUEST_CODE = 1234;
    boolean isUpFinish = false;

    @Override
    public int bindLayout() {
        return R.layout.activity_post_question;
    }

    @Override
    public void initView(View view) {
        ImmersionBar.with(this).transparentStatusBar().statusBarColor(R.color.dominant_hue).init();
        // Missing extras fall back to 0, false or null, so an intent without attachId opens the
        // screen in new-question mode.
        entrance = getIntent().getIntExtra("entrance", 0);
        attachId = getIntent().getIntExtra("attachId", 0);
        String title = getIntent().getStringExtra("title");
        attachType = getIntent().getBooleanExtra("attachType", false);
        if (attachType)
            teTitle.setText("回答问题");
        else
            teTitle.setText("发布问题");
        // Reply mode: the question's title is shown but cannot be edited, and focus moves to the
        // details field, which becomes required.
        if (attachId != 0) {
            editTitle.setText(title);
            editTitle.setTextColor(Color.parseColor("#000000"));
            editTitle.setEnabled(false);
            editDetails.setFocusable(true);
            editDetails.setFocusableInTouchMode(true);
            editDetails.requestFocus();
            editDetails.setHint("请在此输入详情（必填项）");
        }
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initDataAfter() {
        // Four columns laid out vertically.
        GridLayoutManager manager = new GridLayoutManager(mContext, 4, LinearLayoutManager.VERTICAL, false);
        xrecyclerPic.setLayoutManager(manager);
        // The activity passes itself as the adapter's OnAddMediaListener, which is how onaddMedia
        // is reached.
        questionPicAdapter = new QuestionPicAdapter(mContext, this);
        xrecyclerPic.setAdapter(questionPicAdapter);
    }

    @Override
    public void setListener() {
        // The activity is registered as the listener for all three views; their ids are handled in
        // widgetClick.
        imgRule.setOnClickListener(this);
        teQuestion.setOnClickListener(this);
        iconFinish.setOnClickListener(this);
    }


    // 点击限制时长的注解
    @SingleClick(ids = {R.id.te_question}, value = 2000)
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.img_rule:
                new XPopup.Builder(this).popupAnimation(PopupAnimation.TranslateFromTop)
                        .asCustom(new QuestionRulePopup(this)).show();
                break;
            case R.id.icon_finish:
                finish();
                break;
            case R.id.te_question:
                // Reply mode needs only non-empty details. Question mode needs a title of at least
                // 5 characters, and details are optional. The empty check runs first, so "" gets
                // "请输入标题" and a 4-character title such as "abcd" gets the length message.
                if (attachId != 0) {
                    if (editDetails.getText().toString().equals("")) {
                        ToastUtils.showToast(mContext, "请输入详情");
                    } else {
                        showLoading("");
                        upDataRe();
                    }
                } else {
                    if (editTitle.getText().toString().equals("")) {
                        ToastUtils.showToast(mContext, "请输入标题");
                    } else if (editTitle.getText().toString().length() < 5) {
                        ToastUtils.showToast(mContext, "标题最少输入五个字符");
                    } else {
                        showLoading("");
                        upData();
                    }
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //多媒体文件集合
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Phoenix.result pulls the list of chosen media out of the returned intent.
            List<MediaEntity> medias = Phoenix.result(data);

            for (int i = 0; i < medias.size(); i++) {
                String pi = medias.get(i).getLocalPath();
                // The last three characters of the local path act as the extension; for example
                // "/x/y.jpg" gives "jpg", which is only logged unless it is "mp4".
                String substring = pi.substring(pi.length() - 3, pi.length());
                LogUtils.e("pic", substring + "");
                if (substring.equals("mp4") && pi.equals(""))
                    medias.remove(i);
                else {
                    // Each new entry starts with an empty remote URL and statetag false; updataurl
                    // fills in the URL later, matching entries by local path.
                    CoPicturesBean coPicturesBean = new CoPicturesBean();
                    coPicturesBean.setStatetag(false);
                    coPicturesBean.setPictureUrl("");
                    coPicturesBean.setAttachType(attachType);
                    coPicturesBean.setPicpath(pi);
                    picpath.add(coPicturesBean);
                }

            }
            // The adapter gets the whole accumulated list plus only this batch's media. The
            // counter shows the total followed by "/"; for example, 2 earlier pictures and 1 new
            // one give "3/".
            if (medias.size() > 0) {
                questionPicAdapter.setData(picpath, medias);
                tvCurrentimg.setText(picpath.size() + "/");
            }
            LogUtils.e("pic", picpath.size() + "");

        }
    }

    @Override
    public void onaddMedia() {
        // The number of slots left is 3 minus the pictures already picked, so with 1 picked the
        // picker allows up to 2 more. With 3 picked it shows a toast and returns without opening
        // the picker.
        int selectphotonum = 3;

        if (picpath != null)
            selectphotonum = 3 - picpath.size();
        if (selectphotonum == 0) {
            ToastUtils.showToast(mContext, "最多只能选择3张图片");
            return;
        }
        // Opens the picker for images only, with camera, preview and 160x160 cropping enabled; the
        // selection returns through onActivityResult under REQUEST_CODE.
        Phoenix.with()
                .pickerType(PhoenixOption.C)
                .mediaType(MimeType.ofImage())
                //设置图片选择最大数量
                .maxCount(selectphotonum)
                .minCount(0)
                .columnCount(4)
                .showCamera(true)
                .showGif(true)
                .enablePreview(true)
                .enableCrop(true)
                .cropMode(1024)
                .maxFileSize(1024)
                .cropWidth(160)
                .cropHeight(160)
                .enableClickSound(false)
                .theme(1)
                .sortType(10 * 1000)
                .start(this, 1, REQUEST_CODE);
    }

    /**
     * Stores the remote URL on every entry whose local path equals the given path; entries are
     * matched by path, not by position.
     */
    public void updataurl(String picurl, int state, String picpath) {
        for (CoPicturesBean coPicturesBean : this.picpath) {
            if (coPicturesBean.getPicpath().equals(picpath))
                coPicturesBean.setPictureUrl(picurl);
        }
    }

    /**
     * The counter is set to the size minus one before the removal, so it shows the count after
     * this entry is gone. postion must be a valid index in picpath.
     */
    public void delete(int postion, String path) {
        if (picpath == null)
            tvCurrentimg.setText("0/");
        else
            tvCurrentimg.setText(picpath.size() - 1 + "/");
        picpath.remove(postion);
    }

    /**
     * Records the flag passed in by the caller.
     */
    public void updatafinish(boolean isup) {
        this.isUpFinish = isup;
    }


    /**
     * Counts pictures whose upState is 0 (reported as still uploading) and 2 (failed), and sends
     * the question only when neither kind is present. A failure takes priority in the message:
     * states [1, 0, 2] show "图片上传失败".
     */
    private void upData() {
        List<Integer> list = new ArrayList<>();
        int finish = 0;
        int fail = 0;
        for (int i = 0; i < picpath.size(); i++) {
            if (picpath.get(i).getUpState() == 0)
                finish++;
            else if (picpath.get(i).getUpState() == 2)
                fail++;
        }
        if (fail == 0 && finish == 0) {
            UpQuestionBean upQuestionBean = new UpQuestionBean();
            upQuestionBean.setCoPictures(picpath);
            // The company and user ids are read from static fields on MainActivity, which must be
            // set before this runs.
            upQuestionBean.setCpId(MainActivity.coid);
            upQuestionBean.setUserId(MainActivity.userId);
            upQuestionBean.setTitle(editTitle.getText().toString() + "");
            upQuestionBean.setSummary(editDetails.getText().toString() + "");
            String str = upQuestionBean.toString();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("coProblem", upQuestionBean);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The request body is the Gson JSON of the bean itself, not the jsonObject built
            // above.
            String jsondata = new Gson().toJson(upQuestionBean);
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsondata);

            // The network call runs on the io scheduler and its callbacks run on the main thread,
            // so they can clear the loading view, show toasts and finish the activity.
            ApiRetrofit.getInstance().getApiService().saveProblem(body)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ResultResponse<ResultIntBean>>() {
                        @Override
                        public void onError(Throwable e) {

                            clearLoading();
                            String m = "失败" + e;
                        }

                        @Override
                        public void onNext(ResultResponse<ResultIntBean> billQueryBillResponse) {
                            clearLoading();
                            // Only the exact text "保存成功！" counts as success and closes the screen;
                            // any other result shows a failure toast and leaves the form in place.
                            if (billQueryBillResponse.body.isResult().equals("保存成功！")) {
                                finish();
                            } else {
                                ToastUtils.showToast(mContext, "发布失败");
                            }
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });
        } else {
            if (fail != 0)
                ToastUtils.showToast(mContext, "图片上传失败");
            else if (finish != 0)
                ToastUtils.showToast(mContext, "图片正在上传中");
        }
    }

    /**
     * Uses the same upload-state check as upData, but builds a ReplyBean tied to the question
     * attachId, with no title, and posts it to saveReply.
     */
    private void upDataRe() {
        List<Integer> list = new ArrayList<>();
        int finish = 0;
        int fail = 0;
        for (int i = 0; i < picpath.size(); i++) {
            if (picpath.get(i).getUpState() == 0)
                finish++;
            else if (picpath.get(i).getUpState() == 2)
                fail++;
        }
        if (fail == 0 && finish == 0) {
            ReplyBean replyBean = new ReplyBean();
            replyBean.setCoPictures(picpath);
            replyBean.setUserId(MainActivity.userId);
            replyBean.setProblemId(attachId);
            replyBean.setDetail(editDetails.getText().toString() + "");
            String jsondata = new Gson().toJson(replyBean);
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsondata);

            ApiRetrofit.getInstance().getApiService().saveReply(body)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ResultResponse<ResultIntBean>>() {
                        @Override
                        public void onError(Throwable e) {

                            clearLoading();
                            String m = "失败" + e;
                        }

                        @Override
                        public void onNext(ResultResponse<ResultIntBean> billQueryBillResponse) {
                            clearLoading();
                            // The same exact-text success check as in upData.
                            if (billQueryBillResponse.body.isResult().equals("保存成功！")) {
                                finish();
                            } else {
                                ToastUtils.showToast(mContext, "发布失败");
                            }
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });
        } else {
            if (fail != 0)
                ToastUtils.showToast(mContext, "图片上传失败");
            else if (finish != 0)
                ToastUtils.showToast(mContext, "图片正在上传中");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sets the static flag to 1 every time this screen pauses, including when the picker
        // activity opens on top of it.
        QuestionDetailsListActivity.pathin = 1;
    }
}

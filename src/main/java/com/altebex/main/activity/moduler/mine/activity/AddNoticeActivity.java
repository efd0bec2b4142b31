/*
 * Screen for composing a notice. Its save action posts the title and content, together with the
 * member id and COID from shared preferences, to the add-notice endpoint. Launch extras set the
 * mode: type 1 fills the editors from the extras and, when an ID is given, reports that notice as
 * read; type 2 relabels the right-hand action. Requests run on the io scheduler and deliver on the
 * main thread. The loading state shown before sending is cleared on every outcome. A 200 response
 * opens NoticeActivity and closes this screen.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.response.ResultResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class AddNoticeActivity extends BaseActivity {


    private LinearLayout iv_back;
    private TextView title, tv_right;

    @BindView(R.id.edi_title)
    EditText edi_title;
    @BindView(R.id.edi_content)
    EditText edi_content;

    /**
     * Set only by a type 1 launch, from the "title" and "content" extras.
     */
    String title_tx="";
    String content="";
    /**
     * The "ID" extra, or -1 when it is absent; -1 suppresses the read report.
     */
    int id = 0;
    /**
     * Read from the "type" extra, defaulting to -1, which enables neither prefilling nor
     * relabelling.
     */
    int type = 0;


    //添加通知
    private void addNotice(String noTitle,String  noContent) {
        // The request body always holds four keys: member id and COID from shared preferences,
        // plus the trimmed title and content.
        Map<String, String> map = new HashMap<>();
        map.put("memberId", ExamAdminApplication.sharedPreferences.readMemberId());
        map.put("COID", ExamAdminApplication.sharedPreferences.readCoid());
        map.put("noTitle", noTitle);
        map.put("noContent", noContent);
        ApiRetrofit.getInstance().getApiService().getaddNotice(map)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onCompleted() {
                        LogUtils.e("onCompleted", "TAG");
                        // clearLoading is called from onCompleted, onError and onNext. The spinner
                        // therefore goes away after a response is delivered and also when the
                        // request fails without one.
                        clearLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("onError", "" + e.getMessage());
                        clearLoading();
                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> userBeanResultResponse) {
                        clearLoading();
                        LogUtils.e("onNext", "TAG" + userBeanResultResponse.code);
                        // Only code 200 counts as saved; any other code keeps the editor and its
                        // input open.
                        if (200 != userBeanResultResponse.code) {
                            Toast.makeText(AddNoticeActivity.this,"发表失败",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(AddNoticeActivity.this,"发表成功",Toast.LENGTH_SHORT).show();
                        // NoticeActivity is started before this screen finishes, so the user lands
                        // on it rather than going back to the previous screen.
                        startActivity(new Intent(AddNoticeActivity.this, NoticeActivity.class));
                        finish();
                    }

                });

    }

    private void readNotice(int id) {
        // Tells the server this notice was opened by the current member. The member id string is
        // parsed with Integer.valueOf, which throws NumberFormatException if it is not numeric.
        // The response is only logged, and there is no loading state to clear.
        ApiRetrofit.getInstance().getApiService()
                .getreadNotice(
                        id,
                        Integer.valueOf(ExamAdminApplication.sharedPreferences.readMemberId()))
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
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
                    public void onNext(ResultResponse<JSONObject> userBeanResultResponse) {
                        LogUtils.e("onNext", "TAG" + userBeanResultResponse.code);

                    }

                });

    }

    @Override
    public void initView(View view) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_title_text_two);
        toolbar.setContentInsetsAbsolute(0, 0);
        ImmersionBarUtil.ImmersionBarWHITE(this);
        // Full-screen and status-bar-only flags are passed to BaseActivity after the white
        // immersion bar is applied.
        setAllowFullScreen(true);
        setOnlyShowStatusBar(true);
        title = (TextView) findViewById(R.id.te_title);
        iv_back = (LinearLayout) findViewById(R.id.imageview_finish_list);
        tv_right = (TextView) findViewById(R.id.tv_right);


        type = getIntent().getIntExtra("type", -1);
        // edi_title and edi_content are assigned by AddNoticeActivity_ViewBinding, so they must be
        // bound before this prefill runs.
        if (1 == type) {
            title_tx = getIntent().getStringExtra("title");
            content = getIntent().getStringExtra("content");
            id = getIntent().getIntExtra("ID", -1);
            edi_title.setText(title_tx.toString());
            edi_content.setText(content.toString());
            // The read report goes out only when a real ID came with the launch, so a type 1
            // launch without "ID" only prefills.
            if (-1 != id) {
                readNotice(id);
            }

        }
        // Type 2 changes only the label of the right-hand action; clicking it still posts a new
        // notice through addNotice.
        if (2 == type) {
            tv_right.setText("保存");
        }


    }



    @Override
    public void initDataAfter() {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_add_notice;
    }

    @Override
    public void setListener() {
        // The activity itself listens to both views, and widgetClick switches on exactly their two
        // ids.
        iv_back.setOnClickListener(this);
        tv_right.setOnClickListener(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.imageview_finish_list:
                finish();
                break;
            case R.id.tv_right:
                // Both inputs are trimmed first, so whitespace-only text counts as empty and fails
                // the checks below.
                String noTitle = edi_title.getText().toString().trim();
                String noContent = edi_content.getText().toString().trim();
                // The title is checked before the content, so at most one prompt toast is shown
                // per tap.
                if(noTitle==null||noTitle.length()<=0) {
                    Toast.makeText(mContext, "请填写标题", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(noContent==null||noContent.length()<=0) {
                    String str = "请填写内容"+noContent;
                    Toast.makeText(mContext, "请填写内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The spinner is shown and the request sent only when isFastDoubleClick returns
                // true; otherwise the tap does nothing.
                if (isFastDoubleClick()) {
                    showLoading("");//开启加载
                    addNotice(noTitle, noContent);
                }
                break;
        }
    }

}

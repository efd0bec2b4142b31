/*
 * Screen where the user types a text entry and sends it to the server for the item whose id
 * arrives in the "LIID" intent extra. initView reads that id and sets up the toolbar. setListener
 * registers this activity as click listener for the send text and the back area, and widgetClick
 * tells them apart by view id. Only non-blank input reaches addfell. The send control stays
 * unclickable while a request is in flight and becomes clickable again on any failure. A 200
 * response opens ExperienceListActivity and closes this screen.
 */
package com.altebex.main.activity.moduler.live.activity;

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
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.response.ResultResponse;

import org.json.JSONObject;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class AddExperienceActivity extends BaseActivity {
    @BindView(R.id.edi_content)
    EditText edi_content;
    private TextView title;
    private LinearLayout iv_back;
    /**
     * Id of the target item sent with every entry. initView replaces this 0 with the intent extra,
     * which becomes -1 when the extra is absent.
     */
    private int LIID=0;
    private TextView tv_right;
    @Override
    public int bindLayout() {
        return R.layout.activity_add_experience3;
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
    public void initView(View view) {
        Toolbar  toolbar     = (Toolbar) findViewById(R.id.toolbar_title_text_two);
        toolbar.setContentInsetsAbsolute(0, 0);
        ImmersionBarUtil.ImmersionBarWHITE(this);
        title = (TextView) toolbar.findViewById(R.id.te_title);
        iv_back = (LinearLayout)toolbar.findViewById(R.id.imageview_finish_list);
        tv_right = (TextView)toolbar.findViewById(R.id.tv_right);
        tv_right.setText("发送");
        title.setText("心得");
        LIID=getIntent().getIntExtra("LIID",-1);

    }

    @Override
    public void setListener() {
        tv_right.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                // Trimming makes input of only whitespace count as empty. For example, "   " trims
                // to length 0 and shows the toast instead of sending.
                String content=edi_content.getText().toString().trim();
                if (content.length()>0){
                    // Making the send text unclickable before the request stops repeated taps from
                    // sending the same entry twice. The handlers in addfell restore it on failure.
                    tv_right.setClickable(false);
                    addfell(content);
                }else {
                    Toast.makeText(mContext,"心得不可为空",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.imageview_finish_list:
                finish();
                break;
        }


    }

    @Override
    public void initDataAfter() {

    }

    /**
     * Sends the stored member id, LIID, the content and a fixed 0. The call is subscribed on the
     * io scheduler and observed on the Android main thread, so the handlers below can touch views
     * and show toasts directly.
     */
    private void addfell(String content){
        ApiRetrofit.getInstance().getApiService().addFeel(ExamAdminApplication.sharedPreferences.readMemberId(),LIID,content,0).subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<JSONObject>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e){
                // Restoring the click lets the user retry after a network or parsing error.
                // Otherwise the send text would stay dead until the screen is reopened.
                tv_right.setClickable(true);

                Toast.makeText(mContext,"添加失败",Toast.LENGTH_SHORT).show();
                String xml=e.toString()+"==";
            }

            @Override
            public void onNext(ResultResponse<JSONObject> jsonObjectResultResponse){
                String xml=jsonObjectResultResponse.body+"==";
                String xml1=jsonObjectResultResponse.code+"==";
                // Only code 200 opens ExperienceListActivity and closes this screen. Any other
                // code makes the send button clickable again and shows the failure toast.
                if (200==jsonObjectResultResponse.code){
                    startActivity(new Intent(AddExperienceActivity.this, ExperienceListActivity.class));
                    finish();
                }else {
                    tv_right.setClickable(true);
                    Toast.makeText(mContext,"添加失败",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}

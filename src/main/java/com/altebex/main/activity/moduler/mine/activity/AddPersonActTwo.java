/*
 * Collects name and phone rows from a form that grows on demand, sends them to a department in one
 * request, and on success hands the department id back to the caller. initView reads Deptid from
 * the launching Intent and inflates the first row, and the add button appends more rows through
 * addViewItem. On confirm, getDataList rebuilds resultanme and resultphone from each row's two
 * EditTexts. widgetClick then packs the rows whose phone has 11 characters into a JSON array
 * inside map. addDepartment posts map and, on code 200, sets result 123 carrying Deptid and
 * closes.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.mine.modle.AddbmBean;
import com.altebex.main.activity.response.ResultResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class AddPersonActTwo extends BaseActivity {
    private TextView btnYes, icon_finish;
    private ScrollView scrollView;
    private LinearLayout llVipNumContainer;
    private LinearLayout llAddVipNum;
    /**
     * 取得存储的数据
     */
    private List<String> resultanme;
    private List<String> resultphone;
    /**
     * 接收信息
     */

    private Map<String, Object> map;
    /**
     * Taken from the "Deptid" Intent extra, -1 when absent; sent as depId and returned in the
     * result Intent.
     */
    public int Deptid;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_add_person_act_two;
    }

    @Override
    public void initView(View view) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_title_text);
        toolbar.setContentInsetsAbsolute(0,0);
        ImmersionBarUtil.ImmersionBarWHITE(this);
        Deptid = getIntent().getIntExtra("Deptid",-1);
        scrollView = findViewById(R.id.scroll_view);
        llVipNumContainer = findViewById(R.id.ll_vip_num_container);
        llAddVipNum = findViewById(R.id.ll_add_vip_num);
        btnYes = findViewById(R.id.btn_yes);
        icon_finish = findViewById(R.id.icon_finish);
        // Runs exactly once, so the form opens with a single empty row.
        for (int i = 0; i < 1; i++) {
            addViewItem();
        }
    }

    @Override
    public void setListener() {
        // widgetClick switches on these same three view ids.
        llAddVipNum.setOnClickListener(this);
        btnYes.setOnClickListener(this);
        icon_finish.setOnClickListener(this);
    }

    /**
     * 动态添加布局
     */
    private void addViewItem() {
        // 为容器动态添加一个子布局，首先需要把xml布局转成view对象
        View vipNumView = LayoutInflater.from(this).inflate(R.layout.addperson_item, llVipNumContainer, false);
        // The row is inflated with attachToRoot false and added here, so it is appended after all
        // existing rows.
        llVipNumContainer.addView(vipNumView);
        sortViewItem();
        // 滚动到底部
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                // Posting defers the scroll until the new row has been laid out, so the view
                // reaches the real bottom including that row.
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    /**
     * 获得张贴的数据
     */
    private void getDataList() {
        // Fresh lists on each call mean rows cleared since the last confirm leave no stale
        // entries; widgetClick reads the lists only after this runs.
        resultanme = new ArrayList<>();
        resultphone = new ArrayList<>();
        for (int i = 0; i < llVipNumContainer.getChildCount(); i++) {
            View childView = llVipNumContainer.getChildAt(i);
            EditText edi_name = childView.findViewById(R.id.edi_name);
            EditText edi_phone = childView.findViewById(R.id.edi_phone);
            // Rows without an edi_name view are skipped entirely.
            if (edi_name != null) {
                String name = edi_name.getText().toString().trim();
                // Blank rows are dropped; a half-filled row adds only to the name list, so the
                // lists differ in size and index i pairs name and phone from the same row.
                String phone = edi_phone.getText().toString().trim();
                // 如果内容不为空，则添加集合
                if (!TextUtils.isEmpty(name) || !TextUtils.isEmpty(phone)) {
                    resultanme.add(name);
                }
                // Example: rows ("A","13800000000"), ("B",""), ("","") give names [A, B] and
                // phones [13800000000], so the sizes differ and widgetClick shows the "not filled
                // in" toast.
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(phone)) {
                    resultphone.add(phone);
                }
            }
        }
    }

    private void sortViewItem() {
        for (int i = 0; i < llVipNumContainer.getChildCount(); i++) {
            View childAt = llVipNumContainer.getChildAt(i);
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.ll_add_vip_num:
                addViewItem();
                break;
            case R.id.btn_yes:
                getDataList();
                JSONArray jsonArray = new JSONArray();
                // Needs at least one non-blank row, and every non-blank row must have both fields,
                // which is what makes the two sizes equal.
                if (resultanme.size() > 0 && resultphone.size() == resultanme.size()) {
                    for (int i = 0; i < resultphone.size(); i++) {
                        String phone = resultphone.get(i).toString();
                        // Phones of any other length are passed over without a message; with rows
                        // of 11 and 10 digits, jsonArray ends up holding one object.
                        if (phone.length() == 11) {
                            JSONObject array = new JSONObject();
                            try {
                                array.put("name", resultanme.get(i).toString());
                                array.put("phone", resultphone.get(i).toString());
                                jsonArray.put(array);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Rebuilt for each accepted phone with items set to the whole array so
                            // far, so after the loop it holds every accepted row; COID and
                            // memberId come from the stored preferences.
                            map = new HashMap<>();
                            map.put("COID", ExamAdminApplication.sharedPreferences.readCoid());
                            map.put("depId", Deptid);
                            map.put("items", jsonArray.toString());
                            map.put("memberId", ExamAdminApplication.sharedPreferences.readMemberId());
                        }
                    }
                    // When no phone had 11 characters nothing is sent and no toast appears.
                    if (jsonArray.length() > 0) {
                        addDepartment(map);
                    }
                } else {
                    Toast.makeText(mContext, "您有信息未填写，无法保存", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.icon_finish:
                finish();
                break;

        }
    }
    @Override
    public void initDataAfter() {

    }
    /**
     * 向部门添加人员
     */
    private void addDepartment(Map<String, Object> map) {
        // The loading indicator is cleared in both onError and onNext.
        showLoading("");
        ApiRetrofit.getInstance().getApiService().addPerson(map)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<AddbmBean.BodyBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        clearLoading();
                        Toast.makeText(AddPersonActTwo.this, "添加失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ResultResponse<AddbmBean.BodyBean> bean) {
                        clearLoading();
                        // Only code 200 counts as success; any other code gets the same toast as a
                        // network error.
                        if (200 == bean.code) {
                            Intent intent = new Intent();
                            intent.putExtra("Deptid",Deptid);
                            // Result code 123 together with Deptid tells the launching screen
                            // which department gained people.
                            setResult(123,intent);
                            finish();
                            Toast.makeText(AddPersonActTwo.this, "添加完成", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(AddPersonActTwo.this, "添加失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}

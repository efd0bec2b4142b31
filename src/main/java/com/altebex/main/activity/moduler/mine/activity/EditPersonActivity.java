/*
 * Loads one staff member by the ME_ID extra, shows their fields in a form, and lets the user edit,
 * freeze or unfreeze, or delete that member through the API service. Text fields are edited in
 * child screens started for result, and onActivityResult writes each returned "str" value back
 * into its TextView. Department rows live in deptInfo, which the adapter displays and whose row
 * clicks open department or position pickers. Sex, birthday and join date are chosen in place
 * through a bottom dialog and two date pickers. On save, widgetClick validates the form, collects
 * values into the map field and passes it to editPerson; a successful edit or delete finishes with
 * result code 888.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.CustomDatePicker;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.manager.ActivityManager;
import com.altebex.main.activity.moduler.mine.adapter.EdipersonAdapter;
import com.altebex.main.activity.moduler.mine.modle.EdiPersonBean;
import com.altebex.main.activity.response.ResultResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import rx.Subscriber;

public class EditPersonActivity extends BaseActivity {
    private String phone;
    private String emil;
    /**
     * Sent as-is in the save request. Only "0" or "1" is ever assigned here, and
     * createClearCatchDialog reads it to preselect a row.
     */
    private String sex = "0";
    /**
     * Passed to RoleListActivity as "name". It is set only when the member loads, so it keeps the
     * server's role name even after a different role is picked.
     */
    private String roleName;
    private String name;
    @BindView(R.id.tv_juese)
    TextView tv_juese;
    private int isshow = 101;
    private String adress;
    /**
     * Freeze state from the server. A value of 2 selects the unfreeze dialog and the green label;
     * any other value selects the freeze ones. lockPerson updates it after a successful call, so
     * the next tap offers the opposite action.
     */
    private int memberState;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_emil)
    TextView tv_emil;
    @BindView(R.id.tv_adress)
    TextView tv_adress;
    @BindView(R.id.tv_introduce)
    TextView tv_introduce;
    @BindView(R.id.tv_time)
    TextView tv_time;
    private String introduce;
    @BindView(R.id.tv_dongjie)
    TextView tv_dongjie;
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.line_yg_name)
    LinearLayout line_yg_name;
    @BindView(R.id.line_yg_phone)
    LinearLayout line_yg_phone;
    @BindView(R.id.line_yg_sex)
    LinearLayout line_yg_sex;
    @BindView(R.id.line_yg_birthday)
    LinearLayout line_yg_birthday;
    @BindView(R.id.line_yg_emil)
    LinearLayout line_yg_emil;
    @BindView(R.id.line_yg_time)
    LinearLayout line_yg_time;
    @BindView(R.id.line_yg_juese)
    LinearLayout line_yg_juese;
    @BindView(R.id.line_yg_adress)
    LinearLayout line_yg_adress;
    @BindView(R.id.line_yg_introduce)
    LinearLayout line_yg_introduce;
    private LinearLayout llVipNumContainer;
    private LinearLayout ll_add_vip_num;
    /**
     * Department rows shown by edipersonAdapter, which holds this same list object, so changing
     * the list and calling notifyDataSetChanged redraws them. Adding stops at three rows, and a
     * row can only be deleted while more than one exists.
     */
    private List<EdiPersonBean.BodyBean.ResultBean.DeptInfoBean> deptInfo = new ArrayList<>();
    EdipersonAdapter edipersonAdapter;
    private CustomDatePicker datePicker, datePickertwo;
    private String date;
    @BindView(R.id.icon_finish)
    TextView icon_finish;
    @BindView(R.id.icon_ok)
    TextView icon_ok;
    @BindView(R.id.relat_delete_per)
    RelativeLayout relat_delete_per;
    @BindView(R.id.relat_isdongjie)
    RelativeLayout relat_isdongjie;
    /**
     * Read from the "ID" extra and passed on to ChoosebmtwoActivity with each department pick.
     */
    String ID = "";
    private String time;
    /**
     * Member being edited, from the "ME_ID" extra, or -1 if absent. It is used for loading,
     * saving, freezing and deleting, and is compared with the signed-in member id.
     */
    private int ME_ID;
    /**
     * Holds the most recent confirm dialog from createDialog or createDialogdelete, so lockPerson
     * and delPerson can dismiss it once their request succeeds.
     */
    private Dialog dialog;
    /**
     * Chosen role id, where -1 means none and blocks saving. It is filled from the server on load
     * and from the RoleListActivity result with code 66.
     */
    private int ro_id = -1;
    /**
     * Selection inside the sex dialog: 0, 1, or -1 while neither is set.
     */
    private int sexChoice;
    /**
     * Request code for the position picker, equal to the clicked row index (0 to 2). Because it is
     * static, every instance of this activity shares it.
     */
    public static int POS = -1;
    int zhiwei = 110;
    /**
     * Request code for the department picker: the row index plus 1000, so row 1 gives 1001. The
     * offset keeps it apart from POS and from the fixed codes 33 to 222 used in onActivityResult.
     */
    public static int POSTWO = -1;
    private String newtime;
    private long time1;
    /**
     * Save request parameters. Because this is a field, keys put before a failed check stay in it
     * and are overwritten on the next attempt.
     */
    Map<String, Object> map = new HashMap<>();
    /**
     * Caller tag from the "type" extra. The value "search" makes a successful save also pop
     * SearchPersonActivity. It may be null, which the equals call on the literal tolerates.
     */
    private String type = "";
    @BindView(R.id.scroll)
    NestedScrollView scroll;


    @Override
    public int bindLayout() {
        return R.layout.activity_edit_person;
    }

    @Override
    public void initDataAfter() {

    }

    /**
     * No presenter is created; every network call here goes directly through ApiRetrofit.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initView(View view) {
        ((Toolbar) findViewById(R.id.toolbar_title_text)).setContentInsetsAbsolute(0, 0);
        ImmersionBarUtil.ImmersionBarWHITE(this);
        // ID and type stay null when their extras are missing, while ME_ID falls back to -1.
        ID = this.getIntent().getStringExtra("ID");
        ME_ID = getIntent().getIntExtra("ME_ID", -1);
        type = getIntent().getStringExtra("type");
        // Both pickers must exist before widgetClick calls show on them. Each init method also
        // resets time and date to the current moment.
        initPicker();
        initPickertwo();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;  /**禁止RecyclerView滑动**/
            }
        };
        recyc.setLayoutManager(layoutManager);
        edipersonAdapter = new EdipersonAdapter();
        // The adapter gets the same deptInfo list, so getMemberInfo's addAll and later row edits
        // appear after notifyDataSetChanged.
        edipersonAdapter.setList(deptInfo, this);
        recyc.setAdapter(edipersonAdapter);
        // Row actions start pickers whose request codes encode the row: the position picker uses
        // the index, the department picker the index plus 1000. onActivityResult decodes them back
        // to the row.
        edipersonAdapter.setRecyclerViewOnItemClickListener(new EdipersonAdapter.RecyclerViewOnItemClickListener() {
            @Override
            public void onClick(View view, EdipersonAdapter.ViewName viewName, int pos) {
                switch (viewName) {
                    case line_bm_one:
                        POSTWO = pos + 1000;
                        Intent iii = new Intent(EditPersonActivity.this, ChoosebmtwoActivity.class);
                        iii.putExtra("type", "person");
                        iii.putExtra("ID", ID);
                        startActivityForResult(iii, POSTWO);
                        break;
                    case line_zhiwei_one:
                        POS = pos;
                        Intent ii = new Intent(EditPersonActivity.this, PositionActivity.class);
                        startActivityForResult(ii, POS);
                        break;
                    case line_delet_one:
                        // Deletion is only offered while more than one row exists, so at least one
                        // department row always remains.
                        if (deptInfo.size() > 1) {
                            createDialogdelete(EditPersonActivity.this, pos);
                        }
                        // This runs before the user confirms, so with three rows it leaves the add
                        // button hidden. The dialog's confirm handler shows the button again once
                        // the row is actually removed.
                        if (deptInfo.size() < 3) {
                            ll_add_vip_num.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        });

        // Loading is asynchronous; the form keeps its layout defaults until onNext fills it on the
        // main thread.
        getMemberInfo(ME_ID);
        llVipNumContainer = findViewById(R.id.ll_vip_num_container);
        ll_add_vip_num = findViewById(R.id.ll_add_vip_num);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // A child screen that finishes without result data arrives here with null, and nothing on
        // the form changes.
        if (data == null) {
            return;
        }
        Bundle extras = data.getExtras();
        // Every child screen returns its chosen text under "str". The role, position and
        // department pickers also return an id.
        String s = extras.getString("str");

        // Each branch needs the request and result codes to be equal, so a child must finish with
        // the same code it was started with; for example, the name screen uses 111 both ways.
        if (requestCode == 111 && resultCode == 111) {
            tv_name.setText(s);
        } else if (requestCode == 222 && resultCode == 222) {
            tv_phone.setText(s);
        } else if (requestCode == 33 && resultCode == 33) {
            tv_emil.setText(s);
        } else if (requestCode == 44 && resultCode == 44) {
            tv_adress.setText(s);
        } else if (requestCode == 55 && resultCode == 55) {
            tv_introduce.setText(s);
        } else if (requestCode == 66 && resultCode == 66) {
            // Only ro_id is updated from the role picker; roleName keeps its loaded value.
            ro_id = extras.getInt("RO_ID", -1);
            tv_juese.setText(s);
        } else if (requestCode == POS && resultCode == POS) {
            int poid = extras.getInt("poid", -1);
            for (int i = 0; i < deptInfo.size(); i++) {
                if (POS == i) {
                    deptInfo.get(i).setPostName(s);
                    deptInfo.get(i).setPostId(poid);
                    edipersonAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == POSTWO && resultCode == POSTWO) {
            int iii = extras.getInt("ID", -1);
            // Removes the 1000 offset to recover the row, so 1002 becomes row 2.
            int xiaohao = POSTWO - 1000;
            for (int i = 0; i < deptInfo.size(); i++) {
                if (xiaohao == i) {
                    deptInfo.get(i).setDeptName(s);
                    deptInfo.get(i).setDeptId(iii);
                    edipersonAdapter.notifyDataSetChanged();
                }
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setListener() {
        line_yg_name.setOnClickListener(this);
        line_yg_phone.setOnClickListener(this);
        line_yg_sex.setOnClickListener(this);
        line_yg_birthday.setOnClickListener(this);
        line_yg_emil.setOnClickListener(this);
        line_yg_time.setOnClickListener(this);
        line_yg_juese.setOnClickListener(this);
        ll_add_vip_num.setOnClickListener(this);
        relat_delete_per.setOnClickListener(this);
        relat_isdongjie.setOnClickListener(this);
        line_yg_adress.setOnClickListener(this);
        icon_finish.setOnClickListener(this);
        icon_ok.setOnClickListener(this);
        line_yg_introduce.setOnClickListener(this);

    }

    @Override
    public void widgetClick(View v) {
        // Each edit row copies the current label text into a field and opens a child screen with a
        // fixed request code that onActivityResult matches: name 111, phone 222, email 33, address
        // 44, introduction 55, role 66.
        switch (v.getId()) {
            case R.id.line_yg_name:/**员工姓名**/
                name = tv_name.getText().toString();
                Intent iii = new Intent(this, SetPersonActivity.class);
                iii.putExtra("type", "name");
                iii.putExtra("name", name);
                iii.putExtra("title", "员工姓名");
                startActivityForResult(iii, 111);

                break;
            case R.id.line_yg_phone:/**手机号码**/
                phone = tv_phone.getText().toString();
                Intent ii = new Intent(this, SetPersonActivity.class);
                ii.putExtra("type", "phone");
                ii.putExtra("phone", phone);
                ii.putExtra("title", "手机号码");
                startActivityForResult(ii, 222);
                break;
            case R.id.line_yg_sex:/**性别**/
                // Passes the current sex so the dialog highlights the matching row.
                createClearCatchDialog(sex);
                break;
            case R.id.line_yg_birthday:/**生日**/
                // Both pickers open at date, the current day set in the init methods, not at the
                // value already shown in the label.
                datePicker.show(date);
                break;
            case R.id.line_yg_emil:/**邮箱**/
                emil = tv_emil.getText().toString();
                Intent intent = new Intent(this, SetPersonActivity.class);
                intent.putExtra("type", "emil");
                intent.putExtra("emil", emil);
                intent.putExtra("title", "邮箱");
                startActivityForResult(intent, 33);
                break;
            case R.id.line_yg_introduce:/**员工介绍**/
                introduce = tv_introduce.getText().toString();
                Intent iii2 = new Intent(this, SetPersonActivity.class);
                iii2.putExtra("type", "introduce");
                iii2.putExtra("introduce", introduce);
                iii2.putExtra("title", "员工介绍");
                startActivityForResult(iii2, 55);

                break;
            case R.id.line_yg_time:
                // Uses the same starting date as the birthday picker, but writes its pick to
                // tv_time.
                datePickertwo.show(date);
                break;
            case R.id.line_yg_juese:/**角色**/
                Intent iii3 = new Intent(this, RoleListActivity.class);
                iii3.putExtra("name", roleName);
                // Passes ro_id, so the role list receives the current id, or -1 when none is set.
                iii3.putExtra("id", ro_id);
                startActivityForResult(iii3, 66);
                break;
            case R.id.line_yg_adress:/**家庭住址**/
                adress = tv_adress.getText().toString();
                Intent iii4 = new Intent(this, SetPersonActivity.class);
                iii4.putExtra("type", "adress");
                iii4.putExtra("adress", adress);
                iii4.putExtra("title", "家庭住址");
                startActivityForResult(iii4, 44);
                break;
            case R.id.icon_finish:/**返回**/
                // Closes without setting a result, unlike a successful save or delete.
                finish();

                break;
            // Each failed check shows a toast and breaks out of the switch before editPerson, so
            // nothing is sent. The createdBy value is the stored signed-in member id.
            case R.id.icon_ok:
                map.put("createdBy", ExamAdminApplication.sharedPreferences.readMemberId());
                String phone = tv_phone.getText().toString();
                // Only the length is checked, so any 11-character text passes.
                if (phone.length() == 11) {
                    map.put("phone", phone);
                } else {
                    Toast.makeText(mContext, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    break;
                }
                map.put("memberId", ME_ID);
                name = tv_name.getText().toString();
                if (name.length() > 0 && name != null) {
                    map.put("name", name);
                } else {
                    Toast.makeText(mContext, "请填写员工姓名", Toast.LENGTH_SHORT).show();
                    break;
                }


                // The value comes from the sex field rather than from the tv_sex label.
                map.put("sex", sex);
                map.put("birthday", tv_birthday.getText().toString());

                // An empty email is allowed and sent as "". A non-empty one must pass isEmail.
                String email = tv_emil.getText().toString();
                if (email.length() > 0 && email != null) {
                    if (isEmail(email)) {
                        map.put("email", email);
                    } else {
                        Toast.makeText(mContext, "请输入正确邮箱地址", Toast.LENGTH_SHORT).show();
                        break;
                    }

                } else {
                    map.put("email", "");
                }

                // Both dates are sent as the label text, in the day-only form the pickers write,
                // or empty.
                map.put("joinDay", tv_time.getText().toString());

                // The role is checked first, then at least one department row; missing either
                // stops the save with its own toast.
                if (ro_id != -1) {
                    map.put("role", ro_id);

                    String depIds = "";
                    // Each row contributes deptId,postId. For example, rows (5, 9) and (7, 3)
                    // build "5,9|7,3|" in the loop, and the trailing bar is then cut to give
                    // "5,9|7,3". A single row gives "5,9" with no bar.
                    if (deptInfo.size() > 0) {
                        if (deptInfo.size() == 1) {
                            depIds = deptInfo.get(0).getDeptId() + "," + deptInfo.get(0).getPostId();
                        } else {
                            for (int i = 0; i < deptInfo.size(); i++) {
                                depIds = depIds + deptInfo.get(i).getDeptId() + "," + deptInfo.get(i).getPostId() + "|";
                            }
                            depIds = depIds.substring(0, depIds.length() - 1);
                        }

                        map.put("depIds", depIds);

                    } else {
                        Toast.makeText(mContext, "请选择员工部门，职位", Toast.LENGTH_SHORT).show();
                        break;
                    }
                } else {
                    Toast.makeText(mContext, "请选择员工角色", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Address and introduction are sent as shown, whether or not they are empty.
                map.put("addr", tv_adress.getText().toString());
                map.put("intro", tv_introduce.getText().toString());

                editPerson(map);
                break;
            case R.id.ll_add_vip_num:
                // A new row starts as an empty bean until the user picks its department and
                // position through the row clicks.
                if (deptInfo.size() < 3) {
                    EdiPersonBean.BodyBean.ResultBean.DeptInfoBean deptInfoBean = new EdiPersonBean.BodyBean.ResultBean.DeptInfoBean();
                    deptInfo.add(deptInfoBean);
                    edipersonAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(mContext, "最多三个部门", Toast.LENGTH_SHORT).show();
                }
                // Hides the add button once the third row exists. Deleting a row shows it
                // again.
                if (deptInfo.size() == 3) {
                    ll_add_vip_num.setVisibility(View.GONE);
                }


                break;
            case R.id.relat_delete_per:
                // Type 3 makes the confirm button call delPerson.
                createDialog(this, 3);
                break;
            case R.id.relat_isdongjie://***冻结***//
                String memberId = ExamAdminApplication.sharedPreferences.readMemberId();
                // Compares the stored signed-in id with the string form of ME_ID, so a member can
                // never freeze their own record.
                if (memberId.equals(String.valueOf(ME_ID))) {
                    Toast.makeText(mContext, "无法冻结自己", Toast.LENGTH_SHORT).show();
                } else {
                    // State 2 opens dialog type 1, whose confirm calls lockPerson(1). Every other
                    // state opens type 2.
                    if (memberState == 2) {
                        createDialog(this, 1);
                    } else {
                        createDialog(this, 2);
                    }
                }
                break;

        }
    }

    /**
     * 删除员工
     */
    private void delPerson() {
        // ME_ID is sent as a string. Loading is cleared on both success and error.
        showLoading("");
        ApiRetrofit.getInstance().getApiService().
                delPerson("" + ME_ID).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<JSONObject>>() {
            @Override
            public void onError(Throwable e) {
                clearLoading();
                Toast.makeText(mContext, "操作失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(ResultResponse<JSONObject> resultResponse) {
                clearLoading();
                // On code 200 the confirm dialog closes and the activity finishes with 888, the
                // same result code editPerson uses. Any other code, or an error, leaves the dialog
                // open with a failure toast.
                if (200 == resultResponse.code) {
                    dialog.dismiss();
                    Toast.makeText(mContext, "已删除", Toast.LENGTH_SHORT).show();
                    Intent intent = getIntent();
                    setResult(888, intent);
                    finish();
                } else {
                    Toast.makeText(mContext, "操作失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    /**
     * 编辑员工
     */
    private void editPerson(Map<String, Object> map) {
        showLoading("");
        ApiRetrofit.getInstance().getApiService().
                editPerson(map).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<JSONObject>>() {
            @Override
            public void onError(Throwable e) {
                // Only the loading indicator is cleared here; no message is shown.
                clearLoading();
            }

            @Override
            public void onNext(ResultResponse<JSONObject> resultResponse) {
                clearLoading();
                // Success returns the launching intent with result 888 before finishing.
                if (200 == resultResponse.code) {
                    Toast.makeText(mContext, "编辑完成", Toast.LENGTH_SHORT).show();
                    Intent intent = getIntent();
                    setResult(888, intent);
                    // When opened from the search flow, this also sets OrganizationActivity.ismove
                    // and pops SearchPersonActivity through ActivityManager, before this activity
                    // finishes.
                    if ("search".equals(type)) {
                        OrganizationActivity.ismove = true;
                        ActivityManager.getInstance().popActivity(SearchPersonActivity.class);
                    }
                    finish();
                } else {
                    Toast.makeText(mContext, "操作失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    /**
     * 获取员工信息
     */
    private void getMemberInfo(int memberId) {
        showLoading("");
        ApiRetrofit.getInstance().getApiService().
                getMemberInfo("" + memberId).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<EdiPersonBean.BodyBean>>() {
            @Override
            public void onError(Throwable e) {
                clearLoading();
                Toast.makeText(EditPersonActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(ResultResponse<EdiPersonBean.BodyBean> resultResponse) {
                clearLoading();
                // Every form field is set from this result, replacing any layout defaults.
                EdiPersonBean.BodyBean.ResultBean result = resultResponse.body.getResult();
                tv_name.setText(result.getName());
                tv_phone.setText(result.getPhone());
                // Any sex value other than 0 is shown as 男 and stored as "1".
                if (result.getSex() == 0) {
                    sex = "0";
                    tv_sex.setText("女");
                } else {
                    sex = "1";
                    tv_sex.setText("男");
                }
                String birthday = result.getBirthday();
                // A null or empty birthday shows as an empty label, which is then saved as "".
                if (birthday != null && birthday.length() > 0) {
                    tv_birthday.setText(birthday);
                } else {
                    tv_birthday.setText("");
                }

                tv_emil.setText(result.getEmail());
                String joinDay = result.getJoinDay();
                tv_time.setText(joinDay);
                roleName = result.getRoleName();
                // Taking the role id from the server lets an unchanged role pass the save check.
                ro_id = result.getRoleId();
                int memberId1 = result.getMemberId();
                // Visibility of the freeze and delete rows only changes when a role name is
                // present; otherwise the layout defaults stay.
                if (roleName != null && roleName.length() > 0) {
                    tv_juese.setText(roleName);
                    // Hides freeze and delete for this fixed role name and for the signed-in
                    // member's own record. The second condition matches the self-check in
                    // widgetClick.
                    if (roleName.equals("超级管理员") || String.valueOf(memberId1).equals(ExamAdminApplication.sharedPreferences.readMemberId())) {
                        relat_isdongjie.setVisibility(View.GONE);
                        relat_delete_per.setVisibility(View.GONE);
                    } else {
                        relat_isdongjie.setVisibility(View.VISIBLE);
                        relat_delete_per.setVisibility(View.VISIBLE);
                    }
                }

                tv_adress.setText(result.getAddr());
                memberState = result.getMemberState();
                // The label and colour follow the same state-2 rule that lockPerson applies after
                // a change.
                if (memberState == 2) {
                    tv_dongjie.setText("解除解冻");
                    tv_dongjie.setTextColor(mContext.getResources().getColor(R.color.newlv));
                } else {
                    tv_dongjie.setText("冻结");
                    tv_dongjie.setTextColor(mContext.getResources().getColor(R.color.zb_hu));
                }
                tv_introduce.setText(result.getIntro());
                List<EdiPersonBean.BodyBean.ResultBean.DeptInfoBean> deptInfo1 = result.getDeptInfo();
                // Appends to the shared list. initView calls this once, so the list starts empty
                // and ends up holding the server's rows.
                deptInfo.addAll(deptInfo1);

                edipersonAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    /**
     * 弹窗
     */
    public void createClearCatchDialog(String sex) {
        // The reset means the confirm button changes no label unless a row is preselected or
        // tapped. A sex value other than "0" or "1" leaves it at -1.
        sexChoice = -1;
        final Dialog mShareDialog = new Dialog(mContext, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(true);
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        View view = View.inflate(mContext, R.layout.dialog_changesex_catch, null);
        TextView tvDismiss = view.findViewById(R.id.tv_dissmiss);
        TextView tvChange = view.findViewById(R.id.tv_change);
        TextView tv_women = view.findViewById(R.id.tv_women);
        TextView tv_men = view.findViewById(R.id.tv_men);
        RelativeLayout relative_men = view.findViewById(R.id.relative_men);
        RelativeLayout relative_women = view.findViewById(R.id.relative_women);
        // Preselects and highlights the row that matches the passed value.
        if (sex.equals("1")) {
            sexChoice = 1;
            tv_men.setTextColor(mContext.getResources().getColor(R.color.all_3));
            tv_women.setTextColor(mContext.getResources().getColor(R.color.all_9));
        } else if (sex.equals("0")) {
            sexChoice = 0;
            tv_women.setTextColor(mContext.getResources().getColor(R.color.all_3));
            tv_men.setTextColor(mContext.getResources().getColor(R.color.all_9));
        }

        tvDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mShareDialog.dismiss();
            }
        });
        // Tapping a row writes the activity's sex field at once, and that field is what the save
        // sends. The tv_sex label changes only through tvChange.
        relative_men.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {/*传1是男**/
                sexChoice = 1;
                EditPersonActivity.this.sex = "1";
                tv_men.setTextColor(mContext.getResources().getColor(R.color.all_3));
                tv_women.setTextColor(mContext.getResources().getColor(R.color.all_9));
            }
        });
        relative_women.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {/*传0是女**/
                sexChoice = 0;
                EditPersonActivity.this.sex = "0";
                tv_women.setTextColor(mContext.getResources().getColor(R.color.all_3));
                tv_men.setTextColor(mContext.getResources().getColor(R.color.all_9));
            }
        });
        // Confirm copies the choice into the label and closes the dialog. tvDismiss and tapping
        // outside close it without touching the label.
        tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sexChoice == 0) {
                    tv_sex.setText("女");
                } else if (sexChoice == 1) {
                    tv_sex.setText("男");

                }
                mShareDialog.dismiss();
            }
        });

        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mShareDialog.show();
    }


    /**
     * Shared confirm dialog. The type chooses the prompt and the action: types 1 and 2 go to
     * lockPerson with that same value as the server argument, and type 3 goes to delPerson. It is
     * stored in the dialog field so those calls can close it.
     */
    public void createDialog(Context context, int type) {

        dialog = new Dialog(context, R.style.dialog_bottom_full);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View v = View.inflate(context, R.layout.dialog_clear_catch, null);
        TextView te_1 = v.findViewById(R.id.te_1);
        TextView tv_dialog_rigth = v.findViewById(R.id.tv_dialog_rigth);
        TextView tv_dialog_left = v.findViewById(R.id.tv_dialog_left);
        RelativeLayout rl_cancel = v.findViewById(R.id.rl_cancel);
        RelativeLayout rl_ok = v.findViewById(R.id.rl_ok);

        switch (type) {
            case 1://解冻
                te_1.setText("是否解冻该员工");
                break;
            case 2://冻结
                te_1.setText("是否冻结该员工");
                break;
            case 3://删除
                te_1.setText("是否删除该员工");
                break;
        }
        tv_dialog_rigth.setText("确定");
        tv_dialog_rigth.setTextColor(context.getResources().getColor(R.color.qianlan));
        tv_dialog_left.setText("取消");

        rl_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        rl_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ok handler does not dismiss the dialog itself. lockPerson or delPerson
                // closes it only on code 200, so it stays open after a failure.
                if (type == 1 || type == 2) {
                    lockPerson(type);
                } else if (type == 3) {
                    delPerson();
                }

            }
        });
        window.setContentView(v);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * Confirms removal of department row pos. The change is only local; nothing reaches the server
     * until the next save.
     */
    public void createDialogdelete(Context context, int pos) {

        dialog = new Dialog(context, R.style.dialog_bottom_full);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View v = View.inflate(context, R.layout.dialog_clear_catch, null);
        TextView te_1 = v.findViewById(R.id.te_1);
        TextView tv_dialog_rigth = v.findViewById(R.id.tv_dialog_rigth);
        TextView tv_dialog_left = v.findViewById(R.id.tv_dialog_left);
        RelativeLayout rl_cancel = v.findViewById(R.id.rl_cancel);
        RelativeLayout rl_ok = v.findViewById(R.id.rl_ok);

        te_1.setText("是否确认删除");
        tv_dialog_rigth.setText("确定");
        tv_dialog_rigth.setTextColor(context.getResources().getColor(R.color.qianlan));
        tv_dialog_left.setText("取消");

        rl_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        rl_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pos was captured when the dialog opened. The row is removed, all rows are
                // redrawn, and the add button is shown again because fewer than three now remain.
                deptInfo.remove(pos);
                edipersonAdapter.notifyDataSetChanged();
                if (deptInfo.size() < 3) {
                    ll_add_vip_num.setVisibility(View.VISIBLE);
                }
                dialog.dismiss();

            }
        });
        window.setContentView(v);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /*** 初始化出生年月日*/
    private void initPicker() {
        // time holds the current minute as "yyyy-MM-dd HH:mm", and date keeps only the part before
        // the space. These two values set the picker's upper bound and its opening day.
        time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        date = time.split(" ")[0];
        datePicker = new CustomDatePicker(this, "",
                new CustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(String time, SimpleDateFormat format) { // 回调接口，获得选中的时间

                        try {
                            // The parsed millisecond value and newtime, which is the picked text
                            // with its dashes removed, are stored in fields and logged. A parse
                            // failure only prints the trace, and the label is still set.
                            time1 = format.parse(time).getTime();
                            LogUtils.e("TAG当前时间毫米值=", "" + time1 + "--");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        LogUtils.e("TAG当前时间=", "" + time);
                        // Only the day part before the space is shown and later saved as the
                        // birthday.
                        tv_birthday.setText(time.split(" ")[0]);
                        newtime = time.replace("-", "");
                        LogUtils.e("newtime=", "" + newtime);
                    }
                }, "1901-01-01 00:00", time);
        datePicker.showSpecificTime(false);
        datePicker.setIsLoop(false);
        datePicker.setDayIsLoop(true);
        datePicker.setMonIsLoop(true);
    }


    /*** emil**/
    public static boolean isEmail(String strEmail) {
        if (strEmail == null || "".equals(strEmail)) {
            return false;
        } else {
            Pattern p = Pattern.compile("^[a-z0-9A-Z]([-|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$");
            Matcher m = p.matcher(strEmail);
            return m.matches();
        }

    }

    /*** 初始化加入时间**/
    private void initPickertwo() {
        // Same setup as initPicker, but the pick goes to tv_time as the join date.
        time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        date = time.split(" ")[0];
        datePickertwo = new CustomDatePicker(this, "",
                new CustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(String time, SimpleDateFormat format) { // 回调接口，获得选中的时间

                        try {
                            time1 = format.parse(time).getTime();
                            LogUtils.e("TAG当前时间毫米值=", "" + time1 + "--");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        LogUtils.e("TAG当前时间=", "" + time);
                        tv_time.setText(time.split(" ")[0]);
                        newtime = time.replace("-", "");
                        LogUtils.e("newtime=", "" + newtime);
                    }
                }, "1901-01-01 00:00", time);
        datePickertwo.showSpecificTime(false);
        datePickertwo.setIsLoop(false);
        datePickertwo.setDayIsLoop(true);
        datePickertwo.setMonIsLoop(true);
    }

    /**
     * 锁定员工
     */
    private void lockPerson(int type) {
        showLoading("");
        ApiRetrofit.getInstance().getApiService().
                lockPerson("" + ME_ID, type).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
            @Override
            public void onError(Throwable e) {
                clearLoading();
                Toast.makeText(mContext, "操作失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(ResultResponse<JSONObject> resultResponse) {
                clearLoading();
                // On code 200 the dialog closes, and the label, colour and memberState switch to
                // match the action taken. Type 1 sets state 1 and type 2 sets state 2, so the next
                // tap on relat_isdongjie opens the opposite dialog. On failure the dialog stays
                // open.
                if (200 == resultResponse.code) {
                    dialog.dismiss();
                    if (type == 1) {/*解冻*/
                        tv_dongjie.setText("冻结");
                        tv_dongjie.setTextColor(mContext.getResources().getColor(R.color.zb_hu));
                        memberState = 1;
                    } else if (type == 2) {/*冻结*/
                        tv_dongjie.setText("解除解冻");
                        tv_dongjie.setTextColor(mContext.getResources().getColor(R.color.newlv));
                        memberState = 2;
                    }
                } else {
                    Toast.makeText(mContext, "操作失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCompleted() {
            }
        });
    }
}

/*
 * Adds people to a department through a RecyclerView form whose adapter reports each edit back by
 * row position. AddPersonAdapter calls SaveEditname and SaveEditphone as text changes, filling the
 * names and phones maps keyed by position. Pressing tv_add checks that both maps have the same
 * size and that every name position has an 11-character phone. It then builds a JSON items array
 * and posts it with the company, department and member ids. The department id arrives as the "ID"
 * Intent extra in the static field id, and success closes the screen without setting a result.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.mine.adapter.AddPersonAdapter;
import com.altebex.main.activity.moduler.mine.modle.AddbmBean;
import com.altebex.main.activity.moduler.mine.modle.NameBean;
import com.altebex.main.activity.moduler.mine.modle.PeopleBean;
import com.altebex.main.activity.moduler.home.model.PhoneBean;
import com.altebex.main.activity.response.ResultResponse;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

/**
 * Implementing SaveEditListener lets the adapter push each row's name and phone text straight into
 * the maps below.
 */
public class AddPersonActivity extends BaseActivity implements AddPersonAdapter.SaveEditListener {
    @BindView(R.id.icon_finish)
    TextView icon_finish;
    @BindView(R.id.recyc_add)
    XRecyclerView recyc_add;
    private AddPersonAdapter personAdapter;
    private List<PeopleBean> list = new ArrayList<>();
    PeopleBean[] array = {};
    private List<PeopleBean> listtwo = new ArrayList<>();
    /**
     * Static, so it is shared by every instance and overwritten by each initView; -1 when the "ID"
     * extra is missing.
     */
    public static int id;
    @BindView(R.id.tv_add)
    TextView tv_add;

    private List<NameBean> nameBeanArrayList = new ArrayList<>();
    private List<PhoneBean> phoneBeanArrayList = new ArrayList<>();
    /**
     * 接收信息
     */
    Map<Integer, String> names = new LinkedHashMap<>();
    /**
     * Keyed by adapter position; LinkedHashMap keeps first-insertion order, so the JSON items
     * follow the order fields were first edited, and a later put to the same position does not
     * move it.
     */
    Map<Integer, String> phones = new LinkedHashMap<>();

    List<String> namelist = new ArrayList<>();
    List<String> phonelist = new ArrayList<>();
    private Map<String, Object> map;
    private JSONArray jsonArray;
    int a = 0;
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
        return R.layout.activity_add_person;
    }

    /**
     * When the map is empty any text is stored, even blank; otherwise a blank value at position 0
     * removes key 0 while other positions are always overwritten. Example: typing "A" in row 0
     * gives {0:A}, and clearing it then gives {}.
     */
    @Override
    public void SaveEditname(int position, String string) {
        // 保存当前EditText的内容，第一行清空时移除其记录
        if (names.size() > 0) {
            if (names.size() > 0) {
                if (position == 0) {
                    if (string.length() > 0 && string != null) {
                        names.put(position, string);
                    } else {
                        names.remove(0);
                    }
                } else {
                    names.put(position, string);
                }
            }
        } else {
            names.put(position, string);
        }
    }

    /**
     * Same rules as SaveEditname, applied to the phones map.
     */
    @Override
    public void SaveEditphone(int position, String string) {
        if (phones.size() > 0) {
            if (phones.size() > 0) {
                if (position == 0) {
                    if (string.length() > 0 && string != null) {
                        phones.put(position, string);
                    } else {
                        phones.remove(0);
                    }
                } else {
                    phones.put(position, string);
                }
            }
        } else {
            phones.put(position, string);
        }
    }

    @Override
    public void initView(View view) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_title_text);
        toolbar.setContentInsetsAbsolute(0, 0);
        ImmersionBarUtil.ImmersionBarWHITE(this);
        id = getIntent().getIntExtra("ID", -1);

        // Vertical scrolling is turned off in the layout manager, so the list never scrolls
        // itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        //设置数据集默认样式
        recyc_add.setLayoutManager(linearLayoutManager);
        //禁止上拉加载和下拉刷新
        recyc_add.setLoadingMoreEnabled(false);
        recyc_add.setPullRefreshEnabled(false);

        // The adapter receives this activity as its edit listener together with the list, which is
        // still empty here.
        personAdapter = new AddPersonAdapter(this, list);
        recyc_add.setAdapter(personAdapter);


        View v = LayoutInflater.from(this).inflate(R.layout.add_footview, null);
        LinearLayout linear_add = (LinearLayout) v.findViewById(R.id.linear_add);
        linear_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


    }

    @Override
    public void setListener() {
        tv_add.setOnClickListener(this);
        icon_finish.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add:
                JSONArray jsonArray = new JSONArray();
                // Equal sizes are the only cross-check between the maps; matching keys are looked
                // up per name below.
                if (names.size() > 0 && phones.size() == names.size()) {
                    for (Integer i : names.keySet()) {
                        String phone = phones.get(i);
                        // The first name position whose phone is missing or not 11 characters
                        // stops the loop with a toast and nothing is sent. Example: names {0:A,
                        // 1:B}, phones {0:13800000000, 1:""} stops at key 1.
                        if (phone != null && phone.length() == 11) {
                            try {
                                JSONObject array = new JSONObject();
                                array.put("name", names.get(i).toString());
                                array.put("phone", phones.get(i).toString());
                                jsonArray.put(array);
                                // Recreated per row with items set to the array built so far, so
                                // the map left after the loop carries every row.
                                map = new HashMap<>();
                                map.put("COID", ExamAdminApplication.sharedPreferences.readCoid());
                                map.put("depId", id);
                                map.put("items", jsonArray.toString());
                                map.put("memberId", ExamAdminApplication.sharedPreferences.readMemberId());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(mContext, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // Reached only when every name position passed the phone check.
                    addDepartment(map);
                } else {
                    Toast.makeText(mContext, "您有信息未填写，无法保存", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.icon_finish:
                AddPersonActivity.this.finish();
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
        // No loading indicator here; on code 200 the screen finishes without a result Intent.
        ApiRetrofit.getInstance().getApiService().addPerson(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<AddbmBean.BodyBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(AddPersonActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ResultResponse<AddbmBean.BodyBean> bean) {
                        if (200 == bean.code) {
                            finish();
                            Toast.makeText(AddPersonActivity.this, "添加完成", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(AddPersonActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}

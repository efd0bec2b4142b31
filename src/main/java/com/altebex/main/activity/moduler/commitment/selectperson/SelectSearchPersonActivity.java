/*
 * Lets the user search a company's members by keyword and pick one or several of them, then hands
 * the picked people back to the calling screen as JSON. Pressing Enter in the search box calls
 * getMemberInfo, which loads matches into perlist, marks again anyone already held in the static
 * SelectPresonActivity.perlistbot, and redraws both lists. Item clicks add people to or remove
 * them from that shared perlistbot, which also backs the horizontal strip at the bottom, so picks
 * made here and in SelectPresonActivity stay in one list. The back key, tv_size and tv_close each
 * serialize perlistbot with ListToJson and finish with result code 333.
 */
package com.altebex.main.activity.moduler.commitment.selectperson;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.commitment.selectperson.adapter.SelectSearchChoosePersonAdpter;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.mine.adapter.ChoosePersontwoAdpter;
import com.altebex.main.activity.moduler.mine.modle.PerBean;
import com.altebex.main.activity.response.ResultResponse;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Extends BaseActivity, returning its layout from bindLayout and no presenter; the clicks
 * registered in setListener arrive in widgetClick.
 */
public class SelectSearchPersonActivity extends BaseActivity {
    @BindView(R.id.icon_back)
    ImageView iconBack;
    @BindView(R.id.imag_clean)
    ImageView imag_clean;
    @BindView(R.id.tv_close)
    TextView tv_close;
    @BindView(R.id.tv_sousuo)
    TextView tv_sousuo;
    @BindView(R.id.tv_size)
    TextView tv_size;
    @BindView(R.id.tv_tv)
    TextView tv_tv;
    @BindView(R.id.edi_search)
    EditText edi_search;
    @BindView(R.id.recyc)
    XRecyclerView recyc;
    @BindView(R.id.recyc_bot)
    RecyclerView recyc_bot;
    @BindView(R.id.relative_no)
    RelativeLayout relative_no;
    @BindView(R.id.relat_bot)
    RelativeLayout relat_bot;

    /**
     * Adapter over perlist, the search results; its click callback drives every selection change
     * on this screen.
     */
    SelectSearchChoosePersonAdpter personAdpter;
    /**
     * Adapter for the bottom strip, built on SelectPresonActivity.perlistbot, so each
     * notifyDataSetChanged on it belongs after a change to that shared list.
     */
    private ChoosePersontwoAdpter choosePersontwoAdpter;
    /**
     * When false, tapping the row whose ME_ID equals MainActivity.memberId is refused with a toast
     * and nothing changes.
     */
    boolean isSelectSelf=true;
    /**
     * True means single choice, where perlistbot is reduced to the one tapped person; initView
     * overwrites this initializer, and a missing extra yields false there.
     */
    boolean isRadio=true;
    /**
     * Copied unchanged into the result JSON under "Type".
     */
    private String type;
    private String memberIdStr;
    private String search;     //搜索内容
    private int pageindex;   //当前页
    /**
     * Index in perlist of the single-choice pick, or -1 for none; it is set back to -1 whenever a
     * first page replaces perlist.
     */
    private int oldValuePosition = -1;  //刚开始默认没有选中
    private boolean isfalse = false;
    /**
     * Results of the current search, held by reference in personAdpter, so clearing or filling it
     * must be followed by a notify.
     */
    List<PerBean.BodyBean.ResultBean> perlist = new ArrayList<>();
    List<PerBean.BodyBean.ResultBean> perlistbotddd = new ArrayList<>();
    /**
     * Returning an empty string drops the whole inserted chunk when any part of it matches the
     * pattern, while null accepts it unchanged; pasting two letters plus one matching character
     * therefore inserts nothing.
     */
    public static InputFilter emojiFilter = new InputFilter() {
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                return "";
            }
            return null;
        }
    };
    InputFilter[] emojiFilters = {emojiFilter};
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The clear icon shows only while the box holds text.
            if (s.length() > 0) {
                imag_clean.setVisibility(View.VISIBLE);
            } else if (s.length() == 0) {
                imag_clean.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    @Override
    public int bindLayout() {
        return R.layout.activity_select_search_person;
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


        ImmersionBarUtil.ImmersionBarWHITE(this);
        // Defaults to true here, so a caller must pass false explicitly to forbid choosing
        // oneself.
        isSelectSelf=getIntent().getBooleanExtra("isSelectSelf",true);
        isRadio=getIntent().getBooleanExtra("isRadio",false);
        type=getIntent().getStringExtra("Type");
        memberIdStr = getIntent().getStringExtra("memberIdStr");
        edi_search.addTextChangedListener(textWatcher);
        // setFilters replaces any filters already on the field with the emoji filter alone.
        edi_search.setFilters(emojiFilters);
        edi_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int i, KeyEvent keyEvent) {
                // Only Enter is handled; empty or whitespace-only input gives a toast instead of a
                // search, and the trimmed text is kept in search for the no-match message.
                switch (i) {
                    case KeyEvent.KEYCODE_ENTER:
                        if (TextUtils.isEmpty(edi_search.getText().toString().trim())) {

                            Toast.makeText(SelectSearchPersonActivity.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                        } else {
                            showLoading("正在加载");
                            search = edi_search.getText().toString().trim();
                            getMemberInfo(search, 1);
                        }

                        break;
                }
                // Returning false lets the EditText process the key as well.
                return false;
            }
        });
        // 底部已选人员列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyc_bot.setLayoutManager(layoutManager);
        // The strip shows the same list object SelectPresonActivity holds, so people picked before
        // opening this screen appear here at once.
        choosePersontwoAdpter = new ChoosePersontwoAdpter(SelectPresonActivity.perlistbot, this);
        recyc_bot.setAdapter(choosePersontwoAdpter);
        recyc.setLayoutManager(new LinearLayoutManager(this));
        //不可刷新
        recyc.setPullRefreshEnabled(false);
        recyc.setLoadingMoreEnabled(false);

        personAdpter = new SelectSearchChoosePersonAdpter(perlist, this,isSelectSelf,memberIdStr);
        recyc.setAdapter(personAdpter);
        personAdpter.setOnItemClickListener(new SelectSearchChoosePersonAdpter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, SelectSearchChoosePersonAdpter.ViewName name, int position) {
                switch (name) {
                    case choose:   //选中
                        // The self check comes before any state change, so a refused tap leaves
                        // flags and lists untouched.
                        if(!isSelectSelf){
                            if(MainActivity.memberId==perlist.get(position).getME_ID()){
                                ToastUtils.showToast(mContext,"不能选择自己");
                                return;
                            }
                        }
                        // In single mode, tapping the chosen row empties perlistbot and returns
                        // the footer to its empty labels; tapping another row unmarks the old one
                        // through oldValuePosition and replaces perlistbot's contents with the new
                        // person.
                        if (isRadio) {  //单选
                            if (perlist.get(position).isIschoose()) {
                                perlist.get(position).setIschoose(false);
                                personAdpter.notifyDataSetChanged();
                                SelectPresonActivity.perlistbot.clear();
                                relat_bot.setVisibility(View.GONE);
                                tv_tv.setVisibility(View.VISIBLE);
                                recyc_bot.setVisibility(View.GONE);
                                tv_size.setText("确定");
                                tv_close.setText("确定");
                                choosePersontwoAdpter.notifyDataSetChanged();
                            } else {
                                //单选判断是否已有选中的值，移除选中值
                                if (oldValuePosition!=-1){
                                    perlist.get(oldValuePosition).setIschoose(false);
                                }
                                perlist.get(position).setIschoose(true);
                                personAdpter.notifyDataSetChanged();
                                // Clearing before adding keeps perlistbot at one element in single
                                // mode, even if it arrived holding several people.
                                SelectPresonActivity.perlistbot.clear();
                                oldValuePosition = position;
                                SelectPresonActivity.perlistbot.add(perlist.get(position));
                                // Scrolling to size(), one past the last index, brings the newest
                                // entry into view.
                                recyc_bot.smoothScrollToPosition(SelectPresonActivity.perlistbot.size());
                                if (SelectPresonActivity.perlistbot.size() >0) {
                                    relat_bot.setVisibility(View.GONE);
                                    tv_tv.setVisibility(View.GONE);
                                    recyc_bot.setVisibility(View.VISIBLE);
                                    // The label carries the count, e.g. "确定（1）" after one pick.
                                    tv_size.setText("确定（" + SelectPresonActivity.perlistbot.size() + "）");
                                }
                                tv_close.setText("确定");
                                isfalse = true;
                                choosePersontwoAdpter.notifyDataSetChanged();
                            }
                        } else {
                            // In multiple mode a second tap unselects: entries with the same ME_ID
                            // are taken out of perlistbot, and when none remain the footer returns
                            // to plain labels with tv_close reading "取消".
                            if (perlist.get(position).isIschoose()) { //选中后点击取消
                                perlist.get(position).setIschoose(false);
                                if(SelectPresonActivity.perlistbot.size()>0){
                                    // Matching by ME_ID rather than by object, because perlistbot
                                    // can hold objects from an earlier search or from
                                    // SelectPresonActivity that describe the same person.
                                    for (int i = 0; i <SelectPresonActivity.perlistbot.size() ; i++) {
                                        if(SelectPresonActivity.perlistbot.get(i).getME_ID() == perlist.get(position).getME_ID()){
                                            SelectPresonActivity.perlistbot.remove(i);
                                        }
                                    }
                                }

                                if (SelectPresonActivity.perlistbot.size() >0 ) {
                                    relat_bot.setVisibility(View.GONE);
                                    tv_tv.setVisibility(View.GONE);
                                    recyc_bot.setVisibility(View.VISIBLE);
                                    tv_close.setText("确定");
                                    tv_size.setText("确定（" + SelectPresonActivity.perlistbot.size() + "）");
                                } else {
                                    relat_bot.setVisibility(View.GONE);
                                    tv_tv.setVisibility(View.VISIBLE);
                                    recyc_bot.setVisibility(View.GONE);
                                    tv_size.setText("确定");
                                    tv_close.setText("取消");
                                }
                                choosePersontwoAdpter.notifyDataSetChanged();
                                personAdpter.notifyDataSetChanged();
                            } else {  //多选选中
                                // Adds without looking for the same ME_ID in perlistbot; the row's
                                // isIschoose flag is what routes a second tap on it to the removal
                                // branch instead.
                                perlist.get(position).setIschoose(true);
                                SelectPresonActivity.perlistbot.add(perlist.get(position));
                                recyc_bot.smoothScrollToPosition(SelectPresonActivity.perlistbot.size());
                                if (SelectPresonActivity.perlistbot.size() >0 ) {
                                    relat_bot.setVisibility(View.GONE);
                                    tv_tv.setVisibility(View.GONE);
                                    recyc_bot.setVisibility(View.VISIBLE);
                                    tv_close.setText("确定");
                                    tv_size.setText("确定（" + SelectPresonActivity.perlistbot.size() + "）");
                                }
                                choosePersontwoAdpter.notifyDataSetChanged();
                                personAdpter.notifyDataSetChanged();
                            }
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    // onkeydown得到用户按下返回键的操作
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back hands the current picks to the caller just as the confirm buttons do; returning
            // true stops the default back handling.
            case KeyEvent.KEYCODE_BACK:
                Intent intent=new Intent();
                // The cast needs perlistbot to be an ArrayList at run time.
                intent.putExtra("result",ListToJson((ArrayList<PerBean.BodyBean.ResultBean>) SelectPresonActivity.perlistbot));
                setResult(333,intent);
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 将已选人员列表转换为 JSON
    public String ListToJson(ArrayList<PerBean.BodyBean.ResultBean> arrayList) {
        JSONArray jsonArray = null;

        try {
            jsonArray = new JSONArray();
            JSONObject jsonObject1= new JSONObject();
            // Each person becomes an object with ME_Name, ME_ID and UserHeadPic; two picks give
            // {"InfoList":[{...},{...}],"Type":type}, and an empty list still gives an empty
            // InfoList.
            for (int j = 0, size = arrayList.size(); j < size; j++) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("ME_Name",  arrayList.get(j).getME_Name());
                jsonObject.put("ME_ID",  arrayList.get(j).getME_ID());
                jsonObject.put("UserHeadPic",  arrayList.get(j).getUserHeadPic());

                jsonArray.put(jsonObject);
            }
            jsonObject1.put("InfoList",jsonArray);
            // With org.json, putting a null value removes the key, so a missing "Type" extra
            // leaves Type out of the JSON.
            jsonObject1.put("Type",type);
            return jsonObject1.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reached only after a JSONException, in which case the caller receives an empty string.
        return "";
    }
    /**
     * Requests members of the company whose id comes from readCoid(), passing -1, the page number,
     * a page size of 10000 and the keyword; the call runs on the io scheduler and its results are
     * handled on the main thread.
     */
    private void getMemberInfo(String search, int pageindex) {
        showLoading("");
             ApiRetrofit.getInstance().getApiService().getDeptMember(ExamAdminApplication.sharedPreferences.readCoid(), -1, pageindex, 10000, search).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<PerBean.BodyBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure only the loading indicator is removed; earlier results stay on
                // screen.
                clearLoading();
            }

            @Override
            public void onNext(ResultResponse<PerBean.BodyBean> result) {


                List<PerBean.BodyBean.ResultBean> patientlist = result.body.getResult();
                // A first page replaces perlist, and the Enter handler calls with 1; later pages
                // append and switch off load-more once fewer than 10 rows arrive.
                if (pageindex == 1) {
                    recyc.refreshComplete();
                    perlist.clear();
                    oldValuePosition = -1;
                    if (patientlist.size() > 0) {
                        recyc.setVisibility(View.VISIBLE);
                        relative_no.setVisibility(View.GONE);
                        perlist.addAll(patientlist);
                    } else {
                        recyc.setVisibility(View.GONE);
                        relative_no.setVisibility(View.VISIBLE);
                        // An empty result shows the no-match panel with the keyword cut to three
                        // characters: "abcdef" appears as "abc...", while "abc" appears whole.
                        if (search.length() <= 3) {
                            tv_sousuo.setText("无法找到关于“" + search + "”的联系人");
                        } else {
                            tv_sousuo.setText("无法找到关于“" + search.substring(0, 3) + "...”的联系人");
                        }
                    }
                } else {
                    recyc.loadMoreComplete();
                    if (patientlist.size() < 10) {   //数据没有满
                        perlist.addAll(patientlist);
                        recyc.setNoMore(true);     //已经加载完所有数据
                    } else {
                        perlist.addAll(patientlist);
                    }
                }

                // Outer loop over picks and inner loop over results, so every result whose ME_ID
                // matches any pick is marked chosen; objects from a new response otherwise arrive
                // unmarked.
                for (int j = 0; j < SelectPresonActivity.perlistbot.size(); j++) {   //先循环底下的列表在循环数据 防止刷新没有选中的

                    for (int i = 0; i < perlist.size(); i++) {
                        if (SelectPresonActivity.perlistbot.get(j).getME_ID() == perlist.get(i).getME_ID()) {
                            perlist.get(i).setIschoose(true);
                            // Refresh syncs the footer, and in single mode stores i as
                            // oldValuePosition so the next tap elsewhere can unmark this row.
                            Refresh(i);
                        }
                    }
                }
                personAdpter.notifyDataSetChanged();
                clearLoading();
            }
        });
    }

    /**
     * 同步底部已选列表的显示
     *
     * @param position
     */
    public void Refresh(int position) {
        // Both branches scroll the strip to its end, show it with the count label when it is
        // non-empty, and notify its adapter; only single mode also records position.
        if (isRadio) {
            oldValuePosition = position;
            recyc_bot.smoothScrollToPosition(SelectPresonActivity.perlistbot.size());
            if (SelectPresonActivity.perlistbot.size() >0) {
                relat_bot.setVisibility(View.GONE);
                tv_tv.setVisibility(View.GONE);
                recyc_bot.setVisibility(View.VISIBLE);
                tv_size.setText("确定（" + SelectPresonActivity.perlistbot.size() + "）");
            }
            isfalse = true;
            choosePersontwoAdpter.notifyDataSetChanged();
        } else {
            recyc_bot.smoothScrollToPosition(SelectPresonActivity.perlistbot.size());
            if (SelectPresonActivity.perlistbot.size() >0) {
                relat_bot.setVisibility(View.GONE);
                tv_tv.setVisibility(View.GONE);
                recyc_bot.setVisibility(View.VISIBLE);
                tv_size.setText("确定（" + SelectPresonActivity.perlistbot.size() + "）");
            }
            choosePersontwoAdpter.notifyDataSetChanged();
        }

    }

    public void Refresh1(int position) {
    }

    @Override
    public void initDataAfter() {

    }

    @Override
    public void setListener() {
        // All four views are handled in widgetClick.
        tv_close.setOnClickListener(this);
        imag_clean.setOnClickListener(this);
        tv_size.setOnClickListener(this);
        iconBack.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.imag_clean:
                // Empties the box and the results; perlistbot keeps its picks, which are still
                // returned on confirm, while the footer is set to its empty look.
                edi_search.setText("");
                pageindex = 1;
                perlist.clear();
                personAdpter.notifyDataSetChanged();
                relat_bot.setVisibility(View.GONE);
                tv_tv.setVisibility(View.VISIBLE);
                recyc_bot.setVisibility(View.GONE);
                tv_size.setText("确定");
                break;
            // Finishes without setResult, so this path returns no result data, though changes made
            // to the shared perlistbot remain.
            case R.id.icon_back:
                finish();
                break;
            // tv_size and tv_close return the same JSON under "result" with code 333.
            case R.id.tv_size:
                Intent intent_size=new Intent();
                intent_size.putExtra("result",ListToJson((ArrayList<PerBean.BodyBean.ResultBean>) SelectPresonActivity.perlistbot));
                setResult(333,intent_size);
                finish();
                break;
            case R.id.tv_close:
                Intent intent_close=new Intent();
                intent_close.putExtra("result",ListToJson((ArrayList<PerBean.BodyBean.ResultBean>) SelectPresonActivity.perlistbot));
                setResult(333,intent_close);
                finish();
                break;
        }
    }
}

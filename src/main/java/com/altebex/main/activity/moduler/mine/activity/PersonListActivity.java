/*
 * Lets the user pick a company member from a list sorted by pinyin initial, with a letter side bar
 * and a search box. Picking a member opens ChangeSuperManActivity with that member's id, name and
 * phone. initDataAfter asks the presenter for the list by the stored company id. onSuccess copies
 * the results into SortModel entries and calls initData, which sets the listeners and starts
 * ConstactAsyncTask. The task builds the sorted list, attaches the adapter and wires the search
 * box to filterData. The static type field records whether the full list (1) or a search result
 * (2) is shown, and item clicks read it to choose the list to index.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.CharacterParser;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.Utils.PinyinComparator;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.moduler.mine.adapter.SortAdapter;
import com.altebex.main.activity.moduler.mine.modle.PersonBean;
import com.altebex.main.activity.moduler.mine.modle.SortModel;
import com.altebex.main.activity.moduler.mine.persenter.PersonPersernter;
import com.altebex.main.activity.moduler.mine.view.IAlPersonview;
import com.altebex.main.activity.views.ClearEditText;
import com.altebex.main.activity.views.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*选择人员界面*/
public class PersonListActivity extends BaseActivity<PersonPersernter> implements IAlPersonview {
    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;
    /**
     * Sorted full list given to the adapter after loading; item clicks index into it while type is
     * 1.
     */
    private List<SortModel> SourceDateList;
    /**
     * 根据拼音来排列ListView里面的数据类
     */
    private PinyinComparator pinyinComparator;
    private SideBar sideBar;
    private TextView dialog;
    private SortAdapter adapter;
    private ClearEditText mClearEditText;
    private View mBaseView;
    //当前列表来源：1为全部人员，2为搜索结果
    public static int type = 1;
    private Map<String, String> callRecords = new HashMap<String, String>();
    private ListView sortListView;
    private TextView title;

    /**
     * Latest search result, replaced on each filterData call; item clicks index into it while type
     * is 2.
     */
    private List<SortModel> filterDateList;
    private FrameLayout fram_all;
    private RelativeLayout relati_no;
    private LinearLayout iv_back;
    private TextView tv_right;
    /**
     * Raw entries copied from the server result in server order, before sort letters are added.
     */
    private List<SortModel> date = new ArrayList<>();

    @Override
    public void onSuccess(PersonBean.BodyBean data) {
        clearLoading();
        List<PersonBean.BodyBean.ResultBean> result = data.getResult();
        // An empty result shows the relati_no placeholder and skips initData, so no adapter, side
        // bar listener or search listener is set up.
        if (result.size() > 0) {
            fram_all.setVisibility(View.VISIBLE);
            relati_no.setVisibility(View.GONE);
            for (int i = 0; i < result.size(); i++) {
                SortModel mSortModel = new SortModel();
                mSortModel.setPicpath(result.get(i).getUserheadpic());
                mSortModel.setPhone(result.get(i).getUserPhone());
                mSortModel.setName(result.get(i).getMeName());
                // The id is kept as text so it can be passed on as a string extra.
                mSortModel.setMemberId(result.get(i).getMeId() + "");
                date.add(mSortModel);
            }
            initData();
        } else {
            fram_all.setVisibility(View.GONE);
            relati_no.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onError(int e) {
        clearLoading();
        Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show();

    }

    @Override
    protected PersonPersernter createPresenter() {
        return new PersonPersernter(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_person_list;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initView(View view) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_title_text_two);
        toolbar.setContentInsetsAbsolute(0, 0);
        ImmersionBarUtil.ImmersionBarWHITE(this);
        //设置全面屏
        setAllowFullScreen(true);
        //状态栏设为点半透明或隐藏
        setOnlyShowStatusBar(true);
        title = (TextView) toolbar.findViewById(R.id.te_title);
        title.setText("选择人员");
        iv_back = (LinearLayout) toolbar.findViewById(R.id.imageview_finish_list);

        sideBar = (SideBar) findViewById(R.id.sidrbar);
        dialog = (TextView) findViewById(R.id.dialog);
        fram_all = (FrameLayout) findViewById(R.id.fram_all);
        relati_no = (RelativeLayout) findViewById(R.id.relati_no);
        sortListView = (ListView) findViewById(R.id.sortlist);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void initDataAfter() {
        showLoading("正在加载");
        // The company id is stored as a string; Integer.valueOf throws NumberFormatException if it
        // is not a decimal number.
        mPresenter.getlist(Integer.valueOf(ExamAdminApplication.sharedPreferences.readCoid()));

    }

    //渲染信息
    private void initData() {
        //获取汉字转拼音的工具类实例
        characterParser = CharacterParser.getInstance();
        //根据拼音排列数据的类实例化
        pinyinComparator = new PinyinComparator();
        //右边的侧边栏设置文本并且实现点击
        sideBar.setTextView(dialog);
        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(
                new SideBar.OnTouchingLetterChangedListener() {

                    @Override
                    @SuppressLint("NewApi")
                    public void onTouchingLetterChanged(String s) {
                        //该字母首次出现的位置
                        int position = adapter.getPositionForSection(s.charAt(0));
                        // The adapter returns -1 when no entry matches the touched letter, and
                        // then the list keeps its current position.
                        if (position != -1) {
                            sortListView.setSelection(position);
                        }
                    }
                });
        //listview点击事件
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent = new Intent(PersonListActivity.this, ChangeSuperManActivity.class);
                // The click position refers to the list the adapter shows last: the full sorted
                // list after loading, or the filtered list after any search edit. type keeps the
                // lookup on that same list.
                if (type == 1) {
                    intent.putExtra("MemberId", SourceDateList.get(position).getMemberId());
                    intent.putExtra("name", SourceDateList.get(position).getName());
                    intent.putExtra("Phone", SourceDateList.get(position).getPhone());
                } else if (type == 2) {
                    intent.putExtra("MemberId", filterDateList.get(position).getMemberId());
                    intent.putExtra("name", filterDateList.get(position).getName());
                    intent.putExtra("Phone", filterDateList.get(position).getPhone());
                }

                startActivity(intent);

            }
        });

        //启动异步任务开始执行操作
        new ConstactAsyncTask().execute(1);

    }

    @Override
    public void setListener() {

    }

    @Override
    public void widgetClick(View v) {

    }

    //初始化人员数据
    private List<SortModel> filledData(List<SortModel> data) {
        // Sets the mode back to the full list, because this builds the list that type 1 indexes.
        type = 1;
        for (int i = 0; i < data.size(); i++) {
            // Builds a fresh SortModel for each input entry, copying its four fields and adding a
            // sort letter, and leaves the input list unchanged.
            SortModel sortModel = new SortModel();
            sortModel.setName(data.get(i).getName());
            sortModel.setPhone(data.get(i).getPhone());
            sortModel.setPicpath(data.get(i).getPicpath());
            sortModel.setMemberId(data.get(i).getMemberId());
                //汉字转拼音
                String pinyin = characterParser.getSelling(data.get(i).getName());
                // Takes the first pinyin character and upper-cases it; for example, pinyin
                // starting with "li" gives "L". A name whose pinyin is empty would make substring
                // throw.
                String sortString = pinyin.substring(0, 1).toUpperCase();
                //正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    sortModel.setSortLetters(sortString.toUpperCase());
                } else {
                    sortModel.setSortLetters("#");
                }
                // Results go into the field mSortList, and that same object is returned, so
                // SourceDateList and the list that filterData searches are one list.
                mSortList.add(sortModel);
        }
        return mSortList;

    }

    /**
     * Shared by filledData and filterData: it is the list every search runs over.
     */
    List<SortModel> mSortList = new ArrayList<SortModel>();

    private void filterData(String filterStr) {
        // Switches item clicks to index filterDateList.
        type = 2;
        // A new list on each call, so the result handed to the adapter earlier is not changed in
        // place.
        filterDateList = new ArrayList<SortModel>();
        if (filterStr.length() < 0) {
            filterDateList = mSortList;
        } else {
            filterDateList.clear();
            for (SortModel sortModel : mSortList) {
                String name = sortModel.getName();
                // A member matches when the query occurs in the name, or when the whole name and
                // the query give the same pinyin. An empty query matches everyone, because indexOf
                // of "" is 0.
                if (name.indexOf(filterStr.toString()) != -1 ||
                        characterParser.getSelling(name).equals(characterParser.getSelling(filterStr))) {
                    filterDateList.add(sortModel);
                }
                LogUtils e = new LogUtils();
                e.e("filterDateListsize()=", filterDateList.size() + "");
            }
        }
        // Sorted with the same pinyin comparator as the full list, so results keep the same order.
        Collections.sort(filterDateList, pinyinComparator);
        LogUtils e = new LogUtils();
        e.e("TAG", filterDateList.size() + "");
        // With no match, the list frame is hidden and the placeholder shown; the adapter is not
        // updated and keeps its previous rows.
        if (filterDateList.size() > 0) {
            fram_all.setVisibility(View.VISIBLE);
            relati_no.setVisibility(View.GONE);
            adapter.updateListView(filterDateList);
        } else {
            fram_all.setVisibility(View.GONE);
            relati_no.setVisibility(View.VISIBLE);
        }
    }

    /**
     * doInBackground does no work and returns 1, so all sorting and view setup happen in
     * onPostExecute on the main thread once the task finishes.
     */
    @SuppressWarnings("rawtypes")
    private class ConstactAsyncTask extends AsyncTask<Integer, Integer, Integer> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(Integer... params) {
            return 1;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            if (result == 1) {
                //根据a-z进行排序源数据
                SourceDateList = filledData(date);
                Collections.sort(SourceDateList, pinyinComparator);
                //为ListView填充数据
                adapter = new SortAdapter(PersonListActivity.this, SourceDateList);
                sortListView.setAdapter(adapter);
                //根据输入框输入值的改变来过滤搜索
                mClearEditText = (ClearEditText) findViewById(R.id.filter_edit);
                mClearEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // Any focus change, whether focus is gained or lost, left-aligns the text
                        // and centers it vertically.
                        mClearEditText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    }
                });

                //为mClearEditText添加文本监听
                mClearEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {
                        //当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                        filterData(s.toString());
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            }
        }
    }

}

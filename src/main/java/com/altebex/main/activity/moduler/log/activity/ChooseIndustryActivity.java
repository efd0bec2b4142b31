/*
 * Shows a picker of industries grouped by category and returns the chosen one to the calling
 * screen. initView asks the presenter for the dictionary under a fixed key, and the presenter
 * answers through onSuccess. onSuccess adds one three-column HeaderGridView per category, records
 * each category description in stringList and hooks the click listener to every adapter. The
 * listener keeps a single current selection in shared fields and shows the Done button only while
 * something is selected. Pressing Done puts the selected name, its code and its category
 * description into the launching intent and finishes with result code 8.
 */
package com.altebex.main.activity.moduler.log.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.moduler.log.adapter.MyIndustryAdapter;
import com.altebex.main.activity.moduler.log.modle.ChooseBena;
import com.altebex.main.activity.moduler.log.modle.LocationbusinessBean;
import com.altebex.main.activity.moduler.log.presenter.ChooseIndystryPresenter;
import com.altebex.main.activity.moduler.log.view.Iindystry;
import com.altebex.main.activity.views.HeaderGridView;

import java.util.ArrayList;
import java.util.List;

public class ChooseIndustryActivity extends BaseActivity<ChooseIndystryPresenter> implements Iindystry {
    @BindView(R.id.list_lin)
    LinearLayout list_ll;
    Toolbar toolbar;
    TextView title;
    LinearLayout imageview_finish_upload_list;

    private String selectindustry = "";
    /**
     * Tracks the selection: "" before any pick, the selected code while selected, and "0" after
     * the selected item is clicked again to clear it.
     */
    String itemposition = "";
    TextView tv_right;
    private TextView indestryname;
    private String value;
    private String strvalues;



    /**
     * Counts consecutive clicks on the same item; its parity decides whether a repeat click clears
     * or restores the selection.
     */
    int tag = 0;
    MyIndustryAdapter listAdapter;

    /**
     * Category descriptions in the order onSuccess adds the groups; widgetClick indexes it with a
     * digit of the selected code.
     */
    List<String> stringList=new ArrayList<>();

    /**
     * Traced with one item A: click 1 (tag 1) selects and highlights A and shows Done. Click 2
     * (tag 2, even) reaches the second branch, hides Done, greys A and sets itemposition to "0".
     * Click 3 (tag 3, odd) copies "0" into selectindustry, so the last branch reselects A.
     * Clicking a different item B resets tag to 1 and moves the highlight from A to B.
     */
    private void setGrideClick(MyIndustryAdapter adapter) {
        adapter.setmItemOnClickListener(new MyIndustryAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClickListener(View view, String vlue) {

                value = vlue;

                tag++;
                if (vlue.equals(selectindustry) && !itemposition.equals("")) {
                    if (tag % 2 == 1) {
                        selectindustry = itemposition;
                    }
                    // Wraps the counter to 0 at 10, an even value, so the parity seen by the next
                    // click stays the same.
                    if (tag == 10) {
                        tag = 0;
                    }
                } else if (!vlue.equals(selectindustry) && !itemposition.equals("")) {
                    tag = 1;
                }
                if (selectindustry.equals("")) {

                    selectindustry = vlue;
                    tv_right.setVisibility(View.VISIBLE);
                    itemposition = selectindustry;
                    // Keeps the clicked view so later clicks and widgetClick can recolor it and
                    // read its text.
                    indestryname = ((TextView) view);
                    indestryname.setTextColor(getResources().getColor(R.color.zhuzhi_bottom_blue));
                } else if (selectindustry.equals(vlue)) {
                    tv_right.setVisibility(View.GONE);
                    itemposition = "0";
                    indestryname.setTextColor(getResources().getColor(R.color.tv_back3));

                } else {


                    tv_right.setVisibility(View.VISIBLE);
                    indestryname.setTextColor(getResources().getColor(R.color.tv_back3));
                    indestryname = (TextView) view;
                    selectindustry = vlue;
                    itemposition = selectindustry;
                    indestryname.setTextColor(getResources().getColor(R.color.zhuzhi_bottom_blue));//设置到下一个文字颜色


                }
            }


        });

    }

    @Override
    public void initView(View mRootView) {
        toolbar = (Toolbar) findViewById(R.id.toolbar_title_text_two);
        toolbar.setContentInsetsAbsolute(0, 0);
        ImmersionBarUtil.ImmersionBarWHITE(this);
        title = (TextView) toolbar.findViewById(R.id.te_title);
        imageview_finish_upload_list = (LinearLayout) toolbar.findViewById(R.id.imageview_finish_list);

        tv_right = (TextView) toolbar.findViewById(R.id.tv_right);
        tv_right.setText("完成");
        tv_right.setVisibility(View.GONE);
        title.setText("选择行业");
        mPresenter.getIndystry("QIYEDAXUEHANGYE");

        imageview_finish_upload_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    @Override
    protected ChooseIndystryPresenter createPresenter() {
        return new ChooseIndystryPresenter(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_choose_industry;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initDataAfter() {

    }


    @Override
    public void setListener() {
        tv_right.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:

                // Reuses the launching intent as the result. Done is only shown after a selection,
                // so indestryname is set by the time this runs.
                Intent intent = getIntent();
                intent.putExtra("str", indestryname.getText().toString());
                String strvalue = indestryname.getText().toString();
                intent.putExtra("charvalue", value);
                // The third character of the code is read as a one-based category number: for
                // "001006" it is "1", which gives stringList index 0.
                String numvalues = value.substring(2, 3);
                String strs = stringList.get(Integer.valueOf(numvalues) - 1);
                intent.putExtra("charvalues", stringList.get(Integer.valueOf(numvalues) - 1));
                setResult(8, intent);
                finish();

                break;
        }

    }

    @Override
    public void onSuccess(ChooseBena bean) {
        // Clears the groups from any earlier response before rebuilding them.
        list_ll.removeAllViews();
        if (bean != null) {
            List<ChooseBena.ResultBean> result = bean.getResult();
            for (int i = 0; i < result.size(); i++) {
                HeaderGridView headerGridView = new HeaderGridView(ChooseIndustryActivity.this);
                headerGridView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                headerGridView.setNumColumns(3);
                headerGridView.setBackgroundResource(R.color.white);
                List<ChooseBena.ResultBean.DictionarysBean> dictionarys = result.get(i).getDictionarys();
                String description = result.get(i).getDescription();
                stringList.add(description);
                if (dictionarys.size() > 0) {
                    for (int j = 0; j < dictionarys.size(); j++) {
                        String bae_value = dictionarys.get(j).getDescription();
                        String value = dictionarys.get(j).getDictionaryValueChar();
                        LocationbusinessBean locationtbusinessBean = new LocationbusinessBean(bae_value, value);
                        if(value.equals("001006")){
                            strvalues=bae_value;
                        }


                    }
                }

                // Each category gets its own adapter; listAdapter ends up holding the one for the
                // last category.
                listAdapter = new MyIndustryAdapter(this, dictionarys);
                View headerview = View.inflate(this, R.layout.industry_header, null);
                TextView te_hangye_name = (TextView) headerview.findViewById(R.id.te_hangye_name);
                te_hangye_name.setText(description);
                // The header carries the category description above its grid.
                headerGridView.addHeaderView(headerview);

                headerGridView.setAdapter(listAdapter);


                list_ll.addView(headerGridView);
                // The listener is registered per adapter, but all grids share the same selection
                // fields, so a pick in one grid replaces a pick in another.
                setGrideClick(listAdapter);
            }


        }
    }

    @Override
    public void onError(int Error) {
    }
}

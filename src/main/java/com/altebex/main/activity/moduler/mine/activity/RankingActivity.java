/*
 * Shows a three-tab ranking screen. It builds three RankinFragment pages, each with its own "CYID"
 * argument, and gives them and three tab titles to a StringTitlePagerAdapter. It then links the
 * XTabLayout to the ViewPager. The boolean "isSum" intent extra decides which tab opens first, and
 * the close button finishes the activity.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.altebex.main.activity.R;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.course.adapter.StringTitlePagerAdapter;
import com.altebex.main.activity.moduler.mine.fragment.RankinFragment;

import java.util.ArrayList;
import java.util.List;

//排行成绩
public class RankingActivity extends BaseActivity {

    @BindView(R.id.tl_start_list)
    XTabLayout xTabLayout;
    @BindView(R.id.vp_star_list)
    ViewPager viewPager;

    private boolean isSum;
    private List<String> listTotalCls=new ArrayList<>();
    private List<Fragment> fragmentList=new ArrayList<>();

    /**
     * Starts at 2 but is always overwritten in initView before it is read: 1 when "isSum" is true,
     * 2 otherwise.
     */
    int type=2;

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_ranking;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    @OnClick(R.id.imageview_finish_list)
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.imageview_finish_list:
                finish();
                break;
        }
    }

    @Override
    public void initView(View view) {
        Intent intent = getIntent();
        // A missing extra counts as false, so the screen then opens on the first tab.
        isSum = intent.getBooleanExtra("isSum", false);

        if (isSum) {
            type = 1;
        } else {
            type = 2;
        }

        ImmersionBar.with(this).transparentStatusBar().statusBarColor(R.color.dominant_hue).init();

        for (int i = 0; i < 3; i++) {
            RankinFragment testFragments = new RankinFragment();
            Bundle bundle = new Bundle();
            // Arguments run in reverse of tab order: tab 0 gets CYID 2, tab 1 gets 1 and tab 2
            // gets 0.
            bundle.putInt("CYID",2-i);
            testFragments.setArguments(bundle);
            fragmentList.add(testFragments);
        }
        // The titles are added in the same order as the fragments, so title i labels fragment i.
        listTotalCls.add("日排行");
        listTotalCls.add("月排行");
        listTotalCls.add("总排行");
        // The adapter has to be attached before the current item is set, and both lists must
        // already be filled, because the adapter is built from them.
        setPagerAdapter();
        // The start tab is 2 - type. For example, isSum true gives type 1 and so the second tab,
        // while isSum false gives type 2 and so the first tab.
        setViewPagerPosition(viewPager,2 - type);

    }


    @Override
    public void initDataAfter() {

    }

    @Override
    public void setListener() {

    }

    private void setPagerAdapter() {
        StringTitlePagerAdapter stringTitlePagerAdapter = new StringTitlePagerAdapter(getSupportFragmentManager(),fragmentList, listTotalCls);
        viewPager.setAdapter(stringTitlePagerAdapter);
        // This runs after setAdapter so that the tab layout can read the page count and titles
        // from the adapter.
        xTabLayout.setupWithViewPager(viewPager);
    }

    private void setViewPagerPosition(ViewPager viewPager, int position) {
        viewPager.setCurrentItem(position);
    }

}

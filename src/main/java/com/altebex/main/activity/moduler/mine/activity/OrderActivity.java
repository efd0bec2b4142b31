/*
 * Shows four ranking pages (total, month, week and today), each a fragment in a ViewPager with a
 * linked tab bar. Views are bound by ButterKnife in onCreate, right after the base class's
 * onCreate returns. The finish icon closes the screen.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.course.adapter.CourseViewPagerAdapter;
import com.altebex.main.activity.moduler.mine.fragment.MonthFragment;
import com.altebex.main.activity.moduler.mine.fragment.TodayFragment;
import com.altebex.main.activity.moduler.mine.fragment.TotalFragment;
import com.altebex.main.activity.moduler.mine.fragment.WeekFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseActivity {

    @BindView(R.id.icon_finish)
    ImageView iconFinish;
    @BindView(R.id.te_title)
    TextView teTitle;
    @BindView(R.id.toolbar_title_text)
    Toolbar toolbarTitleText;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Filled once by initViewPager in the same order as the tab titles.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.activity_order;
    }

    @Override
    public View bindView() {
        return null;
    }

    /**
     * The two lists are paired by index: title i labels fragment i, so they must be added in the
     * same order.
     */
    private void initViewPager(){
        List<String> titleList = new ArrayList<>();
        titleList.add("总排名");
        titleList.add("本月排名");
        titleList.add("本周排名");
        titleList.add("今天");
        fragments.add(new TotalFragment());
        fragments.add(new MonthFragment());
        fragments.add(new WeekFragment());
        fragments.add(new TodayFragment());
        CourseViewPagerAdapter adapter = new CourseViewPagerAdapter(getSupportFragmentManager(),
                fragments,titleList);
        viewPager.setAdapter(adapter);

        // Keeps up to four pages on each side of the current one, which covers all four tabs, so
        // no page is dropped while swiping.
        viewPager.setOffscreenPageLimit(4);
        xTablayout.setupWithViewPager(viewPager);
        xTablayout.setupWithViewPager(viewPager);

    }

    @Override
    public void initView(View view) {
        ImmersionBarUtil.ImmersionBarWHITE(this);

        initViewPager();
    }
    @Override
    public void initDataAfter() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs only after super.onCreate returns, so the bound fields are set from that
        // point on.
        ButterKnife.bind(this);
    }

    @Override
    public void setListener() {
        iconFinish.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        // Only the finish icon is registered, and it closes the activity.
        if (v.getId() == R.id.icon_finish){
            finish();
        }
    }
}

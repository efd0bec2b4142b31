/*
 * Shows purchase history as three swipeable tabs: recharge, course and service orders. initView
 * fills a list of tab titles and a list of fragments in the same order, then setViewPager gives
 * both lists to the pager adapter and links the TabLayout to the ViewPager. The header back
 * button, found by id rather than bound, closes the screen.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.course.adapter.CourseViewPagerAdapter;
import com.altebex.main.activity.moduler.mine.fragment.CourseFragment;
import com.altebex.main.activity.moduler.mine.fragment.RechFragment;
import com.altebex.main.activity.moduler.mine.fragment.ServerFragment;

import java.util.ArrayList;
import java.util.List;

public class BuyHistory3Activity extends BaseActivity {
    @BindView(R.id.my_viewpager)
    ViewPager my_viewpager;
    @BindView(R.id.my_table)
    TabLayout my_table;
    /**
     * Tab titles; entry i labels the fragment at index i of fragments, so the two lists must be
     * filled in the same order and have the same length.
     */
    private List<String> stringList = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    RechFragment rechFragment;
    CourseFragment courseFragment;
    ServerFragment serverFragment;

    /**
     * Found with findViewById in initView rather than bound, so it stays null until initView has
     * run.
     */
    private LinearLayout iv_back;
    private TextView title;
    private ImageView img_right;
    CourseViewPagerAdapter adapter;

    /**
     * Must run after both lists are filled; setupWithViewPager builds the tabs from the adapter's
     * pages.
     */
    private void setViewPager() {
        adapter = new CourseViewPagerAdapter(getSupportFragmentManager(), fragments, stringList);
        my_viewpager.setAdapter(adapter);
        my_table.setupWithViewPager(my_viewpager);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_buy_history3;
    }

    @Override
    public void initView(View mContentView) {
        Toolbar toolbar = findViewById(R.id.toolbar_title_text_two);
        toolbar.setContentInsetsAbsolute(0, 0);
        ImmersionBarUtil.ImmersionBarWHITE(this);
        title = findViewById(R.id.te_title);
        iv_back = findViewById(R.id.imageview_finish_list);
        title.setText("购买记录");

        // Recharge orders, course orders and service orders, in the order the fragments are added
        // below.
        stringList.add("充值订单");
        stringList.add("课程订单");
        stringList.add("服务订单");
        rechFragment = new RechFragment();
        courseFragment = new CourseFragment();
        serverFragment = new ServerFragment();
        fragments.add(rechFragment);
        fragments.add(courseFragment);
        fragments.add(serverFragment);
        my_table.setSelectedTabIndicatorColor(getResources().getColor(R.color.qianlan));
        // Fixed mode gives each of the three tabs an equal share of the width with no scrolling.
        my_table.setTabMode(TabLayout.MODE_FIXED);
        setViewPager();

    }

    @Override
    public void setListener() {
        // Uses iv_back, which initView assigns, so initView must run before this method.
        iv_back.setOnClickListener(this);
    }

    @Override
    public void initDataAfter() {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.imageview_finish_list:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View bindView() {
        return null;
    }


}

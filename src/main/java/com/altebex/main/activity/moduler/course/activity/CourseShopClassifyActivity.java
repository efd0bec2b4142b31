/*
 * Shows shop categories as tabs over a pager. initView shows a loading indicator and asks the
 * presenter for the category list. onClassifySuccess then turns each returned category into a
 * ClassifyShopListFragment before wiring the adapter, tabs and pager. listTotalCls and
 * fragmentList are filled in step, so pager position i, its tab and its fragment all describe the
 * same category. onError only removes the loading indicator, so the pager stays empty; the back
 * and search views are routed through widgetClick.
 */
package com.altebex.main.activity.moduler.course.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.altebex.main.activity.R;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.moduler.course.adapter.ShopClassifyPagerAdapter;
import com.altebex.main.activity.moduler.course.fragment.ClassifyShopListFragment;
import com.altebex.main.activity.moduler.course.lister.ICourseShopClassifyCenter;
import com.altebex.main.activity.moduler.log.modle.ChooseBena;
import com.altebex.main.activity.moduler.course.p.CourseShopClassifyPresenter;

import java.util.ArrayList;
import java.util.List;

public class CourseShopClassifyActivity extends BaseActivity<CourseShopClassifyPresenter> implements ICourseShopClassifyCenter {
    @BindView(R.id.ll_finish)
    LinearLayout ll_finish;
    @BindView(R.id.tl_start_list)
    XTabLayout tlStartList;
    @BindView(R.id.vp_star_list)
    ViewPager vpStarList;
    @BindView(R.id.course_empty)
    ImageView course_empty;
    @BindView(R.id.img_search)
    ImageView img_search;
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Categories received from the presenter; the adapter reads this same list, so it must hold
     * one entry for each fragment in fragmentList.
     */
    private List<ChooseBena.ResultBean> listTotalCls = new ArrayList<>();

    /**
     * Needs fragmentList and listTotalCls already filled, because setupWithViewPager builds the
     * tabs from this adapter.
     */
    private void setPagerAdapter() {
        ShopClassifyPagerAdapter adapter = new ShopClassifyPagerAdapter(getSupportFragmentManager(), fragmentList, listTotalCls);
        vpStarList.setAdapter(adapter);
        tlStartList.setupWithViewPager(vpStarList);

    }

    private void setViewPagerPosition(ViewPager vp, int position) {
        vp.setCurrentItem(position);
    }

    @Override
    public void initView(View view) {
        ImmersionBar.with(this).transparentStatusBar().statusBarColor(R.color.lvv).init();
        // Cleared in onClassifySuccess or in onError, whichever the presenter calls back.
        showLoading("");
        mPresenter.getShopType();
    }

    @Override
    protected CourseShopClassifyPresenter createPresenter() {
        return new CourseShopClassifyPresenter(this);
    }

    @Override
    public void onClassifySuccess(ChooseBena result) {
        clearLoading();
        listTotalCls.addAll(result.getResult());

        // With at most four categories the tabs share the bar width, and from five on they scroll:
        // 3 categories give fixed tabs, 6 give scrollable ones.
        if (listTotalCls.size() <= 4) {
            tlStartList.setTabMode(XTabLayout.MODE_FIXED);
        } else {
            tlStartList.setTabMode(XTabLayout.MODE_SCROLLABLE);
        }
        for (int i = 0; i < listTotalCls.size(); i++) {
            Fragment fragment = new ClassifyShopListFragment();
            Bundle bundle = new Bundle();
            // Each fragment learns its category only through the "CYID" argument, taken from that
            // category's dictionary value.
            bundle.putInt("CYID", listTotalCls.get(i).getDictionaryValue());
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        setPagerAdapter();
        // The screen always opens on the first category's page.
        setViewPagerPosition(vpStarList, 0);
    }

    @Override
    public void onError(int errorCode) {
        clearLoading();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_course_shop_classify;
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

    }

    @Override
    @OnClick({R.id.ll_finish, R.id.img_search})
    public void widgetClick(View v) {
        // ll_finish closes this screen, while img_search opens SearchActivity on top of it.
        switch (v.getId()) {
            case R.id.ll_finish:
                finish();
                break;
            case R.id.img_search:
                startActivity(new Intent(CourseShopClassifyActivity.this, SearchActivity.class));
                break;
        }
    }
}

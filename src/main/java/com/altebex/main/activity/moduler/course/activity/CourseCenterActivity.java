/*
 * Shows a course-category screen: a tab strip over a ViewPager with one list page per category, or
 * an empty-state image when there are none. initView styles the status bar, sets the title from
 * the "TITLE" intent extra and asks CourseTypePresenter for categories using MainActivity.coid and
 * MainActivity.memberId. The presenter answers through onSuccess or onError. onSuccess renders the
 * result and passes it to CacheCourseType, and GetCacheCourseType can read that stored copy back
 * and render it the same way. The header controls either close the screen or open one of two
 * search screens.
 */
package com.altebex.main.activity.moduler.course.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.altebex.main.activity.R;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.moduler.course.adapter.StartTeacherPagerAdapter;
import com.altebex.main.activity.moduler.course.fragment.StartListFragment;
import com.altebex.main.activity.moduler.course.lister.ICourseType;
import com.altebex.main.activity.moduler.course.m.CourseTypeBean;
import com.altebex.main.activity.moduler.course.p.CourseTypePresenter;
import com.altebex.main.activity.moduler.home.activity.MainActivity;

import cn.com.superLei.aoparms.annotation.Cache;
import cn.com.superLei.aoparms.common.utils.ArmsCache;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程中心主页
 */
public class CourseCenterActivity extends BaseActivity<CourseTypePresenter> implements ICourseType {
    @BindView(R.id.icon_finish)
    TextView iconFinish;
    @BindView(R.id.te_title)
    TextView teTitle;
    @BindView(R.id.toolbar_title_text)
    Toolbar toolbarTitleText;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.relative_search)
    RelativeLayout relativeSearch;
    @BindView(R.id.tl_start_list)
    XTabLayout tlStartList;
    @BindView(R.id.vp_star_list)
    ViewPager vpStarList;
    @BindView(R.id.course_empty)
    ImageView course_empty;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    /**
     * Pages handed to the pager adapter, kept index-aligned with listTotalCls: entry i is built
     * for category i.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Categories from the latest response. The list is replaced, not copied, on each render and is
     * passed to the adapter alongside fragmentList.
     */
    private List<CourseTypeBean.ResultBean> listTotalCls = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.activity_course_center;
    }

    @Override
    protected CourseTypePresenter createPresenter() {
        return new CourseTypePresenter(this);
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler below. Until this runs,
        // every view field is null.
        ButterKnife.bind(this);
    }

    public void initData() {
        // Cleared in onSuccess or onError, so the loading indicator stays up until the presenter
        // calls back.
        showLoading("");
        // Uses the static ids from MainActivity. The same pair forms the cache key used by
        // CacheCourseType and GetCacheCourseType.
        mPresenter.getCourseType(MainActivity.coid,MainActivity.memberId);
    }

    @Override
    public void initView(View view) {
        ImmersionBar.with(this).transparentStatusBar().statusBarColor(R.color.dominant_hue).init();
        teTitle.setText(getIntent().getStringExtra("TITLE"));
        initData();
    }

    @Override
    public void initDataAfter() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * All three ids route here. The title text closes the screen, while the search icon and the
     * search bar open different search activities. Any other id falls through with no action.
     */
    @OnClick({R.id.icon_finish, R.id.relative_search, R.id.img_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon_finish:
                finish();
                break;
            case R.id.img_search:
                Intent intent = new Intent(this, SearchCourseCentreActivity.class);
                startActivity(intent);
                break;
            case R.id.relative_search:
                Intent searchIntent = new Intent(this, CourseSearchActivity.class);
                startActivity(searchIntent);
                break;
        }
    }

    @Override
    public void onError(int httpCode) {
        clearLoading();
    }

    @Override
    public void onSuccess(CourseTypeBean courseTypeBean) {
        // The same response is rendered and then handed to CacheCourseType with the current coid
        // and memberId, which lets GetCacheCourseType read it later.
        clearLoading();
        ShowCourseType(courseTypeBean);
      CacheCourseType(courseTypeBean,MainActivity.coid,MainActivity.memberId);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Can be called again for a new response, because fragmentList is emptied first and
     * listTotalCls is replaced by the response's list.
     */
    private void ShowCourseType(CourseTypeBean courseTypeBean) {
        // Repeated here so that the cached path through GetCacheCourseType also hides the loading
        // indicator.
        clearLoading();
        fragmentList.clear();
        listTotalCls.clear();
        listTotalCls = courseTypeBean.getResult();
        // A null or empty result takes the else branch, which hides the tabs and shows the
        // course_empty image. No adapter is set in that case.
        if (listTotalCls!=null&&listTotalCls.size()>0){
            tlStartList.setVisibility(View.VISIBLE);
            course_empty.setVisibility(View.GONE);
            // With few categories the tabs share the width, and past three they scroll. For
            // example, 3 categories give MODE_FIXED and 4 give MODE_SCROLLABLE.
            if (courseTypeBean.getResult().size() <= 3) {
                tlStartList.setTabMode(XTabLayout.MODE_FIXED);//设置TabLayout的模式
            } else {
                tlStartList.setTabMode(XTabLayout.MODE_SCROLLABLE);
            }

            for (int i = 0; i < listTotalCls.size(); i++) {
                StartListFragment alFragment = new StartListFragment();
                Bundle bundle = new Bundle();
                // Each page receives only its category's cyId, under the key "CYID". The full
                // listTotalCls goes to the adapter separately.
                bundle.putInt("CYID", listTotalCls.get(i).getCyId());
                alFragment.setArguments(bundle);
                fragmentList.add(alFragment);
            }
            //设置TabLayout
            setPagerAdapter();
            // Always starts on the first tab after a rebuild, even if another tab was selected
            // before.
            setViewPagerPosition(vpStarList, 0);
        }else {
            tlStartList.setVisibility(View.GONE);
            course_empty.setVisibility(View.VISIBLE);
        }

    }

    private void setPagerAdapter() {
        // A new adapter is built on each render, using the activity's fragment manager.
        // setupWithViewPager then creates the tabs from it.
        StartTeacherPagerAdapter starTeacherPagerAdapter = new StartTeacherPagerAdapter(getSupportFragmentManager(), fragmentList, listTotalCls);
        vpStarList.setAdapter(starTeacherPagerAdapter);
        tlStartList.setupWithViewPager(vpStarList);
    }

    private void setViewPagerPosition(ViewPager viewPager, int position) {
        viewPager.setCurrentItem(position);
    }

    // The returned value is stored by the cache aspect under a key built from the method name and arguments
    @Cache
    public Object CacheCourseType(CourseTypeBean response,int coid,int memberId){
        // Returns its argument unchanged. The coid and memberId parameters only shape the cache
        // key, so the key built in GetCacheCourseType has to keep the same form.
        return response;
    }
    public void GetCacheCourseType() {
        // Hand-built key that must match the one derived for CacheCourseType. With coid 5 and
        // memberId 7 it reads "CacheCourseType(coid=5|memberId=7)".
        String keyEvaluate = "CacheCourseType(coid=" + MainActivity.coid + "|memberId=" + MainActivity.memberId + ")";
        CourseTypeBean courseTypeBeans = (CourseTypeBean) ArmsCache.get(CourseCenterActivity.this).getAsObject(keyEvaluate);
        // On a miss it only shows the loading indicator. Nothing here requests data, so the
        // indicator waits for another call to clear it.
        if (courseTypeBeans!=null){
            ShowCourseType(courseTypeBeans);
        }else {
            showLoading("");
        }


    }

}

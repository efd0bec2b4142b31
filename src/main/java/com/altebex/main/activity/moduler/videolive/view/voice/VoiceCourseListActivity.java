/*
 * Shows the voice course screen as five tabs, each a VoiceListFargment made with its index 0 to 4.
 * initView sets the title and calls initFragment, which fills fragmentList, hands it to
 * StartVoicePagerAdapter, links the TabLayout to the ViewPager and selects the first page. reflex
 * then reshapes each tab after layout, reaching a private field of the tab view by reflection to
 * size the tab to its text. The right toolbar image opens SearchVideoActivity and the back area
 * closes the screen.
 */
package com.altebex.main.activity.moduler.videolive.view.voice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.videolive.view.SearchVideoActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class VoiceCourseListActivity extends BaseActivity {
    @BindView(R.id.toolbar_title_text_two)
    Toolbar toolbar;
    @BindView(R.id.te_title)
    TextView title;
    @BindView(R.id.imageview_finish_list)
    LinearLayout iv_back;
    @BindView(R.id.img_right)
    ImageView imgRight;


    @BindView(R.id.my_viewpager)
    ViewPager my_viewpager;
    @BindView(R.id.my_table)
    TabLayout tlStartList;

    /**
     * Pages for the ViewPager in tab order; created in the constructor so initFragment can clear
     * and refill it.
     */
    private List<Fragment> fragmentList;

    public VoiceCourseListActivity() {
        fragmentList = new ArrayList<>();
    }

    private void initFragment() {
        // Clearing first keeps a repeated call from adding a second set of five pages.
        fragmentList.clear();

        tlStartList.setSelectedTabIndicatorColor(getResources().getColor(R.color.qianlan));
        // Fixed mode shows all five tabs at once rather than letting the bar scroll.
        tlStartList.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < 5; i++) {
            fragmentList.add(VoiceListFargment.newInstanceLive(i));

        }
        setPagerAdapter();
        // Starts on the tab with index 0.
        setViewPagerPosition(my_viewpager, 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void setNavbarColor(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(activity.getResources().getColor(R.color.all_9));
    }

    private void setPagerAdapter() {

        StartVoicePagerAdapter videoAdapter = new StartVoicePagerAdapter(getSupportFragmentManager(), fragmentList);
        // reflex only posts its work, so the reshaping runs after setupWithViewPager below has
        // created the tab views.
        reflex(tlStartList);

        my_viewpager.setAdapter(videoAdapter);
        tlStartList.setupWithViewPager(my_viewpager);
    }

    /**
     * 设置选中指定位置的Fragment
     */
    private void setViewPagerPosition(ViewPager mViewPager, int position) {
        mViewPager.setCurrentItem(position);
    }

    @Override
    public int bindLayout() {

        // The navigation bar colour is set whenever BaseActivity asks for the layout id.
        setNavbarColor(this);
        return R.layout.activity_voice_course_list;
    }

    /**
     * Converts dp to whole pixels, rounding to nearest. At density 2.75, 10dp gives 27.5 + 0.5 =
     * 28.0, so 28; at density 2.625 it gives 26.25 + 0.5 = 26.75, so 26.
     */
    public int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        //分别取整数部分和小数部分相加，丢掉多余小数
        return (int) (dpValue * scale + 0.5f);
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
        title.setText("语音微课");
        toolbar.setContentInsetsAbsolute(0, 0);
        ImmersionBarUtil.ImmersionBarWHITE(this);
        // Called after the title is set, once the bound views exist, so the tabs and pages are
        // built on them.
        initFragment();
    }

    @Override
    public void initDataAfter() {

    }

    @Override
    public void setListener() {
        iv_back.setOnClickListener(this);
        imgRight.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.imageview_finish_list:
                finish();
                break;
            case R.id.img_right:
                // The search button opens SearchVideoActivity with no extras.
                startActivity(new Intent(this, SearchVideoActivity.class));
                break;
        }
    }


    /**
     * TabLayout 宽度
     */
    public void reflex(final TabLayout tabLayout) {
        // Deferred with post so it runs after the tabs exist. Every tab loses its padding, takes
        // its text width as its own width and gets a 10dp margin on each side.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    //用户设置空间大小
                    int tabMinWidth = dip2px(tabLayout.getContext(), 10);

                    // Margins of neighbouring tabs add up, so adjacent texts end up two margins,
                    // 20dp, apart.
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        // The field is private in the tab view class, so access must be opened
                        // before reading it.
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        //内边距
                        tabView.setPadding(0, 0, 0, 0);

                        //获取文字宽度
                        int width = mTextView.getWidth();
                        // Before a layout pass the text width can still be 0. measure(0, 0) passes
                        // UNSPECIFIED for both sides, which gives the width the text wants without
                        // limits.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab左右间距
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = tabMinWidth;
                        params.rightMargin = tabMinWidth;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    // The catch wraps the whole loop, so a missing field stops at the first tab
                    // and leaves the rest at their default size; the error is only printed.
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}

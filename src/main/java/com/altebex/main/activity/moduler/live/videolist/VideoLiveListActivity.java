/*
 * Screen that hosts five VideoListFragment tabs in a ViewPager linked to a TabLayout, with a title
 * bar, a back button and a search button. initView sets up the bar and then calls initFragment.
 * initFragment builds the fragments, attaches the adapter, links the tabs and selects the first
 * page. reflex resizes each tab to the width of its text once the tabs exist. The activity is the
 * click listener for both buttons, and widgetClick tells them apart by view id.
 */
package com.altebex.main.activity.moduler.live.videolist;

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

public class VideoLiveListActivity extends BaseActivity {

    @BindView(R.id.toolbar_title_text_two)
    Toolbar toolbar;
    @BindView(R.id.te_title)
    TextView title;
    @BindView(R.id.imageview_finish_list)
    LinearLayout iv_back;
    @BindView(R.id.my_table)
    TabLayout tlStartList;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.my_viewpager)
    ViewPager my_viewpager;

    private List<Fragment> fragmentList = new ArrayList<>();
    private void initFragment() {
        fragmentList.clear();
        tlStartList.setSelectedTabIndicatorColor(this.getResources().getColor(R.color.qianlan));
        tlStartList.setTabMode(TabLayout.MODE_FIXED);
        // Indexes 0 to 4 become one "all" tab and four tabs for states 0 to 3, as
        // VideoListFragment.onCreate maps them.
        for (int i=0 ;i<5;i++){
            fragmentList.add(VideoListFragment.newInstanceLive(i));
        }
        setPagerAdapter();
        setViewPagerPosition(my_viewpager, 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void setNavbarColor(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(activity.getResources().getColor(R.color.all_9));
    }

    private void setPagerAdapter() {
        StartVideoPagerAdapter mPagerAdapter = new StartVideoPagerAdapter(getSupportFragmentManager(), fragmentList);
        // reflex only posts work to the tab layout's queue, so it runs after setupWithViewPager
        // below has created the tab views it resizes.
        reflex(tlStartList);

        my_viewpager.setAdapter(mPagerAdapter);
        //将工功能条与viewpager进行关联
        tlStartList.setupWithViewPager(my_viewpager);
    }


    private void setViewPagerPosition(ViewPager viewPager, int index) {
        viewPager.setCurrentItem(index);
        // Keeps two pages on each side of the current one alive; from page 0, pages 1 and 2 are
        // created too.
        viewPager.setOffscreenPageLimit(2);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public int bindLayout() {
        // The navigation bar colour is set here, before the layout is returned, and this call
        // needs API 21 or above.
        setNavbarColor(this);
        return R.layout.activity_video_ll;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter, as this screen loads no data itself.
        return null;
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.imageview_finish_list:
                this.finish();
                break;
            case R.id.img_right:
                Intent intent = new Intent(this, SearchVideoActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void initView(View view) {
        title.setText("视频直播");
        toolbar.setContentInsetsAbsolute(0, 0);
        ImmersionBarUtil.ImmersionBarWHITE(this);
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
    public int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 10 dp at density
        // 3.0 gives 30.5, which becomes 30.
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * @param tabs Tabs的大小反射
     */
    public void reflex(final TabLayout tabs) {
        tabs.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabs.getChildAt(0);

                    int dp10 = dip2px(tabs.getContext(), 10);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);

                        //测量mTextView的宽度
                        int width = mTextView.getWidth();
                        // Before layout the text view can still report width 0; measure(0, 0) asks
                        // with unspecified specs, which gives the text's natural width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab左右间距
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // With the padding zeroed above, each tab is exactly as wide as its text
                        // plus 10 dp on each side.
                        params.width = width;
                        params.leftMargin = dp10;
                        params.rightMargin = dp10;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}

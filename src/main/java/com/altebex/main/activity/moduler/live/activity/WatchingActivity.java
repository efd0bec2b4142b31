/*
 * Shows a screen with a toolbar, a back button and two swipeable tabs, each backed by its own
 * fragment. initView fills the tab titles and the fragment list, styles the TabLayout and then
 * calls setViewPager, which builds the pager adapter from those two lists and links the tabs to
 * the pager. reflex posts a task that runs once the tabs are laid out. That task resizes each tab
 * view to its label width and adds 50dp margins on both sides, so the selection indicator, which
 * follows the tab view width, spans only the text.
 */
package com.altebex.main.activity.moduler.live.activity;

import android.content.Context;
import android.view.View;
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
import com.altebex.main.activity.moduler.live.adpter.AllLiveAdapter;
import com.altebex.main.activity.moduler.live.fragment.CanyuFragment;
import com.altebex.main.activity.moduler.live.fragment.WeicanyuFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class WatchingActivity extends BaseActivity {
    @BindView(R.id.my_viewpager)
    ViewPager my_viewpager;
    @BindView(R.id.my_table)
    TabLayout my_table;
    private TextView title;
    private LinearLayout iv_back;
    private TextView tv_right;
    AllLiveAdapter allLiveAdapter;
    CanyuFragment canyuFragment;
    WeicanyuFragment weicanyuFragment;
    int LIID=0;
    @Override
    public int bindLayout() {
        return R.layout.activity_watching;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View bindView() {
        return null;

    }
    /**
     * Converts dp to pixels by screen density, adding 0.5 so the int cast rounds to nearest: 50dp
     * at density 3.0 gives 150.5, stored as 150, and at density 2.75 gives 138.0, stored as 138.
     */
    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
    /**
     * stringList and fragments must be filled before this runs, since the adapter receives both
     * lists; reflex only posts its work, so calling it before setAdapter still lets it run after
     * the tabs exist.
     */
    private void setViewPager() {
        allLiveAdapter = new AllLiveAdapter(getSupportFragmentManager(), fragments, stringList);

        reflex(my_table);
        my_viewpager.setAdapter(allLiveAdapter);
        // Builds the tabs from the pager's adapter and keeps the selected tab and the shown page
        // in step.
        my_table.setupWithViewPager(my_viewpager);

    }


    /**
     * Tab titles and their fragments are matched by index: entry 0 of each list belongs together.
     */
    private List<String> stringList = new ArrayList<String>();
    private List<Fragment> fragments = new ArrayList<Fragment>();
    @Override
    public void initView(View view) {
        Toolbar toolbar = findViewById(R.id.toolbar_title_text_two);
        toolbar.setContentInsetsRelative(0, 0);
        ImmersionBarUtil.ImmersionBarWHITE(this);
        title = (TextView) toolbar.findViewById(R.id.te_title);
        iv_back = (LinearLayout) toolbar.findViewById(R.id.imageview_finish_list);
        tv_right = (TextView) toolbar.findViewById(R.id.tv_right);
        // The back area in the toolbar closes the activity.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title.setText("视频直播");
        // Titles are added in the same order as the fragments below, so each tab label lines up
        // with its page.
        stringList.add("已参与人");
        stringList.add("未参与人");


        canyuFragment = new CanyuFragment();
        weicanyuFragment = new WeicanyuFragment();
        fragments.add(canyuFragment);
        fragments.add(weicanyuFragment);
        //设置指示线颜色
        my_table.setSelectedTabIndicatorColor(getResources().getColor(R.color.qianlan));
        my_table.setTabMode(TabLayout.MODE_FIXED);
        // Called last, after both lists hold their two entries.
        setViewPager();
    }

    // 如果Tab的内容小于屏幕宽度， 用这个方法充满父容器
    public void reflex( final TabLayout tabLayout) {
        //了解源码得知 线的宽度是根据 tabView的宽度来设置的
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                // If the mTextView field is missing or cannot be read, the exception ends the
                // whole loop, so any later tabs keep their default size.
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    int tabMargin = dip2px(tabLayout.getContext(), 50);

                    // Each child of the strip is one tab view, and the loop expects every one to
                    // declare a field named mTextView.
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性  tab的字数不固定一定用反射取mTextView
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        // Padding is cleared so the tab view's width equals the text width set
                        // below.
                        tabView.setPadding(0, 0, 0, 0);

                        //因为我想要的效果是   字多宽线就多宽，所以测量mTextView的宽度
                        int width = mTextView.getWidth();
                        // A width of 0 means the label is not laid out yet; measure(0, 0) passes
                        // UNSPECIFIED specs, so getMeasuredWidth gives the label's natural width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab左右间距为50dp  注意这里不能使用Padding 因为源码中线的宽度是根据 tabView的宽度来设置的
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // Example: a label 120px wide at density 3.0 gives a tab 120px wide with
                        // 150px margins on each side, so the indicator is 120px wide.
                        params.width = width;
                        params.leftMargin = tabMargin;
                        params.rightMargin = tabMargin;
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
    @Override
    public void initDataAfter() {

    }
    @Override
    public void setListener() {

    }

    @Override

    public void widgetClick(View v) {

    }
}

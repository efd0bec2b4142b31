/*
 * Screen that shows live-session lists as five tabs, each backed by its own fragment, with the
 * toolbar title taken from the "TITLE" intent extra. initView fills the tab labels and the
 * fragment list in matching order. setViewPager then hands both lists to AllLiveAdapter, attaches
 * the adapter to the ViewPager and links the TabLayout to it. Once the tabs exist, reflex shrinks
 * each tab to its text width and spaces the tabs 15dp apart on each side, using dip2px for the
 * conversion. setStatusBar styles the status bar according to the API level.
 */
package com.altebex.main.activity.moduler.live.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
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
import com.altebex.main.activity.moduler.live.fragment.Alllive_Fragment;
import com.altebex.main.activity.moduler.live.fragment.Cancel_Fragment;
import com.altebex.main.activity.moduler.live.fragment.LiveIng_Fragment;
import com.altebex.main.activity.moduler.live.fragment.Liveed_Fragment;
import com.altebex.main.activity.moduler.live.fragment.NotLive_Fragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * 全部直播
 *
 * */
public class AllLiveActivity extends BaseActivity {
    private TextView title;
    private LinearLayout iv_back;
    private TextView tv_right;
    /**
     * Tab labels, built in the same order as fragments so that index i names the page at index i.
     */
    private List<String> stringList=new ArrayList<>();
    private Alllive_Fragment alllive_fragment;
    private LiveIng_Fragment liveIng_fragment;
    private NotLive_Fragment notLive_fragment;
    private Liveed_Fragment liveed_fragment;
    private Cancel_Fragment cancel_fragment;
    private List<Fragment> fragments=new ArrayList<>();
    private AllLiveAdapter allLiveAdapter;
    @BindView(R.id.my_viewpager)
    ViewPager my_viewpager;
    @BindView(R.id.my_table)
    TabLayout my_table;
    @Override
    public int bindLayout() {
        return R.layout.activity_all_live;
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
    public void initView(View v) {
        Toolbar  toolbar     = (Toolbar) findViewById(R.id.toolbar_title_text_two);
        toolbar.setContentInsetsAbsolute(0, 0);
        ImmersionBarUtil.ImmersionBarWHITE(this);
        title = (TextView)toolbar.findViewById(R.id.te_title);
        iv_back = (LinearLayout)toolbar.findViewById(R.id.imageview_finish_list);
        tv_right = (TextView)toolbar.findViewById(R.id.tv_right);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A missing "TITLE" extra gives null, which TextView shows as empty text.
        title.setText(getIntent().getStringExtra("TITLE"));
        stringList.add("全部");
        stringList.add("未开始");
        stringList.add("进行中");
        stringList.add("已结束");
        stringList.add("已取消");
        my_table.setSelectedTabIndicatorColor(getResources().getColor(R.color.qianlan));

        alllive_fragment=new Alllive_Fragment();
        liveIng_fragment=new LiveIng_Fragment();
        notLive_fragment=new NotLive_Fragment();
        liveed_fragment=new Liveed_Fragment();
        cancel_fragment=new Cancel_Fragment();
        // Fragments are added in label order: all, not started, in progress, ended, cancelled. So
        // notLive_fragment goes before liveIng_fragment even though it is created after it.
        // Reordering one list without the other would put the wrong label on a page.
        fragments.add(alllive_fragment);
        fragments.add(notLive_fragment);
        fragments.add(liveIng_fragment);
        fragments.add(liveed_fragment);
        fragments.add(cancel_fragment);
        my_table.setSelectedTabIndicatorColor(getResources().getColor(R.color.qianlan));
        // MODE_FIXED fits all five tabs into the bar width at once instead of letting them scroll.
        my_table.setTabMode(TabLayout.MODE_FIXED);
        setViewPager();
    }

    @Override
    public void setListener() {
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void initDataAfter() {

    }
    //设置viewpager
    private void setViewPager() {
        allLiveAdapter = new AllLiveAdapter(getSupportFragmentManager(), fragments,stringList);
        // reflex only posts its work. It therefore runs after setAdapter and setupWithViewPager
        // below have created the tab views it resizes.
        reflex(my_table);
        my_viewpager. setAdapter(allLiveAdapter);
        my_table.setupWithViewPager(my_viewpager);    //将TabLayout和ViewPager关联起来。

    }
    /**
     * 利用反射修改下划线
     *
     */
    public void reflex(final TabLayout tabLayout) {
        // Posting defers the resize to a later pass of the UI thread's message queue. By then the
        // tab strip holds its tab views and their text views can be read.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {

                try {
                    //拿到tabLayout的mTabStrip
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    // 15dp converted for this screen's density. At density 3.0 this gives 45px
                    // (15*3 + 0.5, truncated).
                    int dp15 = dip2px(tabLayout.getContext(),15);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        //用反射拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        // setAccessible lets the value be read whatever the field's access level.
                        // If the tab view class has no field of this name, NoSuchFieldException
                        // ends the loop, and the tabs from that point on keep their default size.
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        // Clearing the padding lets the tab become exactly as wide as its text
                        // once params.width is set below.
                        tabView.setPadding(0, 0, 0, 0);
                        //测量mTextView的宽度，使tab与文字同宽
                        int width = mTextView.getWidth();
                        // A width of 0 means the text has not been laid out yet. Measuring with
                        // spec 0 (UNSPECIFIED, size 0) yields its natural width instead.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        //设置tab左右间距
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = dp15;
                        params.rightMargin = dp15;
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
    /**
     * dip转为PX
     */
    public static int dip2px(Context context, float dipValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 15dp at density
        // 2.75 gives 41.25 + 0.5 = 41.75, which becomes 41.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }


    /**
     * When true, setStatusBar paints the status bar with colorTheme on Lollipop and later. When
     * false, the bar is transparent.
     */
    protected boolean useThemestatusBarColor = false;
    /**
     * When true, setStatusBar requests dark status-bar icons on Marshmallow and later.
     */
    protected boolean useStatusBarColor = true;
    /**
     * Android 6.0 设置状态栏字体颜色
     */
    protected void setStatusBar() {
        // Lollipop and later draw the layout under the status bar and colour the bar directly.
        // KitKat gets only the translucent flag, and older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            if (useThemestatusBarColor) {
                getWindow().setStatusBarColor(getResources().getColor(R.color.colorTheme));
            } else {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            // ORing keeps every window flag that was already set and adds the translucent status
            // flag.
            localLayoutParams.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && useStatusBarColor) {
            // This replaces the visibility flags set above. LAYOUT_STABLE is dropped, while
            // LAYOUT_FULLSCREEN is kept next to the light status bar flag.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }
}

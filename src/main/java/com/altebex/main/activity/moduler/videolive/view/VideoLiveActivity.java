/*
 * Shows a paged list of live audio courses split into five tabs: all, not started, in progress,
 * ended and cancelled. initView sets up the toolbar and the back and search buttons, then fills
 * the tab titles and the five fragments in matching order. setViewPager then joins them to the
 * pager and tab strip. bindLayout also colours the navigation bar, and no presenter is created for
 * this screen.
 */
package com.altebex.main.activity.moduler.videolive.view;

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
import com.altebex.main.activity.moduler.videolive.adapter.VideoAdapter;
import com.altebex.main.activity.moduler.videolive.fagment.AllVideofargment;
import com.altebex.main.activity.moduler.videolive.fagment.CancelVideofargment;
import com.altebex.main.activity.moduler.videolive.fagment.FinishVideofargment;
import com.altebex.main.activity.moduler.videolive.fagment.NoVideofargment;
import com.altebex.main.activity.moduler.videolive.fagment.PlayingVideofargment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class VideoLiveActivity extends BaseActivity {

    @BindView(R.id.my_viewpager)
    ViewPager my_viewpager;

    @BindView(R.id.my_table)
    TabLayout my_table;

    private ImageView img_right;
    private TextView title;
    private LinearLayout iv_back;
    private TextView tv_right;


    /**
     * Tab titles in the same order as fragments: title i labels fragment i.
     */
    private List<String> stringList = new ArrayList<>();

    private List<Fragment> fragments = new ArrayList<>();

    VideoAdapter adapter;

    /**
     * Must run after initView has filled both lists.
     */
    private void setViewPager() {
        adapter = new VideoAdapter(getSupportFragmentManager(), fragments, stringList);
        // reflex is posted, so it works on the tabs that setupWithViewPager creates just below.
        reflex(my_table);

        my_viewpager.setAdapter(adapter);
        my_table.setupWithViewPager(my_viewpager);

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void setNavbarColor(Activity activity) {
        Window window = activity.getWindow();
        // 设置底部导航栏颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(activity.getResources().getColor(R.color.all_9));
    }

    /**
     * Same tab narrowing as in VideoDetailsActivitytwo, but with 10 dp margins on each side. Each
     * tab is made as wide as its text, measured with UNSPECIFIED specs when not yet laid out. A
     * missing mTextView field ends the loop in the catch and leaves later tabs as they were.
     */
    public void reflex(final TabLayout tabLayout) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    int dp10 = dip2px(tabLayout.getContext(), 10);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性  tab的字数不固定一定用反射取mTextView
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);

                        //字多宽线就多宽，所以测量mTextView的宽度
                        int width = mTextView.getWidth();
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab左右间距为10dp  注意这里不能使用Padding 因为线的宽度是根据 tabView的宽度来设置的
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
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

    /**
     * dip转为PX
     */
    public int dip2px(Context context, float dipValue) {
        // Rounds to the nearest pixel by adding 0.5 before truncation; 10 dp at density 3.0 gives
        // 30.
        float fontScale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * fontScale + 0.5f);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is attached to this screen.
        return null;
    }

    @Override
    public void initDataAfter() {

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public int bindLayout() {
        // Sets the navigation bar colour as a side effect before handing back the layout id.
        setNavbarColor(VideoLiveActivity.this);
        return R.layout.activity_video_live;
    }

    @Override
    public void initView(View view) {
        Toolbar mToolbar = findViewById(R.id.toolbar_title_text_two);
        mToolbar.setContentInsetsAbsolute(0, 0);
        ImmersionBarUtil.ImmersionBarWHITE(VideoLiveActivity.this);

        title = findViewById(R.id.te_title);
        iv_back = findViewById(R.id.imageview_finish_list);
        img_right = findViewById(R.id.img_right);

        // Back closes this screen; the right toolbar image opens the search screen.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        img_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VideoLiveActivity.this, SearchVideoActivity.class));

            }
        });
        title.setText("语音微课");
        // Five titles, whose order must match the fragments added below.
        stringList.add("全部");
        stringList.add("未开始");
        stringList.add("进行中");
        stringList.add("已结束");
        stringList.add("已取消");
       // 设置Tab下划线颜色
        my_table.setSelectedTabIndicatorColor(getResources().getColor(R.color.qianlan));
        fragments.add(new AllVideofargment());
        fragments.add(new NoVideofargment());
        fragments.add(new PlayingVideofargment());
        fragments.add(new FinishVideofargment());
        fragments.add(new CancelVideofargment());
        // Fixed mode shows all five tabs at once without scrolling.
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
    public View bindView() {
        return null;
    }
}

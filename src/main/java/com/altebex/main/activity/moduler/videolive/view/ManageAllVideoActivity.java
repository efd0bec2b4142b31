/*
 * Management screen for video items, split into five status tabs: all, not started, in progress,
 * finished and cancelled. initView wires the back and right buttons and fills the title and
 * fragment lists, which share indexes. setViewPager gives those lists to a VideoAdapter and the
 * tab bar. After layout, reflex resizes each tab so its indicator is as wide as its text. The
 * right button opens CreatliveTwoAct with a page address built from the stored coid and member id.
 */
package com.altebex.main.activity.moduler.videolive.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.live.activity.CreatliveTwoAct;
import com.altebex.main.activity.moduler.videolive.adapter.VideoAdapter;
import com.altebex.main.activity.moduler.videolive.fagment.ManageCancelVideofargment;
import com.altebex.main.activity.moduler.videolive.fagment.ManageFinishVideofargment;
import com.altebex.main.activity.moduler.videolive.fagment.ManageNoVideofargment;
import com.altebex.main.activity.moduler.videolive.fagment.ManagePlayingVideofargment;
import com.altebex.main.activity.moduler.videolive.fagment.ManagerAllVideofargment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ManageAllVideoActivity extends BaseActivity {

    private  LinearLayout iv_back;
    private TextView title, tv_right;
    @BindView(R.id.my_table)
    TabLayout my_table;
    @BindView(R.id.my_viewpager)
    ViewPager my_viewpager;
    VideoAdapter adapter;
    private List<String> stringList = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Built once, when the class is first initialized, from the "backend.url" property (or its
     * default) and the coid and member id stored at that moment. Later changes to the stored
     * values do not change it.
     */
    public static String url =System.getProperty("backend.url", "https://teacher.example/") + "co_teacher/static/addAudio.html?coid="+ ExamAdminApplication.sharedPreferences.readCoid()+"&memberid="+ExamAdminApplication.sharedPreferences.readMemberId();
    @Override
    public int bindLayout() {
        return R.layout.activity_manage_all_video;
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initView(View view) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_title_text_two);
        // Removes the toolbar's default start and end insets so its custom content can reach the
        // edges.
        toolbar.setContentInsetsAbsolute(0,0);
        ImmersionBarUtil.ImmersionBarWHITE(this);
        title =  findViewById(R.id.te_title);

        iv_back =  findViewById(R.id.imageview_finish_list);
        tv_right =  findViewById(R.id.tv_right);
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent  = new Intent(ManageAllVideoActivity.this, CreatliveTwoAct.class);
                // Passes the address, together with the type "video" and the "asd" value "new", to
                // the page that opens.
                intent.putExtra("url",url+"");
                intent.putExtra("type","video");
                intent.putExtra("asd","new");
                startActivity(intent);

            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Titles must stay in the same order as the fragments added below: stringList entry i
        // labels fragments entry i.
        stringList.add("全部");
        stringList.add("未开始");
        stringList.add("进行中");
        stringList.add("已结束");
        stringList.add("已取消");
        my_table.setSelectedTabIndicatorColor(getResources().getColor(R.color.qianlan));
        fragments.add(new ManagerAllVideofargment());
        fragments.add(new ManageNoVideofargment());
        fragments.add(new ManagePlayingVideofargment());
        fragments.add(new ManageFinishVideofargment());
        fragments.add(new ManageCancelVideofargment());

        // MODE_FIXED spreads the five tabs across the bar instead of letting them scroll.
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
    private void setViewPager() {
        adapter = new VideoAdapter(getSupportFragmentManager(), fragments, stringList);
        // reflex only posts its work to run later, so it runs after setupWithViewPager below has
        // made the tab views.
        reflex(my_table);
        my_viewpager.setAdapter(adapter);
        my_table.setupWithViewPager(my_viewpager);

    }
    /**
     * Makes each tab's indicator as wide as its text by resizing the tab view itself and setting
     * margins, instead of padding.
     */
    public void reflex(final TabLayout tabLayout) {
        //线的宽度是根据 tabView的宽度来设置的
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    // 15 dp in pixels: at a density of 2 this is 30 px on each side of every tab.
                    int tabMargin = dip2px(tabLayout.getContext(), 15);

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
                            // If the text has not been laid out yet its width is 0. measure(0, 0)
                            // passes unspecified sizes, so the text reports its natural width.
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab左右间距为15dp  注意这里不能使用Padding 因为线的宽度是根据 tabView的宽度来设置的
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // The tab becomes exactly as wide as its text, with the margins outside
                        // it; a 120 px label at density 2 takes 120 px plus 30 px on each side.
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
    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public int dip2px(Context context, float dpValue) {
        // The screen's density is the number of pixels per dp.
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 15 dp at
        // density 1.5 is 22.5 + 0.5 = 23 px, and at density 3 it is 45.5, which truncates to 45.
        return (int) (dpValue * scale + 0.5f);
    }
}

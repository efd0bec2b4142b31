/*
 * Shows live sessions grouped by status in five tabs and lets the user start creating a new one.
 * initView builds the tab titles and the fragment list. setViewPager then wraps both lists in
 * AllLiveAdapter, attaches it to the ViewPager and links the TabLayout to that ViewPager. reflex
 * queues work on the TabLayout that, once the tabs exist, sizes each tab to its text width with
 * fixed side margins. The right toolbar button opens CreatliveTwoAct with a page URL built from a
 * base address plus the stored readCoid and readMemberId values. This activity creates no
 * presenter.
 */
package com.altebex.main.activity.moduler.live.activity;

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
import com.altebex.main.activity.moduler.live.adpter.AllLiveAdapter;
import com.altebex.main.activity.moduler.live.fragment.Malllive_Fragment;
import com.altebex.main.activity.moduler.live.fragment.Mcancel_Fragment;
import com.altebex.main.activity.moduler.live.fragment.MliveIng_Fragment;
import com.altebex.main.activity.moduler.live.fragment.Mliveed_Fragment;
import com.altebex.main.activity.moduler.live.fragment.MnotLive_Fragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ManageAllLiveActivity extends BaseActivity {
    private TextView title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.imageview_finish_list)
    LinearLayout iv_back;
    @BindView(R.id.my_table)
    TabLayout my_table;
    @BindView(R.id.my_viewpager)
    ViewPager my_viewpager;

    private List<String> stringList = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    Malllive_Fragment malllive_fragment;
    MliveIng_Fragment mliveIng_fragment;
    MnotLive_Fragment mnotLive_fragment;
    Mliveed_Fragment mliveed_fragment;
    Mcancel_Fragment mcancel_fragment;
    AllLiveAdapter allLiveAdapter;
    /**
     * Built once, when the activity object is created. The base comes from the "backend.url"
     * system property, with a fixed default, and the coid and memberid values are read at that
     * moment, so later changes to them are not seen by this instance.
     */
    String url = System.getProperty("backend.url", "https://teacher.example/") + "co_teacher/static/index.html?coid="
            + ExamAdminApplication.sharedPreferences .readCoid()
            + "&memberid=" + ExamAdminApplication.sharedPreferences.readMemberId();

    @Override
    public int bindLayout() {
        return R.layout.activity_manage_all_live;
    }

    @Override
    public void initView(View view) {
        Toolbar toolbar = findViewById(R.id.toolbar_title_text_two);
        toolbar.setContentInsetsAbsolute(0, 0);
        ImmersionBarUtil.ImmersionBarWHITE(this);

        // The five titles and the five fragments added below go to AllLiveAdapter as parallel
        // lists; keep both orders aligned when adding or moving a tab.
        stringList.add("全部");
        stringList.add("未开始");
        stringList.add("进行中");
        stringList.add("已结束");
        stringList.add("已取消");
        my_table.setSelectedTabIndicatorColor(getResources().getColor(R.color.qianlan));
        malllive_fragment = new Malllive_Fragment();
        mliveIng_fragment = new MliveIng_Fragment();
        mnotLive_fragment=new MnotLive_Fragment();
        mliveed_fragment=new Mliveed_Fragment();
        mcancel_fragment=new Mcancel_Fragment();
        fragments.add(malllive_fragment);
        fragments.add(mnotLive_fragment);
        fragments.add(mliveIng_fragment);
        fragments.add(mliveed_fragment);
        fragments.add(mcancel_fragment);
        my_table.setSelectedTabIndicatorColor(getResources().getColor(R.color.qianlan));
        // MODE_FIXED shares the width evenly across the five tabs instead of letting them scroll.
        my_table.setTabMode(TabLayout.MODE_FIXED); // 平均展示完成
        setViewPager();

    }
    /**
     * Converts dp to pixels by screen density and adds 0.5 before truncating, which rounds to the
     * nearest pixel. For example, 15 dp at density 2.75 gives 41.25 + 0.5 = 41.75, so 41 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    //修改tablayout下划线的宽度和文字一样，并添加外边距
    public void reflex(final TabLayout tabLayout) {
        //线的宽度是根据 tabView的宽度来设置的
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    int tabMargin = dip2px(tabLayout.getContext(), 15);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        tabView.setPadding(0, 0, 0, 0);
                        //字多宽线就多宽，所以测量mTextView的宽度
                        int width = mTextView.getWidth();
                        // Before the first layout pass the width can still be 0, so the text is
                        // measured without constraints and its natural width is used instead.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        //设置tab的外边距
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // Each tab becomes exactly as wide as its text, with 15 dp of margin on
                        // each side.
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
    private void setViewPager() {
        allLiveAdapter = new AllLiveAdapter(getSupportFragmentManager(), fragments, stringList);
        reflex(my_table);
        my_viewpager.setAdapter(allLiveAdapter);
        // setupWithViewPager creates one tab per adapter page, taking the titles from the adapter,
        // and keeps tab selection and paging in sync.
        my_table.setupWithViewPager(my_viewpager);
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null, so this activity has no presenter to call.
        return null;
    }

    @Override
    public void setListener() {
        iv_back.setOnClickListener(this);
        tv_right.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.imageview_finish_list:
                finish();
                break;
            case R.id.tv_right:
                intent=new Intent(this, CreatliveTwoAct.class);
                // CreatliveTwoAct is started with the prebuilt url and two fixed marker strings:
                // "new" under "asd" and "live" under "type".
                intent.putExtra("asd", "new");
                intent.putExtra("url", url);
                intent.putExtra("type", "live");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void initDataAfter() {

    }

    @Override
    public View bindView() {
        return null;
    }
}

/*
 * Shows one task's detail screen as three bottom tabs (introduction, record, comment), each backed
 * by a fragment class handed to BottomTabBar. initView reads the task id and name from the
 * launching intent into static fields, which each new launch overwrites. No presenter is created,
 * and initDataAfter, setListener and widgetClick do nothing.
 */
package com.altebex.main.activity.moduler.task;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.hjm.bottomtabbar.BottomTabBar;
import com.altebex.main.activity.R;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.document.ui.fragment.DocuCommentFragment;
import com.altebex.main.activity.moduler.document.ui.fragment.DocumentRecordFragment;

public class TaskDetailsActivity extends BaseActivity {

    /**
     * Static, so the last opened task's id and name stay readable from anywhere until the next
     * launch replaces them; taskid is -1 when the intent has no TASKID extra.
     */
    public static int taskid;
    public static String taskname;

    @BindView(R.id.bottom_tab_bar)
    BottomTabBar mb;
    @Override
    public int bindLayout() {
        return R.layout.activity_task_details;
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
        ImmersionBar.with(this).transparentStatusBar().statusBarColor(R.color.dominant_hue).init();

        Intent intent = getIntent();

        taskid = intent.getIntExtra("TASKID",-1);
        taskname = intent.getStringExtra("TASKNAME");

        // The screen width and height in pixels are read here so they can be passed to
        // BottomTabBar.init together with the fragment manager.
        WindowManager wm1 = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        int width = wm1.getDefaultDisplay().getWidth();
        int height = wm1.getDefaultDisplay().getHeight();

        // Tabs appear in the order of the addTabItem calls; each call takes a label, two icon
        // resources and the fragment class for that tab. setChangeColor takes the dominant hue and
        // black as the two label colours.
        mb.init(getSupportFragmentManager(),width,height).setImgSize(80.0d, 80.0d).
                setFontSize(30.0d).setTabPadding(10.0d, 10.0d, 10.0d).
                setChangeColor(getResources().getColor(R.color.dominant_hue),getResources().getColor(R.color.black)).
                addTabItem("介绍", R.mipmap.m_jieshao_a,R.mipmap.m_jieshao_b,IntroduceDetailFragment.class).
                addTabItem("记录",R.mipmap.m_jilu_a,R.mipmap.m_jilu_b,DocumentRecordFragment.class).
                addTabItem("评论",R.mipmap.m_pinglun_a,R.mipmap.m_pinglun_b,DocuCommentFragment.class).
                isShowDivider(true).setDividerColor(Color.parseColor("#DDDDDD"));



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

/*
 * Shows who has and has not taken part in one audio item, as two tabs that each carry a count from
 * the server. initView takes the audio id from the launching intent, keeps it in a static field
 * and asks the presenter for the member list. onSuccess then fills the title list and the fragment
 * list and hands both to the pager and the tab bar. The close icon ends the screen through
 * widgetClick.
 */
package com.altebex.main.activity.moduler.videolive.view;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.moduler.videolive.IView.IJoinStateView;
import com.altebex.main.activity.moduler.videolive.bean.JoinBean;
import com.altebex.main.activity.moduler.videolive.fagment.JoinFragment;
import com.altebex.main.activity.moduler.videolive.fagment.NoJoinFragment;
import com.altebex.main.activity.moduler.videolive.presenter.JoinStatePresenter;

import java.util.ArrayList;
import java.util.List;

public class JoinActivity extends BaseActivity<JoinStatePresenter> implements IJoinStateView {
    @BindView(R.id.icon_finish)
    TextView iconFinish;
    @BindView(R.id.te_title)
    TextView teTitle;
    @BindView(R.id.toolbar_title_text)
    Toolbar toolbarTitleText;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tablayout_read)
    XTabLayout tablayoutRead;
    /**
     * Static, so it can be read without a reference to this activity. It is null when the intent
     * has no "audioId" extra, and each new instance overwrites it.
     */
    public static String audioId;
    /**
     * Kept in step with mTabItems, index by index. The adapter takes its page count from mTabItems
     * but its pages from this list, so both lists must grow together.
     */
    private List<Fragment> tabFragments = new ArrayList<>();
    private List<String> mTabItems = new ArrayList<>();
    @Override
    public int bindLayout() {
        return R.layout.activity_join;
    }
    @Override
    protected JoinStatePresenter createPresenter() {
        return new JoinStatePresenter(this);
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initView(View view) {
        audioId =  getIntent().getStringExtra("audioId");
        ImmersionBarUtil.ImmersionBarWHITE(this);
        mPresenter.getMsgMemList(audioId, 1, 1, 10);
    }

    @Override
    public void setListener() {
        // The activity itself is the listener; a click arrives in widgetClick, which picks the
        // action by view id.
        iconFinish.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.icon_finish:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(JoinBean data) {
        if (data != null) {
            // Each title carries its count: a msgNum of 3 and a noMsgNum of 5 give "已参与(3)" and
            // "未参与(5)".
            mTabItems.add("已参与(" + data.getResult().getMsgNum() + ")");
            mTabItems.add("未参与(" + data.getResult().getNoMsgNum() + ")");
            tabFragments.add(new JoinFragment());
            tabFragments.add(new NoJoinFragment());
            viewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {

                @Override
                public Fragment getItem(int position) {
                    return tabFragments.get(position);
                }

                @Override
                public int getCount() {
                    return mTabItems.size();
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return mTabItems.get(position);
                }
            });
            // Set to 2, the number of pages built just above.
            tablayoutRead.setxTabDisplayNum(2);
            // Tabs are built from the adapter's page titles, so the adapter has to be set first.
            tablayoutRead.setupWithViewPager(viewpager);
        }

    }

    @Override
    public void onError(int code) {

    }

    @Override
    public void initDataAfter() {

    }
}

/*
 * Shows who has and has not commented on one audio item, as two tabs labelled with counts.
 * initView keeps the audio id from the intent in a static field. It then asks the presenter for
 * the comment-state member list, passing MainActivity's coid as a string and the paging fields.
 * onSuccess builds the titles and fragments and attaches them to the pager and tab bar. The close
 * icon ends the screen.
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
import com.altebex.main.activity.moduler.course.model.WatchBean;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.videolive.IView.ICommentStateView;
import com.altebex.main.activity.moduler.videolive.fagment.CommentLandLiveFragment;
import com.altebex.main.activity.moduler.videolive.fagment.NoCommentLandLiveFragment;
import com.altebex.main.activity.moduler.videolive.presenter.CommmentStatePresenter;

import java.util.ArrayList;
import java.util.List;

public class LandLiveCommentActivity extends BaseActivity<CommmentStatePresenter> implements ICommentStateView {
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
     * Static, so it can be read without a reference to this activity. It is null if the intent has
     * no "audioId" extra, and each new instance overwrites it.
     */
    public static String audioId;
    /**
     * Kept index-aligned with mTabItems: getCount reads the title list while getItem reads this
     * one.
     */
    private List<Fragment> tabFragments = new ArrayList<>();
    private List<String> mTabItems = new ArrayList<>();
    /**
     * Passed into the request. Nothing in this class changes these fields, so only page 1, with a
     * size of 10, is ever asked for.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    @Override
    public int bindLayout() {
        return R.layout.activity_comment;
    }

    @Override
    protected CommmentStatePresenter createPresenter() {
        return new CommmentStatePresenter(this);
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initView(View view) {
        audioId =  getIntent().getStringExtra("audioId");
        ImmersionBarUtil.ImmersionBarWHITE(this);
        // Appending "" turns the coid into text; a coid of 7 becomes "7".
        mPresenter.getLIveFeelMemberList(audioId,true, MainActivity.coid+"", pageIndex, pageSize);
    }

    @Override
    public void setListener() {
        // Clicks go to widgetClick, which acts on the close icon's id.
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
    public void initDataAfter() {

    }

    @Override
    public void onError(int code) {

    }

    @Override
    public void onSuccess(WatchBean.BodyBean data) {
        if (data != null) {
            // A num of 4 and an unNum of 9 give the titles "已评论(4)" and "未评论(9)".
            mTabItems.add("已评论(" + data.getResult().getNum() + ")");
            mTabItems.add("未评论(" + data.getResult().getUnNum() + ")");
            tabFragments.add(new CommentLandLiveFragment());
            tabFragments.add(new NoCommentLandLiveFragment());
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
            // Set to 2, the number of pages added above.
            tablayoutRead.setxTabDisplayNum(2);
            // Tabs take their labels from the adapter's page titles, which is why the adapter is
            // set first.
            tablayoutRead.setupWithViewPager(viewpager);
        }
    }
}

/*
 * Screen listing the members who have and have not commented on one audio item. initView stores
 * the audioId extra in a static field and asks the presenter for the comment counts. onSuccess
 * then builds two tabs titled with those counts, each backed by its own fragment, and links the
 * tab bar to the pager. The close icon finishes the activity through widgetClick.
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
import com.altebex.main.activity.moduler.videolive.fagment.CommentFragment;
import com.altebex.main.activity.moduler.videolive.fagment.NoCommentFragment;
import com.altebex.main.activity.moduler.videolive.presenter.CommmentStatePresenter;

import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends BaseActivity<CommmentStatePresenter> implements ICommentStateView {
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
    private List<Fragment> tabFragments = new ArrayList<>();
    private List<String> mTabItems = new ArrayList<>();
    /**
     * Static, so one value is shared by every instance and is replaced each time initView runs. It
     * stays null until the first launch reads the extra.
     */
    public static String audioId=null;
    @Override
    protected CommmentStatePresenter createPresenter() {
        return new CommmentStatePresenter(this);
    }

    @Override
    public void initView(View view) {
         audioId=getIntent().getStringExtra("audioId");
        ImmersionBarUtil.ImmersionBarWHITE(this);
        // The course id comes from MainActivity's static coid, turned into a string by
        // concatenation; the true, 1, 1 arguments are passed as given.
        mPresenter.getCommentMemList(audioId,true,1,1, MainActivity.coid+"");

    }

    @Override
    public void onSuccess(WatchBean.BodyBean result) {
        // A null result leaves the pager without an adapter and the tab bar empty. The lists are
        // only appended to, so titles and fragments stay paired by index: 0 is the commented list
        // and 1 the uncommented one.
        if (result != null) {
            // Example: num 3 and unNum 5 give the tab titles 已评论(3) and 未评论(5).
            mTabItems.add("已评论(" + result.getResult().getNum() + ")");
            mTabItems.add("未评论(" + result.getResult().getUnNum() + ")");
            tabFragments.add(new CommentFragment());
            tabFragments.add(new NoCommentFragment());
            viewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {

                @Override
                public int getCount() {
                    return mTabItems.size();
                }

                @Override
                public Fragment getItem(int position) {

                    // Returns the same fragment instances built above rather than new ones on each
                    // call.
                    return tabFragments.get(position);
                }

                /**
                 * ViewPager与TabLayout绑定后，这里获取到PageTitle就是Tab的Text
                 */
                @Override
                public CharSequence getPageTitle(int position) {

                    return mTabItems.get(position);
                }
            });
            // The bar shows two tabs across, one per page. It is linked to the pager only after
            // the adapter is set, so the tab texts come from getPageTitle.
            tablayoutRead.setxTabDisplayNum(2);
            /**
             * 设置ViewPager
             */
            tablayoutRead.setupWithViewPager(viewpager);
        }
    }

    @Override
    public void setListener() {
        // The activity itself is the listener, and its clicks are handled in widgetClick.
        iconFinish.setOnClickListener(this);

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_comment;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initDataAfter() {
    }

    @Override
    public void onError(int code) {

    }

    @Override
    public void widgetClick(View v) {
        // Only icon_finish is handled; clicks on any other id do nothing.
        switch (v.getId()) {
            case R.id.icon_finish:
                this.finish();
                break;
        }
    }


}

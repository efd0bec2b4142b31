/*
 * Full-screen picture viewer that shows the passed-in picture URLs in a looping Banner with a
 * circle indicator and opens at the requested picture. Tapping any picture closes it, and the
 * banner is stopped when the screen leaves view.
 */
package com.altebex.main.activity.moduler.videolive.view;

import android.view.View;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.altebex.main.activity.R;
import com.altebex.main.activity.audioLive.annotation.Autowired;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.home.adapter.ImageAdapter;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;

public class BannerPptActivity extends BaseActivity {
    @Autowired("auPicurl")
    ArrayList<String> picList;
    @Autowired("position")
    int positon;
    @BindView(R.id.bannerppt)
    Banner bannerppt;

    @Override
    public void initView(View view) {
        // the extras named by the @Autowired fields
        bannerppt.setAdapter(new ImageAdapter(Glide.with(this), this, picList));
        bannerppt.setIndicator(new CircleIndicator(this));
        bannerppt.addOnPageChangeListener(new com.youth.banner.listener.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tapping any slide closes the viewer, whatever data or position is reported.
        bannerppt.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                finish();
            }

            
            public void onBannerChanged(int position) {

            }
        });
        bannerppt.start();

        // positon is the zero-based index of the picture to open. The looping banner keeps an
        // extra page ahead of the first real picture inside its ViewPager2, so picture 0 sits at
        // item 1 and picture 2 at item 3.
        bannerppt.getViewPager2().setCurrentItem(positon + 1);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_banner_ppt;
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
    public void initDataAfter() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the banner's automatic paging while the activity is not visible, and nothing in
        // this class restarts it.
        bannerppt.stop();
    }
}

/*
 * Detail screen for one offline course. It reads the id and title from the intent, shows a
 * placeholder and a loading indicator, and asks the presenter for the course info. When
 * onSuccessOffLineDetail arrives, it fills the header fields and builds three tabs (introduction,
 * comments, records), each created with the course id from the response. The title and fragment
 * lists are filled only in that callback, and the pager adapter reads both by position.
 */
package com.altebex.main.activity.moduler.tab;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.moduler.document.ui.RatingBar;
import com.altebex.main.activity.moduler.document.ui.widget.DisInterceptNestedScrollView;
import com.altebex.main.activity.moduler.offlineCourse.mode.OffLineDetailBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Main5Activity extends BaseActivity<OffLineDetailIntroDucePresenter> implements IOffLineIntroduceDetails {

    @BindView(R.id.tablayout)
    XTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.appbarLayout)
    AppBarLayout appbarLayout;
    @BindView(R.id.toolbar_title_text)
    Toolbar toolbarTitleText;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_begin)
    TextView tvBegin;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.imag_search)
    ImageView imagSearch;
    @BindView(R.id.icon_finish)
    LinearLayout iconFinish;
    @BindView(R.id.te_title)
    TextView teTitle;
    @BindView(R.id.img_quesheng)
    ImageView imgQuesheng;
    @BindView(R.id.layoutHead)
    DisInterceptNestedScrollView layoutHead;
    @BindView(R.id.rb)
    RatingBar ratingBar;

    @Override
    protected OffLineDetailIntroDucePresenter createPresenter() {
        return new OffLineDetailIntroDucePresenter(this);
    }

    /**
     * Kept parallel to mTabItems: the fragment at index i belongs under the title at index i.
     */
    private List<Fragment> tabFragments = new ArrayList<>();
    private List<String> mTabItems = new ArrayList<>();
    int Otid = 0;



    public AppBarLayout getAppBarLayout() {
        return appbarLayout;
    }




    @Override
    public int bindLayout() {
        return R.layout.activity_main5;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
   @Override
    public void initView(View view) {
       // The header stays hidden behind the placeholder until the details arrive.
       layoutHead.setVisibility(View.GONE);
       imgQuesheng.setVisibility(View.VISIBLE);
         // Becomes -1 when the intent has no "Otid" extra, and is passed to the presenter as it
         // is.
         Otid = getIntent().getIntExtra("Otid", -1);
        teTitle.setText(getIntent().getStringExtra("title"));
        tabFragments.clear();
        mTabItems.clear();
        ImmersionBarUtil.ImmersionBarWHITE(Main5Activity.this);
       showLoading("");
        mPresenter.getOffLineInfo(Otid);
        iconFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public View bindView() {
        return null;
    }


    @Override
    public void setListener() {


    }

    @Override
    public void initDataAfter() {


    }

    @Override
    public void widgetClick(View v) {

    }



    @Override
    public void onSuccessOffLineDetail(OffLineDetailBean.BodyBean bean) {



    if (bean!=null){
        imgQuesheng.setVisibility(View.GONE);
        layoutHead.setVisibility(View.VISIBLE);
        tvName.setText(bean.getResult().getName());
        long begin = bean.getResult().getBeginDate();
        // A timestamp of zero or less leaves the label at its layout text.
        if (begin > 0) {
            tvBegin.setText("开始时间：" + stampToDate(begin));
        }
        long end = bean.getResult().getEndDate();
        if (end > 0) {
            tvEnd.setText("结束时间：" + stampToDate(end));
        }

        tvAddress.setText("培训地点：" + bean.getResult().getAddress());
        ratingBar.setSelectedNumber(bean.getResult().getGrade());
        mTabItems.add("介绍");
        mTabItems.add("评论");
        mTabItems.add("记录");
        // Each tab receives the otid from the response body, not the value read from the intent.
        tabFragments.add(OffLineIntroduceFragment.newInstance(bean.getResult().getUrl(), bean.getResult().getOtid()));
        tabFragments.add(CommentFragment.newInstance(bean.getResult().getOtid()));
        tabFragments.add(RecordFragment.newInstance(bean.getResult().getOtid()));
        // getItem hands back the prebuilt instances instead of creating new ones.
        viewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mTabItems.size();
            }

            @Override
            public Fragment getItem(int position) {
                return tabFragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTabItems.get(position);
            }
        });
        tablayout.setxTabDisplayNum(3);
        // With three pages, a limit of 2 keeps every page within range of whichever one is
        // showing, so no tab is torn down and rebuilt on switching.
        viewpager.setOffscreenPageLimit(2);
        tablayout.setupWithViewPager(viewpager);
        clearLoading();
    }else {
        // A null body only hides the loading indicator, and the placeholder stays visible.
        clearLoading();
    }


    }

    /**
     * Treats the value as milliseconds since the epoch and formats it with a 24-hour clock in the
     * device's default time zone. For example, 1000 in UTC gives "1970-01-01 00:00:01".
     */
    public String stampToDate(long lt) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    @Override
    public void onErrorOffLineDetail(int resultCode) {
        // The placeholder stays visible and no tabs are created, since those are built only on
        // success.
        clearLoading();
    }
}

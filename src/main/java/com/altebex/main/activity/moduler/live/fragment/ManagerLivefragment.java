/*
 * Builds a two-page tab view for participant lists inside this fragment. Two child fragments are
 * paired by index with two tab titles and handed to MypersonPageAdapter. The TabLayout is then
 * linked to the ViewPager. A page-change listener swaps the tab strip's background to match the
 * selected page. No presenter is created, and the click and business hooks do nothing.
 */
package com.altebex.main.activity.moduler.live.fragment;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.altebex.main.activity.R;
import com.altebex.main.activity.base.BaseFragment;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.live.adpter.MypersonPageAdapter;

import java.util.ArrayList;
import java.util.List;

/*
* 直播-管理直播
* */
public class ManagerLivefragment extends BaseFragment {


    private List<String> tabs;
    private TabLayout person_mylive_tab;
    private MypersonPageAdapter mypersonPageAdapter;


    private ViewPager person_viewpager;
    /**
     * Pages are kept in index order: entry 0 pairs with tabs entry 0 and entry 1 with tabs entry
     * 1. The page listener only reacts to these two positions.
     */
    private List<Fragment> fragments = new ArrayList<>();





    @Override
    public int bindLayout() {
        return R.layout.fragment_managerlive;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(View view) {



        person_mylive_tab = view.findViewById(R.id.tab);
        // The indicator is hidden because the selected tab is shown by swapping the strip
        // background in onPageSelected instead.
        person_mylive_tab.setSelectedTabIndicatorHeight(0);
        person_viewpager = view.findViewById(R.id.vp);

        tabs = new ArrayList();
        fragments.add(new YetParticipant());
        fragments.add(new NoParticipant());
        tabs.add("已参与人员");
        tabs.add("未参与人员");


        // The child fragment manager is used, so the two pages are owned by this fragment rather
        // than by the hosting activity.
        mypersonPageAdapter = new MypersonPageAdapter(getChildFragmentManager(), fragments, tabs);

        person_viewpager.setAdapter(mypersonPageAdapter);

        // This runs after setAdapter so the TabLayout builds its tabs from the adapter's pages.
        person_mylive_tab.setupWithViewPager(person_viewpager);

        person_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    String s = position + "";
                }

                @Override
                public void onPageSelected(int position) {

                    String s = position + "";
                    // 切换标签背景
                    if (position == 0) {
                        person_mylive_tab.setBackground(getActivity().getResources().getDrawable(R.mipmap.zhibo_zuoce));
                    }
                    if (position == 1) {

                        person_mylive_tab.setBackground(getActivity().getResources().getDrawable(R.mipmap.zhibo_you));
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

    }

    @Override
    public void widgetClick(View v) {

        switch (v.getId()) {
            default:
                break;
        }
    }
    @Override
    public void doBusiness(Context mContext) {

    }

}

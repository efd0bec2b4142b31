package com.altebex.main.activity.moduler.live.adpter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The live list pages (all, playing, not started, finished...) with their tab titles in the same order.
 */
public class AllLiveAdapter extends FragmentPagerAdapter {
    private List<Fragment> list;
    private List<String> titleList;

    public AllLiveAdapter(FragmentManager fm, List<Fragment> list, List<String> titleList) {
        super(fm);
        this.list = list;
        this.titleList = titleList;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }
}

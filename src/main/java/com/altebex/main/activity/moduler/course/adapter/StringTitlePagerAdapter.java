/*
 * Backed by two lists the caller owns, read by index: position n shows list.get(n) with the title
 * titleList.get(n). The page count comes from the fragment list alone, so titleList must be at
 * least as long, or getPageTitle throws IndexOutOfBoundsException.
 */
package com.altebex.main.activity.moduler.course.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments with the tab titles given in the same order.
 */
public class StringTitlePagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> list;
    /**
     * Protected, so subclasses can read or replace the titles.
     */
    protected List<String> titleList;

    public StringTitlePagerAdapter(FragmentManager fm, List<Fragment> list, List<String> titleList) {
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

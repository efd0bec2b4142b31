package com.altebex.main.activity.moduler.live.adpter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The pages of a live details screen (introduction, discussion...) with their tab titles in the same order.
 */
public class VideoTabLayoutPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> list;
    private List<String> titleList;

    public VideoTabLayoutPagerAdapter(FragmentManager fm, List<Fragment> list, List<String> titleList) {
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

    /**
     * Replaces the title of one tab (e.g. to show a count); a TabLayout set up with the pager
     * rebuilds its tabs on the change notice.
     */
    public void setPageTitle(int position, String title) {
        titleList.set(position, title);
        notifyDataSetChanged();
    }
}

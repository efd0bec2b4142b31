package com.altebex.main.activity.moduler.videolive.view.voice;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The five pages of the voice course list; page i shows the lives of the state titled TITLES[i]
 * (all, not started, ongoing, ended, cancelled).
 */
public class StartVoicePagerAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"全部", "未开始", "进行中", "已结束", "已取消"};
    private List<Fragment> list;

    public StartVoicePagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.list = list;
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
        return position < TITLES.length ? TITLES[position] : null;
    }
}

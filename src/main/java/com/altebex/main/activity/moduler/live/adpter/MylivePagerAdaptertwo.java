/*
 * Supplies pages and tab titles to a pager from the title list given at construction. The page
 * count is that list's size, and each page title is the list entry at the same position.
 */
package com.altebex.main.activity.moduler.live.adpter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.altebex.main.activity.moduler.live.fragment.NowReplyfragment;

import java.util.List;

public class MylivePagerAdaptertwo extends FragmentStatePagerAdapter {
    private List<String> title;
    private String[] titleString;
    private List<Fragment> list;
    public MylivePagerAdaptertwo(FragmentManager fm, List<String> title) {
        super(fm);
        this.title = title;
    }

    @Override
    public int getCount() {
        return title.size();
    }

    /**
     * Position 0 gets a new NowReplyfragment on each call; FragmentStatePagerAdapter asks for an
     * item whenever it has to create that page.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new NowReplyfragment();
                break;

        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return title.get(position);
    }

}

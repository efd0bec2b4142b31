/*
 * Serves a fixed list of fragments to a ViewPager and builds each tab title from the description
 * of the ChooseBena entry at the same index. Titles longer than six characters are cut to their
 * first six.
 */
package com.altebex.main.activity.moduler.course.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.altebex.main.activity.moduler.log.modle.ChooseBena;

import java.util.List;

/**
 * Pairs each fragment with the ChooseBena entry at the same index. titleList must be at
 * least as long as list.
 */
public class ShopClassifyPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> list;
    /**
     * Scratch holder for the last title built by getPageTitle. It carries no state between calls.
     */
    private String name;
    private List<ChooseBena.ResultBean> titleList;
    public ShopClassifyPagerAdapter(FragmentManager fm, List<Fragment> list, List<ChooseBena.ResultBean> titleList) {
        super(fm);
        this.list=list;
        this.titleList=titleList;
    }
    @Override
    public int getCount() {
        return list.size();}
    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }
    @Override
    public CharSequence getPageTitle(int position) {
        // A description of 8 characters such as "ABCDEFGH" becomes "ABCDEF"; one of exactly 6 is
        // kept whole. The description must be non-null.
        if(titleList.get(position).getDescription().length()>6) {
            name = titleList.get(position).getDescription().substring(0, 6);
        }else
        {
            name = titleList.get(position).getDescription();
        }
        return name;
    }
}

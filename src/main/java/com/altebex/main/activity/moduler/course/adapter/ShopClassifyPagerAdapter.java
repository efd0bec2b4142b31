package com.altebex.main.activity.moduler.course.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.k_2;

import com.altebex.main.activity.moduler.course.m.ShopClassifyBean;

import java.util.List;

/**
 * Pairs each fragment with the ShopClassifyBean entry at the same index. titleList must be at
 * least as long as list.
 */
public class ShopClassifyPagerAdapter extends k_2 {
    private List<Fragment> list;
    private String name;
    private List<ShopClassifyBean.ResultBean> titleList;
    public ShopClassifyPagerAdapter(FragmentManager fm, List<Fragment> list, List<ShopClassifyBean.ResultBean> titleList) {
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
        // Tab titles are cut to the first 6 characters. A 9-character description shows only its
        // first 6, and one of 6 or fewer is shown whole.
        if(titleList.get(position).getDescription().length()>6) {
            name = titleList.get(position).getDescription().substring(0, 6);
        }else
        {
            name = titleList.get(position).getDescription();
        }
        return name;
    }
}

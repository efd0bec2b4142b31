/*
 * Serves a fixed fragment list to a ViewPager and builds tab titles from the CourseTypeBean entry
 * at the same index. Names longer than six characters are shortened.
 */
package com.altebex.main.activity.moduler.course.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.altebex.main.activity.moduler.course.m.CourseTypeBean;

import java.util.List;

public class StartTeacherPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> list;
    private List<CourseTypeBean.ResultBean> titleList;
    /**
     * Temporary holder for the title being returned. It carries no state between calls.
     */
    private String name;
    public StartTeacherPagerAdapter(FragmentManager fm, List<Fragment> list, List<CourseTypeBean.ResultBean> titleList) {
        super(fm);
        this.list= list;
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
        // A cyName of 9 characters shows only its first 6. The titleList must have an entry at
        // every fragment index, and its name must be non-null.
        if(titleList.get(position).getCyName().length()>6) {
            name = titleList.get(position).getCyName().substring(0, 6);
        }else
        {
            name = titleList.get(position).getCyName();
        }
        return name;
    }
}

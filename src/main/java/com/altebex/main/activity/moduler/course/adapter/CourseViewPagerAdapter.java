/*
 * Serves a fixed list of fragments to a pager through FragmentStatePagerAdapter and supplies page
 * titles from either a String list or a String array, depending on which constructor built it. The
 * page count always equals the fragment list size, so the title source needs at least as many
 * entries.
 */
package com.altebex.main.activity.moduler.course.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class CourseViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> list;
    private List<String> title;
    private String[] titleString;

    public CourseViewPagerAdapter(FragmentManager fm, List<Fragment> list, List<String> title) {
        super(fm);
        this.list = list;
        this.title = title;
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
        // A non-empty title array wins; the list constructor leaves the array null, so its title
        // list is used instead.
        if(titleString == null || titleString.length == 0){
            return  title.get(position);
        }else{
            return titleString[position];
        }
    }

    /**
     * The array constructor leaves the title list unset, so getPageTitle reads titles only from
     * this array.
     */
    public CourseViewPagerAdapter(FragmentManager fm, List<Fragment> list, String[] title) {
        super(fm);
        this.list = list;
        this.titleString = title;
    }
}

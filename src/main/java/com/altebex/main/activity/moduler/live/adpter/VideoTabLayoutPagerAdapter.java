package com.altebex.main.activity.moduler.live.adpter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.altebex.main.activity.moduler.course.adapter.StringTitlePagerAdapter;

import java.util.List;

/**
 * The pages of a live details screen (introduction, discussion...) with their tab titles in the same order.
 */
public class VideoTabLayoutPagerAdapter extends StringTitlePagerAdapter {

    public VideoTabLayoutPagerAdapter(FragmentManager fm, List<Fragment> list, List<String> titleList) {
        super(fm, list, titleList);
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

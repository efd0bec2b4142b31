package com.altebex.main.activity.moduler.live.adpter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.altebex.main.activity.moduler.course.adapter.StringTitlePagerAdapter;

import java.util.List;

/**
 * The live list pages (all, playing, not started, finished...) with their tab titles in the same order.
 */
public class AllLiveAdapter extends StringTitlePagerAdapter {

    public AllLiveAdapter(FragmentManager fm, List<Fragment> list, List<String> titleList) {
        super(fm, list, titleList);
    }
}

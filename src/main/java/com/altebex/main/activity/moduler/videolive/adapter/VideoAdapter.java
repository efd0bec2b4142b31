package com.altebex.main.activity.moduler.videolive.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.altebex.main.activity.moduler.course.adapter.StringTitlePagerAdapter;

import java.util.List;

/**
 * The pages of the video lists with their tab titles in the same order.
 */
public class VideoAdapter extends StringTitlePagerAdapter {

    public VideoAdapter(FragmentManager fm, List<Fragment> list, List<String> titleList) {
        super(fm, list, titleList);
    }
}

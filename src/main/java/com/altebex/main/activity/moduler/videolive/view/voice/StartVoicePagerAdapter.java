package com.altebex.main.activity.moduler.videolive.view.voice;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.altebex.main.activity.moduler.live.videolist.StartVideoPagerAdapter;

import java.util.List;

/**
 * The five pages of the voice course list, titled like the video live list's
 * (all, not started, ongoing, ended, cancelled).
 */
public class StartVoicePagerAdapter extends StartVideoPagerAdapter {

    public StartVoicePagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm, list);
    }
}

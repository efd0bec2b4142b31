/*
 * Feeds a ViewPager2 pages from a prepared list of fragments, returning the fragment at each
 * position and using the list size as the page count.
 */
package com.altebex.main.activity.moduler.live.nestedsliding;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class ViewPagerAdapter extends FragmentStateAdapter {
    private List<Fragment> data;
    private String[] titleList;
    public ViewPagerAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> data,
            String[] titleList) {
        super(fragmentActivity);
        this.data=data;
        this.titleList=titleList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the instance already held in the list; position must be below data.size(), or
        // get throws IndexOutOfBoundsException.
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}

/*
 * Serves a caller-supplied list of fragments to a pager, taking page titles from either a string
 * list or a string array, depending on which constructor built it.
 */
package com.altebex.main.activity.moduler.live.adpter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class ReadorNoReadViewPagerAdapter extends FragmentStatePagerAdapter {

	private List<String> title;
	private String[] titleString;
	private List<Fragment> list;
	public ReadorNoReadViewPagerAdapter(FragmentManager fm,
                                        List<Fragment> list, List<String> title) {
		super(fm);
		this.list = list;
		this.title = title;
	}

	public ReadorNoReadViewPagerAdapter(FragmentManager fm,
                                        List<Fragment> list, String[] titleString) {
		super(fm);
		this.list = list;
		this.titleString = titleString;
	}
	/**
	 * The page count follows the fragment list, so whichever title source is used needs at least
	 * that many entries.
	 */
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Fragment getItem(int position) {
		return list.get(position);
	}

	/**
	 * The array wins when it is non-null and non-empty; the list constructor leaves the array
	 * null, so the list is used then.
	 */
	@Override
	public CharSequence getPageTitle(int position) {
		if(titleString==null||titleString.length==0){
			return title.get(position);
		}else{
			return titleString[position];
		}
	}
}

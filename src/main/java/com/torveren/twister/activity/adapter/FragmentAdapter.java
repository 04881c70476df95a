package com.torveren.twister.activity.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Keeps the given list; getCount() returns its size and getItem(i) returns the fragment at index i.
 */
public class FragmentAdapter extends FragmentPagerAdapter {
	
	private List<Fragment> fragments;
	
	public FragmentAdapter(FragmentManager fm, List<Fragment> fragments){
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public int getCount() {
		return this.fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return this.fragments.get(position);
	}
}

package com.torveren.twister.activity.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.o_2;

import java.util.List;

/**
 * Keeps the given list; e() returns its size and v(i) returns the fragment at index i.
 */
public class FragmentAdapter extends o_2 {
	
	private List<Fragment> fragments;
	
	public FragmentAdapter(FragmentManager fm, List<Fragment> fragments){
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public int e() {
		return this.fragments.size();
	}

	@Override
	public Fragment v(int arg0) {
		return this.fragments.get(arg0);
	}
}

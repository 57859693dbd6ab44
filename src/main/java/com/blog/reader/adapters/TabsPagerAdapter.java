/*
 * Supplies a two-tab pager: position 0 builds the items fragment, position 1 the form fragment,
 * and titles come from string resources indexed by position.
 */
package com.blog.reader.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.blog.reader.R;
import com.blog.reader.view.fragment.BasePresenterFragment;
import com.blog.reader.view.fragment.FormFragment;
import com.blog.reader.view.fragment.ItemsFragment;

public class TabsPagerAdapter extends FragmentPagerAdapter {

	private android.support.v7.app.AppCompatActivity activity;
	/**
	 * Indexed by position in getPageTitle(int), so its length must stay in step with the count of 2.
	 */
	private int[] tabTitleIds = new int[] {
		R.string.tab0_title,
		R.string.tab1_title,
	};

	/**
	 * Last fragment built by getItem, which FragmentPagerAdapter calls only for pages not yet in
	 * the FragmentManager, so it need not be the visible page.
	 */
	private BasePresenterFragment currentFragment = null;

	public TabsPagerAdapter(android.support.v7.app.AppCompatActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		// Any other position returns the previously built fragment, or null if none.
		switch (position) {
		case 0:
			currentFragment = ItemsFragment.newInstance();
			break;

		case 1:
			currentFragment = FormFragment.newInstance();
			break;
		}

		return currentFragment;
	}

	@Override
	public int getCount() {
		// Show 2 total pages.
		return 2;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return activity.getString(tabTitleIds[position]);
	}
}

/*
 * Serves tab pages from a ready-made list of fragments, with each tab's title looked up by the
 * same index.
 */
package com.jh.supervisecom.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a tabbed letter list: one fragment a tab, titled from the list of titles.
 */
public class Fragment_pager extends FragmentPagerAdapter {
    private final List<String> titles;
    private final List<Fragment> fragments;

    public Fragment_pager(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list gives no pages rather than failing.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles may be null or fewer than the fragments, and a missing one shows as empty: with 3
        // fragments and 2 titles, the third tab is blank.
        return titles != null && position < titles.size() ? titles.get(position) : "";
    }
}

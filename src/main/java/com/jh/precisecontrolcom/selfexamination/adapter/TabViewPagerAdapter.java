/*
 * Serves a ViewPager's fragments by index with titles from tabs at the same index; note the
 * constructor takes tabs before fragments.
 */
package com.jh.precisecontrolcom.selfexamination.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments under the tab titles.
 */
public class TabViewPagerAdapter extends FragmentPagerAdapter {
    private final List<String> tabs;
    private final List<Fragment> fragments;

    public TabViewPagerAdapter(FragmentManager fm, List<String> tabs, List<Fragment> fragments) {
        super(fm);
        this.tabs = tabs;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The page count comes from fragments alone, so a position beyond the tabs gets an empty
        // title rather than an IndexOutOfBoundsException.
        return position < tabs.size() ? tabs.get(position) : "";
    }
}

/*
 * Serves the fragments of a ViewPager by index and titles each page from tabs at the same index.
 */
package com.jh.precisecontrolcom.selfexamination.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The pages of the rectification tabs, titled by tabs.
 */
public class RectificationFragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final List<String> tabs;

    public RectificationFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> tabs) {
        super(fm);
        this.fragments = fragments;
        this.tabs = tabs;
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
        // The page count follows fragments only, so a page past the end of tabs gets an empty
        // title instead of an IndexOutOfBoundsException; for example, index 2 with two tabs gives
        // "".
        return position < tabs.size() ? tabs.get(position) : "";
    }
}

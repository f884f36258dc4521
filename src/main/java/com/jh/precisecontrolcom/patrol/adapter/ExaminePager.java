/*
 * Serves a caller-built list of fragments to a ViewPager, one page per entry. getItem returns the
 * caller's own instances, and a null list gives no pages.
 */
package com.jh.precisecontrolcom.patrol.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of the self-inspection tasks (one fragment each).
 */
public class ExaminePager extends FragmentStatePagerAdapter {
    private final List<Fragment> mFragments;

    public ExaminePager(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }
}

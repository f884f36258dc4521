/*
 * Fixes the enforcement manager's pager at exactly four fragments, in constructor order. getItem
 * maps positions 0 to 3 onto that array.
 */
package com.jh.precisecontrolcom.patrol.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The four tabs of the enforcement manager (to do, rectifying, passed, all).
 */
public class PatrolLawManagerAdapter extends FragmentPagerAdapter {
    private final Fragment[] mFragments;

    public PatrolLawManagerAdapter(FragmentManager fm, Fragment first, Fragment second, Fragment third, Fragment four) {
        super(fm);
        mFragments = new Fragment[]{first, second, third, four};
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        return mFragments[position];
    }

    @Override
    public int getCount() {
        return mFragments.length;
    }
}

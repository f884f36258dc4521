/*
 * Feeds a list of fragments to a ViewPager, with titles taken by position from a parallel list.
 * The FragmentStatePagerAdapter base lets it destroy pages out of view and save their state.
 */
package com.jh.intelligentcommunicate.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of a notice's receivers, one fragment a receipt state.
 */
public class TabPagerAdapter extends FragmentStatePagerAdapter {
    private final List<String> titles;
    private final List<Fragment> fragments;

    public TabPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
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
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // There may be fewer titles than fragments. A position past the title list, or a missing
        // list, gets a null title; for example, three fragments with two titles leave the third
        // tab untitled.
        return titles != null && position < titles.size() ? titles.get(position) : null;
    }
}

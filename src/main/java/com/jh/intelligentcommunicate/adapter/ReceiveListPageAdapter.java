/*
 * Serves a fixed list of fragments to a ViewPager and takes each tab title from that fragment's
 * own arguments rather than from a separate title list.
 */
package com.jh.intelligentcommunicate.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a notice's receivers by receipt state; a page's title follows the "state" argument of
 * its fragment ("2" all, "1" confirmed, "0" not confirmed).
 */
public class ReceiveListPageAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public ReceiveListPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages; getItem and getPageTitle expect a non-null list and a
        // valid position.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A fragment with no arguments, or with a state other than "1" or "0", gets the all title.
        // For example, state "2" falls through to the last return.
        Bundle args = fragments.get(position).getArguments();
        String state = args == null ? null : args.getString("state");
        if ("1".equals(state)) {
            return "已确认";
        } else if ("0".equals(state)) {
            return "未确认";
        }
        return "全部";
    }
}

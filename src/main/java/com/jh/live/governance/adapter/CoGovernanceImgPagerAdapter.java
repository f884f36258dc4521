/*
 * Serves a caller-supplied list of fragments as pager pages, one per position.
 */
package com.jh.live.governance.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 共治审核列表的两页：图片与视频
 */
public class CoGovernanceImgPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public CoGovernanceImgPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The list is stored by reference, so changes the caller makes later show up after
        // notifyDataSetChanged.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager does not ask getItem for anything.
        return fragments == null ? 0 : fragments.size();
    }
}

package com.jh.tencentlive.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * The pages of the full-screen browser, one fragment a picture or video. The list is the browser's
 * own: after it removes a page, notifyDataSetChanged drops that page (every page is re-placed).
 */
public class BrowseImgAndVideoAdapter extends FragmentStatePagerAdapter {
    private final List<? extends Fragment> fragments;

    public BrowseImgAndVideoAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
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
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}

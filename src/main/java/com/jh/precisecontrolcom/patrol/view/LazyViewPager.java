package com.jh.precisecontrolcom.patrol.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The enforcement manager's pager: reports page changes to one OnPageChangeListener, and keeps
 * every page alive (the manager fills the lists and counts of all its tabs as soon as the first
 * tab has loaded, so each tab's fragment must have its view before its reply arrives).
 */
public class LazyViewPager extends ViewPager {
    private OnPageChangeListener mListener;

    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter != null) {
            super.setOffscreenPageLimit(Math.max(getOffscreenPageLimit(), adapter.getCount() - 1));
        }
    }

    /** Never fewer than all the other pages: see the class comment. */
    @Override
    public void setOffscreenPageLimit(int limit) {
        int all = getAdapter() != null ? getAdapter().getCount() - 1 : limit;
        super.setOffscreenPageLimit(Math.max(limit, all));
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        if (mListener != null) {
            removeOnPageChangeListener(mListener);
        }
        mListener = listener;
        if (listener != null) {
            addOnPageChangeListener(listener);
        }
    }
}

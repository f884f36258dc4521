/*
 * ViewPager whose swipe paging can be switched off. With scroll set to false it neither intercepts
 * nor handles touches, so the page changes only when code sets it.
 */
package com.jh.live.governance.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可以关掉手势翻页的ViewPager（只能用代码切页）
 */
public class NoScrollViewPager extends ViewPager {

    private boolean scroll = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        this.scroll = scroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Short-circuits when scroll is false, so the parent handler is not even called.
        return scroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here lets child views keep receiving their own touches while paging is
        // off.
        return scroll && super.onInterceptTouchEvent(ev);
    }
}

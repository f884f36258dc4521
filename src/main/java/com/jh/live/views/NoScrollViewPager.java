/*
 * Ignores every touch, so pages change only through setCurrentItem, for example when buttons
 * switch between video and picture pages.
 */
package com.jh.live.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.jh.live.viewpager.ViewPager;

/**
 * 不能用手指滑动的ViewPager：只通过setCurrentItem切换页面（如视频与图片两页由按钮切换）。
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returning false here and below leaves swipes unhandled, so no drag ever moves a page.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}

package com.jh.live.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jh.live.viewpager.ViewPager;

/**
 * 切换时有缩放效果的ViewPager：离开中间的页面缩小到MIN_SCALE，进入的页面放大到原尺寸。
 */
public class ZoomViewPager extends ViewPager {

    /** 完全离开中间时的缩放比例 */
    private static final float MIN_SCALE = 0.85f;

    public ZoomViewPager(Context context) {
        this(context, null);
    }

    public ZoomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(false, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                float offset = Math.min(1f, Math.abs(position));
                float scale = 1f - (1f - MIN_SCALE) * offset;
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
        });
    }

    /**
     * 多指操作（如页面内的缩放）时支持库可能因触点序号失效抛出IllegalArgumentException，此时不拦截。
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}

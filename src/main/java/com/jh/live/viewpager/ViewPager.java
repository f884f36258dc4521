/*
 * Subclasses the support-library ViewPager without changing its behavior; both constructors pass
 * straight through to the superclass.
 */
package com.jh.live.viewpager;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 门店视频区使用的ViewPager。OnPageChangeListener等成员类型沿用支持库的ViewPager。
 */
public class ViewPager extends android.support.v4.view.ViewPager {

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

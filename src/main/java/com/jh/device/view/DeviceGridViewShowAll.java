/*
 * GridView that measures itself tall enough for all its rows instead of scrolling, so it can sit
 * inside a scrolling parent.
 */
package com.jh.device.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that is as tall as all its rows, for use inside a scrolling page.
 */
public class DeviceGridViewShowAll extends GridView {
    public DeviceGridViewShowAll(Context context) {
        super(context);
    }

    public DeviceGridViewShowAll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DeviceGridViewShowAll(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST limit this large lets the grid report its full content height; the shift
        // keeps the size inside the bits MeasureSpec leaves for it, since its top two bits hold
        // the mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}

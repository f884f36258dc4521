/*
 * Thin subclass of the library SwipeMenuLayout that adds one boolean flag. The three constructors
 * pass their arguments to the superclass unchanged.
 */
package com.jh.live.storeenter.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 可左滑出删除按钮的晨检仪列表行：第一个子视图是内容，其后是菜单按钮。
 * setIos(true) 时打开菜单的行在再次滑动前不响应内容的点击（iOS式），false 时照常点击。
 */
public class SwipeMenuLayout extends com.jh.publicintelligentsupersion.views.SwipeMenuLayout {

    /**
     * The flag starts as true, so a row that never calls setIos keeps that mode.
     */
    private boolean ios = true;

    public SwipeMenuLayout(Context context) {
        super(context);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns this so the call can be chained, for example new
     * SwipeMenuLayout(context).setIos(false).
     */
    public SwipeMenuLayout setIos(boolean ios) {
        this.ios = ios;
        return this;
    }

    public boolean isIos() {
        return ios;
    }
}

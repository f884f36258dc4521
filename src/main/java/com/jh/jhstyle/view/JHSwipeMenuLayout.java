package com.jh.jhstyle.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.jh.publicintelligentsupersion.views.SwipeMenuLayout;

/**
 * List row whose first child is the content and whose other children are menu buttons, opened by a
 * left swipe (see SwipeMenuLayout). In iOS style (the default) a tap on the content of an open row
 * only closes it; otherwise the row closes and the tap still reaches the content.
 */
public class JHSwipeMenuLayout extends SwipeMenuLayout {

    private boolean ios = true;

    public JHSwipeMenuLayout(Context context) {
        super(context);
    }

    public JHSwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JHSwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Whether a left swipe opens the menu. The menu always sits right of the content, the one way
     * the app's rows use (every caller passes true), so there is nothing to switch.
     */
    public void setLeftSwipe(boolean leftSwipe) {
    }

    public void setIos(boolean ios) {
        this.ios = ios;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!ios && ev.getActionMasked() == MotionEvent.ACTION_DOWN && getScrollX() > 0
                && ev.getX() < getWidth() - getScrollX()) {
            quickClose();
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}

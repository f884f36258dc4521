package com.jh.autoconfigcomponent.weight;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * A ViewPager for the auto-playing menu pages: page changes can be slowed down
 * (setScrollDuration), touches are reported (OnViewPagerTouchEvent) so the owner stops and
 * restarts its auto play, the release of a drag is handed to an AutoPlayDelegate when one is
 * set, and moving past the last page goes back to the first.
 */
public class XLoopViewPager extends ViewPager {

    /** Decides where a released drag goes while the pages auto-play. */
    public interface AutoPlayDelegate {
        void handleAutoPlayActionUpOrCancel(float xVelocity);
    }

    /** Told when a finger goes down on the pager and when it is lifted. */
    public interface OnViewPagerTouchEvent {
        void onTouchDown();

        void onTouchUp();
    }

    private AutoPlayDelegate mAutoPlayDelegate;
    private OnViewPagerTouchEvent mTouchEvent;
    private VelocityTracker mVelocityTracker;

    public XLoopViewPager(Context context) {
        super(context);
    }

    public XLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoPlayDelegate(AutoPlayDelegate delegate) {
        mAutoPlayDelegate = delegate;
    }

    public void setOnViewPagerTouchEventListener(OnViewPagerTouchEvent listener) {
        mTouchEvent = listener;
    }

    /** Makes each page change take duration milliseconds. */
    public void setScrollDuration(final int duration) {
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            Interpolator interpolator = (Interpolator) interpolatorField.get(null);
            scrollerField.set(this, new Scroller(getContext(), interpolator) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }

                @Override
                public void startScroll(int startX, int startY, int dx, int dy) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            });
        } catch (Exception e) {
            // The platform's ViewPager has other fields: keep its own timing.
        }
    }

    /** Past the last page the pager goes back to the first. */
    @Override
    public void setCurrentItem(int item) {
        if (getAdapter() != null && getAdapter().getCount() > 0 && item >= getAdapter().getCount()) {
            item = 0;
        }
        super.setCurrentItem(item);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mTouchEvent != null) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                mTouchEvent.onTouchDown();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mTouchEvent.onTouchUp();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mAutoPlayDelegate == null) {
            return super.onTouchEvent(ev);
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mVelocityTracker.computeCurrentVelocity(1000);
            float xVelocity = mVelocityTracker.getXVelocity();
            mVelocityTracker.recycle();
            mVelocityTracker = null;
            boolean handled = super.onTouchEvent(ev);
            mAutoPlayDelegate.handleAutoPlayActionUpOrCancel(xVelocity);
            return handled;
        }
        return super.onTouchEvent(ev);
    }
}

package com.jh.einfo.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * A pager for the card carousels: its page changes take the time set by setScrollDuration, and it
 * tells the screen when a finger goes down and up (so the screen can pause its automatic paging)
 * and how fast the finger left (so the screen can page on by itself).
 */
public class XLoopViewPager extends ViewPager {

    /** Told how fast the finger left the pager, to page on by itself. */
    public interface AutoPlayDelegate {
        void handleAutoPlayActionUpOrCancel(float xVelocity);
    }

    /** Told when a finger goes down on the pager and when it lets go. */
    public interface OnViewPagerTouchEvent {
        void onTouchDown();

        void onTouchUp();
    }

    private AutoPlayDelegate autoPlayDelegate;
    private OnViewPagerTouchEvent onViewPagerTouchEvent;
    private VelocityTracker velocityTracker;
    private FixedScroller scroller;

    public XLoopViewPager(Context context) {
        super(context);
    }

    public XLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoPlayDelegate(AutoPlayDelegate delegate) {
        this.autoPlayDelegate = delegate;
    }

    public void setOnViewPagerTouchEventListener(OnViewPagerTouchEvent listener) {
        this.onViewPagerTouchEvent = listener;
    }

    /** How long a page change takes, in ms. */
    public void setScrollDuration(int duration) {
        try {
            if (scroller == null) {
                scroller = new FixedScroller(getContext());
                Field field = ViewPager.class.getDeclaredField("mScroller");
                field.setAccessible(true);
                field.set(this, scroller);
            }
            scroller.duration = duration;
        } catch (ReflectiveOperationException | RuntimeException e) {
            scroller = null;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (onViewPagerTouchEvent != null) {
                    onViewPagerTouchEvent.onTouchDown();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float xVelocity = velocityTracker.getXVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (onViewPagerTouchEvent != null) {
                    onViewPagerTouchEvent.onTouchUp();
                }
                if (autoPlayDelegate != null) {
                    autoPlayDelegate.handleAutoPlayActionUpOrCancel(xVelocity);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private static final class FixedScroller extends Scroller {
        int duration = 600;

        FixedScroller(Context context) {
            super(context, new Interpolator() {
                @Override
                public float getInterpolation(float t) {
                    t -= 1.0f;
                    return t * t * t * t * t + 1.0f;
                }
            });
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
            super.startScroll(startX, startY, dx, dy, duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }
}

package com.jh.jhstyle.view.tkrefreshlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A FrameLayout around one scrolling child (list, recycler or scroll view). Pulling the child down
 * at its top shows the header and calls onRefresh; pulling it up at its end shows the footer and
 * calls onLoadMore. startRefresh() starts a refresh from code. finishRefreshing() and
 * finishLoadmore() put the child back.
 */
public class TwinklingRefreshLayout extends FrameLayout {

    private static final int IDLE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;
    private static final int REFRESHING = 3;
    private static final int LOADING = 4;

    private View headerView;
    private View bottomView;
    private View childView;
    private RefreshListenerAdapter listener;

    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean enableOverScroll = true;
    private boolean overScrollRefreshShow = true;
    private boolean autoLoadMore;

    private int headerHeight;
    private int bottomHeight;
    private final int touchSlop;
    private float downY;
    private float lastY;
    private float offset;
    private int state = IDLE;
    private ValueAnimator animator;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = dp(60);
        bottomHeight = dp(50);
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void setHeaderView(View header) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = header;
        if (header != null) {
            addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight, Gravity.TOP));
            placeViews();
        }
    }

    public void setBottomView(View bottom) {
        if (bottomView != null) {
            removeView(bottomView);
        }
        bottomView = bottom;
        if (bottom != null) {
            addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, bottomHeight, Gravity.BOTTOM));
            placeViews();
        }
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public void setEnableOverScroll(boolean enable) {
        enableOverScroll = enable;
    }

    public void setOverScrollRefreshShow(boolean show) {
        overScrollRefreshShow = show;
    }

    public void setAutoLoadMore(boolean auto) {
        autoLoadMore = auto;
    }

    /** Shows the header and calls onRefresh, as if the user had pulled down. */
    public void startRefresh() {
        post(new Runnable() {
            @Override
            public void run() {
                if (state == REFRESHING || state == LOADING) {
                    return;
                }
                state = REFRESHING;
                animateTo(headerHeight);
                startAnim(headerView);
                if (listener != null) {
                    listener.onRefresh(TwinklingRefreshLayout.this);
                }
            }
        });
    }

    public void finishRefreshing() {
        if (state == REFRESHING || state == PULL_DOWN) {
            state = IDLE;
            stopAnim(headerView);
            animateTo(0);
            if (listener != null) {
                listener.onFinishRefresh();
            }
        }
    }

    public void finishLoadmore() {
        if (state == LOADING || state == PULL_UP) {
            state = IDLE;
            stopAnim(bottomView);
            animateTo(0);
            if (listener != null) {
                listener.onFinishLoadMore();
            }
        }
    }

    private void beginLoadMore() {
        state = LOADING;
        animateTo(-bottomHeight);
        startAnim(bottomView);
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        placeViews();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    private View child() {
        if (childView == null || childView.getParent() != this) {
            childView = null;
            for (int i = 0; i < getChildCount(); i++) {
                View v = getChildAt(i);
                if (v != headerView && v != bottomView) {
                    childView = v;
                    break;
                }
            }
        }
        return childView;
    }

    private void placeViews() {
        View c = child();
        if (c != null) {
            c.setTranslationY(offset);
        }
        if (headerView != null) {
            headerView.setTranslationY(offset - headerHeight);
            headerView.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        }
        if (bottomView != null) {
            bottomView.setTranslationY(offset + bottomHeight);
            bottomView.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
        }
    }

    private void setOffset(float value) {
        offset = value;
        placeViews();
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                setOffset((Float) a.getAnimatedValue());
            }
        });
        animator.start();
    }

    private static void startAnim(View v) {
        if (v instanceof Animated) {
            ((Animated) v).startAnim();
        }
    }

    private static void stopAnim(View v) {
        if (v instanceof Animated) {
            ((Animated) v).stopAnim();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (state == REFRESHING || state == LOADING) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                View c = child();
                if (c == null) {
                    break;
                }
                if (dy > touchSlop && enableRefresh && !c.canScrollVertically(-1)) {
                    state = PULL_DOWN;
                    lastY = ev.getY();
                    return true;
                }
                if (dy < -touchSlop && enableLoadmore && !c.canScrollVertically(1)) {
                    state = PULL_UP;
                    lastY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (state != PULL_DOWN && state != PULL_UP) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dy = (ev.getY() - lastY) / 2f;
                lastY = ev.getY();
                float next = offset + dy;
                if (state == PULL_DOWN) {
                    next = Math.max(0, Math.min(next, headerHeight * 2));
                } else {
                    next = Math.min(0, Math.max(next, -bottomHeight * 2));
                }
                setOffset(next);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == PULL_DOWN && offset >= headerHeight) {
                    state = REFRESHING;
                    animateTo(headerHeight);
                    startAnim(headerView);
                    if (listener != null) {
                        listener.onRefresh(this);
                    }
                } else if (state == PULL_UP && -offset >= bottomHeight) {
                    beginLoadMore();
                } else {
                    state = IDLE;
                    animateTo(0);
                }
                return true;
            default:
                return true;
        }
    }

    /** A header or footer that animates while a refresh or load-more runs. */
    public interface Animated {
        void startAnim();

        void stopAnim();
    }
}

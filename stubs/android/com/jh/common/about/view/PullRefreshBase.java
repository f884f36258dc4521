/* Stand-in for the maker's framework: the shared pull-down / pull-up gesture of PullToRefreshView and PullToRefreshViewH. */
package com.jh.common.about.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * A vertical LinearLayout around scrolling content. Pulling down while the content is at its top
 * asks for a refresh (header); pulling up while it is at its end asks for more (footer). The
 * content follows the finger by half the distance; a pull past the trigger distance fires once on
 * release, and the owner calls the matching ...RefreshComplete when its load is done.
 */
abstract class PullRefreshBase extends LinearLayout {
    private static final int NONE = 0, HEADER = 1, FOOTER = 2;

    private final int touchSlop;
    private final int trigger;
    private float downY;
    private int pulling = NONE;
    private boolean headerRefreshing;
    private boolean footerRefreshing;
    private boolean noRefresh;
    private boolean noAddMore;

    PullRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    abstract void fireHeader();

    abstract void fireFooter();

    boolean hasHeaderListener() {
        return true;
    }

    boolean hasFooterListener() {
        return true;
    }

    /** true: pulling down does not refresh. */
    public void setNoRefresh(boolean noRefresh) {
        this.noRefresh = noRefresh;
    }

    /** true: pulling up does not load more. */
    public void setNoAddMore(boolean noAddMore) {
        this.noAddMore = noAddMore;
    }

    public void onHeaderRefreshComplete() {
        headerRefreshing = false;
        reset();
    }

    public void onFooterRefreshComplete() {
        footerRefreshing = false;
        reset();
    }

    private View content() {
        return getChildCount() == 0 ? null : getChildAt(0);
    }

    private static View scrollable(View v) {
        if (v instanceof AbsListView || v instanceof ScrollView || v instanceof WebView
                || v.getClass().getName().contains("RecyclerView") || v.getClass().getName().contains("NestedScrollView")) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = scrollable(g.getChildAt(i));
                if (found != null && found.getVisibility() == VISIBLE) {
                    return found;
                }
            }
        }
        return null;
    }

    private boolean atTop() {
        View c = content();
        if (c == null) {
            return false;
        }
        View s = scrollable(c);
        return !(s != null ? s : c).canScrollVertically(-1);
    }

    private boolean atEnd() {
        View c = content();
        if (c == null) {
            return false;
        }
        View s = scrollable(c);
        return !(s != null ? s : c).canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (headerRefreshing || footerRefreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && !noRefresh && hasHeaderListener() && atTop()) {
                    pulling = HEADER;
                } else if (dy < -touchSlop && !noAddMore && hasFooterListener() && atEnd()) {
                    pulling = FOOTER;
                }
                return pulling != NONE;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View c = content();
        if (pulling == NONE || c == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float offset = (ev.getY() - downY) / 2f;
                if (pulling == HEADER) {
                    offset = Math.max(0, offset);
                } else {
                    offset = Math.min(0, offset);
                }
                for (int i = 0; i < getChildCount(); i++) {
                    getChildAt(i).setTranslationY(offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float pulled = Math.abs(ev.getY() - downY) / 2f;
                int which = pulling;
                pulling = NONE;
                reset();
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && pulled >= trigger) {
                    if (which == HEADER) {
                        headerRefreshing = true;
                        fireHeader();
                    } else {
                        footerRefreshing = true;
                        fireFooter();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void reset() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).animate().translationY(0).setDuration(150).start();
        }
    }
}

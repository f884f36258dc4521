/* Stand-in for the third-party SDK BaseRecyclerViewAdapterHelper 2.x (written from its callers): com.chad.library.adapter.base.listener.OnItemClickListener. */
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Added with RecyclerView.addOnItemTouchListener: a tap on a data row of a BaseQuickAdapter calls
 * onSimpleItemClick with the adapter, the row's view and its position.
 */
public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector detector;
    private RecyclerView recyclerView;

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (detector == null || recyclerView != rv) {
            recyclerView = rv;
            detector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent ev) {
                    return tap(ev);
                }
            });
        }
        detector.onTouchEvent(e);
        return false;
    }

    private boolean tap(MotionEvent e) {
        RecyclerView rv = recyclerView;
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if (child == null || !(rv.getAdapter() instanceof BaseQuickAdapter)) {
            return false;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        int position = rv.getChildAdapterPosition(child);
        if (position == RecyclerView.NO_POSITION || position >= adapter.getData().size()) {
            return false;
        }
        if (clickedChildOfOwnListener(child, e)) {
            return false;
        }
        onSimpleItemClick(adapter, child, position);
        return true;
    }

    /** A tap on a child view that has its own click listener is that view's, not the row's. */
    private boolean clickedChildOfOwnListener(View row, MotionEvent e) {
        if (!(row instanceof android.view.ViewGroup)) {
            return false;
        }
        float x = e.getX() - row.getLeft() - row.getTranslationX();
        float y = e.getY() - row.getTop() - row.getTranslationY();
        return hitClickable((android.view.ViewGroup) row, x, y);
    }

    private boolean hitClickable(android.view.ViewGroup group, float x, float y) {
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View c = group.getChildAt(i);
            if (c.getVisibility() != View.VISIBLE) {
                continue;
            }
            if (x >= c.getLeft() && x < c.getRight() && y >= c.getTop() && y < c.getBottom()) {
                if (c.hasOnClickListeners()) {
                    return true;
                }
                if (c instanceof android.view.ViewGroup
                        && hitClickable((android.view.ViewGroup) c, x - c.getLeft(), y - c.getTop())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}

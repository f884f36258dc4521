/*
 * Feeds each touch event that reaches a RecyclerView to a gesture detector and turns a single tap
 * or a long press on an item into a call of onItemClick or onLongClick, which subclasses supply.
 * onInterceptTouchEvent gives every event to the detector but returns false, so the RecyclerView
 * and its children still get the stream. The gesture listener finds the child view under the
 * event's coordinates and then its holder, so a touch between items makes no call.
 */
package com.jh.autoconfigcomponent.find;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns taps and long presses on the items of a RecyclerView into onItemClick and onLongClick
 * with the touched item's holder.
 */
public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    /**
     * One detector per listener; it keeps gesture state from event to event, so it must see the
     * whole down-to-up sequence to report a tap or a long press.
     */
    private final GestureDetectorCompat mGestureDetector;
    private final RecyclerView recyclerView;

    public OnRecyclerItemClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        mGestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new ItemTouchHelperGestureListener());
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
        // False means the listener only watches, so scrolling and the items' own handlers keep
        // working.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * position comes from getAdapterPosition, which is RecyclerView.NO_POSITION (-1) while the
     * adapter holds changes not yet laid out.
     */
    public abstract void onItemClick(RecyclerView.ViewHolder vh, int position);

    public abstract void onLongClick(RecyclerView.ViewHolder vh);

    private class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
                onItemClick(vh, vh.getAdapterPosition());
            }
            // Returns true whether or not an item was hit; the value only answers the detector.
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                onLongClick(recyclerView.getChildViewHolder(child));
            }
        }
    }
}

/*
 * Reserves groupHeight pixels above each named group's first row in getItemOffsets, then in
 * onDrawOver turns PowerGroupListener header views into bitmaps and paints them over the rows.
 * Groups are found by comparing neighbouring names, and views and bitmaps are keyed by the group's
 * start position. Each frame records the header rectangles in drawn, and a GestureDetector wired
 * on the first getItemOffsets call matches taps against them.
 */
package com.jh.precisecontrolcom.taskengine.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jh.precisecontrolcom.taskengine.listener.OnGroupClickListener;
import com.jh.precisecontrolcom.taskengine.listener.PowerGroupListener;

/**
 * Draws a header view above the first row of each group of a vertical list (rows of one group
 * name are adjacent); the header of the group at the top sticks there until the next one pushes it
 * up. A tap on a header goes to the OnGroupClickListener. Built with Builder.init(listener).
 */
public class PowerfulStickyDecoration extends RecyclerView.ItemDecoration {
    /**
     * Supplies group names through nameOf and header views through drawHeader.
     */
    private final PowerGroupListener groupListener;
    /**
     * In pixels: the top offset of group-start rows and the exact height every header is measured
     * and rendered at.
     */
    private final int groupHeight;
    private final boolean cacheEnable;
    private final OnGroupClickListener clickListener;
    /** Header bitmaps by group start position (when the cache is on). */
    private final SparseArray<Bitmap> bitmaps = new SparseArray<Bitmap>();
    /** Header views by group start position, to find the child view a tap hits. */
    private final SparseArray<View> views = new SparseArray<View>();
    /** Where each drawn header is, by group start position. */
    private final SparseArray<Rect> drawn = new SparseArray<Rect>();
    private RecyclerView attached;
    private GestureDetector gestureDetector;

    private PowerfulStickyDecoration(Builder builder) {
        groupListener = builder.groupListener;
        groupHeight = builder.groupHeight;
        cacheEnable = builder.cacheEnable;
        clickListener = builder.clickListener;
    }

    private String nameOf(int position) {
        return position < 0 ? null : groupListener.getGroupName(position);
    }

    /**
     * Position 0 always starts a group. Any other position starts one only when it has a name that
     * differs from the row above, so a null-named row never starts a group.
     */
    private boolean isFirstInGroup(int position) {
        if (position == 0) {
            return true;
        }
        String name = nameOf(position);
        return name != null && !TextUtils.equals(name, nameOf(position - 1));
    }

    /**
     * Walks back to the group's first row; names A,A,B,B,B give groupStart(4) = 2, and this start
     * position is the key of every header map.
     */
    private int groupStart(int position) {
        int p = position;
        while (p > 0 && !isFirstInGroup(p)) {
            p--;
        }
        return p;
    }

    private boolean isLastInGroup(int position, int count) {
        return position + 1 >= count || !TextUtils.equals(nameOf(position), nameOf(position + 1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        attach(parent);
        int position = parent.getChildAdapterPosition(view);
        // Only named group-start rows get the extra top space the header is drawn into.
        if (position != RecyclerView.NO_POSITION && nameOf(position) != null && isFirstInGroup(position)) {
            outRect.top = groupHeight;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Rectangles are rebuilt each frame, so taps only match headers drawn in the latest pass.
        drawn.clear();
        int count = state.getItemCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || nameOf(position) == null) {
                continue;
            }
            // The topmost visible child gets a header even mid-group, which makes it the sticky
            // one; other children get one only at a group start.
            if (i != 0 && !isFirstInGroup(position)) {
                continue;
            }
            int start = groupStart(position);
            // Starts the sticky header's bottom at groupHeight, or lower when the top child's top
            // edge is lower, so it stays pinned while that row scrolls under it.
            int bottom = Math.max(groupHeight, child.getTop());
            // When the top child is its group's last row and its bottom rises above groupHeight,
            // the header follows it up: with groupHeight 120 and child bottom 80 the header spans
            // -40 to 80.
            if (isLastInGroup(position, count) && child.getBottom() < bottom) {
                bottom = child.getBottom();
            }
            // Headers of lower groups sit in the offset gap directly above their first row.
            if (i != 0) {
                bottom = child.getTop();
            }
            drawHeader(c, start, left, bottom - groupHeight, right, bottom);
        }
    }

    private void drawHeader(Canvas c, int start, int left, int top, int right, int bottom) {
        // Rendering is skipped only when both the bitmap and the view are present; otherwise the
        // listener is asked for a fresh view.
        Bitmap bitmap = cacheEnable ? bitmaps.get(start) : null;
        View header = views.get(start);
        if (bitmap == null || header == null) {
            header = groupListener.getGroupView(start);
            if (header == null) {
                return;
            }
            bitmap = render(header, right - left);
            views.put(start, header);
            if (cacheEnable) {
                bitmaps.put(start, bitmap);
            }
        }
        // render returns null for a zero or negative width, so nothing is painted, but the
        // rectangle is still recorded.
        if (bitmap != null) {
            c.drawBitmap(bitmap, left, top, null);
        }
        drawn.put(start, new Rect(left, top, right, bottom));
    }

    private Bitmap render(View header, int width) {
        if (width <= 0) {
            return null;
        }
        header.setLayoutParams(new ViewGroup.LayoutParams(width, groupHeight));
        header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(groupHeight, View.MeasureSpec.EXACTLY));
        header.layout(0, 0, width, groupHeight);
        Bitmap bitmap = Bitmap.createBitmap(width, groupHeight, Bitmap.Config.ARGB_8888);
        header.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Replaces the header of the group at position by view and redraws the list. */
    public void notifyRedraw(RecyclerView recyclerView, View view, int position) {
        int start = groupStart(position);
        views.put(start, view);
        // drawHeader reads bitmaps only when the cache is on; with it off, the next draw asks the
        // listener for the view again.
        bitmaps.put(start, render(view, recyclerView.getWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight()));
        recyclerView.invalidate();
    }

    private void attach(final RecyclerView parent) {
        if (attached == parent || clickListener == null) {
            return;
        }
        attached = parent;
        // A single tap that lands on a drawn header returns true, and the touch listener then
        // intercepts that gesture from the list.
        gestureDetector = new GestureDetector(parent.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return onTap((int) e.getX(), (int) e.getY());
            }
        });
        parent.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return gestureDetector.onTouchEvent(e);
            }
        });
    }

    private boolean onTap(int x, int y) {
        for (int i = 0; i < drawn.size(); i++) {
            Rect r = drawn.valueAt(i);
            // The first matching rectangle wins. The listener gets the group start, the tapped
            // child's id and whether the tap is right of centre; x 700 in a 0-1080 header gives
            // true.
            if (r.contains(x, y)) {
                int start = drawn.keyAt(i);
                clickListener.onClick(start, childIdAt(views.get(start), x - r.left, y - r.top), x > r.centerX());
                return true;
            }
        }
        return false;
    }

    private static int childIdAt(View header, int x, int y) {
        if (!(header instanceof ViewGroup)) {
            return 0;
        }
        ViewGroup group = (ViewGroup) header;
        // Children are searched from last to first, so the one drawn on top wins. Only direct,
        // visible children with an id count, and 0 means none.
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE && x >= child.getLeft() && x < child.getRight()
                    && y >= child.getTop() && y < child.getBottom() && child.getId() != View.NO_ID) {
                return child.getId();
            }
        }
        return 0;
    }

    public static class Builder {
        private final PowerGroupListener groupListener;
        private int groupHeight = 120;
        private boolean cacheEnable;
        private OnGroupClickListener clickListener;

        private Builder(PowerGroupListener groupListener) {
            this.groupListener = groupListener;
        }

        public static Builder init(PowerGroupListener listener) {
            return new Builder(listener);
        }

        public Builder setGroupHeight(int groupHeight) {
            this.groupHeight = groupHeight;
            return this;
        }

        public Builder setCacheEnable(boolean cacheEnable) {
            this.cacheEnable = cacheEnable;
            return this;
        }

        public Builder setOnClickListener(OnGroupClickListener listener) {
            this.clickListener = listener;
            return this;
        }

        public PowerfulStickyDecoration build() {
            return new PowerfulStickyDecoration(this);
        }
    }
}

/*
 * Draws one-pixel grid lines in a fixed colour. getItemOffsets leaves a gap below each cell and to
 * its right, except in the last column. onDraw then paints a line along each child's bottom and
 * right edge, past its margins.
 */
package com.jh.autoconfigcomponent.find;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws one-pixel lines of the given colour right of and below each cell of a grid.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint;
    /**
     * Line thickness in pixels; it serves as the offset size and the drawn width.
     */
    private final int mDividerSize = 1;

    public DividerGridItemDecoration(int color) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            // The extra pixel makes the bottom line reach over the vertical line, so the corner is
            // filled.
            int right = child.getRight() + params.rightMargin + mDividerSize;
            int top = child.getBottom() + params.bottomMargin;
            c.drawRect(left, top, right, top + mDividerSize, mPaint);
            int vLeft = child.getRight() + params.rightMargin;
            // The vertical line starts just past the right margin and runs the child's full
            // height, margins included.
            c.drawRect(vLeft, child.getTop() - params.topMargin, vLeft + mDividerSize, child.getBottom() + params.bottomMargin, mPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Without a GridLayoutManager the count stays 1, so every item counts as the last column
        // and gets only a bottom gap.
        int spanCount = 1;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) manager).getSpanCount();
        }
        int position = parent.getChildAdapterPosition(view);
        // With 3 spans, positions 2, 5 and 8 are last; this assumes each item takes one span. The
        // spanCount > 0 test avoids a modulo by zero, and NO_POSITION (-1) gives 0 % spanCount, so
        // it counts as last.
        boolean lastColumn = spanCount > 0 && (position + 1) % spanCount == 0;
        outRect.set(0, 0, lastColumn ? 0 : mDividerSize, mDividerSize);
    }
}

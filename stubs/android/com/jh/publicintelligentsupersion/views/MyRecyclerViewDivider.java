/* Stand-in for the maker's shared UI/util library: com.jh.publicintelligentsupersion.views.MyRecyclerViewDivider */
package com.jh.publicintelligentsupersion.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gap of the given size (px) between the items of a linear RecyclerView, painted in the given
 * colour (a colour value or a colour resource id). The gap follows the list's own direction:
 * below items of a vertical list, right of items of a horizontal one; none after the last item.
 */
public class MyRecyclerViewDivider extends RecyclerView.ItemDecoration {

    private final int size;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyRecyclerViewDivider(Context context, int orientation, int size, int color) {
        this.size = size;
        paint.setColor(resolveColor(context, color));
        paint.setStyle(Paint.Style.FILL);
    }

    private static int resolveColor(Context context, int color) {
        int pkg = color >>> 24;
        if ((pkg == 0x01 || pkg == 0x7f) && ((color >> 16) & 0xff) != 0) {
            try {
                return context.getResources().getColor(color);
            } catch (Resources.NotFoundException e) {
                return color;
            }
        }
        return color;
    }

    private static boolean vertical(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return !(lm instanceof LinearLayoutManager) || ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.VERTICAL;
    }

    private static boolean last(View view, RecyclerView parent) {
        int pos = parent.getChildAdapterPosition(view);
        return parent.getAdapter() != null && pos == parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (last(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (vertical(parent)) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        boolean vertical = vertical(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (last(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (vertical) {
                int top = child.getBottom() + lp.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size, paint);
            } else {
                int left = child.getRight() + lp.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}

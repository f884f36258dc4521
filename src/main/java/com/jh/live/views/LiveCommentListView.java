/*
 * A ListView whose height is set by hand to fit every row, after the adapter is set.
 */
package com.jh.live.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * The replies under a comment: a ListView sized to all its rows by
 * setListViewHeightBasedOnChildren.
 */
public class LiveCommentListView extends ListView {

    public LiveCommentListView(Context context) {
        super(context);
    }

    public LiveCommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Measures every row of the adapter and sets the height to their sum plus the dividers.
     */
    public void setListViewHeightBasedOnChildren() {
        ListAdapter adapter = getAdapter();
        if (adapter == null) {
            return;
        }
        int total = 0;
        // Uses its own width, or the screen width before layout, so rows wrap text as they will
        // when shown.
        int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels, MeasureSpec.AT_MOST);
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing no convertView makes the adapter build a fresh row for each position.
            View item = adapter.getView(i, null, this);
            if (item.getLayoutParams() == null) {
                item.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            // Unbounded height lets each row report its full wrapped height.
            item.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            total += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        }
        // Dividers sit only between rows: rows of 60, 80 and 60 px with a 2 px divider give 204;
        // an empty adapter gives 0.
        params.height = total + getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        setLayoutParams(params);
    }
}

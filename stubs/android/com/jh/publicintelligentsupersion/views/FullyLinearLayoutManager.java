/* Stand-in for the maker's shared UI/util library: com.jh.publicintelligentsupersion.views.FullyLinearLayoutManager */
package com.jh.publicintelligentsupersion.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Linear layout manager for a RecyclerView inside a scroll view: it measures itself (auto-measure)
 * to the height of all its rows.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}

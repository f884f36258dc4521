/* Stand-in for the maker's shared UI/util library: com.jh.publicintelligentsupersion.views.FullyGridLayoutManager */
package com.jh.publicintelligentsupersion.views;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid layout manager for a RecyclerView inside a scroll view: it measures itself (auto-measure) to
 * the height of all its rows.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}

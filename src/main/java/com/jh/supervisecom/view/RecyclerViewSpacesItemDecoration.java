/*
 * Gives every item of a RecyclerView the same four offsets, read from a map keyed by the four
 * constants below. The map is kept by reference and read on each layout pass, so later changes the
 * caller makes to it show up in later passes. A null map acts as an empty one, and every offset is
 * then 0.
 */
package com.jh.supervisecom.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.HashMap;

/**
 * Spaces around each item, in pixels, from the keys "top_decoration", "bottom_decoration",
 * "left_decoration" and "right_decoration" (a missing key is 0).
 */
public class RecyclerViewSpacesItemDecoration extends RecyclerView.ItemDecoration {
    public static final String TOP_DECORATION = "top_decoration";
    public static final String BOTTOM_DECORATION = "bottom_decoration";
    public static final String LEFT_DECORATION = "left_decoration";
    public static final String RIGHT_DECORATION = "right_decoration";

    private final HashMap<String, Integer> spaces;

    public RecyclerViewSpacesItemDecoration(HashMap<String, Integer> spaces) {
        this.spaces = spaces == null ? new HashMap<String, Integer>() : spaces;
    }

    private int get(String key) {
        Integer v = spaces.get(key);
        // A missing key gives 0 instead of unboxing null.
        return v == null ? 0 : v;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = get(TOP_DECORATION);
        outRect.bottom = get(BOTTOM_DECORATION);
        outRect.left = get(LEFT_DECORATION);
        outRect.right = get(RIGHT_DECORATION);
    }
}

package com.jh.intelligentcommunicate.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The list of condition blocks of the store choice; it does not steal the scroll from the rows
 * that scroll themselves.
 */
public class ChooseOneRecycle extends RecyclerView {
    public ChooseOneRecycle(Context context) {
        this(context, null);
    }

    public ChooseOneRecycle(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }
}

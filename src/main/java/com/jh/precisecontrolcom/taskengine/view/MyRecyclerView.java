/*
 * Adds nothing to RecyclerView: its three constructors pass straight to the superclass, so the
 * list can be built in code or inflated from XML with attributes and a default style.
 */
package com.jh.precisecontrolcom.taskengine.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The role picker's list; its group headers are drawn by PowerfulStickyDecoration.
 */
public class MyRecyclerView extends RecyclerView {
    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

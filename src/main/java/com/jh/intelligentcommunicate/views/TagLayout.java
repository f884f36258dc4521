package com.jh.intelligentcommunicate.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The search history's keys, laid left to right and wrapped into rows.
 */
public class TagLayout extends FlowLinearLayout {
    public TagLayout(Context context) {
        super(context);
    }

    public TagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

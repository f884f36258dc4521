package com.jh.intelligentcommunicate.views;

import android.content.Context;
import android.util.AttributeSet;

import com.jh.supervisecom.view.FlowLayout;

/**
 * Tags of a choice condition, laid left to right and wrapped into rows.
 */
public class FlowLinearLayout extends FlowLayout {
    public FlowLinearLayout(Context context) {
        super(context);
    }

    public FlowLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

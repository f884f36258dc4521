package com.jh.live.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The drop-down area under the store-list filter tabs: holds the open tab's content over a dimmed
 * background; a tap on the background (handled by the fragment) closes it.
 */
public class LiveStoreListFilterSubView extends FrameLayout {

    public LiveStoreListFilterSubView(Context context) {
        this(context, null);
    }

    public LiveStoreListFilterSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#80000000"));
        setClickable(true);
    }

    /**
     * Shows this tab's content in place of the previous tab's.
     */
    public void addSubView(View content) {
        removeAllViews();
        ViewGroup parent = (ViewGroup) content.getParent();
        if (parent != null) {
            parent.removeView(content);
        }
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}

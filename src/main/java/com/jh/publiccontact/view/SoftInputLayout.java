/*
 * A LinearLayout that forwards every size change to one registered listener, after the normal
 * layout handling has run.
 */
package com.jh.publiccontact.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A layout that reports its size changes, e.g. when the soft keyboard opens or closes. */
public class SoftInputLayout extends LinearLayout {

    public interface OnResizeListener {
        void OnResize(int w, int h, int oldw, int oldh);
    }

    /**
     * Holds one listener at most; setting a new one replaces the old, and setting null stops the
     * reports.
     */
    private OnResizeListener listener;

    public SoftInputLayout(Context context) {
        super(context);
    }

    public SoftInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnResizeListener(OnResizeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Calls super first, so the view's own size handling runs before the listener is told.
        super.onSizeChanged(w, h, oldw, oldh);
        if (listener != null) {
            listener.OnResize(w, h, oldw, oldh);
        }
    }
}

package com.jh.employeefiles.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * The title bar of the staff list: a touch anywhere on it is reported first (to close an open
 * filter), then handled as usual.
 */
public class DispachLinealayout extends LinearLayout {
    private OnTouchLinear onTouchLinear;

    public interface OnTouchLinear {
        void onTouch();
    }

    public DispachLinealayout(Context context) {
        super(context);
    }

    public DispachLinealayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTonchClick(OnTouchLinear onTouchLinear) {
        this.onTouchLinear = onTouchLinear;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN && onTouchLinear != null) {
            onTouchLinear.onTouch();
        }
        return super.dispatchTouchEvent(ev);
    }
}

/*
 * Draws a pill-shaped track with a round white knob and keeps its state in the open field, which
 * starts true. A tap flips open, redraws the view, and then calls the listener with the inverse of
 * the new state. setChange only sets the state and redraws, without calling the listener.
 */
package com.jh.employeefiles.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch; a tap flips it and tells the listener (isClose true when it is off now).
 */
public class SwitchButtonView extends View {
    private boolean open = true;
    private onChangClickListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public interface onChangClickListener {
        void onChange(View view, boolean isClose);
    }

    public SwitchButtonView(Context context) {
        this(context, null);
    }

    public SwitchButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                open = !open;
                invalidate();
                if (listener != null) {
                    // Passes !open, so after a tap that turns the switch off, the listener
                    // receives true.
                    listener.onChange(SwitchButtonView.this, !open);
                }
            }
        });
    }

    public void setOnChangeListener(onChangClickListener listener) {
        this.listener = listener;
    }

    /** Shows the switch on (true) or off, without telling the listener. */
    public void setChange(boolean isOpen) {
        this.open = isOpen;
        invalidate();
    }

    public boolean isOpen() {
        return open;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps the requested 48 by 28 dp unless the parent's spec fixes or caps the
        // size; at density 2 the request is 96 by 56 px.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        rect.set(0, 0, w, h);
        paint.setColor(open ? Color.parseColor("#4CD964") : Color.parseColor("#E5E5E5"));
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        // The knob radius is 2 px less than half the height, which leaves a rim of track around
        // it. At a height of 56 the radius is 26, and the knob's centre sits 28 px in from the
        // right end when open or from the left end when closed.
        float r = h / 2 - 2;
        canvas.drawCircle(open ? w - h / 2 : h / 2, h / 2, r, paint);
    }
}

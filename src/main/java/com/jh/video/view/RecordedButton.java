/*
 * Turns touches on a round view into tap, long-press, lift and over events, and draws the
 * recording state. A press posts a delayed runnable on the main looper. If the runnable fires
 * before the finger lifts, the press is a long press and lifting reports onLift; otherwise lifting
 * reports onClick. The host feeds elapsed time through setProgress, which redraws the ring and
 * ends a long press with onOver once max is reached. The closed flag then keeps that press from
 * reporting anything more until the next touch down.
 */
package com.jh.video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The round shutter button: a tap reports onClick; holding it (when long touch is allowed) reports
 * onLongClick and recording runs until the finger lifts (onLift) or the progress ring reaches the
 * maximum (onOver). The ring shows progress out of max; split marks show paused parts.
 */
public class RecordedButton extends View {

    public interface OnGestureListener {
        void onLongClick();

        void onClick();

        void onLift();

        void onOver();
    }

    /**
     * Delay in ms after touch down before the press counts as long.
     */
    private static final long LONG_PRESS = 500;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Pause points stored as fractions of max at the moment setSplit ran; a later setMax does not
     * move them.
     */
    private final List<Float> splits = new ArrayList<>();
    private OnGestureListener listener;
    private boolean canLongTouch = true;
    /**
     * Set when the long-press runnable fires and cleared by lift, onOver or closeButton; it also
     * picks the smaller inner disc in onDraw.
     */
    private boolean longPressed;
    /**
     * Latched by onOver and cleared only on the next touch down, so lifting after the ring filled
     * reports neither onLift nor onClick.
     */
    private boolean closed;
    private long max = 6000;
    private long progress;

    private final Runnable longPress = new Runnable() {
        @Override
        public void run() {
            longPressed = true;
            if (listener != null) {
                listener.onLongClick();
            }
        }
    };

    public RecordedButton(Context context) {
        this(context, null);
    }

    public RecordedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setColor(Color.argb(160, 255, 255, 255));
        progressPaint.setColor(Color.rgb(98, 212, 68));
        progressPaint.setStyle(Paint.Style.STROKE);
        innerPaint.setColor(Color.WHITE);
        setClickable(true);
    }

    public void setOnGestureListener(OnGestureListener listener) {
        this.listener = listener;
    }

    public void setCanLongTouch(boolean canLongTouch) {
        this.canLongTouch = canLongTouch;
    }

    public void setMax(long max) {
        // Zero or a negative value becomes 1, so the divisions in setSplit and onDraw never divide
        // by zero.
        this.max = max <= 0 ? 1 : max;
    }

    /** Progress in ms; reaching max ends the recording (onOver). */
    public void setProgress(long progress) {
        this.progress = progress;
        invalidate();
        // Fires at most once per long press, because it needs a long press in progress that is not
        // yet closed. A short tap whose progress reaches max reports nothing here.
        if (progress >= max && longPressed && !closed) {
            closed = true;
            longPressed = false;
            if (listener != null) {
                listener.onOver();
            }
        }
    }

    public long getProgress() {
        return progress;
    }

    /** Marks the current progress as a pause point. */
    public void setSplit() {
        // With max 6000, a progress of 3000 stores 0.5, which is drawn as a tick at the bottom of
        // the ring.
        splits.add(progress / (float) max);
        invalidate();
    }

    public void cleanSplit() {
        splits.clear();
        invalidate();
    }

    /** Back to the idle look (not recording), ready for the next touch. */
    public void closeButton() {
        // Drops a long press that is still waiting to fire, so a touch already down can no longer
        // become one; closed is left as it is.
        handler.removeCallbacks(longPress);
        longPressed = false;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each press starts fresh, so an onOver from the last press no longer blocks this
                // one.
                longPressed = false;
                closed = false;
                if (canLongTouch) {
                    handler.postDelayed(longPress, LONG_PRESS);
                }
                // Returning true claims the gesture, so the later UP or CANCEL events arrive here.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancels the pending long press, so a lift before 500 ms stays a tap.
                handler.removeCallbacks(longPress);
                if (longPressed) {
                    longPressed = false;
                    if (!closed && listener != null) {
                        listener.onLift();
                    }
                } else if (!closed && event.getAction() == MotionEvent.ACTION_UP && listener != null) {
                    performClick();
                    listener.onClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Radius of the largest circle that fits the view; a 200x120 view gives r 60.
        float r = Math.min(cx, cy);
        canvas.drawCircle(cx, cy, r, ringPaint);
        // The inner disc shrinks from 0.7r to 0.5r while a long press runs.
        canvas.drawCircle(cx, cy, r * (longPressed ? 0.5f : 0.7f), innerPaint);
        if (progress > 0) {
            float stroke = r * 0.12f;
            progressPaint.setStrokeWidth(stroke);
            // Inset by half the stroke so the ring stays inside the outer circle. With r 100, the
            // stroke is 12 and the inset is 6.
            RectF oval = new RectF(cx - r + stroke / 2, cy - r + stroke / 2, cx + r - stroke / 2, cy + r - stroke / 2);
            // Starts at the top (-90 degrees) and runs clockwise; the sweep is capped at a full
            // turn when progress passes max.
            canvas.drawArc(oval, -90, 360f * Math.min(1f, progress / (float) max), false, progressPaint);
            for (float split : splits) {
                double a = Math.toRadians(-90 + 360f * split);
                float cos = (float) Math.cos(a);
                float sin = (float) Math.sin(a);
                // Each split is a radial tick across the ring's width, drawn in the inner color at
                // the angle the arc reaches at that fraction.
                canvas.drawLine(cx + (r - stroke) * cos, cy + (r - stroke) * sin, cx + r * cos, cy + r * sin, innerPaint);
            }
        }
    }
}

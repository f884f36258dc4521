package com.jh.precisecontrolcom.selfexamination.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * The shutter of the guided photo screen, a round button drawn by itself. Preview mode 1 (and 2)
 * takes a photo on a tap; modes 2 and 3 record while pressed long (onLongClick, then onLift on
 * release or onOver when the progress reaches the maximum); modes 4 and 5 start, pause and resume a
 * recording with taps (record state 0 idle, 1 recording, 2 paused).
 */
public class PhotoRecordedButton extends View {

    public interface OnGestureListener {
        void onLongClick();

        /** A tap in preview mode phototype, with the record state before the tap. */
        void onClick(int phototype, int recidingstate);

        /** Released after a long press. */
        void onLift();

        /** The recording reached the maximum. */
        void onOver();
    }

    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint inner = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private OnGestureListener listener;
    private int previewMode = 1;
    private int recodState;
    private long max = 6000;
    private long progress;
    private boolean longPressed;
    private boolean over;
    private final Runnable longPress = new Runnable() {
        @Override
        public void run() {
            longPressed = true;
            if (listener != null) {
                listener.onLongClick();
            }
        }
    };

    public PhotoRecordedButton(Context context) {
        this(context, null);
    }

    public PhotoRecordedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring.setColor(Color.parseColor("#CCFFFFFF"));
        inner.setColor(Color.WHITE);
        arc.setColor(Color.parseColor("#3F96FF"));
        arc.setStyle(Paint.Style.STROKE);
        setClickable(true);
    }

    public void setOnGestureListener(OnGestureListener listener) {
        this.listener = listener;
    }

    public void setPreviewMode(int previewMode) {
        this.previewMode = previewMode;
        resetView();
    }

    /** The recording length (ms) at which onOver comes. */
    public void setMax(int max) {
        this.max = max;
    }

    /** The recorded length in ms. */
    public void setProgress(long progress) {
        this.progress = progress;
        if (progress >= max && !over && (previewMode == 2 || previewMode == 3)) {
            over = true;
            removeCallbacks(longPress);
            if (listener != null) {
                listener.onOver();
            }
        }
        invalidate();
    }

    public void setrecodState(int recodState) {
        this.recodState = recodState;
        invalidate();
    }

    /** Back to idle: no progress, not recording. */
    public void resetView() {
        progress = 0;
        recodState = 0;
        longPressed = false;
        over = false;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A long press that has started still gets its release or cancel, even though the screen
        // makes the button unclickable while it records.
        if ((!isEnabled() || !isClickable()) && !longPressed) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                longPressed = false;
                if (previewMode == 2 || previewMode == 3) {
                    postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                }
                return true;
            case MotionEvent.ACTION_UP:
                removeCallbacks(longPress);
                if (longPressed) {
                    lift();
                } else {
                    tap();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPress);
                if (longPressed) {
                    lift();
                }
                return true;
            default:
                return true;
        }
    }

    /** Ends a long press; the listener hears of it unless the recording is already over. */
    private void lift() {
        longPressed = false;
        if (!over && listener != null) {
            listener.onLift();
        }
    }

    @Override
    public boolean performClick() {
        super.performClick();
        tap();
        return true;
    }

    private void tap() {
        int before = recodState;
        if (previewMode == 4 || previewMode == 5) {
            recodState = recodState == 1 ? 2 : 1;
        }
        if (listener != null) {
            listener.onClick(previewMode, before);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = size / 2f;
        canvas.drawCircle(cx, cy, r, ring);
        inner.setColor(recodState == 1 ? Color.parseColor("#FF5A5A") : Color.WHITE);
        canvas.drawCircle(cx, cy, r * 0.72f, inner);
        if (progress > 0 && max > 0) {
            float stroke = r * 0.12f;
            arc.setStrokeWidth(stroke);
            oval.set(cx - r + stroke / 2, cy - r + stroke / 2, cx + r - stroke / 2, cy + r - stroke / 2);
            canvas.drawArc(oval, -90, 360f * Math.min(progress, max) / max, false, arc);
        }
    }
}

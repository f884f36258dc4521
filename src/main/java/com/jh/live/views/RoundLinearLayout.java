package com.jh.live.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout whose content is clipped to rounded corners of the radius given by setRound
 * (0: square).
 */
public class RoundLinearLayout extends LinearLayout {

    private float round;
    private final Path clip = new Path();
    private final RectF rect = new RectF();

    public RoundLinearLayout(Context context) {
        super(context);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRound(int radius) {
        this.round = Math.max(0, radius);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (round <= 0) {
            super.dispatchDraw(canvas);
            return;
        }
        rect.set(0, 0, getWidth(), getHeight());
        clip.reset();
        clip.addRoundRect(rect, round, round, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}

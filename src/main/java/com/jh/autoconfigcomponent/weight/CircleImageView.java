/*
 * Draws its image clipped to the largest circle that fits centred in the view.
 */
package com.jh.autoconfigcomponent.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An image shown in a circle (the user's head picture).
 */
public class CircleImageView extends AppCompatImageView {
    private final Path mPath = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is half the shorter side: a 120 by 80 view gets radius 40, centred at (60,
        // 40).
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        if (radius > 0) {
            mPath.reset();
            mPath.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
            // The canvas state is saved before the clip and restored after, so later drawing on
            // the same canvas is not clipped.
            canvas.save();
            canvas.clipPath(mPath);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            // Before the view has a size, the radius is zero and the image is drawn without a
            // clip.
            super.onDraw(canvas);
        }
    }
}

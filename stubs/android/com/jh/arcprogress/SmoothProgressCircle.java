/* Stand-in for a UI library: com.jh.arcprogress.SmoothProgressCircle, a ring showing a percentage. */
package com.jh.arcprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class SmoothProgressCircle extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float currentValues;

    public SmoothProgressCircle(Context context) {
        this(context, null);
    }

    public SmoothProgressCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8 * context.getResources().getDisplayMetrics().density);
        paint.setColor(Color.parseColor("#3F96FF"));
    }

    /** The percentage (0-100) the ring shows. */
    public void setCurrentValues(float values) {
        currentValues = values;
        invalidate();
    }

    public float getCurrentValues() {
        return currentValues;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float s = paint.getStrokeWidth();
        rect.set(s, s, getWidth() - s, getHeight() - s);
        canvas.drawArc(rect, -90, 360 * Math.max(0, Math.min(100, currentValues)) / 100f, false, paint);
    }
}

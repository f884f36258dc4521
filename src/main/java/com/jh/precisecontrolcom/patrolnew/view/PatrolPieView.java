package com.jh.precisecontrolcom.patrolnew.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A ring chart: one arc per value (its share of the sum) in the given colours, with the centre
 * text (e.g. the completion rate) in the middle.
 */
public class PatrolPieView extends View {
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private List<Float> values = new ArrayList<>();
    private List<Integer> colors = new ArrayList<>();
    private String centerText = "";

    public PatrolPieView(Context context) {
        this(context, null);
    }

    public PatrolPieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = context.getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(16 * d);
        textPaint.setTextSize(16 * d);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Sets the values and their colours; animate is accepted for the callers, the chart draws at once. */
    public void updateDate(List<Float> values, List<Integer> colors, boolean animate, String centerText) {
        this.values = values == null ? new ArrayList<Float>() : values;
        this.colors = colors == null ? new ArrayList<Integer>() : colors;
        this.centerText = centerText == null ? "" : centerText;
        invalidate();
    }

    public List<Float> getValues() {
        return values;
    }

    public String getCenterText() {
        return centerText;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float sum = 0;
        for (Float v : values) {
            sum += v == null ? 0 : v;
        }
        float stroke = arcPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight()) - stroke;
        rect.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        float start = -90;
        for (int i = 0; i < values.size() && sum > 0; i++) {
            float sweep = 360f * (values.get(i) == null ? 0 : values.get(i)) / sum;
            arcPaint.setColor(i < colors.size() ? colors.get(i) : Color.LTGRAY);
            canvas.drawArc(rect, start, sweep, false, arcPaint);
            start += sweep;
        }
        canvas.drawText(centerText, getWidth() / 2f, getHeight() / 2f + textPaint.getTextSize() / 3, textPaint);
    }
}

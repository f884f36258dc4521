/*
 * Draws the given text as a rotated grid of faint copies across its own bounds.
 * setWaterMarkContent sets the text and changeHV picks the spacing, each followed by invalidate;
 * onDraw computes the steps from both and tiles, drawing nothing until the view has a width.
 */
package com.jh.live.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * The viewer's account repeated across the player, slanted, so a recorded screen shows who
 * watched. changeHV(true) lays it out for the landscape (full-screen) player.
 */
public class LiveAuthWatermarkView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String content = "";
    private boolean horizontal;

    public LiveAuthWatermarkView(Context context) {
        this(context, null);
    }

    public LiveAuthWatermarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.argb(60, 255, 255, 255));
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setWaterMarkContent(String content) {
        this.content = content == null ? "" : content;
        invalidate();
    }

    public String getWaterMarkContent() {
        return content;
    }

    /**
     * true switches to the landscape spacing used in onDraw.
     */
    public void changeHV(boolean horizontal) {
        this.horizontal = horizontal;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (TextUtils.isEmpty(content) || getWidth() == 0) {
            return;
        }
        float textWidth = paint.measureText(content);
        // Landscape uses a quarter of the width instead of a third: on a 1600 px width with 200 px
        // of text the step is 600 px rather than about 733.
        float stepX = textWidth + getWidth() / (horizontal ? 4f : 3f);
        // Rows are five text heights apart in landscape, four otherwise.
        float stepY = paint.getTextSize() * (horizontal ? 5f : 4f);
        canvas.save();
        canvas.rotate(-20, getWidth() / 2f, getHeight() / 2f);
        // Starts one extent before the top and left and ends one beyond the bottom and right so
        // the rotated grid still covers the corners.
        for (float y = -getHeight(); y < getHeight() * 2; y += stepY) {
            for (float x = -getWidth(); x < getWidth() * 2; x += stepX) {
                canvas.drawText(content, x, y, paint);
            }
        }
        canvas.restore();
    }
}

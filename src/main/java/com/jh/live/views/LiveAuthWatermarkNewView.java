/*
 * Draws the given text as a rotated grid of faint copies over either its own size or, before
 * layout, the area size set with the content. setWaterMarkContent stores the text and area and
 * invalidates; onDraw does all the tiling.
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
 * The viewer's account repeated across a player of the given size, slanted, so a recorded screen
 * shows who watched.
 */
public class LiveAuthWatermarkNewView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String content = "";
    private int areaWidth;
    private int areaHeight;

    public LiveAuthWatermarkNewView(Context context) {
        this(context, null);
    }

    public LiveAuthWatermarkNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // White at alpha 60 of 255, so the marks stay faint over video.
        paint.setColor(Color.argb(60, 255, 255, 255));
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * @param width  width of the player area the marks cover
     * @param height its height
     */
    public void setWaterMarkContent(String content, int width, int height) {
        this.content = content == null ? "" : content;
        this.areaWidth = width;
        this.areaHeight = height;
        invalidate();
    }

    public String getWaterMarkContent() {
        return content;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Before layout the view is 0 wide, so the area passed with the content is used instead.
        int w = getWidth() > 0 ? getWidth() : areaWidth;
        int h = getHeight() > 0 ? getHeight() : areaHeight;
        if (TextUtils.isEmpty(content) || w == 0) {
            return;
        }
        // Column step is text width plus a third of the width: 150 px of text on a 900 px area
        // gives 450 px, so x runs -900, -450, 0, 450, 900, 1350.
        float stepX = paint.measureText(content) + w / 3f;
        float stepY = paint.getTextSize() * 4f;
        canvas.save();
        canvas.rotate(-20, w / 2f, h / 2f);
        // Tiles one full extent beyond each edge so the -20 degree rotation about the center still
        // leaves no bare corner.
        for (float y = -h; y < h * 2; y += stepY) {
            for (float x = -w; x < w * 2; x += stepX) {
                canvas.drawText(content, x, y, paint);
            }
        }
        canvas.restore();
    }
}

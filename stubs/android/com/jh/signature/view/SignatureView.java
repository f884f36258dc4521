/* Stand-in for the maker's signature pad component: the drawing pad */
package com.jh.signature.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A pad the user signs on with a finger: strokes in the pen colour and width over the background
 * colour. save() writes what was drawn to a PNG file.
 */
public class SignatureView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final int backgroundColor;
    private float lastX;
    private float lastY;
    private boolean signed;

    public SignatureView(Context context, int penColor, int backgroundColor, float penWidthPx) {
        super(context);
        this.backgroundColor = backgroundColor;
        paint.setColor(penColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(penWidthPx);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        setBackgroundColor(backgroundColor);
    }

    /** Whether anything was drawn since the last clear. */
    public boolean isSigned() {
        return signed;
    }

    public void clear() {
        path.reset();
        signed = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                path.moveTo(x, y);
                path.lineTo(x + 0.1f, y + 0.1f);
                lastX = x;
                lastY = y;
                signed = true;
                break;
            case MotionEvent.ACTION_MOVE:
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                break;
            default:
                return super.onTouchEvent(event);
        }
        invalidate();
        return true;
    }

    /**
     * The drawing on the background colour, cropped to the strokes with a small margin (the whole
     * pad when nothing is drawn).
     */
    public Bitmap getBitmap() {
        int w = Math.max(1, getWidth());
        int h = Math.max(1, getHeight());
        Bitmap full = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(full);
        canvas.drawColor(backgroundColor == 0 ? Color.WHITE : backgroundColor);
        canvas.drawPath(path, paint);
        if (!signed) {
            return full;
        }
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        float margin = paint.getStrokeWidth() * 2;
        int left = (int) Math.max(0, bounds.left - margin);
        int top = (int) Math.max(0, bounds.top - margin);
        int right = (int) Math.min(w, bounds.right + margin);
        int bottom = (int) Math.min(h, bounds.bottom + margin);
        if (right - left < 1 || bottom - top < 1) {
            return full;
        }
        Bitmap cropped = Bitmap.createBitmap(full, left, top, right - left, bottom - top);
        if (cropped != full) {
            full.recycle();
        }
        return cropped;
    }

    /** Writes the drawing to file as PNG. */
    public void save(File file) throws IOException {
        Bitmap bitmap = getBitmap();
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
            bitmap.recycle();
        }
    }
}

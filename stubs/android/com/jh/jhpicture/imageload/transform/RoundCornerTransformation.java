/* Stand-in for the maker's framework: part of JHImageLoader (com.jh.jhpicture), rounds a bitmap's corners or cuts it to a circle (Glide 3 transformation). */
package com.jh.jhpicture.imageload.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/** Rounds the corners by a radius in pixels; a negative radius cuts the largest centred circle. */
public class RoundCornerTransformation extends BitmapTransformation {
    private final float radiusPx;

    public RoundCornerTransformation(Context context, float radiusPx) {
        super(context);
        this.radiusPx = radiusPx;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int w = toTransform.getWidth();
        int h = toTransform.getHeight();
        float left = 0;
        float top = 0;
        float r = radiusPx;
        if (radiusPx < 0) {
            int size = Math.min(w, h);
            left = (size - w) / 2f;
            top = (size - h) / 2f;
            w = size;
            h = size;
            r = size / 2f;
        }
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        if (left != 0 || top != 0) {
            android.graphics.Matrix m = new android.graphics.Matrix();
            m.setTranslate(left, top);
            shader.setLocalMatrix(m);
        }
        paint.setShader(shader);
        canvas.drawRoundRect(new RectF(0, 0, w, h), r, r, paint);
        return result;
    }

    @Override
    public String getId() {
        return "jh.RoundCorner(" + radiusPx + ")";
    }
}

/*
 * An ImageView that clips its drawing to a rectangle with rounded corners over the whole view.
 * Each constructor sets a radius of 8 passed through DeviceUtils.dip2px for every corner, and
 * onDraw clips the canvas to that shape before the image is drawn.
 */
package com.jh.autoconfigcomponent.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.jh.autoconfigcomponent.utils.DeviceUtils;

/**
 * 预览图片   圆角ImageView
 */

public class OvalImageView extends ImageView {
    private float rids[] = null;

    public OvalImageView(Context context) {
        super(context);

        float radiao = DeviceUtils.dip2px(context,8);
        // Eight values give the x and y radius of each of the four corners, in the order
        // addRoundRect reads them, so all corners get the same round curve.
        rids = new float[]{radiao,radiao,radiao,radiao,radiao,radiao,radiao,radiao};
    }

    public OvalImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        float radiao = DeviceUtils.dip2px(context,8);
        rids = new float[]{radiao,radiao,radiao,radiao,radiao,radiao,radiao,radiao};
    }

    public OvalImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        float radiao = DeviceUtils.dip2px(context,8);
        rids = new float[]{radiao,radiao,radiao,radiao,radiao,radiao,radiao,radiao};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        int w = this.getWidth();
        int h = this.getHeight();
         // 添加一个圆角矩形到路径中
        path.addRoundRect(new RectF(0,0, w, h), rids, Path.Direction.CW);
        // The clip must be set before super.onDraw, so that the image is drawn only inside the
        // rounded rectangle. A new Path is built on each draw from the current width and height.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}

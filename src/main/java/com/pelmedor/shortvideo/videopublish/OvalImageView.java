/*
 * An ImageView that clips its drawing to a rectangle with 6dp rounded top corners and square
 * bottom corners. Each constructor builds the same radius array, and onDraw applies it as a clip
 * before the normal image drawing.
 */
package com.pelmedor.shortvideo.videopublish;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

//android 弧度imageview
public class OvalImageView extends ImageView {

    /**
     * Eight values in the x and y pairs that Path.addRoundRect takes, ordered top-left, top-right,
     * bottom-right, bottom-left, so only the top two corners are rounded.
     */
    private float[] rids;

    public OvalImageView(Context context) {
        super(context);
        float radiao = DeviceUtils.dip2px(context,6);
        rids = new float[]{ radiao, radiao, radiao, radiao, 0, 0, 0, 0 };
    }
    public OvalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float radiao = DeviceUtils.dip2px(context,6);
        rids = new float[]{ radiao, radiao, radiao, radiao, 0, 0, 0, 0 };
    }
    public OvalImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float radiao = DeviceUtils.dip2px(context,6);
        rids = new float[]{ radiao, radiao, radiao, radiao, 0, 0, 0, 0 };
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        int w = this.getWidth();
        int h = this.getHeight();

        // The path covers the view's current size, so it is rebuilt each draw and follows any
        // resize.
        path.addRoundRect(new RectF(0, 0, w, h), rids, Path.Direction.CW);
        canvas.clipPath(path);
        // The clip is set before the superclass draws, so the image is painted only inside the
        // rounded path.
        super.onDraw(canvas);
    }

}

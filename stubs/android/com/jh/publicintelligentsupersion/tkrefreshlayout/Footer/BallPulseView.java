/* Stand-in for the maker's shared UI/util library: com.jh.publicintelligentsupersion.tkrefreshlayout.Footer.BallPulseView */
package com.jh.publicintelligentsupersion.tkrefreshlayout.Footer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.jh.publicintelligentsupersion.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Load-more footer: three dots in a row that pulse one after another while loading.
 */
public class BallPulseView extends View implements TwinklingRefreshLayout.Animated {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;
    private ValueAnimator animator;
    private float phase;

    public BallPulseView(Context context) {
        this(context, null);
    }

    public BallPulseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        gap = radius * 2;
        // The dot colour is fixed in this stub, while the library's BallPulseView lets callers set
        // its normal and animating colours.
        paint.setColor(Color.parseColor("#EE7600"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < 3; i++) {
            float scale = 1f;
            if (animator != null) {
                float p = (phase + i / 3f) % 1f;
                scale = 0.5f + 0.5f * (float) Math.abs(Math.sin(Math.PI * p));
            }
            canvas.drawCircle(cx + (i - 1) * (radius * 2 + gap), cy, radius * scale, paint);
        }
    }

    @Override
    public void startAnim() {
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(750);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                phase = (Float) a.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    public void stopAnim() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnim();
        super.onDetachedFromWindow();
    }
}

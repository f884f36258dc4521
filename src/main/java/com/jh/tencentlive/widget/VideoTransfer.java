/*
 * Animates a view between a thumbnail rectangle and the full screen with a ValueAnimator. The
 * builder calls store the view, the ViewData, the direction, the duration and the callback in
 * fields, and play reads them when it runs, so they must be set before play. On each frame, apply
 * turns the progress into scale, translation and background alpha.
 */
package com.jh.tencentlive.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Grows a view from the thumbnail's spot (ViewData) to the full screen, or shrinks it back, over
 * the duration, reporting start, progress (0..1) and end.
 */
public class VideoTransfer {

    public interface OnTransCallback {
        void onStart();

        void onRunning(float progress);

        void onEnd();
    }

    private final int screenWidth;
    private final int screenHeight;
    private View view;
    private ViewData data;
    /**
     * Set by whichever of loadEnterData or loadExitData ran last; true grows the view from the
     * thumbnail, false shrinks it back.
     */
    private boolean enter = true;
    private long duration = 300;
    private OnTransCallback callback;
    private Drawable background;

    public VideoTransfer(int screenWidth, int screenHeight) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    public VideoTransfer with(View view) {
        this.view = view;
        return this;
    }

    public VideoTransfer loadEnterData(ViewData data) {
        this.data = data;
        this.enter = true;
        return this;
    }

    public VideoTransfer loadExitData(ViewData data) {
        this.data = data;
        this.enter = false;
        return this;
    }

    public VideoTransfer background(Drawable background) {
        this.background = background;
        return this;
    }

    public VideoTransfer duration(long duration) {
        this.duration = duration;
        return this;
    }

    public VideoTransfer callback(OnTransCallback callback) {
        this.callback = callback;
        return this;
    }

    public void play() {
        // Without a view nothing moves, but onStart and onEnd still fire back to back.
        if (view == null) {
            if (callback != null) {
                callback.onStart();
                callback.onEnd();
            }
            return;
        }
        // Pivot at the top-left corner, so scaling shrinks toward the point that the translation
        // then moves to the thumbnail's x and y.
        view.setPivotX(0);
        view.setPivotY(0);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float p = (float) animation.getAnimatedValue();
                // On exit, apply runs backwards from 1 to 0, but onRunning always gets the raw
                // animator value rising from 0 to 1.
                apply(enter ? p : 1f - p);
                if (callback != null) {
                    callback.onRunning(p);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Puts the view in its starting pose before the first frame, and onAnimationEnd
                // pins the final pose.
                apply(enter ? 0f : 1f);
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                apply(enter ? 1f : 0f);
                if (callback != null) {
                    callback.onEnd();
                }
            }
        });
        animator.start();
    }

    /** Places the view between the thumbnail (0) and the full screen (1). */
    private void apply(float f) {
        // Without thumbnail data, or with a non-positive screen size, the view is shown full size
        // with no offset.
        if (data == null || screenWidth <= 0 || screenHeight <= 0) {
            view.setScaleX(1f);
            view.setScaleY(1f);
            view.setTranslationX(0);
            view.setTranslationY(0);
            return;
        }
        // Scale runs from thumbnail/screen size up to 1: a 360 px wide thumbnail on a 1080 px
        // screen starts at 1/3, and at f = 0.5 the scale is 1/3 + 2/3 * 0.5 = 2/3.
        float sx = data.getTargetWidth() / screenWidth;
        float sy = data.getTargetHeight() / screenHeight;
        view.setScaleX(sx + (1f - sx) * f);
        view.setScaleY(sy + (1f - sy) * f);
        view.setTranslationX(data.getTargetX() * (1f - f));
        view.setTranslationY(data.getTargetY() * (1f - f));
        // The background fades in with f, from alpha 0 at the thumbnail to 255 at full screen.
        if (view.getBackground() != null) {
            view.getBackground().setAlpha((int) (255 * f));
        }
    }
}

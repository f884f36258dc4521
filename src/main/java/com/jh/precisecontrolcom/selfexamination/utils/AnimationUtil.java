package com.jh.precisecontrolcom.selfexamination.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Fade and slide animators of the map screens' bottom panels.
 */
public class AnimationUtil {

    public static ObjectAnimator startAlphaAnima(View view, float from, float to) {
        return ObjectAnimator.ofFloat(view, "alpha", from, to);
    }

    /** Slides the view up from below its own height into place. */
    public static ObjectAnimator startTranlateUpAnimation(View view) {
        return ObjectAnimator.ofFloat(view, "translationY", view.getHeight(), 0);
    }

    /** Slides the view down out of place by its own height. */
    public static ObjectAnimator startTranlateDownAnimation(View view) {
        return ObjectAnimator.ofFloat(view, "translationY", 0, view.getHeight());
    }

    /** Plays the animators together over duration ms. */
    public static AnimatorSet startArrayAnim(ObjectAnimator[] animators, Animator.AnimatorListener listener, int duration) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(duration);
        if (listener != null) {
            set.addListener(listener);
        }
        set.start();
        return set;
    }
}

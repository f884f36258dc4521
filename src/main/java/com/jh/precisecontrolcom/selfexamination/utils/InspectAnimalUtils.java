/*
 * Two static entry points drive the same pair of views in opposite directions. showViewAnimal
 * makes both views visible first and then starts a fade on the background and a slide on the
 * popup. hiddenViewAnimal runs the reverse pair and sets both views to GONE only when the slide
 * ends. Both methods take the duration in ms.
 */
package com.jh.precisecontrolcom.selfexamination.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

/**
 * Shows and hides the explanation popup of the photo screens: the dimmed background fades and
 * the popup slides in from (or out to) the bottom within the given time in ms.
 */
public class InspectAnimalUtils {

    public static void showViewAnimal(LinearLayout background, LinearLayout popup, int duration) {
        // Visibility is set before the animations start, since Android does not draw an animation
        // on a GONE view.
        background.setVisibility(View.VISIBLE);
        popup.setVisibility(View.VISIBLE);
        AlphaAnimation fade = new AlphaAnimation(0f, 1f);
        fade.setDuration(duration);
        background.startAnimation(fade);
        // The popup starts one full popup height below its place (a Y delta of 1 relative to
        // itself) and moves up to 0.
        TranslateAnimation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        slide.setDuration(duration);
        popup.startAnimation(slide);
    }

    public static void hiddenViewAnimal(final LinearLayout background, final LinearLayout popup, int duration) {
        AlphaAnimation fade = new AlphaAnimation(1f, 0f);
        fade.setDuration(duration);
        TranslateAnimation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        slide.setDuration(duration);
        // Both views stay visible while the animations run; the end of the slide, not the fade,
        // hides them.
        slide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                popup.setVisibility(View.GONE);
                background.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        background.startAnimation(fade);
        popup.startAnimation(slide);
        // With a zero or negative duration, both views are hidden right away instead of waiting
        // for onAnimationEnd.
        if (duration <= 0) {
            popup.setVisibility(View.GONE);
            background.setVisibility(View.GONE);
        }
    }
}

/*
 * Provides static property animations that show or hide an overlay, each animating an inner view
 * together with an outer view for animalTime milliseconds. The show methods make the outer view
 * VISIBLE before animating so the fade-in can be seen, and the hide methods set the hidden view
 * GONE in onAnimationEnd, after the set finishes. The variants differ in motion: scale, a
 * horizontal slide over a given screen width, a vertical slide over a given height, or a fade
 * only. Every method starts its AnimatorSet at once and returns without keeping any reference to
 * it.
 */
package com.jh.device.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class AnimalUtils {


    //弹窗动画
    public static void showViewAnimal(View animalView, View showView, int animalTime) {
        // The view is made visible first, because a GONE view would not draw the fade up from
        // alpha 0.
        showView.setVisibility(View.VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        // Both views start at alpha 0, and the inner view also grows from scale 0 about its pivot,
        // which is the view's centre by default.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(animalView, "scaleX", 0.0f, 1f),
                ObjectAnimator.ofFloat(animalView, "scaleY", 0.0f, 1f),
                ObjectAnimator.ofFloat(showView, "alpha", 0.0f, 1f),
                ObjectAnimator.ofFloat(animalView, "alpha", 0.0f, 1f));
        // AnimatorSet.setDuration takes milliseconds, so 400 gives a 0.4 second animation.
        animatorSet.setDuration(animalTime * 1).start();
    }

    /**
     * Only the inner view is scaled and faded, while the outer view keeps its alpha and is removed
     * from layout when the set ends.
     */
    public static void hiddenViewAnimal(View animalView, final View hiddenView, int animalTime) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(animalView, "scaleX", 1f, 0f),
                ObjectAnimator.ofFloat(animalView, "scaleY", 1f, 0f),
                ObjectAnimator.ofFloat(animalView, "alpha", 1.0f, 0.0f));
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // GONE is applied after the set has run, so the shrink is visible before the view
                // leaves layout.
                hiddenView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }
        });
        animatorSet.setDuration(animalTime * 1).start();

    }

    /**
     * Fades both views together without scaling, and the time dialog uses this to close its
     * backdrop and panel.
     */
    public static void hiddenTwoViewAnimal(View animalView, final View hiddenView, int animalTime) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(animalView, "alpha", 1.0f, 0.0f),
                ObjectAnimator.ofFloat(hiddenView, "alpha", 1.0f, 0.0f));
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Only hiddenView is set GONE, so animalView stays in layout at alpha 0.
                hiddenView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }
        });
        animatorSet.setDuration(animalTime * 1).start();

    }

    //弹窗左右移动
    public static void showTranslationAnimal(View animalView, View showView, int animalTime, int screenWidth) {
        // Made visible first so the fade-in and slide are drawn.
        showView.setVisibility(View.VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        // The inner view starts screenWidth pixels to the right of its laid-out place and slides
        // back to it; with a width of 1080 it begins 1080 px to the right, fully off a screen that
        // wide.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(animalView, "translationX", screenWidth, 0.0f),
                ObjectAnimator.ofFloat(showView, "alpha", 0.0f, 1f),
                ObjectAnimator.ofFloat(animalView, "alpha", 0.0f, 1f));
        animatorSet.setDuration(animalTime * 1).start();
    }

    /**
     * Reverses the slide-in: the inner view moves out to screenWidth pixels while both views fade,
     * and hiddenView is set GONE at the end.
     */
    public static void hiddenTranslationAnima(View animalView, final View hiddenView, int animalTime, int screenWidth) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(animalView, "translationX", 0.0f, screenWidth),
                ObjectAnimator.ofFloat(hiddenView, "alpha", 1.0f, 0.0f),
                ObjectAnimator.ofFloat(animalView, "alpha", 1.0f, 0.0f));
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                hiddenView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }
        });
        animatorSet.setDuration(animalTime * 1).start();
    }

    //弹窗上下移动
    public static void showTranslationUpAnimal(View animalView, View showView, int animalTime, int screenHeight) {
        showView.setVisibility(View.VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        // Unlike the other pairs, the outer showView is the one translated here: it rises from
        // screenHeight pixels below its place while animalView only fades in.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(showView, "translationY", screenHeight, 0.0f),
                ObjectAnimator.ofFloat(showView, "alpha", 0.0f, 1f),
                ObjectAnimator.ofFloat(animalView, "alpha", 0.0f, 1f));
        animatorSet.setDuration(animalTime * 1).start();
    }

    /**
     * Mirrors showTranslationUpAnimal: hiddenView slides down by screenHeight and fades,
     * animalView fades, and hiddenView is set GONE at the end.
     */
    public static void hiddenTranslationDownAnima(View animalView, final View hiddenView, int animalTime, int screenHeight) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(hiddenView, "translationY", 0.0f, screenHeight),
                ObjectAnimator.ofFloat(hiddenView, "alpha", 1.0f, 0.0f),
                ObjectAnimator.ofFloat(animalView, "alpha", 1.0f, 0.0f));
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                hiddenView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }
        });
        animatorSet.setDuration(animalTime * 1).start();
    }

    //弹窗显示简单
    public static void toShowViewAnimal(View animalView, View showView, int animalTime) {
        // Fade-only variant with no motion; the outer view is made visible first.
        showView.setVisibility(View.VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(showView, "alpha", 0.0f, 1f),
                ObjectAnimator.ofFloat(animalView, "alpha", 0.0f, 1f));
        animatorSet.setDuration(animalTime * 1).start();
    }

    /**
     * Here the parameter named showView is the one faded and then set GONE, and animalView only
     * fades.
     */
    public static void toHiddenViewAnimal(View animalView, final View showView, int animalTime) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(showView, "alpha", 1.0f, 0.0f),
                ObjectAnimator.ofFloat(animalView, "alpha", 1.0f, 0.0f));
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                showView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }
        });
        animatorSet.setDuration(animalTime * 1).start();
    }

}

/*
 * Static helpers that fade, scale or slide views, each building an AnimatorSet whose child
 * animators run together for time milliseconds. Show methods make a view VISIBLE before starting,
 * since a GONE view would not display the fade-in, and hide methods set a view GONE in
 * onAnimationEnd once the animation has finished. No state is shared between calls. Animated
 * properties keep their end values, and each show method restarts alpha and translation from its
 * own start values.
 */
package com.jh.live.governance.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class AnimalUtils {

    /**
     * 多个View 显示隐藏的动画 （隐藏 view 他的透明度从50到0）
     */
    public static void showViewAnimal(View animalView, final View hiddenView, int time) {
        // Only animalView is made visible here; hiddenView should already be visible, and its
        // alpha jumps to 0.5 at the start whatever it was before.
        animalView.setVisibility(View.VISIBLE);
        // 显示
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(animalView, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(hiddenView, "alpha", 0.5f, 0f)
        );
        // Android calls onAnimationEnd after onAnimationCancel too, so hiddenView still becomes
        // GONE if the set is cancelled; the other three callbacks are empty because the listener
        // interface requires them.
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                hiddenView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        // setDuration gives every child animator the same length in milliseconds; a negative time
        // makes the framework throw IllegalArgumentException.
        set.setDuration(time * 1).start();
    }



    /**
     * 多个View 显示隐藏的动画 （隐藏 view 的缩放 和 透明度从100到0）
     */
    public static void hiddenViewAnimal(View animalView, final View hiddenView, int time) {

        AnimatorSet set = new AnimatorSet();
        // All three properties animate animalView, shrinking it towards its pivot while fading.
        // hiddenView is only set GONE at the end, so animalView stays VISIBLE with scale and alpha
        // at 0.
        set.playTogether(
                ObjectAnimator.ofFloat(animalView, "scaleX", 1f, 0f),
                ObjectAnimator.ofFloat(animalView, "scaleY", 1f, 0f),
                ObjectAnimator.ofFloat(animalView, "alpha", 1f, 0f)
        );
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                hiddenView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        set.setDuration(time * 1).start();
    }

    public static void hiddenTwoViewAnimal(View animalView, final View hiddenView, int time) {
        AnimatorSet set = new AnimatorSet();
        // Both views fade out from fully opaque together, but only hiddenView is set GONE
        // afterwards; animalView stays in the layout at alpha 0.
        set.playTogether(
                ObjectAnimator.ofFloat(animalView, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(hiddenView, "alpha", 1f, 0f)
        );
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                hiddenView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        set.setDuration(time * 1).start();
    }

    public static void showTranslationAnimal(View animalView, View showView, int time, int length) {
        showView.setVisibility(View.VISIBLE);
        // 显示
        AnimatorSet set = new AnimatorSet();
        // animalView starts length pixels along X and slides back to its layout position; for
        // example, length 300 starts it 300 px to the right. Only showView is set VISIBLE first,
        // so animalView must already be visible.
        set.playTogether(
                ObjectAnimator.ofFloat(animalView, "translationX", length, 0f),
                ObjectAnimator.ofFloat(showView, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(animalView, "alpha", 0f, 1f)
        );
        set.setDuration(time * 1).start();
    }


    /**
     * 从左向右侧滑隐藏
     */
    public static void hiddenTranslationAnima(final View animalView, final View hiddenView, int time, int length) {
        AnimatorSet set = new AnimatorSet();
        // animalView slides from its position to length pixels along X while both views fade out.
        // Both are then made GONE, with translationX left at length, which showTranslationAnimal
        // starts from again.
        set.playTogether(
                ObjectAnimator.ofFloat(animalView, "translationX", 0f, length),
                ObjectAnimator.ofFloat(hiddenView, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(animalView, "alpha", 1f, 0f)
        );
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                hiddenView.setVisibility(View.GONE);
                animalView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        set.setDuration(time * 1).start();
    }

    /**
     * 由下到上显示
     */
    public static void showTranslationUpAnimal(View animalView, View showView, int time, int length) {
        showView.setVisibility(View.VISIBLE);
        AnimatorSet set = new AnimatorSet();
        // Here showView both slides and fades in. A positive length starts it that many pixels
        // below its layout position and moves it up to 0, while animalView only fades in.
        set.playTogether(
                ObjectAnimator.ofFloat(showView, "translationY", length, 0f),
                ObjectAnimator.ofFloat(showView, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(animalView, "alpha", 0f, 1f)
        );
        set.setDuration(time * 1).start();
    }

    /**
     * 由上到下隐藏
     */
    public static void hiddenTranslationDownAnima(View animalView, final View hiddenView, int time, int length) {
        AnimatorSet set = new AnimatorSet();
        // hiddenView slides length pixels down and fades out. animalView fades too but is not set
        // GONE, so it stays in the layout at alpha 0.
        set.playTogether(
                ObjectAnimator.ofFloat(hiddenView, "translationY", 0f, length),
                ObjectAnimator.ofFloat(hiddenView, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(animalView, "alpha", 1f, 0f)
        );
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                hiddenView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        set.setDuration(time * 1).start();
    }
}

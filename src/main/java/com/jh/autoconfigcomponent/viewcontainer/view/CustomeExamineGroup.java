/*
 * Collapses or expands a FrameLayout by animating its own layout height between zero and a target
 * height. The target first comes from the height measured after the first layout pass, and
 * collapse and expand replace it with the height passed in. isExpand sets the direction: true
 * animates from 0 up to the target, false from the target down to 0. Each frame writes the
 * animated value into the layout params.
 */
package com.jh.autoconfigcomponent.viewcontainer.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CustomeExamineGroup extends FrameLayout {

    /**
     * 被收缩的视图
     */
    private View layoutView;
    /**
     * 目前的状态是否是被展开的
     */
    private boolean isExpand;
    /**
     * 收缩动画的时间
     */
    private long animationDuration;
    /**
     * 目标View的高度
     */
    private int viewHeight;

    public CustomeExamineGroup(@NonNull Context context) {
        this(context,null);
    }

    public CustomeExamineGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CustomeExamineGroup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        //需要设置为该控件内的唯一元素
        layoutView = this;
        isExpand = true;
        animationDuration = 600;
        //设置wrap_content 的ViewGroup实际视图宽高
        setViewDimensions();
    }

    public void initExpand(boolean isExpand){
        this.isExpand = isExpand;
        if (!isExpand){
            // Collapsing with a duration of 10 gives a 5 ms delay and a 5 ms run, so the group
            // shrinks almost at once from the height captured so far.
            animateToggle(10);
        }

    }

    public void setAnimationDuration(long animationDuration) {
        this.animationDuration = animationDuration;
    }

    private void setViewDimensions() {
        layoutView.post(new Runnable() {
            @Override
            public void run() {
                // Posted so it runs after layout, when the measured height is known. It only fills
                // an unset height, so a value from expand or collapse is kept.
                if (viewHeight <= 0) {
                    viewHeight = layoutView.getMeasuredHeight();
                }
            }
        });
    }

    public static void setViewHeight(View view,int height){
        // The view must already have layout params, or this throws NullPointerException.
        ViewGroup.LayoutParams params=view.getLayoutParams();
        params.height = height;
        view.requestLayout();
    }

    private void animateToggle(final long animationDuration) {
        ValueAnimator animator;
        if (isExpand) {
            animator = ValueAnimator.ofFloat(0,viewHeight);
        } else {
            animator = ValueAnimator.ofFloat(viewHeight,0);
        }

        // Half the duration is delay and half is running time, e.g. the default 600 gives a 300 ms
        // wait, then 300 ms of animation.
        animator.setDuration(animationDuration/2);
        animator.setStartDelay(animationDuration/2);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float val = Float.valueOf(animation.getAnimatedValue().toString());
                setViewHeight(layoutView ,(int)val);
            }
        });
        animator.start();
    }

    public boolean isExpand(){
        return isExpand;
    }

    /**
     * Sets the state and replaces the target height before animating from that height down to 0.
     */
    public void collapse(int height) {
        isExpand = false;
        viewHeight = height;
        animateToggle(animationDuration);
    }

    public void expand(int height){
        isExpand = true;
        viewHeight = height;
        animateToggle(animationDuration);
    }

}

/*
 * Image view whose height always comes from its width at a 16:9 ratio, whatever height the layout
 * asks for.
 */
package com.jh.employeefiles.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 健康证图片ImageView
 */
public class HealthImageView extends ImageView {

    private Context context;

    public HealthImageView(Context context) {
        super(context);
        this.context = context;
    }

    public HealthImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HealthImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public HealthImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 默认获取宽度
        int widthSpePize = measureWidth(widthMeasureSpec);
        // Takes the spec size whatever its mode, and a size of 0 falls back to the full screen
        // width. Example: width 1080 gives height 1080*9/16 = 607 after integer division.
        if(widthSpePize == 0){
            widthSpePize = context.getResources().getDisplayMetrics().widthPixels;
        }
        //设置图片固定比例
        setMeasuredDimension(widthSpePize,widthSpePize*9/16);
    }


    /**
     * Returns the spec's size; the mode is read but does not affect the result.
     */
    private int measureWidth(int measureSpec){
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        result = MeasureSpec.getSize(measureSpec);
        return result;
    }

    private int measureHeight(int measureSpec){
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        result = MeasureSpec.getSize(measureSpec);

        return result;
    }
}

/*
 * Lays out its children as a LinearLayout and draws one vertical line down its left edge, inset
 * from the top and bottom by a dimension resource. reSetPainColor builds the paint and reads the
 * padding and stroke width, and onMeasure stores the height; onDraw uses all of these, so a color
 * must be set before the view draws.
 */
package com.jh.autoconfigcomponent.viewcontainer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.jh.autoconfigcomponent.R;

/**
 * @ClassName: MyExamineView
 * @Description: 任务review 背景 线
 */
public class MyExamineView extends LinearLayout {
    private Paint mPaint;
    private int mWidth;
    private int mHeight;
    private int mLineWidth;
    private int mPadding;
    public MyExamineView(Context context) {
        this(context, null);
    }

    public MyExamineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyExamineView(Context pContext, @Nullable AttributeSet pAttrs, int pDefStyleAttr) {
        super(pContext, pAttrs, pDefStyleAttr);
    }

    private void initPain(int color) {
        // Padding is rounded to the nearest pixel by adding 0.5 before the cast, so 7.6 becomes 8,
        // while the line width below is simply truncated.
        mPadding = (int) (getResources().getDimension(R.dimen.examine_bg_padding_top) + 0.5);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        mLineWidth = (int) getContext().getResources().getDimension(R.dimen.examine_bg_line_w);
        mPaint.setStrokeWidth(mLineWidth);

    }

    public void reSetPainColor(int color) {
        initPain(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mHeight = getMeasuredHeight();
        mWidth = getMeasuredWidth();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Putting x at half the stroke width places the stroke's left edge on x = 0, so a 4 px
        // line is centred at x = 2; the round caps extend each end by half the width into the
        // padding.
        canvas.drawLine(mLineWidth / 2, mPadding, mLineWidth / 2, mHeight - mPadding, mPaint);
        canvas.restore();
    }
}

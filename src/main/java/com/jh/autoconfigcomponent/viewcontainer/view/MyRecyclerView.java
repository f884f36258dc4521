/*
 * RecyclerView measured with almost unlimited height so that it takes the full height of all its
 * items, which also paints the top strip of a shade bitmap across its width.
 */
package com.jh.autoconfigcomponent.viewcontainer.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.jh.autoconfigcomponent.R;

/**
 * @ClassName: MyRecyclerView
 * @Description: 展开全部高度的recyclerview, 顶部绘制阴影
 */
public class MyRecyclerView extends RecyclerView {
    private int mWidth;
    private Bitmap mShade;
    private Paint mPain;

    public MyRecyclerView(Context context) {
        this(context, null);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPain();
    }

    private void initPain() {
        mPain = new Paint(Paint.ANTI_ALIAS_FLAG);
        mShade = BitmapFactory.decodeResource(getResources(), R.drawable.ic_examine_shade);

    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // AT_MOST with Integer.MAX_VALUE >> 2 fits inside the 30-bit size field of a MeasureSpec,
        // so the list sizes itself to its items instead of being limited to the parent's height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
        mWidth = getMeasuredWidth();

    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        // Using the same source and destination rect draws the bitmap unscaled from its top-left
        // corner, cut to the measured width; onDraw runs before the children draw, so the items
        // cover it.
        Rect shaderRect = new Rect(0, 0, mWidth, mShade.getHeight());
        c.drawBitmap(mShade, shaderRect, shaderRect, mPain);
    }
}

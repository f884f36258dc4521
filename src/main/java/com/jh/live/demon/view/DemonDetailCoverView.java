/*
 * Paints a vertical white fade over its full measured area, from fully transparent at the top to
 * opaque white at the bottom, with color stops at each quarter of the height.
 */
package com.jh.live.demon.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class DemonDetailCoverView extends View {

	 int[] colors = new int[] { Color.parseColor("#00FFFFFF"),
             Color.parseColor("#3FFFFFFF"), Color.parseColor("#7FFFFFFF"),Color.parseColor("#BFFFFFFF"),Color.parseColor("#FFFFFFFF")};
   
	private Context context;
	private Paint mPaint;
	private Rect rect;

	public DemonDetailCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
	}

	public DemonDetailCoverView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public DemonDetailCoverView(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The rect and gradient are rebuilt on every draw from the current measured size, so the
		// fade follows size changes; the paint itself is made only once.
		initPaint();
		canvas.drawRect(rect, mPaint);
		super.onDraw(canvas);
	}

	private void initPaint() {
		rect = new Rect(0, 0, getMeasuredWidth(), getMeasuredHeight());
		if(mPaint == null){
			mPaint = new Paint();
			mPaint.setColor(Color.RED);
			mPaint.setStyle(Paint.Style.FILL);
			mPaint.setAntiAlias(true);
		}

		// The shader, not the red paint color, supplies the fill.
		LinearGradient shader = new LinearGradient(0, 0, 0,
				getMeasuredHeight(), colors, new float[] {0,0.25f,0.5f,0.75f,1f},
				Shader.TileMode.CLAMP);
		mPaint.setShader(shader);
	}


	/**
	 * Converts dp to pixels, adding 0.5 before truncating so the result rounds: 15 dp at density
	 * 1.5 gives 22.5 + 0.5 = 23 px.
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}
}

/*
 * Pads a short label out to a fixed character width at inflation by inserting full-width spaces,
 * each scaled horizontally by the same factor, between its characters; text set later through
 * setText is not padded.
 */
package com.jh.live.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.pelmedor.commonlib.R;

/**
 * Description: 支持文本左右对齐的控件 <br>
 */
public class AlignmentTextView extends TextView {
	private int mTextLength;
	private SpannableStringBuilder mStringBuilder;

	public AlignmentTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	/**
	 * 初始化布局
	 *
	 * @param context 上下文
	 * @param attrs   属性
	 */
	private void init(Context context, AttributeSet attrs) {
		if (mStringBuilder == null) {
			mStringBuilder = new SpannableStringBuilder();
		}
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.AlignTextView);
		// Target width in characters, 0 when the attribute is absent.
		mTextLength = typedArray.getInt(R.styleable.AlignTextView_alignLength, 0);
		typedArray.recycle();
		String text = getText().toString();
		if (!TextUtils.isEmpty(text)) {
			char[] charArray = text.toCharArray();
			// Nothing to pad when the text already fills the target or has no gap; this also keeps
			// count - 1 above zero in the division below.
			if (charArray.length >= mTextLength || charArray.length == 1) {
				return;
			}
			int count = charArray.length;
			// Spreads the shortfall over the count - 1 gaps: a target of 4 with 2 characters gives
			// (4 - 2) / 1 = 2.0.
			float uniform = (mTextLength - (count)) / (float) (count - 1);

			for (int i = 0; i < count; i++) {

				mStringBuilder.append(charArray[i]);

				if (i != count - 1) {
					// 字符之间插入按比例缩放的全角空格
					SpannableString spannableString = new SpannableString("　");
					ScaleXSpan span2 = new ScaleXSpan(uniform);
					spannableString.setSpan(span2, 0, "　".length(),
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					mStringBuilder.append(spannableString);
				}
			}
			setText(mStringBuilder);
		}
	}
}

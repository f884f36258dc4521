/*
 * Popup that inflates the given layout as its content, fills its parent in both directions, takes
 * focus and draws on a fully transparent background. It registers itself as dismiss listener with
 * an empty handler, so subclasses override onDismiss to react to closing.
 */
package com.jh.einfo.widgets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class BasePopuWindow extends PopupWindow implements
		PopupWindow.OnDismissListener {
	public View view;
	public Context mContext;
	protected long DELAYMIKKIS = 600;

	protected int popHeight;

	public BasePopuWindow(Context context, int layout) {
		super(context);
		this.mContext = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view = inflater.inflate(layout, null);
		setContentView(view);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setFocusable(true);
		ColorDrawable dw = new ColorDrawable(0x00000000);
		setBackgroundDrawable(dw);
		setOnDismissListener(this);
	}

	@Override
	public void onDismiss() {

	}
}

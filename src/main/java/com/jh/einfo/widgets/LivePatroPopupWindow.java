/*
 * Popup menu with three rows that closes itself and forwards the tapped row view to a single
 * listener. The constructor inflates the layout, makes this object the click handler of every row,
 * and sets wrap-content size, focus and outside touch. Callers tell the rows apart by the id of
 * the view passed back.
 */
package com.jh.einfo.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.jh.einfo.R;

public class LivePatroPopupWindow extends PopupWindow implements View.OnClickListener{

	private View mView;
	private OnItemClickListener mOnItemClickListener;
	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		super.showAtLocation(parent, gravity, x, y);
	}

	public LivePatroPopupWindow(Activity context){
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// 实例化视图，同时对该视图设置点击事件
		mView = inflater.inflate(R.layout.entity_operate_pop_layout, null);
		// 给导出添加点击事件
		RelativeLayout rl1 = (RelativeLayout) mView.findViewById(R.id.rl_export);

		rl1.setOnClickListener(this);
		// 添加导出历史点击事件
		RelativeLayout rl2 = (RelativeLayout) mView.findViewById(R.id.rl_export_histroy);
		rl2.setOnClickListener(this);
		// 添加导出编辑添加点击事件
		RelativeLayout rl3 = (RelativeLayout) mView.findViewById(R.id.rl_export_edite);
		rl3.setOnClickListener(this);
		// 设置视图
		this.setContentView(mView);
		// 设置宽与高
		this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

		// 设置可获得焦点
		this.setFocusable(true);
		// 设置点击窗口外边窗口消失
		this.setOutsideTouchable(true);
		// 实例化一个透明的ColorDrawable
		ColorDrawable dw = new ColorDrawable(0);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);

	}

	@Override
	public void onClick(View v) {
		// Dismissed before the callback, so every row tap closes the popup even when no listener
		// is set.
		dismiss();
		if(mOnItemClickListener != null){
			mOnItemClickListener.setOnItemClick(v);
		}
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener){
		mOnItemClickListener = onItemClickListener;
	}

	public interface OnItemClickListener{
		void setOnItemClick(View v);
	}
}

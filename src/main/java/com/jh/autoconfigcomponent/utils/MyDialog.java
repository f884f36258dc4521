/*
 * Builds and shows a centred three-button prompt from the examine_commit_dialog layout, sized to
 * 80% of the screen width. It can be closed only through its left, right or close areas. Each one
 * dismisses the dialog and then calls the matching OnDiaLogClick method when a listener was given.
 */
package com.jh.autoconfigcomponent.utils;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.jh.autoconfigcomponent.R;
import com.jh.common.dialog.CommonDialogBuilder;

/**
 * @Description:自定义提示对话框
 * @ClassName MyDialog
 * 
 */
public class MyDialog {
	/**
	 * Callbacks for the three click areas; one runs per click, after the dialog is dismissed.
	 */
	public interface OnDiaLogClick {
		void onLeft();

		void onRight();

		void onClose();
	}

	// 自定义Dialog
	public static Dialog createAlertDialog(Context mContext,final OnDiaLogClick onDialogclick) {
		// 得到自定义对话框
		final CommonDialogBuilder bd = new CommonDialogBuilder(mContext);
		// 得到布局
		LayoutInflater inflater = LayoutInflater.from(mContext);
		View v = inflater.inflate(R.layout.examine_commit_dialog, null);
		FrameLayout fl_left = (FrameLayout)v.findViewById(R.id.fl_left);
		FrameLayout fl_right = (FrameLayout)v.findViewById(R.id.fl_right);
		FrameLayout fl_close = (FrameLayout)v.findViewById(R.id .fl_close);
		final Dialog dialog = bd.create();
		// Back key and outside touches no longer cancel it, so the three click areas are the only
		// way out.
		dialog.setCancelable(false);
		// 显示对话框
		dialog.show();
		// 窗口的属性
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// 对齐方式
		dialogWindow.setGravity(Gravity.CENTER);
		// 得到手机的宽高
		DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
		// Width is 80% of the screen in pixels, e.g. 1080 becomes 864; height wraps the content.
		lp.width = (int) (dm.widthPixels * 0.8f);
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialogWindow.setAttributes(lp);
		// 设置内容
		dialog.getWindow().setContentView(v);
		// 左侧按钮
		fl_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (onDialogclick != null) {
					onDialogclick.onLeft();
				}
			}
		});
		// 右侧按钮
		fl_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				if (onDialogclick != null) {
					onDialogclick.onRight();
				}
			}
		});
		//关闭
		fl_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (onDialogclick != null) {
					onDialogclick.onClose();
				}
			}
		});
		dialog.show();
		return dialog;
	}
}

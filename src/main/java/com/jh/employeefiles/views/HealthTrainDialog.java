/*
 * Shows a full-screen training-hint confirmation dialog through static methods, with an optional
 * message. Cancel only dismisses; confirm calls sureClick and then dismisses. The dialog, its
 * context, its text views and the callback live in static fields, so only the latest dialog is
 * reachable. setTrueText, setNoCancle and hiddenDialogProgress act only while it is showing. When
 * the dialog's view leaves its window, the statics are cleared, but only if they still belong to
 * that view.
 */
package com.jh.employeefiles.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.employeefiles.R;
import com.jh.employeefiles.inter.IEmployeeHealthTrainView;

/**
 * 健康证培训提示Dialog
 */

public class HealthTrainDialog {

	public static IEmployeeHealthTrainView dialogClick;
	static TextView tv_content,tv_cancle,tv_sure;
	static int width = 0;
	static int height = 0;
	static Dialog dialog = null;
	static Context mcontext = null;

	public static void showDialogProgress(final Context context, String str,
										  IEmployeeHealthTrainView mDialogClick) {
		try {
			if (context != null) {
				boolean isShowing = false;
				if (context instanceof Activity) {
					Activity activity = (Activity) context;
					isShowing = activity.isFinishing();
				}
				if (!isShowing) {
					// Each call overwrites the static callback and views, so earlier dialogs lose
					// access to them.
					dialogClick = mDialogClick;
					mcontext = context;

					getSysNum(mcontext);

					View view;
					view = LayoutInflater.from(context).inflate(
							R.layout.dialog_em_health_train, null);
					tv_content = (TextView) view.findViewById(R.id.tv_content);
					tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);

					tv_sure = (TextView) view.findViewById(R.id.tv_sure);
					// Once this dialog's window goes away, drop the static references to it.
					view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
						@Override
						public void onViewAttachedToWindow(View v) {
						}

						@Override
						public void onViewDetachedFromWindow(View v) {
							// Compares this view's confirm button with the static one. A dialog
							// that detaches after a newer one replaced it therefore leaves the
							// newer dialog's references intact.
							if (v.findViewById(R.id.tv_sure) == tv_sure) {
								dialogClick = null;
								tv_content = null;
								tv_cancle = null;
								tv_sure = null;
								dialog = null;
								mcontext = null;
							}
						}
					});
					// An empty or null message keeps the layout's default text.
					if(!TextUtils.isEmpty(str)){
						tv_content.setText(str);
					}
					tv_cancle.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});
					tv_sure.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Without a callback, a confirm tap neither calls anything nor
							// dismisses.
							if(dialogClick != null) {
								dialogClick.sureClick();
								dialog.dismiss();
							}
						}
					});
					LinearLayout loadingProgress = (LinearLayout) view
							.findViewById(R.id.loading_progress);

					loadingProgress.setVisibility(View.VISIBLE);

					view.measure(0, 0);
					// An older dialog is dismissed only after the statics already point at the new
					// views, so its detach check fails and it does not clear them.
					if (dialog != null) {
						if (dialog.isShowing()) {
							dialog.dismiss();
						}
					}
					dialog = new Dialog(context,
							R.style.patrol_dialog);

					if (dialog != null) {
						dialog.show();
					}
					// Content is set after show, then the window is sized to the full screen at
					// 95% opacity.
					dialog.setContentView(view);
					Window dialogWindow = dialog.getWindow();
					dialogWindow
							.setBackgroundDrawableResource(android.R.color.transparent);
					WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
					dialogWindow.setGravity(Gravity.CENTER);

					lp.width = width; // 宽度
					lp.height = height;
					// 透明度
					lp.alpha = (float) 0.95;

					dialogWindow.setAttributes(lp);

				}
			}
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
	}

	public static void setNoCancle() {
		if (mcontext != null) {
			if ((dialog != null) && dialog.isShowing()) {
				try {
					dialog.setCancelable(false);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}
	}

	/**
	 * 确认按钮文字需在show方法之后设置
	 */
	public static void setTrueText(String sureStr){
		// Checks that the dialog is showing, so a call before showDialogProgress or after
		// dismissal is silently ignored.
		if (mcontext != null) {
			if ((dialog != null) && dialog.isShowing()) {
				if(tv_sure != null)tv_sure.setText(sureStr);
			}
		}
	}

	/**
	 * Requires an Activity context; stores the default display's full pixel size for the next
	 * dialog's window.
	 */
	public static void getSysNum(Context mContext) {
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) mContext).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		width = dm.widthPixels;
		height = dm.heightPixels;
	}

	public static void hiddenDialogProgress() {

		// Once a detach has cleared mcontext, this returns without doing anything.
		if (mcontext != null) {

			if ((dialog != null) && dialog.isShowing()) {
				try {
					dialog.dismiss();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}

	}
}

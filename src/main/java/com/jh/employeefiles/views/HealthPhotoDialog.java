/*
 * Shows a single full-screen photo-hint dialog through static methods, keeping the current dialog,
 * its context and the click callback in static fields. showDialogProgress dismisses any dialog
 * still showing before creating a new one. Tapping the photo calls sureClick and dismisses.
 * setNoCancle and hiddenDialogProgress act only while a dialog is showing.
 */
package com.jh.employeefiles.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jh.employeefiles.R;
import com.jh.employeefiles.inter.IEmployeeHealthTrainView;

/**
 * 健康证照片提示Dialog
 */

public class HealthPhotoDialog {

	/**
	 * Shared by all callers; each show call overwrites these fields, so only the most recent
	 * dialog can be reached.
	 */
	public static IEmployeeHealthTrainView dialogClick;
	static int width = 0;
	static int height = 0;
	static Dialog dialog = null;
	static Context mcontext = null;

	public static void showDialogProgress(final Context context,
										  final IEmployeeHealthTrainView mDialogClick) {
		try {
			if (context != null) {
				boolean isShowing = false;
				if (context instanceof Activity) {
					Activity activity = (Activity) context;
					// isShowing receives the Activity's finishing state, so a finishing Activity
					// gets no dialog. getSysNum below still requires an Activity context.
					isShowing = activity.isFinishing();
				}
				if (!isShowing) {
					dialogClick = mDialogClick;
					mcontext = context;

					getSysNum(mcontext);

					View view;
					view = LayoutInflater.from(context).inflate(
							R.layout.dialog_em_health_photo, null);
					ImageView ivPhoto = (ImageView)view.findViewById(R.id.iv_photo);
					ivPhoto.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Calls the callback passed to this particular call, then dismisses
							// whichever dialog the static field holds at that moment.
							mDialogClick.sureClick();
							dialog.dismiss();
						}
					});
					LinearLayout loadingProgress = (LinearLayout) view
							.findViewById(R.id.loading_progress);

					loadingProgress.setVisibility(View.VISIBLE);

					view.measure(0, 0);
					// A dialog still on screen is dismissed before the static reference is
					// replaced.
					if (dialog != null) {
						if (dialog.isShowing()) {
							dialog.dismiss();
						}
					}
					dialog = new Dialog(context,
							R.style.patrol_dialog);

					if (dialog != null) {
						// Content and window attributes are applied after show: full screen width
						// and height at 95% opacity.
						dialog.show();
					}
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

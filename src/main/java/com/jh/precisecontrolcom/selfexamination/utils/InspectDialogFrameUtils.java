/*
 * Builds and shows a full-screen, transparent-backed confirm dialog that holds a content text and
 * confirm/cancel buttons, and passes each button click to the supplied callback before dismissing.
 * Each instance keeps at most one current dialog in its dialog field, and every new show replaces
 * it. getDialog, setNoCancle and hiddenDialogProgress then act on that stored dialog. The stored
 * context must be an Activity, because the screen size is read through it.
 */
package com.jh.precisecontrolcom.selfexamination.utils;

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

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.selfexamination.interfaces.InspectDialogChangeInterface;

public class InspectDialogFrameUtils {
	private TextView text_content; // 显示的内容
	private TextView btn_true; //确认
	private TextView btn_false; //取消
	int width = 0;
	int height = 0;
	/**
	 * Null until the first successful showDialogProgress call; it then always refers to the most
	 * recently built dialog.
	 */
	Dialog dialog = null;
	Context mcontext = null;

	/**
	 * A null context does nothing. isHiddenCancle removes the cancel button, and Cancelable
	 * decides whether back-key or outside-touch cancellation is allowed.
	 */
	public void showDialogProgress(Context context, String content,
                                   final InspectDialogChangeInterface dialogChangeInterface,
                                   boolean isHiddenCancle, boolean Cancelable) {
		try {
			if (context != null) {
				mcontext = context;
				View view = LayoutInflater.from(context).inflate(
						R.layout.fragment_inspect_self_dialog_fragment, null);
				text_content = (TextView) view.findViewById(R.id.text_content);
				btn_true = (TextView) view.findViewById(R.id.btn_true);
				btn_false = (TextView) view.findViewById(R.id.btn_false);
				// The content view is only made visible and filled when text is non-empty;
				// otherwise it keeps the layout's own visibility.
				if(!TextUtils.isEmpty(content)){
					text_content.setVisibility(View.VISIBLE);
					text_content.setText(content);
				}
				// The callback runs before dismissal. The listener reads the dialog field at click
				// time, so it dismisses whichever dialog this instance holds at that moment.
				btn_true.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialogChangeInterface.clickTrueBtn();
						dialog.dismiss();
					}
				});

				btn_false.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialogChangeInterface.clickFalseBtn();
						dialog.dismiss();
					}
				});
				// GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
				if(isHiddenCancle){
					btn_false.setVisibility(View.GONE);
				}

				LinearLayout layout = (LinearLayout) view
						.findViewById(R.id.loading_progress);
				layout.setVisibility(View.VISIBLE);
				view.measure(0, 0);
				// Dismisses the previous dialog from this instance before replacing the reference,
				// so the old dialog is not left on screen with no handle to it.
				if (dialog != null) {
					dialog.dismiss();
				}
				dialog = new Dialog(context, R.style.inspect_processDialog);
				dialog.show();
				dialog.setContentView(view);
				dialog.setCancelable(Cancelable);
				Window dialogWindow = dialog.getWindow();
				dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
				WindowManager.LayoutParams lp = dialogWindow.getAttributes();
				dialogWindow.setGravity(Gravity.CENTER);
				// The cast below needs mcontext to be an Activity; any other Context throws
				// ClassCastException, which the catch does not handle.
				DisplayMetrics dm = new DisplayMetrics();
				((Activity) mcontext).getWindowManager().getDefaultDisplay()
						.getMetrics(dm);
				// The window takes the full display size in pixels. Together with the transparent
				// background, the inflated layout decides what is actually drawn.
				lp.width = dm.widthPixels;
				lp.height = dm.heightPixels;
				lp.alpha = 1f;
				dialogWindow.setAttributes(lp);
			}
		} catch (Resources.NotFoundException e) {
			// Only a missing resource is caught. In that case the stack trace is printed and the
			// dialog may be left half set up or not created.
			e.printStackTrace();
		}
	}

	public Dialog getDialog(){
		return dialog;
	}

	public void setNoCancle(){
		// Has an effect only while a dialog from this instance is showing; otherwise the call is a
		// no-op.
		if(mcontext != null && dialog != null && dialog.isShowing()){
			try{
				dialog.setCancelable(false);
			}catch (Exception e) {
				e.printStackTrace();
			}

		}
	}
	/**
	 * 隐藏正在加载ProgressDialog
	 */
	public void hiddenDialogProgress() {
		// The same guard as setNoCancle applies, so calling this when nothing is showing is
		// harmless.
		if (mcontext != null && dialog != null && dialog.isShowing()) {
			try{
				dialog.dismiss();
			}catch (Exception e) {
				e.printStackTrace();
			}

		}
	}
}

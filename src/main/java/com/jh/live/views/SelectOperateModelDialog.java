/*
 * Shows a bottom-anchored dialog with three operating-mode choices and a cancel button. onCreate
 * sets the layout, binds the four buttons to this dialog as click listener and then sizes the
 * window. Tapping a choice reports a numeric code and its label to the listener, then dismisses
 * the dialog; cancel only dismisses. Only the two-argument constructor sets a listener.
 */
package com.jh.live.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelmedor.commonlib.R;

/**
 * 选择运营模式
 */
public class SelectOperateModelDialog extends Dialog implements View.OnClickListener {
	private View mView;
	/**
	 * The Activity is kept so setLocation can read the screen size through its window service.
	 */
	private Activity mContext;
	private TextView live_self_operate_tv;
    private TextView live_entrust_operate_tv;
	private TextView live_unite_operate_tv;
	private TextView cancleTv;

	private String shareUrl;
	private String shareTitle;
	private String shareDes;
	/**
	 * Stays null unless the listener constructor was used; onClick checks for null, so choices
	 * then just dismiss the dialog.
	 */
	OnShareItemClickListener onShareItemClickListener;

	public String getShareTitle() {
		return shareTitle;
	}

	public void setShareTitle(String shareTitle) {
		this.shareTitle = shareTitle;
	}

	public String getShareDes() {
		return shareDes;
	}

	public void setShareDes(String shareDes) {
		this.shareDes = shareDes;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public SelectOperateModelDialog(Activity context, OnShareItemClickListener onShareItemClickListener) {
		super(context, R.style.live_operate_model_dialog);
		mContext = context;
		this.onShareItemClickListener = onShareItemClickListener;
	}

	public SelectOperateModelDialog(Activity context, int themeResId, String message) {
		super(context, themeResId);
		mContext = context;
	}

	public SelectOperateModelDialog(Activity context, String message) {
		super(context, R.style.live_operate_model_dialog);
		mContext = context;
	}

	protected SelectOperateModelDialog(Activity context, boolean cancelable,
                                       DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		mContext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.live_selec_operate_model_bottom_dialog_layout);
		// Touches outside the dialog do not close it; it closes through a choice, cancel, or the
		// back key.
		setCanceledOnTouchOutside(false);
		initView();
		setLocation();
	}

	/**
	 * Runs after setContentView so the window and its attributes already exist. It sets the enter
	 * and exit animation style, anchors the window to the bottom, and sets its width to the full
	 * screen width in pixels from the default display.
	 */
	private void setLocation() {
		Window window = getWindow();
		window.setWindowAnimations(R.style.live_operate_model_DialogWindowAnim);
		WindowManager windowManager = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);

		DisplayMetrics outMetrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(outMetrics);

		int windowWidth = outMetrics.widthPixels;
		int heightPixels = outMetrics.heightPixels;

		WindowManager.LayoutParams lp = window.getAttributes();
		lp.gravity = Gravity.BOTTOM;
		lp.width = windowWidth;
		window.setAttributes(lp);
	}

	private void initView() {
		live_self_operate_tv = (TextView)findViewById(R.id.live_self_operate_tv);
		live_entrust_operate_tv = (TextView)findViewById(R.id.live_entrust_operate_tv);
		live_unite_operate_tv = (TextView)findViewById(R.id.live_unite_operate_tv);
		cancleTv = (TextView)findViewById(R.id.cancleTv);
		live_self_operate_tv.setOnClickListener(this);
		live_entrust_operate_tv.setOnClickListener(this);
		live_unite_operate_tv.setOnClickListener(this);
		cancleTv.setOnClickListener(this);
	}
    
	/**
	 * Compares the clicked view against the stored fields by identity. Each choice dismisses the
	 * dialog even without a listener.
	 */
	@Override
	public void onClick(View v) {
		if(v == live_self_operate_tv){
			if(onShareItemClickListener!=null){
				// Self-operated is code 3, entrusted is code 2 and the unit option is code 1; each
				// is sent with its label text.
				onShareItemClickListener.onShareItemClick(3, "自主经营");
			}
			this.dismiss();
		}else if(v == live_entrust_operate_tv){
			if(onShareItemClickListener!=null){
				onShareItemClickListener.onShareItemClick(2, "委托经营");
			}
			this.dismiss();
		}else if(v == live_unite_operate_tv){
			if(onShareItemClickListener!=null){
				onShareItemClickListener.onShareItemClick(1,"集配单位");
			}
			this.dismiss();
		}else if(v == cancleTv){
			this.dismiss();
		}
	}

	/**
	 * Receives the mode code from 1 to 3 and its display label for each choice.
	 */
	public  interface OnShareItemClickListener{
		public void onShareItemClick(int shareType, String name);
	}
}

/*
 * Keeps one shared SelectorDialogUtils and its SelectorDialog, rebuilt when a different Context
 * asks for it. The Context, the dialog and the selection listener are static, so all callers share
 * them. Callers chain getInstance, setmSelectChangedListener, setStreetDatas, setTitle and
 * setBusinessType, and then call showDialog. On confirm the dialog's callback passes the three
 * chosen DataModels and the stored business type to the listener.
 */
package com.jh.einfo.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;

import com.jh.einfo.settledIn.model.DataModel;
import com.jh.einfo.widgets.SelectorDialog;

import java.util.ArrayList;

public class SelectorDialogUtils {

	private static SelectorDialogUtils mDialogUtils;
	/**
	 * 上下文
	 */
	private static Context mContext;
	/**
	 * 选择器 的 dialog
	 */
	private static SelectorDialog mSelectorDialog;
	/**
	 * 上下文对应的Activity
	 */
	private Activity mActivity;
	/**
	 * 业务类型，确认时回传给监听器
	 */
	private int businessType = 0;

	/** 
	 * 数据内容
	 */
	private ArrayList<DataModel> streetDatas;

	private static OnSelectChangedListener mSelectChangedListener;

	/**
	 * 标题
	 */
	private String title = "";

	/**
	 * The same instance is returned while the Context stays the same object. A different Context
	 * dismisses and drops the old dialog first, so the new constructor builds a dialog bound to
	 * the new Context.
	 */
	public static SelectorDialogUtils getInstance(Context context) {
		if (mDialogUtils == null) {
			mDialogUtils = new SelectorDialogUtils(context);
		} else if (mContext != null && mContext != context) {
			mDialogUtils.reSetToInit(mContext);
			mContext = null;
			mDialogUtils = new SelectorDialogUtils(context);
		}
		return mDialogUtils;
	}

	public void showDialog() {
		if (mSelectorDialog != null) {
			mSelectorDialog.show();
		}
	}

	public void hiddenDialog() {
		if (mSelectorDialog != null) {
			mSelectorDialog.dismiss();
		}
	}

	public void reSetToInit(Context context) {
		if (context != null && mSelectorDialog != null) {
			mSelectorDialog.dismiss();
			mSelectorDialog = null;
		}
		// Only the Activity reference is cleared. mContext stays set, so getInstance clears it
		// itself afterwards.
		mActivity = null;
	}

	public SelectorDialogUtils(Context context) {
		mContext = context;
		if (context instanceof Activity) {
			mActivity = (Activity) context;
		}
		// Builds the dialog eagerly. setStreetDatas and setTitle call the dialog without a null
		// check, so they need this step to have produced one.
		getSelectorDialog();
	}

	public SelectorDialog getSelectorDialog() {
		// No dialog is built for a null Context or a finishing Activity. The method then returns
		// null and the static dialog stays null.
		if (mContext == null
				|| (mContext instanceof Activity && ((Activity) mContext)
						.isFinishing())) {
			return null;
		} else if (mSelectorDialog == null) {
			mSelectorDialog = new SelectorDialog(mContext);
			mSelectorDialog.setTitle("社区");
			Point p = new Point();
			// For a non-Activity Context the point stays at 0,0, so the dialog gets a display
			// width of 0.
			if (mActivity != null) {
				mActivity.getWindowManager().getDefaultDisplay().getSize(p);
			}
			mSelectorDialog.setDisplayWidth(p.x);
			mSelectorDialog.setCls(1);
			mSelectorDialog
					.setOnAddressChangedListener(new SelectorDialog.OnAddressChangedListener() {

						@Override
						public void onConfirmed(DataModel currentFrist,
								DataModel currentSecond, DataModel currentThreet) {

							// The dialog closes on every confirm, but the listener is only told
							// when a first-level item was chosen.
							mSelectorDialog.dismiss();
							if (currentFrist != null) {
								mSelectChangedListener.onConfirmed(
										currentFrist, currentSecond,
										currentThreet, getBusinessType());
							}
						}

						@Override
						public void onCanceled() {
							mSelectorDialog.dismiss();
							// Both callbacks reach the static listener directly, so a listener
							// must be set before the user can confirm or cancel.
							mSelectChangedListener.onCanceled();
						}
					});
			return mSelectorDialog;
		} else {
			return mSelectorDialog;
		}
	}

	public SelectorDialogUtils setmSelectChangedListener(
			OnSelectChangedListener selectChangedListener) {
		SelectorDialogUtils.mSelectChangedListener = selectChangedListener;
		// This returns the shared singleton, not necessarily this object, so chained calls always
		// go on through the instance that getInstance gives.
		return mDialogUtils;
	}

	public static interface OnSelectChangedListener {
		void onConfirmed(DataModel fristData, DataModel secondData,
				DataModel threetData, int businessType);

		void onCanceled();
	}

	public SelectorDialogUtils setStreetDatas(
			ArrayList<DataModel> streetDatas) {
		this.streetDatas = streetDatas;
		String name = "";
		if (streetDatas != null && streetDatas.size() > 0) {
			// The first item's name becomes the initial selection. A null or empty list passes ""
			// instead.
			name = streetDatas.get(0).getName();
		}
		mSelectorDialog.setFristWheelData(streetDatas, name);
		return mDialogUtils;
	}

	public SelectorDialogUtils setBusinessType(int businessType) {
		this.businessType = businessType;
		return mDialogUtils;
	}

	public int getBusinessType() {
		return businessType;
	}

	/**
	 * @param title
	 *            选择器对话框的标题
	 */
	public SelectorDialogUtils setTitle(String title) {
		this.title = title;
		mSelectorDialog.setTitle(title);
		return mDialogUtils;
	}

}

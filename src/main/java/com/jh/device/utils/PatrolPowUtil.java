/*
 * Shows a bottom-anchored Dialog listing strings and reports the user's choice through an
 * IGetPatrolPowClickBack. Tapping a row passes the object at the same position in the parallel
 * list, together with flag. The cancel text and both empty areas report a cancel. A shared
 * instance comes from getInStance, and the dialog and context are static, so every caller shares
 * them. showPatrolPow records the data and callback, measures the screen once, then rebuilds the
 * dialog through showDialogList.
 */
package com.jh.device.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jh.device.adapter.PatrolPowAdapter;
import com.jh.precisecontrolcom.selfexamination.interfaces.IGetPatrolPowClickBack;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部的弹出Dialog列表
 */
public class PatrolPowUtil {
	/**
	 * Created lazily on the first getInStance call and reused afterwards.
	 */
	private static PatrolPowUtil mPatrolPowUtil = null;

	public static PatrolPowUtil getInStance() {
		if (mPatrolPowUtil == null)
			mPatrolPowUtil = new PatrolPowUtil();
		return mPatrolPowUtil;
	}
	
	int width = 0;
	int height = 0;
	
	ListView patrol_pow_list;
	TextView patrol_pow_cancle;
	LinearLayout patrol_pow_line;
	/**
	 * Only its initializer assigns flag, so it is passed back to the callback unchanged.
	 */
	private int flag = 1;
	private List<?> list = null;
	private List<String> strList = new ArrayList<String>();
	private IGetPatrolPowClickBack mcliclBack = null;
	PatrolPowAdapter powAdapter = null;
	static Dialog dialog = null;
	static Context mcontext = null;

	/**
	 * mStrList supplies the visible rows, and a tapped row's position indexes mlist, so mlist
	 * needs at least as many items as mStrList.
	 */
	public void showPatrolPow(Context context, View fatherView, List<?> mlist, List<String> mStrList,IGetPatrolPowClickBack cliclBack) {
		if (context == null)
			return;
		list = mlist;
		strList = mStrList;
		mcontext = context;
		mcliclBack = cliclBack;
		// width and height stay set after the first measurement, so the screen is measured only
		// once per instance.
		if (width == 0 || height == 0)
			getSysNum(mcontext);
		if (dialog == null)
			showDialogList(mcontext);
		else {
			// An existing dialog is hidden first; showDialogList then replaces it with a new
			// Dialog.
			hiddenPatrolPow();
			showDialogList(mcontext);
		}
	}

	public  void hiddenPatrolPow() {
		if (mcontext == null)
			return;
		if (null != dialog) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
		}
	}
	
	public void getSysNum(Context mContext){
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
		width = dm.widthPixels;
		height = dm.heightPixels;
	}

	public void showDialogList(final Context context) {
		if (context == null)
			return;
		try {
			mcontext = context;
			View view = View.inflate(context,
					R.layout.device_pow_list_choice, null);
			View emptyView1 = view.findViewById(R.id.patrol_pow_empty_view1);
			View emptyView2 = view.findViewById(R.id.patrol_pow_empty_view2);
			patrol_pow_list = (ListView) view.findViewById(R.id.patrol_pow_list);
			patrol_pow_cancle = (TextView) view.findViewById(R.id.patrol_pow_cancle);
			patrol_pow_line = (LinearLayout) view.findViewById(R.id.patrol_pow_line);
			// The adapter shows strList, the list stored by showPatrolPow.
			powAdapter = new PatrolPowAdapter(strList,context);
			patrol_pow_list.setAdapter(powAdapter);
			patrol_pow_line.startAnimation(AnimationUtils.loadAnimation(context,
					R.anim.device_pow_bottom_in));
			
			patrol_pow_cancle.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Each dismiss path calls the callback, so showPatrolPow must receive a
					// non-null callback.
					mcliclBack.powClickCancle();
					dialog.dismiss();						
				}
			});
			
			emptyView1.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					mcliclBack.powClickCancle();
					dialog.dismiss();						
				}
			});
			emptyView2.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					mcliclBack.powClickCancle();
					dialog.dismiss();						
				}
			});
			patrol_pow_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View itemView,
						int position, long id) {
					// The row position indexes the parallel list stored by showPatrolPow.
					mcliclBack.powClickBack(list.get(position),flag);
					dialog.dismiss();
				}
			});
			view.measure(0, 0);
			// The previous Dialog is dismissed before the static field is replaced, so only one
			// instance is shown at a time.
			if (dialog != null)
				dialog.dismiss();
			dialog = new Dialog(context, R.style.device_dialog);
			// The dialog is shown before its content and window attributes are set; the window
			// settings below then adjust the visible dialog.
			dialog.show();
			dialog.setContentView(view);
			Window dialogWindow = dialog.getWindow();
			dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);

			dialogWindow.setWindowAnimations(R.style.device_dialog_animal);
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			dialogWindow.setGravity(Gravity.BOTTOM);
			// The window fills the whole screen; the empty views cover the area outside the list,
			// and tapping them cancels.
			lp.width = width;
			lp.height = height;

			lp.alpha = 1f;
			dialogWindow.setAttributes(lp);

		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Applies only to the current Dialog; showDialogList builds a new one each time, so this must
	 * be called again after every show.
	 */
	public static void setNoCancle() {
		if (mcontext == null)
			return;
		if (dialog != null) {
			dialog.setCancelable(false);
		}
	}
    
}

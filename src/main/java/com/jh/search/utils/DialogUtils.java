/*
 * Builds and shows a dialog with confirm and cancel buttons through CommonDialogBuilder. The
 * resource-id overload resolves its strings and delegates to the string overload, which builds the
 * dialog. Both overloads return silently on a null context.
 */
package com.jh.search.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.jh.common.dialog.CommonDialogBuilder;
import com.pelmedor.commonlib.R;

public class DialogUtils {
	/**
	 * 显示一个带确定和取消两个按钮的对话框，titleResId小于0时不显示标题
	 */
	public static void showAlertDialog(Context context,int titleResId,int msgResId,
			DialogInterface.OnClickListener positiveListener,
			DialogInterface.OnClickListener negativeListener) {
		String title = "";
		if(context == null) return;
		// Any negative id, e.g. -1, means no title: the empty string makes the string overload
		// skip setTitle.
		if(titleResId<0){
			title = "";
		}else{
			title = context.getString(titleResId);
		}
		showAlertDialog(context, title, context.getString(msgResId), positiveListener,
				negativeListener);
	}
	
	/**
	 * 显示一个带确定和取消两个按钮的对话框，标题为空时不显示标题
	 */
	public static void showAlertDialog(Context context,String title,String msg,
			DialogInterface.OnClickListener positiveListener,
			DialogInterface.OnClickListener negativeListener) {
		if(context == null) return;
		CommonDialogBuilder tDialog = new CommonDialogBuilder(context);
		if(!TextUtils.isEmpty(title)){
		tDialog.setTitle(title);
		}
		tDialog.setMessage(msg);	
		// Button labels always come from the library's sure and cancel strings, and the given
		// listeners are attached as they are.
		tDialog.setPositiveButton(
				context.getString(R.string.sure),positiveListener);
		tDialog.setNegativeButton(
				context.getString(R.string.cancel),negativeListener);
		
		tDialog.show();
	}
}

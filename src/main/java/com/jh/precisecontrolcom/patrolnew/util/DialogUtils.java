/*
 * Shows a confirmation dialog before dialling a phone number. Choosing "是" opens the system dialer
 * with the number filled in and does not place the call. Choosing "否" cancels the dialog. Because
 * the dialog is not cancelable, only these two buttons close it.
 */
package com.jh.precisecontrolcom.patrolnew.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.jh.common.dialog.CommonDialogBuilder;

public class DialogUtils {

	public static void callDialog(final Context context, final String num) {

		// 创建构造器
		CommonDialogBuilder builder = new CommonDialogBuilder(context);
		// 设置Dialog的内容，可以是参数
		builder.setMessage("确定要打电话吗？").setCancelable(false)
				.setPositiveButton("是", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(final DialogInterface dialog, final int id) {
						Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + num));
						// startActivity from a Context that is not an Activity throws unless the
						// intent carries FLAG_ACTIVITY_NEW_TASK, so this flag lets callers pass
						// any Context.
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
						// 调用本地拨打功能
					}
				}).setNegativeButton("否", new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog, final int id) {
						// 取消按钮的点击事件
						dialog.cancel();
					}
				});
		// 创建并显示
		AlertDialog alert = builder.create();
		alert.show();
	}
}

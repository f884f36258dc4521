/* Stand-in for the maker's shared UI/util library: com.jh.publicintelligentsupersion.utils.DialogUtils */
package com.jh.publicintelligentsupersion.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * Two-button alert dialogs. A button closes the dialog, then tells the listener. createAlertDialog
 * shows the dialog at once; createLiveDetailAlertDialog only builds it (the caller shows it).
 */
public class DialogUtils {

    public static Dialog createAlertDialog(Context context, String message, String leftText, String rightText,
                                           OnDiaLogClick click) {
        return createAlertDialog(context, null, message, leftText, rightText, click);
    }

    public static Dialog createAlertDialog(Context context, String title, String message, String leftText,
                                           String rightText, OnDiaLogClick click) {
        Dialog dialog = build(context, title, message, leftText, rightText, click);
        show(context, dialog);
        return dialog;
    }

    public static Dialog createLiveDetailAlertDialog(Context context, String title, String message, String leftText,
                                                     String rightText, OnDiaLogClick click) {
        return build(context, title, message, leftText, rightText, click);
    }

    /**
     * Asks the user to confirm a licence number: "重新输入" calls onReInput, "确认" calls onSure.
     */
    public static Dialog createAlertDialog(Context context, String licenceNum, final OnDialogListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("请确认许可证号");
        builder.setMessage(licenceNum == null ? "" : licenceNum);
        builder.setCancelable(false);
        builder.setNegativeButton("重新输入", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onReInput();
                }
            }
        });
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onSure();
                }
            }
        });
        Dialog dialog = builder.create();
        show(context, dialog);
        return dialog;
    }

    private static Dialog build(Context context, String title, String message, String leftText, String rightText,
                                final OnDiaLogClick click) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(message == null ? "" : message);
        builder.setNegativeButton(leftText == null ? "" : leftText.trim(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (click != null) {
                    click.onLeft();
                }
            }
        });
        builder.setPositiveButton(rightText == null ? "" : rightText.trim(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (click != null) {
                    click.onRight();
                }
            }
        });
        return builder.create();
    }

    private static void show(Context context, Dialog dialog) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dialog.show();
    }

    public interface OnDiaLogClick {
        void onLeft();

        void onRight();
    }

    public interface OnDialogListener {
        void onSure();

        void onReInput();
    }
}

/*
 * Builds a two-button confirmation dialog with the shared common dialog builder, shows it at once,
 * and passes button taps to an optional OnDialogClick callback. The message text goes into the
 * title slot, and the caller gets back the dialog that is already showing.
 */
package com.jh.employeefiles.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.jh.common.dialog.CommonDialogBuilder;

public class DialogUtils {
    /**
     * 提示用户
     */
    static public AlertDialog createDialog(Context context, String message, String left, String right,
                                           final OnDialogClick on) {
        CommonDialogBuilder builder = new CommonDialogBuilder(context);
        builder.setTitle(message);
        builder.setNegativeButton(left,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The left button closes the dialog itself before calling onLeft, so with a null
                // callback a tap on it just closes the dialog.
                dialog.dismiss();
                if(on != null){
                    on.onLeft();
                }
            }
        });
        builder.setPositiveButton(right,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The right button's handler does not call dismiss, and a null callback skips the
                // notification.
                if(on != null){
                    on.onRight();
                }
            }
        });
        AlertDialog dialog = builder.create();
        // The dialog is already on screen when it is returned, so callers only keep the reference
        // to dismiss or adjust it later.
        dialog.show();
        return dialog;
    }

    public interface OnDialogClick {
         void onRight();

         void onLeft();
    }
}

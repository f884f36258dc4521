/* Stand-in for another component's implementation: the AMap component's loading dialog. */
package com.jh.amapcomponent.supermap.utils;

import android.content.Context;

import com.jh.common.dialog.ProgressDialog;

public class ProgressDialogUtils {
    /** A spinner dialog with the message, not cancelled by touches outside; the caller shows it. */
    public static ProgressDialog getDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context, message, true);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}

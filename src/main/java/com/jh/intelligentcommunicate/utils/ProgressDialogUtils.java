package com.jh.intelligentcommunicate.utils;

import android.content.Context;

import com.jh.common.dialog.ProgressDialog;

/**
 * Loading dialogs of the notice screens.
 */
public class ProgressDialogUtils {

    /** A cancelable loading dialog showing message, not shown yet. */
    public static ProgressDialog getDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context, message, true);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}

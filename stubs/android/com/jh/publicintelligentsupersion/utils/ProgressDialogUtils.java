/* Stand-in for the maker's shared UI/util library: com.jh.publicintelligentsupersion.utils.ProgressDialogUtils */
package com.jh.publicintelligentsupersion.utils;

import android.content.Context;

import com.jh.common.dialog.ProgressDialog;

import java.lang.ref.WeakReference;

/**
 * Makes the framework's loading dialog. getDialog makes a new one each call; getInstance keeps one
 * per context, so a later getInstance(sameContext, ...) hides or shows the same dialog.
 */
public class ProgressDialogUtils {

    private static WeakReference<Context> lastContext;
    private static ProgressDialog lastDialog;

    public static ProgressDialog getDialog(Context context, String message) {
        return new ProgressDialog(context, message);
    }

    public static synchronized ProgressDialog getInstance(Context context, String message) {
        Context last = lastContext == null ? null : lastContext.get();
        if (lastDialog == null || last != context) {
            lastDialog = new ProgressDialog(context, message);
            lastContext = new WeakReference<Context>(context);
        } else {
            lastDialog.setMessage(message);
        }
        return lastDialog;
    }
}

/*
 * Keeps one shared progress dialog in static fields. Showing it from a different context dismisses
 * the old dialog first, and hiding it clears the field so the next show builds a new one.
 */
package com.jh.einfo.utils;

import android.content.Context;

import com.jh.common.dialog.ProgressDialog;

/**
 * Dialog 显示
 */
public class DialogUtils {

    public static ProgressDialog progressDialog = null;
    public static Context mContext;

    public static void showDialogProgress(Context ctx, String loading) {
        if (ctx != null) {
            // A dialog built for another context is dismissed rather than reused, so it never
            // shows over the wrong screen.
            if (progressDialog != null && mContext != ctx) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            mContext = ctx;
            if (progressDialog == null) {
                if (loading == null) {
                    loading = "加载中...";
                }
                progressDialog = new ProgressDialog(ctx, loading, true);
            }
            progressDialog.show();
        }
    }

    public static void hiddenDialogProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}

package com.jh.live.governance.view;

import android.content.Context;

import java.lang.ref.WeakReference;

import com.jh.common.dialog.ProgressDialog;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;

public class ProgressLoadingUtils {
    public static ProgressLoadingUtils progressLoading;
    public static ProgressDialog progressDialog = null;
    private static WeakReference<Context> dialogContext = null;

    /**
     * The dialog is kept in a static field and built again whenever a different non-null Context
     * is passed. A null Context, as from a detached fragment, reuses the dialog.
     */
    public static ProgressLoadingUtils getProgressLoading(Context mContext) {
        if (progressLoading == null) {
            progressLoading = new ProgressLoadingUtils();
        }

        if (progressDialog == null || mContext != null && (dialogContext == null || dialogContext.get() != mContext)) {
            progressDialog = ProgressDialogUtils.getDialog(mContext, "加载中...");
            dialogContext = new WeakReference<>(mContext);
        }
        return progressLoading;
    }


    public void showDialog() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }


    public void hiddenDialog() {
        if (progressDialog != null) {
            // dismiss() detaches the window; showDialog can still show the same dialog again.
            progressDialog.dismiss();
        }
    }
}

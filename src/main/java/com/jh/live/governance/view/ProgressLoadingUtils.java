package com.jh.live.governance.view;

import android.content.Context;

import com.jh.common.dialog.ProgressDialog;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;

public class ProgressLoadingUtils {
    public static ProgressLoadingUtils progressLoading;
    public static ProgressDialog progressDialog = null;

    /**
     * The dialog is built once from the first Context and kept in a static field. Contexts passed
     * later are ignored.
     */
    public static ProgressLoadingUtils getProgressLoading(Context mContext) {
        if (progressLoading == null) {
            progressLoading = new ProgressLoadingUtils();
        }

        if (progressDialog == null) {
            progressDialog = ProgressDialogUtils.getDialog(mContext, "加载中...");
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
            // hide() keeps the dialog so showDialog can reuse it.
            progressDialog.hide();
        }
    }
}

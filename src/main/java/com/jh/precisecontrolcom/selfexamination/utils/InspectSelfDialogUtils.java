/*
 * Static wrapper that forwards loading-dialog show and hide calls to PatrolDialogUtils, adding a
 * default message.
 */
package com.jh.precisecontrolcom.selfexamination.utils;

import android.content.Context;

import com.jh.common.dialog.ProgressDialog;
import com.jh.precisecontrolcom.patrol.utils.PatrolDialogUtils;

public class InspectSelfDialogUtils {
    public static Context mContext;
    public static ProgressDialog progressDialog = null;

    /**
     * 显示正在加载ProgressDialog
     */
    public static void showDialogProgress(Context context, String msg) {
        if (context != null) {
            // Only null gets the default loading text; an empty string is passed through as is.
            if (msg == null) {
                msg = "加载中...";
            }
            PatrolDialogUtils.showDialogProgress(context, msg);
        }
    }

    /**
     * 隐藏正在加载ProgressDialog
     */
    public static void hiddenDialogProgress() {
        // Hides unconditionally through the delegate; there is no check here whether anything is
        // showing.
        PatrolDialogUtils.hiddenDialogProgress();
    }
}

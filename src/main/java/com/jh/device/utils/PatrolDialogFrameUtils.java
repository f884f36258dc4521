/*
 * Shows a two-button confirm dialog holding the given text and reports the pressed button to a
 * DialogChangeInterface. One instance holds at most one dialog at a time: each show first
 * dismisses the previous one, and hiddenDialogProgress closes it and drops the reference.
 */
package com.jh.device.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.jh.device.interfaces.DialogChangeInterface;

/**
 * Confirm dialog: shows the question and tells the DialogChangeInterface which button was pressed.
 */
public class PatrolDialogFrameUtils {
    /**
     * Dialog currently held by this helper; null before the first show and after
     * hiddenDialogProgress.
     */
    private AlertDialog dialog;

    public void showDialogProgress(Context context, String content, final DialogChangeInterface change) {
        // Nothing is shown without a context or for a finishing activity, because attaching a
        // dialog to a finishing activity can fail with a window error.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        hiddenDialogProgress();
        dialog = new AlertDialog.Builder(context)
                .setMessage(content)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // The dialog closes before the callback runs; with a null callback the
                        // button only closes the dialog.
                        d.dismiss();
                        if (change != null) {
                            change.clickTrueBtn();
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                        if (change != null) {
                            change.clickFalseBtn();
                        }
                    }
                })
                .create();
        dialog.show();
    }

    public void hiddenDialogProgress() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so the next show starts from no dialog.
        dialog = null;
    }
}

/*
 * Keeps at most one progress dialog, in a static field. Showing a new dialog first dismisses the
 * old one, and hiding clears the field.
 */
package com.jh.foodorigin.utils;

import android.app.ProgressDialog;
import android.content.Context;

/** The one progress dialog of the food-origin screens. */
public class FoodsDialogUtils {
    private static ProgressDialog dialog;

    public static void showDialogProgress(Context context, String message) {
        // Dismisses any earlier dialog before its reference is overwritten.
        hiddenDialogProgress();
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(true);
        dialog.show();
    }

    public static void hiddenDialogProgress() {
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (RuntimeException ignored) {
            }
            // The reference is dropped even if dismiss throws, so the next show starts from
            // nothing.
            dialog = null;
        }
    }
}

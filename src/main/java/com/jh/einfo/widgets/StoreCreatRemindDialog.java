/*
 * Builds and shows a modal two-button AlertDialog and passes the tapped button to an OnDiaLogClick
 * callback. The constructor is private, so createAlertDialog is the only way in.
 */
package com.jh.einfo.widgets;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Told the user that the store was not created in time: "Leave" (left button) or "Try again"
 * (right button).
 */
public class StoreCreatRemindDialog {

    public interface OnDiaLogClick {
        void onLeft();

        void onRight();
    }

    private StoreCreatRemindDialog() {
    }

    /** Shows the reminder; the chosen button goes to click. */
    public static AlertDialog createAlertDialog(Context context, final OnDiaLogClick click) {
        // Because of setCancelable(false), neither the back key nor a tap outside closes it, so
        // the user leaves it only through one of the two buttons.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("门店创建超时，是否重新创建？")
                .setCancelable(false)
                .setNegativeButton("离开", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // The dialog is dismissed before the callback runs, so a callback that
                        // opens another screen does not leave this one on top. A null click only
                        // closes it.
                        d.dismiss();
                        if (click != null) {
                            click.onLeft();
                        }
                    }
                })
                .setPositiveButton("重新创建", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                        if (click != null) {
                            click.onRight();
                        }
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }
}

/*
 * Shows one choice dialog at a time: showPatrolPow closes any open one and builds a new list
 * dialog from texts, and hiddenPatrolPow closes it. A tap returns the list entry at the tapped
 * position together with the caller's flag.
 */
package com.jh.patrol.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.jh.precisecontrolcom.selfexamination.interfaces.IGetPatrolPowClickBack;

import java.util.List;

/**
 * A choice popup: shows the texts, and hands the entry of the same position in the data list to
 * the listener together with the caller's flag (or tells it the popup was cancelled).
 */
public class PatrolPowUtil {
    private static PatrolPowUtil instance;
    private AlertDialog dialog;

    /**
     * The instance is created on the first call and then kept, so all callers share one dialog
     * field.
     */
    public static PatrolPowUtil getInStance() {
        if (instance == null) {
            instance = new PatrolPowUtil();
        }
        return instance;
    }

    public void showPatrolPow(Context context, View fatherView, final List<?> list, List<String> texts,
                              final IGetPatrolPowClickBack clickBack, final int flag) {
        if (context == null || texts == null) {
            return;
        }
        hiddenPatrolPow();
        dialog = new AlertDialog.Builder(context)
                .setItems(texts.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (clickBack != null) {
                            // Entries and texts line up by position: with three texts and a
                            // two-entry list, tapping the third text gives null. A null list
                            // always gives null.
                            clickBack.powClickBack(list != null && which < list.size() ? list.get(which) : null, flag);
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (clickBack != null) {
                            // Only this button reports cancel; closing the dialog any other way
                            // calls neither method.
                            clickBack.powClickCancle();
                        }
                    }
                })
                .create();
        dialog.show();
    }

    public void hiddenPatrolPow() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}

/*
 * The singleton holds no state between calls, because each showPatrolPow builds a new dialog. The
 * dismiss listener runs after a row tap as well as on back or an outside touch. A shared flag
 * therefore records whether a row was chosen, so that only a dismissal without a choice calls
 * powClickCancle.
 */
package com.jh.precisecontrolcom.selfexamination.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.jh.precisecontrolcom.selfexamination.interfaces.IGetPatrolPowClickBack;

import java.util.List;

/**
 * A choice list shown over a tapped view: the texts are shown, and the value at the chosen
 * position (values, else the text) goes to the callback with flag 0.
 */
public class InspectPowUtil {
    private static InspectPowUtil instance;

    public static synchronized InspectPowUtil getInStance() {
        if (instance == null) {
            instance = new InspectPowUtil();
        }
        return instance;
    }

    public void showPatrolPow(Context context, View anchor, final List<String> texts, final List<?> values,
                              final IGetPatrolPowClickBack callBack) {
        if (context == null || texts == null || texts.isEmpty()) {
            return;
        }
        // A one-element array lets both anonymous listeners set and read the same flag, which a
        // plain final local could not allow.
        final boolean[] chosen = {false};
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setItems(texts.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        chosen[0] = true;
                        if (callBack != null) {
                            // When values is shorter than texts, the text is used: with three
                            // texts and two values, row 2 sends texts.get(2).
                            callBack.powClickBack(values != null && which < values.size() ? values.get(which) : texts.get(which), 0);
                        }
                    }
                })
                .create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (!chosen[0] && callBack != null) {
                    callBack.powClickCancle();
                }
            }
        });
        dialog.show();
    }
}

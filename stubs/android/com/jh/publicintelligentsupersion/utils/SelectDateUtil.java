/* Stand-in for the maker's shared UI/util library: com.jh.publicintelligentsupersion.utils.SelectDateUtil */
package com.jh.publicintelligentsupersion.utils;

import android.app.Activity;

import com.jh.publicintelligentsupersion.views.PbDateSelectorDialog;

/**
 * Opens a PbDateSelectorDialog on today's date. The listener gets month 1..12; the caller keeps
 * the dialog and dismisses it (or shows it again later).
 */
public class SelectDateUtil {

    public static PbDateSelectorDialog showDateSelectorDialog(Activity activity, String title,
                                                              final OnSelectDateLisenter lisenter) {
        PbDateSelectorDialog dialog = new PbDateSelectorDialog(activity, title);
        dialog.setOnDateListener(new PbDateSelectorDialog.OnDateListener() {
            @Override
            public void onConfirmed(int year, int month, int day) {
                if (lisenter != null) {
                    lisenter.onConfirmed(year, month, day);
                }
            }

            @Override
            public void onCanceled() {
                if (lisenter != null) {
                    lisenter.onCanceled();
                }
            }
        });
        if (activity != null && !activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public interface OnSelectDateLisenter {
        void onConfirmed(int year, int moth, int day);

        void onCanceled();
    }
}

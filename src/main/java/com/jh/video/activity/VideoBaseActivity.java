/*
 * Gives the recording screens one shared, non-cancelable progress dialog that is created on first
 * show and reused afterwards.
 */
package com.jh.video.activity;

import android.app.ProgressDialog;
import android.support.v4.app.FragmentActivity;

/** Base of the recording screens: a progress dialog the screens show while they save or upload. */
public class VideoBaseActivity extends FragmentActivity {
    private ProgressDialog progressDialog;

    public void showProgressDialog() {
        // Once the activity is finishing, nothing is shown.
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("\u8bf7\u7a0d\u5019...");
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void setPregressText(String text) {
        // Has effect only after showProgressDialog has created the dialog.
        if (progressDialog != null) {
            progressDialog.setMessage(text);
        }
    }

    public void closeProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog before the activity is destroyed, so it does not outlive its
        // window.
        closeProgressDialog();
        super.onDestroy();
    }
}

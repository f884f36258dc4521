/* Stand-in for the maker's framework: com.jh.fragment.JHFragmentActivity, the base of the components' screens. */
package com.jh.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.WindowManager;

/**
 * A support FragmentActivity with a loading dialog, a full-screen switch and a flag telling
 * whether it has been destroyed.
 */
public class JHFragmentActivity extends FragmentActivity {
    private ProgressDialog loadingDialog;
    private boolean destroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        destroyed = false;
    }

    public void showLoading() {
        showLoading(null);
    }

    /** Shows a modal loading dialog with the message (a default text when null). */
    public void showLoading(String message) {
        if (isFinishing() || destroyed) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setMessage(message == null || message.length() == 0 ? "加载中..." : message);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /** Shows the loading dialog with the string resource's text. */
    public void showLoading(int messageResId) {
        showLoading(getString(messageResId));
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** Hides (true) or shows (false) the status bar. */
    public void changeFullScreen(boolean isFullScreen) {
        if (isFullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** Whether onDestroy has run. */
    public boolean isDestory() {
        return destroyed;
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        destroyed = true;
        super.onDestroy();
    }
}

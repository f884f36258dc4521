/* Stand-in for the maker's framework: com.jh.jhtool.baseapi.JHBaseActivity, a base screen with a loading dialog. */
package com.jh.jhtool.baseapi;

import android.app.ProgressDialog;
import android.support.v4.app.FragmentActivity;

/** A support FragmentActivity with a modal loading dialog. */
public class JHBaseActivity extends FragmentActivity {
    private ProgressDialog loadingDialog;

    public void showLoading() {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
    }
}

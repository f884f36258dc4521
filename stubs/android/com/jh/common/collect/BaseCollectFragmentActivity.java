/* Stand-in for the maker's framework: the base fragment activity that records page visits for usage statistics. */
package com.jh.common.collect;

import android.support.v4.app.FragmentActivity;

import com.jh.collect.manager.DataCollectManager;

public class BaseCollectFragmentActivity extends FragmentActivity {
    @Override
    protected void onResume() {
        super.onResume();
        DataCollectManager.collectData("page_start", getClass().getName());
    }

    @Override
    protected void onPause() {
        DataCollectManager.collectData("page_end", getClass().getName());
        super.onPause();
    }

    private boolean destroyed;

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }

    private android.app.ProgressDialog loadingDialog;

    /** Shows a modal loading dialog ("加载中..."); subclasses may show their own instead. */
    public void showLoading() {
        if (isFinishing() || destroyed) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new android.app.ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /** 界面已销毁 */
    public boolean isDestory() {
        return destroyed;
    }
}

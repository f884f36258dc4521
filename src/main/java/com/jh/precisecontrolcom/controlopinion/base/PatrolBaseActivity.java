/*
 * Base activity for the opinion screens. onCreate asks the subclass for its presenter and attaches
 * this activity as its view; onDestroy hides the loading dialog and detaches the view, so
 * callbacks that arrive later find no view. The class also keeps the screen size and one reused
 * loading dialog.
 */
package com.jh.precisecontrolcom.controlopinion.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.jh.app.util.BaseToastV;
import com.jh.common.dialog.ProgressDialog;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;

/**
 * Base of the opinion and statistics screens: makes the presenter (createPresenter) and attaches
 * this screen to it, shows messages and a loading dialog.
 */
public abstract class PatrolBaseActivity<V, P extends BasePresenter<V>> extends FragmentActivity {
    protected P mPresenter;
    protected int width;
    protected int height;
    private ProgressDialog mLoadingDialog;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // The cast is not checked at runtime, so a subclass that does not implement V fails
            // only when the presenter first uses the view.
            mPresenter.attachView((V) this);
        }
    }

    /**
     * May return null; each use of mPresenter here checks for it.
     */
    protected abstract P createPresenter();

    /** Reads the screen's width and height (px) into width and height. */
    public void getSysNum(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // width and height stay 0 until getSysNum is called.
        width = dm.widthPixels;
        height = dm.heightPixels;
    }

    public void showMessage(Context context, String message) {
        if (!TextUtils.isEmpty(message)) {
            BaseToastV.getInstance(context).showToastShort(message);
        }
    }

    public void showLoading(String message) {
        // Built with the first message only; later calls show the same dialog and ignore their
        // message.
        if (mLoadingDialog == null) {
            mLoadingDialog = ProgressDialogUtils.getDialog(this, message);
        }
        // Skipped while the activity is finishing.
        if (!isFinishing()) {
            mLoadingDialog.show();
        }
    }

    public void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}

package com.jh.einfo.settledIn.activity;

import com.jh.fragment.JHFragmentActivity;

/**
 * Base of the settle-in step screens: a fragment activity with the framework's loading dialog,
 * which the steps hide with {@link #dismissLoading()}.
 */
public class StroreApplyBaseActivity extends JHFragmentActivity {

    /** Hides the loading dialog shown by showLoading(). */
    public void dismissLoading() {
        hideLoading();
    }

    /** Whether the screen is gone or going, so that a late reply must not touch it. */
    public boolean checkThisIsDestory() {
        return isFinishing() || isDestory();
    }
}
